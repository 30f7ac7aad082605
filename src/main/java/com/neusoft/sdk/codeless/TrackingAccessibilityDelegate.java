/*
 * Wraps a view's accessibility delegate so that a click on the host reports a custom event with
 * the stored id and is then forwarded to the wrapped delegate.
 */
package com.neusoft.sdk.codeless;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.neusoft.sdk.NeuService;

public class TrackingAccessibilityDelegate extends View.AccessibilityDelegate {
    private View.AccessibilityDelegate mRealDelegate;
    String meventId;

    public TrackingAccessibilityDelegate(View.AccessibilityDelegate realDelegate,String eventId) {
        super();
        mRealDelegate = realDelegate;
        meventId=eventId;
        // Wrapping another tracking delegate unlinks it, and its own wrapped delegate becomes
        // ours, so T2 over T1 over D forwards straight to D and reports only T2's id.
        if (realDelegate instanceof TrackingAccessibilityDelegate) {
            removeFromDelegateChain((TrackingAccessibilityDelegate) realDelegate);
        }
    }

    //统计事件
    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
            NeuService.eventCustom(meventId);
        }
        if (null != mRealDelegate) {
            mRealDelegate.sendAccessibilityEvent(host, eventType);
        }
    }
    public View.AccessibilityDelegate getRealDelegate() {
        return mRealDelegate;
    }

    public void removeFromDelegateChain(TrackingAccessibilityDelegate stack) {
        // Otherwise walks down nested tracking delegates until it finds the one that wraps stack.
        if (mRealDelegate == stack) {
            mRealDelegate = stack.getRealDelegate();
        } else if (mRealDelegate instanceof TrackingAccessibilityDelegate) {
            ((TrackingAccessibilityDelegate) mRealDelegate).removeFromDelegateChain(stack);
        }
    }
}
