/*
 * Builds a centred confirm dialog from one layout with an icon, title, message and two buttons.
 * The constructor stores the listener and context, inflates the layout and wires the views, so
 * every setter can be called at once. Setters return the dialog for chaining. Each button
 * dismisses the dialog first and then calls the matching listener method if one was given.
 */
package cn.com.cynerex.tools.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.belrovio.utils.ScreenUtils;
import cn.com.cynerex.R;

/**
 * 通用对话框dialog
 */

public class CommonDialog extends Dialog {
    private Context mContext;
    private LinearLayout common_dialog_parent;
    private ImageView imageIv;
    private TextView titleTv;
    private TextView messageTv;
    private TextView negtiveTv;
    private TextView positiveTv;
    private OnBtnClickListener mListener;

    /**
     * mContext must be set before init, because the window width step there reads it.
     */
    public CommonDialog(Context context, OnBtnClickListener listener) {
        super(context, R.style.CommonDialog);
        this.mListener = listener;
        mContext = context;
        init(context);
    }


    /**
     * Inflating and setting the content view must come before the view lookups in init(View).
     */
    private void init(Context context) {
        View contentView = View.inflate(context, R.layout.common_dialog, null);
        setContentView(contentView);
        init(contentView);
    }

    private void init(View v) {
        common_dialog_parent = v.findViewById(R.id.common_dialog_parent);
        imageIv = v.findViewById(R.id.image);
        titleTv = v.findViewById(R.id.title);
        messageTv = v.findViewById(R.id.message);
        negtiveTv = v.findViewById(R.id.negative);
        positiveTv = v.findViewById(R.id.positive);
        // dismiss runs before the callback, so the listener receives an already dismissed dialog;
        // a null listener only dismisses.
        negtiveTv.setOnClickListener(view -> {
            dismiss();
            if (mListener != null) {
                mListener.onNegativeClicked(CommonDialog.this);
            }
        });
        positiveTv.setOnClickListener(view -> {
            dismiss();
            if (mListener != null) {
                mListener.onPositiveClicked(CommonDialog.this);
            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.alpha = 1.0f;
        // Width is 88% of the screen width, truncated: for 1080 px wide this gives 950.4, stored
        // as 950.
        lp.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.88);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    public CommonDialog setIcon(int imageRes){
        // The image is set as the view's background, not its source.
        imageIv.setBackgroundResource(imageRes);
        return CommonDialog.this;
    }

    /**
     * A String argument selects this overload; a CharSequence or resource id goes to the inherited
     * Dialog setTitle instead.
     */
    public CommonDialog setTitle(String text){
        titleTv.setText(text);
        return CommonDialog.this;
    }

    public CommonDialog setMessage(String text){
        messageTv.setText(text);
        return CommonDialog.this;
    }

    public CommonDialog setMessage(CharSequence text){
        messageTv.setText(text);
        return CommonDialog.this;
    }

    public CommonDialog setPositiveText(String text){
        positiveTv.setText(text);
        return CommonDialog.this;
    }

    public CommonDialog setNegtiveText(String text){
        negtiveTv.setText(text);
        return CommonDialog.this;
    }

    /**
     * 设置negative按钮的可见性
     * @param visible View.GONE/View.VISIBLE/View.INVISIBLE
     */
    public CommonDialog setNegtiveVisible(int visible){
        negtiveTv.setVisibility(visible);
        return CommonDialog.this;
    }

    public CommonDialog setTitleColor(int color){
        titleTv.setTextColor(color);
        return CommonDialog.this;
    }

    public CommonDialog setMessageColor(int color){
        messageTv.setTextColor(color);
        return CommonDialog.this;
    }

    public CommonDialog setPositiveTextColor(int color){
        positiveTv.setTextColor(color);
        return CommonDialog.this;
    }

    public CommonDialog setNegtiveTextColor(int color){
        negtiveTv.setTextColor(color);
        return CommonDialog.this;
    }

    public CommonDialog setCustomContentView(View view){
        // Replaces every child of the container; the view fields still point at the earlier views,
        // so later setters only show an effect if those views sit outside this container.
        common_dialog_parent.removeAllViews();
        common_dialog_parent.addView(view);
        return CommonDialog.this;
    }

    public TextView getMessageTv() {
        return messageTv;
    }

    /**
     * Both callbacks get the dialog that was clicked, which is already dismissed.
     */
    public interface OnBtnClickListener {
        public void onPositiveClicked(CommonDialog dlg);
        public void onNegativeClicked(CommonDialog dlg);
    }
}
