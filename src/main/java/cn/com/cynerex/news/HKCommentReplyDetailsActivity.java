/*
 * Shows one comment with its replies: the comment fills a header and the replies fill a paged
 * RecyclerView. The comment arrives as a CommentObj in the "data" extra and becomes the shared
 * commentObj. getCCommentList loads pages of replies. A request for page 0 replaces the list, and
 * any later page is appended, so the pageCount field always holds the next page to fetch. The
 * like, reply, delete, report and ban actions call HttpManager. Their callbacks update commentObj
 * or mList, redraw through setHeaderData or the adapter, and set isChanged, which makes onDestroy
 * send a local broadcast.
 */
package cn.com.cynerex.news;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import cn.com.cynerex.obj.CCommentListObj;
import cn.com.cynerex.obj.CCommentObj;
import cn.com.cynerex.obj.CommentObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.cynerex.tools.utils.CommonDialog;
import cn.com.cynerex.tools.utils.DateUtil;
import cn.com.cynerex.tools.utils.GlideLoader;
import cn.com.cynerex.view.CustomLoadMoreView;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * One listener serves the header views and the top bar. The adapter's child-click lambda handles
 * the reply rows, and pull-to-refresh always reloads page 0.
 */
public class HKCommentReplyDetailsActivity extends SimpleActivity<ActivityCommentDetailsBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Views inside the inflated header layout. setHeaderData fills them from commentObj, so they
     * must be bound before it first runs.
     */
    private TextView all_comment_hint;
    private ImageView iv_icon;
    private TextView tv_title;
    private TextView tv_text;
    private TextView tv_time;
    private TextView tv_comment;
    private TextView tv_good;
    private ImageView iv_good;
    private TextView tv_good_count;
    private TextView tv_delete;
    private TextView tv_report;

    @Override
    protected int getLayout() {
        return R.layout.activity_comment_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * The launching Intent must carry a CommentObj under "data". Every later step dereferences
     * commentObj without a null check.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        commentObj = (CommentObj) getIntent().getSerializableExtra("data");
        mBinding.viewTopBar.title.setText(App.getInstance().isEn() ? commentObj.getCommentReplyCount() + "ArticleReply" : commentObj.getCommentReplyCount() + "條回應");
        mBinding.llInputTxt.setText(App.getInstance().isEn() ? "Post comment..." : getResources().getString(R.string.news_details_comment_input));
        mBinding.viewTopBar.getRoot().setOnClickListener(this);
        mBinding.viewTopBar.rlTitleBack.setOnClickListener(this);
        mBinding.llInput.setOnClickListener(this);
        initView();
        // The spinner is shown before the first request, so an error on that load takes the
        // refresh path in onError and not loadMoreFail.
        mBinding.srLayout.setRefreshing(true);
        // pageCount is still 0 here, so this is a replacing page-0 load.
        getCCommentList(pageCount);
    }

    /**
     * The last page response received. The load-more listener reads totalPages from it, so it must
     * be set before the user can scroll to the footer.
     */
    CCommentListObj object;

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mBinding.recycleView.setLayoutManager(mLayoutManager);
        mAdapter = new CommentDetailsAdapter(mList, this);
        mBinding.srLayout.setOnRefreshListener(this);
        mBinding.recycleView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mBinding.recycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The header is inflated without a parent, so its layout params are set by hand further
        // down: -1 is match_parent width and -2 is wrap_content height.
        View header_view = getLayoutInflater().inflate(R.layout.item_comment_reply_header, null);
        iv_icon = header_view.findViewById(R.id.iv_icon);
        tv_title = header_view.findViewById(R.id.tv_title);
        tv_text = header_view.findViewById(R.id.tv_text);
        tv_time = header_view.findViewById(R.id.tv_time);
        tv_comment = header_view.findViewById(R.id.tv_comment);
        tv_good = header_view.findViewById(R.id.tv_good);
        iv_good = header_view.findViewById(R.id.iv_good);
        tv_good_count = header_view.findViewById(R.id.tv_good_count);
        tv_delete = header_view.findViewById(R.id.tv_delete);
        tv_report = header_view.findViewById(R.id.tv_report);
        all_comment_hint = header_view.findViewById(R.id.all_comment_hint);


        tv_comment.setOnClickListener(this);
        tv_good.setOnClickListener(this);
        iv_good.setOnClickListener(this);
        tv_good_count.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_report.setOnClickListener(this);
        // This runs after every header view is bound, because setHeaderData writes to all of them.
        setHeaderData();
        header_view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        mAdapter.addHeaderView(header_view);

        // position is used directly as an index into mList, and each action reads the reply's
        // CCommentObj through getccClassEntity().getObj().
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Every row action needs a logged-in user, so the login screen opens instead when
            // there is none.
            if (!HKLoginActivity.IsLogin(mContext)) {
                startActivity(new Intent(mContext, HKLoginActivity.class));
                return;
            }
            switch (view.getId()) {
                case R.id.iv_good:
                case R.id.tv_good:
                case R.id.tv_good_count:
                    // A liked flag of 0 sends a like and any other value removes it. The temporary
                    // CommentObj carries the reply's uuid and current count, and the callback adds
                    // or subtracts one from that count.
                    if (mList.get(position).getccClassEntity().getObj().getReplyLikedFlag() == 0) {
                        CommentObj commentObj1 = new CommentObj();
                        commentObj1.setUuid(mList.get(position).getccClassEntity().getObj().getUuid());
                        // The stored user object is read only after the login check above, so it
                        // is expected to be present.
                        UserMessageObj obj = (UserMessageObj) SPUtil.getObject(mContext, "sp_user_message_key");
                        commentObj1.setUserId(obj.getUuid());
                        commentObj1.setNickname(obj.getNickname());
                        commentObj1.setCommentLikeCount(mList.get(position).getccClassEntity().getObj().getReplyLikeCount());
                        commentObj1.setCommentLikedFlag(mList.get(position).getccClassEntity().getObj().getReplyLikedFlag());
                        postCCommentsZan(commentObj1, position);
                    } else {
                        CommentObj commentObj1 = new CommentObj();
                        commentObj1.setUuid(mList.get(position).getccClassEntity().getObj().getUuid());
                        commentObj1.setCommentLikeCount(mList.get(position).getccClassEntity().getObj().getReplyLikeCount());
                        commentObj1.setCommentLikedFlag(mList.get(position).getccClassEntity().getObj().getReplyLikedFlag());
                        removeCCommentsZan(commentObj1, position);
                    }
                    break;
                case R.id.tv_delete:
                    deleteCComments(mList.get(position).getccClassEntity().getObj().getUuid(), position);
                    break;
                case R.id.tv_comment://评论
                    Log.e("Test", "非层主评论");
                    // A reply that has replies of its own opens another instance of this activity
                    // with that reply as its header comment. Any other reply gets an inline input
                    // dialog.
                    if (mList.get(position).getccClassEntity().getObj().getReplyedNumber() > 0) {
                        CCommentObj obj = mList.get(position).getccClassEntity().getObj();
                        // The reply's like fields are copied into the comment like fields. The
                        // reply count is not copied; the new screen's page-0 load sets it from
                        // totalElements.
                        CommentObj commentObj = new CommentObj();
                        commentObj.setUserId(obj.getUserId());
                        commentObj.setUuid(obj.getUuid());
                        commentObj.setItemId(obj.getItemId());
                        commentObj.setCreated(obj.getCreated());
                        commentObj.setContent(obj.getContent());
                        commentObj.setNickname(obj.getNickname());
                        commentObj.setCreatedBy(obj.getUserId());
                        commentObj.setCommentLikeCount(obj.getReplyLikeCount());
                        commentObj.setCommentLikedFlag(obj.getReplyLikedFlag());
                        startActivity(new Intent(HKCommentReplyDetailsActivity.this, HKCommentReplyDetailsActivity.class).putExtra("data", commentObj));
                    } else {
                        showInput(mList.get(position).getccClassEntity().getObj(), position);
                    }
                    break;
                case R.id.tv_report:
                    Intent intent = new Intent(HKCommentReplyDetailsActivity.this, HKCommentReportActivity.class);
                    intent.putExtra("KEY_UUID", mList.get(position).getccClassEntity().getObj().getUuid());
                    intent.putExtra("KEY_CONTENT", mList.get(position).getccClassEntity().getObj().getContent());
                    startActivity(intent);
                    break;
                // Blocking a user needs confirmation in a dialog that can't be cancelled by back
                // or an outside touch. Only the positive button calls postBanUser.
                case R.id.tv_banned:
                    String userId = mList.get(position).getccClassEntity().getObj().getUserId();
                    CommonDialog commonDialog = new CommonDialog(HKCommentReplyDetailsActivity.this, new CommonDialog.OnBtnClickListener() {
                        @Override
                        public void onNegativeClicked(CommonDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositiveClicked(CommonDialog dialog) {
                            postBanUser(userId);
                        }
                    }).setTitle("封鎖用戶")
                            .setMessage("確定要封鎖該用戶嗎？")
                            .setNegtiveText("取消").setPositiveText("確定");
                    commonDialog.setCancelable(false);
                    commonDialog.setCanceledOnTouchOutside(false);
                    commonDialog.show();
                    break;
            }
        });
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // pageCount is the next page index. For example, with totalPages 3, pages 0, 1 and 2 load,
        // then pageCount is 3, 3 > 2 is true, and the footer shows the end.
        mAdapter.setOnLoadMoreListener(() -> {
            if (pageCount > object.getTotalPages() - 1) {
                mAdapter.loadMoreEnd(false);
            } else {
                getCCommentList(pageCount);
            }
        }, mBinding.recycleView);
    }

    /**
     * Redraws the title and the whole header from commentObj and is called after any change to it.
     * The isDestroyed guard is there because network callbacks can call it after the screen is
     * gone.
     */
    private void setHeaderData() {
        if (isDestroyed()){
            return;
        }
        mBinding.viewTopBar.title.setText(App.getInstance().isEn() ? commentObj.getCommentReplyCount() + "ArticleReply" : commentObj.getCommentReplyCount() + "條回應");
        tv_title.setText(commentObj.getNickname());
        tv_text.setText(commentObj.getContent());
        tv_time.setText(DateUtil.convertSecToMSTimeString(commentObj.getCreated()));
        if (commentObj.getCommentReplyCount() > 0) {
            tv_comment.setText(App.getInstance().isEn() ? "Reply(" + commentObj.getCommentReplyCount() + ")" : "回應(" + commentObj.getCommentReplyCount() + ")");
        } else {
            tv_comment.setText(App.getInstance().isEn() ? "Reply" : "回應");
        }
        tv_good.setText(App.getInstance().isEn() ? "Like" : "讚好");
        tv_delete.setText(App.getInstance().isEn() ? "Delete" : "刪除");
        all_comment_hint.setText(App.getInstance().isEn() ? "Comments" : "全部評論");
        // Delete shows only when the comment's creator equals the stored user's uuid. When logged
        // out, the view keeps whatever visibility it already had.
        if (HKLoginActivity.IsLogin(this)) {
            UserMessageObj messageObj = (UserMessageObj) SPUtil.getObject(this, "sp_user_message_key");
            if (commentObj.getCreatedBy().equals(messageObj.getUuid())) {
                tv_delete.setVisibility(View.VISIBLE);
            } else {
                tv_delete.setVisibility(View.GONE);
            }
        }

        GlideLoader loader = new GlideLoader();
        String url = "";
        // Without a user id an empty URL is passed, and the loader gets icon_head_default as its
        // fallback drawable.
        if (!TextUtils.isEmpty(commentObj.getUserId())) {
            url = RequestUrl.createUserUrl("/api/v1/avatars/" + commentObj.getUserId());
        }
        loader.loadCircleImage(iv_icon, url, R.drawable.icon_head_default);

        // A count of 0 hides the number and leaves only the like icon.
        if (commentObj.getCommentLikeCount() > 0) {
            tv_good_count.setVisibility(View.VISIBLE);
            tv_good_count.setText(commentObj.getCommentLikeCount() + "");
        } else {
            tv_good_count.setVisibility(View.GONE);
        }
        if (commentObj.getCommentLikedFlag() == 0) {
            iv_good.setImageResource(R.mipmap.icon_comment_good);
        } else {
            iv_good.setImageResource(R.mipmap.icon_comment_good_blue);
        }

    }

    private CommentDetailsAdapter mAdapter;
    private List<NewsContentEntity> mList = new ArrayList<>();
    private CommentObj commentObj;
    /**
     * Set by any successful post, like, unlike or delete, and read once in onDestroy.
     */
    private boolean isChanged;

    /**
     * The parameter shadows the pageCount field. The parameter picks the page and the branch,
     * while the field is only changed through the qualified this. synchronized covers only issuing
     * the request, because the callback runs later.
     */
    private synchronized void getCCommentList(int pageCount) {
        String token = "";
        if (HKLoginActivity.IsLogin(mContext)) {
            UserMessageObj obj = (UserMessageObj) SPUtil.getObject(mContext, "sp_user_message_key");
            // The user's uuid is sent as the token, and it stays an empty string when nobody is
            // logged in.
            token = obj.getUuid();

        }
        HttpManager.getInstance().getCComment(commentObj.getItemId(), commentObj.getUuid(), pageCount, token, new JsonCallback<LzyResponse<CCommentListObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CCommentListObj>> response) {
                object = response.body().data;
                // The requested page decides whether the response replaces the list (page 0: initial
                // load, pull-to-refresh, after posting) or is appended as the next page.
                if (pageCount == 0) {
                    mBinding.srLayout.setRefreshing(false);
                    HKCommentReplyDetailsActivity.this.pageCount = 1;
                    mList.clear();
                    // With no replies, a single type-1 item holding the "no comments" text is
                    // added and load-more is ended, so the footer stays hidden.
                    if (object.getTotalElements() == 0) {
                        NewsContentEntity contentEntity = new NewsContentEntity(1);
                        contentEntity.setbClassEntity(new NewsContentEntity.ButtonEntity(App.getInstance().isEn() ? "No comments" : "暫無評論"));
                        mList.add(contentEntity);
                        mAdapter.loadMoreEnd(true);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        for (CCommentObj obj1 : object.getContent()) {
                            // Reply rows use item type 31 and wrap each CCommentObj in a
                            // CCommentEntity.
                            NewsContentEntity contentEntity = new NewsContentEntity(31);
                            contentEntity.setcClassEntity(new NewsContentEntity.CCommentEntity(obj1));
                            mList.add(contentEntity);
                        }
                        mAdapter.notifyDataSetChanged();
                        // This re-arms the load-more footer, which an earlier empty result or
                        // final page may have ended.
                        mAdapter.notifyLoadMoreToLoading();
                    }
                    // The header's reply count is replaced with the server total, so the title and
                    // "Reply(n)" stay in step after posts, deletes and bans.
                    commentObj.setCommentReplyCount(object.getTotalElements());
                    setHeaderData();

                } else {
                    mAdapter.loadMoreComplete();
                    // The field advances only on success, so a failed page is requested again with
                    // the same index on the next scroll.
                    HKCommentReplyDetailsActivity.this.pageCount += 1;
                    for (CCommentObj obj1 : object.getContent()) {
                        NewsContentEntity contentEntity = new NewsContentEntity(31);
                        contentEntity.setcClassEntity(new NewsContentEntity.CCommentEntity(obj1));
                        mList.add(contentEntity);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<LzyResponse<CCommentListObj>> response) {
                super.onError(response);
                // A spinner that is still showing marks a page-0 load, so the load-more footer is
                // left alone; otherwise the footer shows a retry state.
                if (!mBinding.srLayout.isRefreshing()) {
                    mAdapter.loadMoreFail();
                }
                mBinding.srLayout.setRefreshing(false);
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }


    /**
     * content is always the header comment's uuid, and commentId and itemId name the comment being
     * answered. The dialog closes before the request, so a failed post loses the typed text.
     */
    private void postCComment(String content, String text, String commentId, String itemId) {
        commentDialog.dismiss();
        UserMessageObj obj = (UserMessageObj) SPUtil.getObject(mContext, "sp_user_message_key");
        HttpManager.getInstance().postCComment(content, commentId, itemId, text, obj, new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                CustomToast.INSTANCE.showToast(App.getInstance().isEn()?"Post comment success":"評論發表成功");
                // A successful post reloads from page 0, which also refreshes the reply count in
                // the header.
                mBinding.srLayout.setRefreshing(true);
                getCCommentList(0);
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

    /**
     * Holds the dialog last built by showInput. postCComment dismisses it, so a post must come
     * from that dialog.
     */
    Dialog commentDialog;

    /**
     * After a successful ban, page 0 is reloaded, so the blocked user's replies leave the list.
     */
    private void postBanUser(String id) {
        HttpManager.getInstance().postBanUser(id, new JsonCallback<LzyResponse<MyBannedBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MyBannedBean>> response) {
                if (response.body().data == null) {
                    CustomToast.INSTANCE.showToast("封鎖失敗！");
                } else {
                    CustomToast.INSTANCE.showToast("封鎖成功！");
                    mBinding.srLayout.setRefreshing(true);
                    getCCommentList(0);
                }
            }

            @Override
            public void onError(Response<LzyResponse<MyBannedBean>> response) {
                super.onError(response);
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.view_top_bar:
                // A double tap on the top bar scrolls back to the first row, but only when the
                // list is not already at the top.
                if (isDoubleClick()) {
                    if (mBinding.recycleView.canScrollVertically(-1)) {
                        mBinding.recycleView.smoothScrollToPosition(0);
                    }
                }
                break;
            case R.id.ll_input:
            // The header's reply button and the bottom input both answer the header comment, so
            // showInput gets null and -1.
            case R.id.tv_comment:
                if (!HKLoginActivity.IsLogin(mContext)) {
                    startActivity(new Intent(this, HKLoginActivity.class));
                    return;
                }
                Log.e("Test", "层主评论");
                showInput(null, -1);

                break;
            case R.id.iv_good:
            case R.id.tv_good:
            case R.id.tv_good_count:
                // Like toggles on the header change commentObj itself, and the callbacks redraw
                // the header from it.
                if (commentObj.getCommentLikedFlag() == 0) {
                    postCommentsZan(commentObj);
                } else {
                    removeCommentsZan(commentObj);
                }
                break;
            case R.id.tv_report:
                Intent intent1 = new Intent(this, HKCommentReportActivity.class);
                intent1.putExtra("KEY_UUID", commentObj.getUuid());
                intent1.putExtra("KEY_CONTENT", commentObj.getContent());
                startActivity(intent1);
                break;
            case R.id.tv_delete:
                // Deleting the header comment closes the screen on success, since there is nothing
                // left to show.
                deleteComments(commentObj.getUuid());
                break;
        }
    }

    @Override
    public void onRefresh() {
        getCCommentList(0);
    }


    /**
     * A null cCommentObj means the reply goes to the header comment. Otherwise it goes to the list
     * row at position, and that index must still be valid when Publish is tapped. The dialog is
     * pinned to the bottom at full screen width.
     */
    private void showInput(CCommentObj cCommentObj, int position) {
        commentDialog = new Dialog(this, R.style.BottomDialog);
        View commentView = LayoutInflater.from(this).inflate(R.layout.layout_comment_dialog, null);
        commentDialog.setContentView(commentView);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) commentView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        commentView.setLayoutParams(params);
        Window window = commentDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
        TextView tvCommit = (TextView) commentDialog.findViewById(R.id.tv_commit);
        EditText commentText = (EditText) commentDialog.findViewById(R.id.comment_editText);

        if (cCommentObj == null) {
            commentText.setHint(App.getInstance().isEn() ? "Post comment..." : getString(R.string.news_comment_hint));
        } else {
            commentText.setHint(App.getInstance().isEn() ? "Reply@" + cCommentObj.getNickname() : "回應@" + cCommentObj.getNickname());
        }
        tvCommit.setText(App.getInstance().isEn() ? "Publish" : getString(R.string.news_comment_ok));
        tvCommit.setOnClickListener(v -> {
            // Any "//@" the user typed is removed, because that marker separates quoted text.
            String text = commentText.getText().toString().replace("//@", "");
            String content = commentObj.getUuid();
            // Empty text does nothing and the dialog stays open.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            String commentId = "";
            String itemId = "";
            if (cCommentObj != null) {
                String reContent = cCommentObj.getContent();

                StringBuilder reTextBuilder = new StringBuilder(reContent);
                // A reply that already quotes another is cut back to its own text before being
                // quoted. For example, with typed text "ok", nickname Ann and content
                // "hi//@Bob:x", reContent becomes "hi" and the text sent is "ok//@Ann:hi".
                if (reTextBuilder.toString().contains("//@")) {
                    if (reTextBuilder.toString().contains(":")) {
                        reContent = reTextBuilder.toString().substring(0, reTextBuilder.toString().lastIndexOf("//@"));
                    }
                }


                StringBuilder sb = new StringBuilder(text)
                        .append("//@")
                        .append(cCommentObj.getNickname())
                        .append(":")
                        .append(reContent);
                text = sb.toString();
                // The reply is attached to the tapped row's uuid and item id, not to the header
                // comment's.
                commentId = mList.get(position).ccClassEntity.getObj().getUuid();
                itemId = mList.get(position).ccClassEntity.getObj().getItemId();
            } else {
                commentId = commentObj.getUuid();
                itemId = commentObj.getItemId();
            }
            Log.e("test", "commentId:" + commentId);
            postCComment(content, text, commentId, itemId);
        });
        commentDialog.show();
    }

    /**
     * 赞评论
     */
    private void postCommentsZan(CommentObj object) {
        // The callback changes the passed object, which is always commentObj, and redraws the
        // header from it.
        HttpManager.getInstance().postCommentsZan(object, new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                object.setCommentLikedFlag(1);
                object.setCommentLikeCount(object.getCommentLikeCount() + 1);
                setHeaderData();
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

    /**
     * 取消赞评论
     */
    private void removeCommentsZan(CommentObj comment) {
        HttpManager.getInstance().removeCommentsZan(comment, new JsonCallback<LzyResponse<String>>() {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                comment.setCommentLikedFlag(0);
                // The count never drops below 0, even if the stored count was already 0.
                if (comment.getCommentLikeCount() > 0) {
                    comment.setCommentLikeCount(comment.getCommentLikeCount() - 1);
                }
                setHeaderData();
                isChanged = true;
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    /**
     * 追评论点赞
     */
    private void postCCommentsZan(CommentObj object, int position) {
        HttpManager.getInstance().postCommentsZan(object, new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                // The new count comes from the count captured at click time. For example, a
                // captured count of 4 becomes 5, even if the row changed meanwhile.
                mList.get(position).ccClassEntity.getObj().setReplyLikeCount(object.getCommentLikeCount() + 1);
                mList.get(position).ccClassEntity.getObj().setReplyLikedFlag(1);
                mAdapter.notifyDataSetChanged();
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
     * 取消赞追评论
     */
    private void removeCCommentsZan(CommentObj comment, int position) {
        HttpManager.getInstance().removeCommentsZan(comment, new JsonCallback<LzyResponse<String>>() {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                mList.get(position).ccClassEntity.getObj().setReplyLikedFlag(0);
                // The row's own count is checked, but the new value is the captured count minus
                // one. For example, a captured count of 5 is stored as 4.
                if (mList.get(position).ccClassEntity.getObj().getReplyLikeCount() > 0) {
                    mList.get(position).ccClassEntity.getObj().setReplyLikeCount(comment.getCommentLikeCount() - 1);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    /**
     * 删除评论
     */
    private void deleteComments(String commentId) {
        HttpManager.getInstance().deleteComments(commentId, new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                CustomToast.INSTANCE.showToast(App.getInstance().isEn()?"Delete comment success":"評論刪除成功");
                // isChanged is set before finish, so onDestroy sends the broadcast.
                isChanged = true;
                finish();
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

    private void deleteCComments(String commentId, int position) {
        HttpManager.getInstance().deleteCComments(commentId, new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                // The row is removed by the position captured at click time. If that removal
                // empties the list, the "no comments" item is put back.
                mList.remove(position);
                if (mList.isEmpty()) {
                    NewsContentEntity contentEntity = new NewsContentEntity(1);
                    contentEntity.setbClassEntity(new NewsContentEntity.ButtonEntity(App.getInstance().isEn() ? "No comments" : "暫無評論"));
                    mList.add(contentEntity);
                    mAdapter.loadMoreEnd(true);
                }
                mAdapter.notifyDataSetChanged();
                // The header's reply count is lowered locally instead of reloading page 0.
                commentObj.setCommentReplyCount(commentObj.getCommentReplyCount() - 1);
                setHeaderData();
                CustomToast.INSTANCE.showToast(App.getInstance().isEn()?"Delete comment success":"評論刪除成功");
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
    protected void onDestroy() {
        super.onDestroy();
        // The broadcast goes out only if something changed on this screen, and it reuses the
        // "broadcast_login_success" action as its signal.
        if (isChanged) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("broadcast_login_success"));
        }

    }

    /**
     * The next page to request. It stays 0 until the first page-0 success sets it to 1, and each
     * appended page adds one.
     */
    int pageCount = 0;
}
