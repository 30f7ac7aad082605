/*
 * Feedback form with a content field capped by a live character counter and a phone field. The
 * top-bar submit button requires both fields to be non-empty, then posts them through HttpManager.
 * On success a toast is shown and the screen closes; on a MyException error the server message is
 * shown instead.
 */
package cn.com.cynerex.my;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.CustomToast;
import cn.com.cynerex.JavaBean;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityFeedbackBinding;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

/**
 * 意见反馈page
 */
public class HKFeedbackActivity extends SimpleActivity<ActivityFeedbackBinding>
        implements View.OnClickListener {
    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.topBarInclude.title.setText(R.string.my_feedback);
        mBinding.topBarInclude.tvOperate.setText("提交");
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);
        mBinding.topBarInclude.tvOperate.setOnClickListener(this);

        // Initial counter text, shown before any input.
        mBinding.feedbackContentCount.setText("剩余可輸入0/"+InputCount);
        mBinding.feedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the text reaches InputCount characters it is cut to the first InputCount-1
                // and the cursor is moved to the end. That setText re-enters this listener with
                // the shorter text, which takes the plain branch before the coloured counter below
                // is set. Example: typing the 1500th character leaves 1499.
                if (s.length() == InputCount) {
                    mBinding.feedbackContent.setText(s.subSequence(0,InputCount-1));
                    mBinding.feedbackContent.setSelection(InputCount-1);
                    // The counter is drawn in the theme colour by inserting the colour int into an
                    // HTML font tag.
                    mBinding.feedbackContentCount.setText(Html.fromHtml("剩余可輸入<font color="
                            +ContextCompat.getColor(HKFeedbackActivity.this,R.color.app_theme)+">"+s.length()
                            +"/"+InputCount+"</font>"));
                } else {
                    mBinding.feedbackContentCount.setText("剩余可輸入"+s.length()+"/"+InputCount);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Limit used by both the counter and the truncation; being a final int with a constant value,
     * it is available even though it is declared after initEventAndData.
     */
    private final int InputCount=1500;

    @Override
    public void onClick(View view) {
        if (view==mBinding.topBarInclude.rlTitleBack){
            finish();
        }
        else if (view==mBinding.topBarInclude.tvOperate){

            // Content is checked before phone, so with both empty only the content error is shown.
            if (TextUtils.isEmpty(mBinding.feedbackContent.getText())){
                CustomToast.INSTANCE.showToast(getString(R.string.feedback_content_error));
                return;
            }

            if (TextUtils.isEmpty(mBinding.feedbackPhone.getText())){
                CustomToast.INSTANCE.showToast(getString(R.string.feedback_phone_error));
                return;
            }

            postFeedback(mBinding.feedbackContent.getText().toString(),mBinding.feedbackPhone.getText().toString());
        }
    }

    /**
     * The progress indicator stays up until one of the callbacks closes it; on error the form
     * stays open with its input intact.
     */
    private void postFeedback(String feedbackContent,String phone){
        showCircleProgress();
        HttpManager.getInstance().postFeedback(feedbackContent, phone, new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                closeCircleProgress();
                CustomToast.INSTANCE.showToast(getString(R.string.feedback_success));
                finish();
            }

            @Override
            public void onError(Response<LzyResponse<JavaBean>> response) {
                super.onError(response);
                closeCircleProgress();
                if (response.getException() instanceof MyException){
                    CustomToast.INSTANCE.showToast(((MyException) response.getException())
                            .getErrorBean().message);
                }
            }
        });
    }
}
