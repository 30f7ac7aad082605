package cn.com.belrovio.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * @ClassName LoadingManager
 * @Description 加载中的对话框：一个转圈的进度条，show显示，hide关闭
 */
public class LoadingManager {

    private final Dialog mDialog;

    /**
     * context must be an Activity: the dialog is shown in its window.
     */
    public LoadingManager(Context context) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(new ProgressBar(context));
        mDialog.setCanceledOnTouchOutside(false);
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Closes the dialog from any thread; listener, if not null, is told once it is gone.
     */
    public void hide(DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
        mDialog.dismiss();
    }
}
