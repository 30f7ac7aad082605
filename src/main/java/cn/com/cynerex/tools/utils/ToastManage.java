/*
 * Shows a long toast with a bundled font applied to its text, or a plain text toast when the toast
 * has no default view.
 */
package cn.com.cynerex.tools.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastManage {


    public static void s(Context mContext, String msg) {
        Toast toastStart = Toast.makeText(mContext, "", Toast.LENGTH_LONG);
        LinearLayout mToastView = (LinearLayout) toastStart.getView();
        // getView can return null on newer Android versions; the message is then shown without the
        // custom font.
        if (mToastView == null) {
            toastStart.setText(msg);
            toastStart.show();
            return;
        }
        // Assumes the default toast layout is a LinearLayout with the message TextView as its
        // first child.
        TextView hello = (TextView) mToastView.getChildAt(0);
        hello.setText(msg);
        // The font file is loaded from assets on every call.
        hello.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceHanSansCN-Normal.otf"));
        toastStart.show();
    }
}
