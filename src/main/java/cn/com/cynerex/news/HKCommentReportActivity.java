/*
 * Shows a list of report options fetched from the server and files a report for the item whose
 * UUID and content arrive as intent extras. initEventAndData builds the list and its adapter
 * first, then starts the fetch, whose success handler refills mList and notifies the adapter.
 * Tapping an option opens a confirmation dialog. Confirming either opens the login screen or calls
 * reportComment with the chosen option and the stored user's uuid and nickname. A successful
 * report shows a toast and closes the screen.
 */
package cn.com.cynerex.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.CustomToast;
import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.JavaBean;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.ReportCommentAdapter;
import cn.com.cynerex.databinding.ActivityReportCommentBinding;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.obj.ReportObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.utils.CommonDialog;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class HKCommentReportActivity extends SimpleActivity<ActivityReportCommentBinding> implements View.OnClickListener {
    /**
     * Callers put the reported item's id under KEY_UUID and its text under KEY_CONTENT. They are
     * sent as itemId and itemTitle, and a missing extra is passed on as null.
     */
    public static final String KEY_UUID = "KEY_UUID";
    public static final String KEY_CONTENT = "KEY_CONTENT";
    /**
     * This same list object is handed to the adapter, so initData clears and refills it in place
     * instead of assigning a new list.
     */
    List<ReportObj> mList = new ArrayList<>();
    private ReportCommentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.viewTopBar.title.setText("舉報");
        mBinding.viewTopBar.rlTitleBack.setOnClickListener(this);
        // initView runs before initData so that mAdapter already exists when the fetch callback
        // calls notifyDataSetChanged.
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager layout = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(layout);
        mAdapter = new ReportCommentAdapter(mList);
        mAdapter.openLoadAnimation();
        mBinding.recyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String title;
            String message;
            // Only an exact match on this option value uses the user wording; every other option,
            // including a null value, uses the comment wording.
            if ("舉報該用戶".equals(mList.get(position).getOptionValue())) {
                title = "舉報用戶";
                message = "確定要舉報當前用戶嗎？";
            } else {
                title = "舉報評論";
                message = "確定要舉報當前評論嗎？";
            }
            CommonDialog dialog = new CommonDialog(this, new CommonDialog.OnBtnClickListener() {
                @Override
                public void onPositiveClicked(CommonDialog dialog) {
                    // Reporting requires a logged-in user
                    if (!HKLoginActivity.IsLogin(HKCommentReportActivity.this)) {
                        Intent intent = new Intent(HKCommentReportActivity.this, HKLoginActivity.class);
                        startActivity(intent);
                    } else {
                        // This is reached only after IsLogin passes, and the user object stored
                        // under this key supplies the reporter's uuid and nickname.
                        UserMessageObj object = (UserMessageObj) SPUtil.getObject(HKCommentReportActivity.this, "sp_user_message_key");
                        // Arguments map as: option id to type, KEY_UUID extra to itemId,
                        // KEY_CONTENT extra to itemTitle, option value to content.
                        reportComment(mList.get(position).getOptionId(), getIntent().getStringExtra(KEY_UUID), getIntent().getStringExtra(KEY_CONTENT), mList.get(position).getOptionValue(), object.getUuid(), object.getNickname());
                    }

                }

                @Override
                public void onNegativeClicked(CommonDialog dialog) {

                }
            })
                    .setTitle(title).setMessage(message).setNegtiveText("取消").setPositiveText("舉報");
            // With both flags off, the dialog closes only through its two buttons, and the
            // negative button does nothing else.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        });
    }

    private void initData() {
        // The progress indicator is closed in both onSuccess and onError, so every request ends by
        // hiding it.
        showCircleProgress();
        HttpManager.getInstance().getReportList(new JsonCallback<LzyResponse<List<ReportObj>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<ReportObj>>> response) {
                closeCircleProgress();
                mList.clear();
                mList.addAll(response.body().data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<LzyResponse<List<ReportObj>>> response) {
                super.onError(response);
                closeCircleProgress();
                // Only MyException errors carry a server message to show; other failures just hide
                // the progress after the base handler runs.
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    final void reportComment(String type, String itemId, String itemTitle, String content, String userId, String nickname) {
        showCircleProgress();
        HttpManager.getInstance().reportComment(type, itemId, itemTitle, content, userId, nickname, new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                closeCircleProgress();
                CustomToast.INSTANCE.showToast(
                        "舉報成功"
                );
                // The screen closes only after a successful report; after an error it stays open
                // so another option can be tried.
                finish();
            }

            @Override
            public void onError(Response<LzyResponse<JavaBean>> response) {
                super.onError(response);
                closeCircleProgress();
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_title_back) {
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_report_comment;
    }
}
