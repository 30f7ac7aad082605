/*
 * Turns the system's ACTION_CLOSE_SYSTEM_DIALOGS broadcast into Home and recent-apps callbacks.
 * Call order matters: setOnHomePressedListener creates the inner receiver, startWatch registers it
 * on the stored Context, and stopWatch unregisters it; without a listener set first, start and
 * stop do nothing.
 */
package cn.com.cynerex.tools.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class HomeListener {
    static final String TAG = "HomeListener";  
    private Context mContext;  
    private IntentFilter mFilter;  
    private OnHomePressedListener mListener;  
    private InnerRecevier mRecevier;  

    //回调接口
    public interface OnHomePressedListener {
        public void onHomePressed();

        public void onHomeLongPressed();
    }

    //初始化
    public HomeListener(Context context) {
        mContext = context;
        mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    //设置监听
    public void setOnHomePressedListener(OnHomePressedListener listener) {
        // Creates a fresh receiver on each call; calling this again between startWatch and
        // stopWatch leaves stopWatch unregistering a receiver that was never registered.
        mListener = listener;
        mRecevier = new InnerRecevier();
    }

    //开始监听，注册广播
    public void startWatch() {
        if (mRecevier != null) {
            mContext.registerReceiver(mRecevier, mFilter);
        }
    }

    //停止监听，注销广播
    public void stopWatch() {
        if (mRecevier != null) {
            // Android throws IllegalArgumentException if this receiver is not currently
            // registered, so pair each stopWatch with an earlier startWatch.
            mContext.unregisterReceiver(mRecevier);
        }
    }

    //广播接收者
    class InnerRecevier extends BroadcastReceiver {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (reason != null && mListener != null) {
                    // The reason extra picks the callback: homekey calls onHomePressed and
                    // recentapps calls onHomeLongPressed; any other or missing reason is ignored.
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        mListener.onHomePressed();
                    } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                        mListener.onHomeLongPressed();
                    }
                }
            }
        }
    }
}
