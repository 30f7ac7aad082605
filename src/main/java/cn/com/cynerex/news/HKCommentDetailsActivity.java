/*
 * Shows one story's comments in a pull-to-refresh, paged RecyclerView, and lets a logged-in user
 * post, like or unlike, delete and report comments and ban commenters. Every load goes through
 * getStoryCommentList: page 0 replaces the list, and any other page is appended by the load-more
 * listener, with pageCount holding the next page to request. Row actions come from adapter child
 * clicks and from the CommentDetailsAdapter callbacks. Each calls HttpManager, then either patches
 * one row of mList in place or reloads page 0. A successful post, delete, like or unlike sets
 * isChanged, and onDestroy then sends the "broadcast_login_success" action so its receivers
 * reload.
 */
package cn.com.cynerex.news;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.CustomToast;
import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.App;
import cn.com.cynerex.JavaBean;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.CommentDetailsAdapter;
import cn.com.cynerex.databinding.ActivityCommentDetailsBinding;
import cn.com.cynerex.entity.MyBannedBean;
import cn.com.cynerex.entity.NewsContentEntity;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.obj.CommentListObj;
import cn.com.cynerex.obj.CommentObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.utils.CommonDialog;
import cn.com.cynerex.tools.utils.NewCIUtils;
import cn.com.cynerex.view.CustomLoadMoreView;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class HKCommentDetailsActivity extends SimpleActivity<ActivityCommentDetailsBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, CommentDetailsAdapter.CommentReplyWrappersInterface {
    /**
     * Built over mList, so every change to mList must be followed by a notify call on this
     * adapter.
     */
    private CommentDetailsAdapter mAdapter;
    /**
     * List shared with the adapter. Entries built with 3 wrap a CommentObj in a CommentEntity; an
     * entry built with 1 holds the "No comments" ButtonEntity placeholder.
     */
    private List<NewsContentEntity> mList = new ArrayList<>();
    /**
     * Read from the "object" intent extra; its id keys both the comment fetch and the post.
     */
    StoryObj storyObj;
    /**
     * Overwritten by every successful fetch; the load-more listener reads getTotalPages from it.
     */
    CommentListObj object;
    /**
     * Next page to request: it starts at 0, becomes 1 after page 0 loads and goes up by one after
     * each appended page.
     */
    int pageCount = 0;
    /**
     * Bottom input dialog; showInput creates it and postComment dismisses it.
     */
    Dialog commentDialog;
    private LocalBroadcastManager broadcastManager;
    /**
     * Set after a successful post, delete, like or unlike; onDestroy checks it to decide whether
     * to broadcast.
     */
    private boolean isChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comment_details;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // In English mode the texts are hardcoded; otherwise they come from string resources.
        mBinding.viewTopBar.title.setText(App.getInstance().isEn() ? "Comments" : getResources().getString(R.string.news_details_comment));
        mBinding.llInputTxt.setText(App.getInstance().isEn() ? "Post comment..." : getResources().getString(R.string.news_details_comment_input));
        // Must run before getStoryCommentList, which dereferences storyObj for its id.
        storyObj = (StoryObj) getIntent().getSerializableExtra("object");
        mBinding.viewTopBar.getRoot().setOnClickListener(this);
        mBinding.viewTopBar.rlTitleBack.setOnClickListener(this);
        mBinding.llInput.setOnClickListener(this);
        initView();
        // The spinner is shown before the first load; page-0 success clears it, and so does
        // onError.
        mBinding.srLayout.setRefreshing(true);
        // pageCount is still 0 here, so this first fetch takes the replace path.
        getStoryCommentList(pageCount);

        // After a login elsewhere, page 0 is reloaded so the request carries the new user's uuid;
        // the receiver is unregistered in onDestroy.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_login_success");
        broadcastManager.registerReceiver(loginReceiver, intentFilter);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.recycleView.setLayoutManager(layoutManager);
        mAdapter = new CommentDetailsAdapter(mList, this, this);
        mBinding.srLayout.setOnRefreshListener(this);
        mBinding.recycleView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mBinding.recycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Every child action needs a login; a logged-out tap opens the login screen and the
            // click is dropped.
            if (!HKLoginActivity.IsLogin(mContext)) {
                startActivity(new Intent(mContext, HKLoginActivity.class));
                return;
            }
            // 点赞
            if (view.getId() == R.id.iv_good || view.getId() == R.id.tv_good || view.getId() == R.id.tv_good_count) {
                // position indexes mList directly, so the tapped row must be a comment entry that
                // holds a CommentObj.
                if (mList.get(position).getcClassEntity().getObj().getCommentLikedFlag() == 0) {
                    // 0：表示未点赞，需要请求赞数据
                    postCommentsZan(mList.get(position).getcClassEntity().getObj(), position);
                } else {
                    // 1：表示已赞，需要取消赞数据
                    removeCommentsZan(mList.get(position).getcClassEntity().getObj(), position);
                }
                // 评论
            } else if (view.getId() == R.id.tv_comment) {
                // The reply screen receives the whole CommentObj under the "data" key.
                startActivity(new Intent(this, HKCommentReplyDetailsActivity.class).putExtra("data", mList.get(position).getcClassEntity().getObj()));
                // 删除评论
            } else if (view.getId() == R.id.tv_delete) {
                // The position is passed along so that onSuccess can remove that same row from
                // mList.
                deleteComments(mList.get(position).getcClassEntity().getObj().getUuid(), position);
                // 举报评论
            } else if (view.getId() == R.id.tv_report) {
                Intent intent = new Intent(this, HKCommentReportActivity.class);
                intent.putExtra("KEY_UUID", mList.get(position).getcClassEntity().getObj().getUuid());
                intent.putExtra("KEY_CONTENT", mList.get(position).getcClassEntity().getObj().getContent());
                startActivity(intent);
                // 封禁用户
            } else if (view.getId() == R.id.tv_banned) {
                // The confirmation cannot be cancelled by back or an outside touch; only its two
                // buttons act, and the positive one bans the author of the tapped comment.
                CommonDialog commonDialog = new CommonDialog(HKCommentDetailsActivity.this, new CommonDialog.OnBtnClickListener() {
                    @Override
                    public void onNegativeClicked(CommonDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClicked(CommonDialog dialog) {
                        String id = mList.get(position).getcClassEntity().getObj().getUserId();
                        postBanUser(id);
                    }
                }).setTitle("封鎖用戶")
                        .setMessage("確定要封鎖該用戶嗎？")
                        .setNegtiveText("取消").setPositiveText("確定");

                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
            }
        });
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(() -> {
            // All pages are loaded once pageCount passes the last index. With totalPages 3, after
            // pages 0, 1 and 2 pageCount is 3, 3 > 2, so paging ends; with pageCount 2 page 2 is
            // fetched instead.
            if (pageCount > object.getTotalPages() - 1) {
                mAdapter.loadMoreEnd(false);
            } else {
                getStoryCommentList(pageCount);
            }
        }, mBinding.recycleView);
    }

    // 广播
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Reloads page 0, so pageCount resets to 1 and the list is rebuilt from scratch.
            if (action.equals("broadcast_login_success")) {
                mBinding.srLayout.setRefreshing(true);
                getStoryCommentList(0);
            }
        }
    };

    private void postBanUser(String id) {
        // When a ban succeeds, page 0 is reloaded; a null data body is treated as a failure and
        // only shows a toast.
        HttpManager.getInstance().postBanUser(id, new JsonCallback<LzyResponse<MyBannedBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<MyBannedBean>> response) {
                MyBannedBean obj = response.body().data;
                // The progress indicator is closed on both the success and the error path.
                closeCircleProgress();
                if (obj == null) {
                    CustomToast.INSTANCE.showToast("封鎖失敗！");
                } else {
                    CustomToast.INSTANCE.showToast("封鎖成功！");
                    mBinding.srLayout.setRefreshing(true);
                    getStoryCommentList(0);
                }
            }

            @Override
            public void onError(Response<LzyResponse<MyBannedBean>> response) {
                super.onError(response);
                closeCircleProgress();
                // A toast appears only for MyException errors, which carry a server message; other
                // failures show nothing here.
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    /**
     * 获取评论列表
     *
     * @param count 页码
     */
    private synchronized void getStoryCommentList(int count) {
        // When logged out the uuid is sent as an empty string; when logged in it comes from the
        // user object stored under "sp_user_message_key".
        String uuid = "";
        if (HKLoginActivity.IsLogin(mContext)) {
            UserMessageObj mUserObject = (UserMessageObj) SPUtil.getObject(mContext, "sp_user_message_key");
            uuid = mUserObject.getUuid();
        }
        // The requested page is captured as count, and the callback uses it to decide whether to
        // replace or append.
        HttpManager.getInstance().getComment(storyObj.getId(), count, uuid, new JsonCallback<LzyResponse<CommentListObj>>() {

            @Override
            public void onSuccess(Response<LzyResponse<CommentListObj>> response) {
                object = response.body().data;
                // The requested page is the mode flag. Page 0 replaces the list and the next page
                // becomes 1; any other page is appended as a load-more page.
                if (count == 0) {
                    mBinding.srLayout.setRefreshing(false);
                    pageCount = 1;
                    mList.clear();
                    // With zero comments, a single placeholder row replaces the list and paging
                    // ends with loadMoreEnd(true), unlike the false used when the last page is
                    // reached.
                    if (object.getTotalElements() == 0) {
                        NewsContentEntity newsList = new NewsContentEntity(1);
                        newsList.setbClassEntity(new NewsContentEntity.ButtonEntity(App.getInstance().isEn()? "No comments" :"暫無評論"));
                        mList.add(newsList);
                        mAdapter.loadMoreEnd(true);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < object.getContent().size(); i++) {
                            NewsContentEntity newsList = new NewsContentEntity(3);
                            newsList.setcClassEntity(new NewsContentEntity.CommentEntity(object.getContent().get(i)));
                            mList.add(newsList);
                        }
                        mAdapter.notifyDataSetChanged();
                        // This re-arms load-more, which an earlier empty result or a final page
                        // may have ended.
                        mAdapter.notifyLoadMoreToLoading();
                    }
                } else {
                    // Append path: once page 1 succeeds after page 0, pageCount goes from 1 to 2,
                    // and the new comments are added after the existing rows.
                    mAdapter.loadMoreComplete();
                    pageCount += 1;
                    for (int i = 0; i < object.getContent().size(); i++) {
                        NewsContentEntity newsList = new NewsContentEntity(3);
                        newsList.setcClassEntity(new NewsContentEntity.CommentEntity(object.getContent().get(i)));
                        mList.add(newsList);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<LzyResponse<CommentListObj>> response) {
                super.onError(response);
                // A spinner still showing means a refresh failed; otherwise the failed call was a
                // load-more, so its footer is set to the failed state.
                if (!mBinding.srLayout.isRefreshing()) {
                    mAdapter.loadMoreFail();
                }
                mBinding.srLayout.setRefreshing(false);
            }
        });
    }

    private void postComment(String comment) {
        // The dialog is dismissed before the request, whatever its outcome.
        commentDialog.dismiss();
        // Reading the stored user assumes a login; showInput is reached only after onClick's
        // IsLogin check.
        UserMessageObj mUserObject = (UserMessageObj) SPUtil.getObject(mContext, "sp_user_message_key");
        HttpManager.getInstance().postComment(storyObj, comment, mUserObject.getUuid(), new JsonCallback<LzyResponse<JavaBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                // On success the list reloads from page 0 so the new comment shows up, and a
                // "comment" event is reported through NewCIUtils with the story id.
                CustomToast.INSTANCE.showToast(App.getInstance().isEn() ? "Post comment success" : "評論發表成功");
                mBinding.srLayout.setRefreshing(true);
                getStoryCommentList(0);
                isChanged = true;

                NewCIUtils.miniCiReport(HKCommentDetailsActivity.this, "comment", storyObj.getId(), "{}", NewCIUtils.TRACE_ID.traceId);
            }

            @Override
            public void onError(Response<LzyResponse<JavaBean>> response) {
                super.onError(response);
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    /**
     * Deletes on the server, then removes the row at the position captured at click time.
     */
    private void deleteComments(String s_comment_id, int position) {
        HttpManager.getInstance().deleteComments(s_comment_id, new JsonCallback<LzyResponse<JavaBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                CustomToast.INSTANCE.showToast(App.getInstance().isEn() ? "Delete comment success" : "評論刪除成功");
                mList.remove(position);
                // If removing the row empties the list, the "No comments" placeholder is added and
                // paging is ended, as in the zero-total fetch.
                if (mList.isEmpty()) {
                    NewsContentEntity newsList = new NewsContentEntity(1);
                    newsList.setbClassEntity(new NewsContentEntity.ButtonEntity(App.getInstance().isEn()? "No comments" :"暫無評論"));
                    mList.add(newsList);
                    mAdapter.loadMoreEnd(true);
                }
                mAdapter.notifyDataSetChanged();
                isChanged = true;
            }

            @Override
            public void onError(Response<LzyResponse<JavaBean>> response) {
                super.onError(response);
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The top bar's root view and its back button both use this listener, so the view id tells
        // them apart.
        switch (v.getId()) {
            case R.id.ll_input:
                // Opening the input dialog requires a login; otherwise the login screen opens.
                if (HKLoginActivity.IsLogin(mContext)) {
                    showInput();
                } else {
                    startActivity(new Intent(this, HKLoginActivity.class));
                }
                break;
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.view_top_bar:
                // A double tap on the top bar scrolls smoothly to the first row, but only if the
                // list can still scroll up.
                if (isDoubleClick()) {
                    if (mBinding.recycleView.canScrollVertically(-1))
                        mBinding.recycleView.smoothScrollToPosition(0);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The swipe widget has already shown its spinner, so this only reloads page 0.
        getStoryCommentList(0);
    }

    /**
     * Builds a fresh dialog on each call and stores it in commentDialog for postComment to
     * dismiss.
     */
    private void showInput() {
        commentDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_comment_dialog, null);
        commentDialog.setContentView(contentView);
        // The content view is stretched to the full screen width, and the window is anchored to
        // the bottom and kept fully opaque.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        Window window = commentDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        windowAttributes.alpha = 1.0f;
        window.setAttributes(windowAttributes);
        TextView tvCommit = (TextView) commentDialog.findViewById(R.id.tv_commit);
        EditText et_comment = (EditText) commentDialog.findViewById(R.id.comment_editText);
        et_comment.setHint(App.getInstance().isEn() ? "Post comment..." : getString(R.string.news_comment_hint));
        tvCommit.setText(App.getInstance().isEn() ? "Publish" :getString(R.string.news_comment_ok));
        tvCommit.setOnClickListener(v -> {
            //发表评论
            if (et_comment.getText().toString().length() > 0) {
                postComment(et_comment.getText().toString());
            }
        });
        commentDialog.show();
    }

    /**
     * Likes a comment, then patches only its row in place instead of reloading.
     */
    private void postCommentsZan(CommentObj commentObj, int position) {
        HttpManager.getInstance().postCommentsZan(commentObj, new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                // The new count is the CommentObj's count plus one, and the flag becomes 1;
                // notifyItemRangeChanged(position, 1) then redraws just that row.
                mList.get(position).getcClassEntity().getObj().setCommentLikeCount(commentObj.getCommentLikeCount() + 1);
                mList.get(position).getcClassEntity().getObj().setCommentLikedFlag(1);
                mAdapter.notifyItemRangeChanged(position, 1);
                isChanged = true;
            }

            @Override
            public void onError(Response<LzyResponse<JavaBean>> response) {
                // On failure only the default handling runs, so the row stays unchanged.
                super.onError(response);
            }
        });
    }

    /**
     * Unlikes a comment, then patches its row in place.
     */
    private void removeCommentsZan(CommentObj commentObj, int position) {
        HttpManager.getInstance().removeCommentsZan(commentObj, new JsonCallback<LzyResponse<String>>() {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                mList.get(position).getcClassEntity().getObj().setCommentLikedFlag(0);
                // The decrement happens only while the count is above 0, so a count of 0 stays 0
                // and never goes negative.
                if (mList.get(position).getcClassEntity().getObj().getCommentLikeCount() > 0) {
                    mList.get(position).getcClassEntity().getObj().setCommentLikeCount(commentObj.getCommentLikeCount() - 1);
                }
                mAdapter.notifyItemRangeChanged(position, 1);
                isChanged = true;
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before the broadcast is sent, so this activity does not
        // react to its own refresh signal.
        super.onDestroy();
        if (broadcastManager != null)
            broadcastManager.unregisterReceiver(loginReceiver);
        // Tells other screens registered for this action that the comments changed, using the same
        // action as a login.
        if (isChanged) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
            Intent intent = new Intent("broadcast_login_success");
            localBroadcastManager.sendBroadcast(intent);
        }
    }

    @Override
    public void onCommentReplyWrappersBaned(String s_user_id) {
        CommonDialog commonDialog = new CommonDialog(HKCommentDetailsActivity.this, new CommonDialog.OnBtnClickListener() {
            @Override
            public void onNegativeClicked(CommonDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPositiveClicked(CommonDialog dialog) {
                String id = s_user_id;
                postBanUser(id);
            }
        }).setTitle("封鎖用戶")
                .setMessage("確定要封鎖該用戶嗎？")
                .setNegtiveText("取消").setPositiveText("確定");

        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();
    }

    @Override
    public void onCommentReplyWrappersLike(CommentObj commentObj, boolean isLike, int position) {
        if (isLike) {
            HttpManager.getInstance().removeCommentsZan(commentObj, new JsonCallback<LzyResponse<String>>() {
                @Override
                public void onSuccess(Response<LzyResponse<String>> response) {
                    mBinding.srLayout.setRefreshing(true);
                    getStoryCommentList(0);
                }

                @Override
                public void onError(Response<LzyResponse<String>> response) {
                    super.onError(response);
                }
            });
        } else {
            HttpManager.getInstance().postCommentsZan(commentObj, new JsonCallback<LzyResponse<JavaBean>>() {
                @Override
                public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                    mBinding.srLayout.setRefreshing(true);
                    getStoryCommentList(0);
                }

                @Override
                public void onError(Response<LzyResponse<JavaBean>> response) {
                    super.onError(response);
                }
            });
        }
    }

    @Override
    public void onCommentReplyWrappersReport(String uuid, String content) {
        Intent intent = new Intent(HKCommentDetailsActivity.this, HKCommentReportActivity.class);
        intent.putExtra("KEY_UUID", uuid);
        intent.putExtra("KEY_CONTENT", content);
        startActivity(intent);
    }
}
