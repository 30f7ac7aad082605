/*
 * Renders a mixed list of news-detail entries: a titled section button, top-level comments and
 * replies to a comment, each picked by the entry's item type. Comment and reply rows read the
 * logged-in user's uuid from shared preferences on every bind and compare it with the author's id.
 * That comparison decides whether delete or ban is shown. Taps on row controls go to the owner's
 * item-child click listener. Taps inside a comment's nested reply list are handled here: they open
 * a reply-details screen, go to the CommentReplyWrappersInterface callback, or confirm and post a
 * user ban through HttpManager.
 */
package cn.com.cynerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.com.belrovio.utils.CustomToast;
import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.App;
import cn.com.cynerex.R;
import cn.com.cynerex.entity.MyBannedBean;
import cn.com.cynerex.entity.NewsContentEntity;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.news.HKCommentReplyDetailsActivity;
import cn.com.cynerex.obj.CommentObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.cynerex.tools.utils.CommonDialog;
import cn.com.cynerex.tools.utils.DateUtil;
import cn.com.cynerex.tools.utils.GlideLoader;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Item types map to layouts: 1 uses item_news_button, while 3 (comment) and 31 (reply) share
 * item_news_comment_list and differ only in which entity and counters they read.
 */
public class CommentDetailsAdapter extends BaseMultiItemQuickAdapter<NewsContentEntity, BaseViewHolder> {

    private Context context;
    /**
     * Receives like and report events from the nested reply lists; it is only set by the
     * three-argument constructor.
     */
    private CommentReplyWrappersInterface callback;
    /**
     * The logged-in user's uuid for the row being bound. It is reset to the empty string at the
     * start of each comment or reply bind, so a value never carries over from an earlier row or a
     * logged-out state.
     */
    private String userId = "";

    /**
     * The callback stays null here, and the reply like and report handlers in the nested list skip
     * it.
     */
    public CommentDetailsAdapter(List<NewsContentEntity> data, Context context) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_news_button);
        addItemType(3, R.layout.item_news_comment_list);
        addItemType(31, R.layout.item_news_comment_list);

    }

    /**
     * Same type-to-layout setup as the two-argument constructor, plus the callback used by the
     * nested reply list's like and report taps.
     */
    public CommentDetailsAdapter(List<NewsContentEntity> data, Context context, CommentReplyWrappersInterface callback) {
        super(data);
        this.context = context;
        this.callback = callback;
        addItemType(1, R.layout.item_news_button);
        addItemType(3, R.layout.item_news_comment_list);
        addItemType(31, R.layout.item_news_comment_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsContentEntity item) {
        GlideLoader loader = new GlideLoader();
        // Dispatches on the entry's item type; a type not registered in the constructors falls
        // through the switch and binds nothing.
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.tv_title, item.getbClassEntity().getTitle());
                break;
            case 3:

                // The uuid is loaded only when HKLoginActivity.IsLogin reports a session, so the
                // delete and ban checks below compare the author against the current user only
                // while logged in.
                userId = "";
                if (HKLoginActivity.IsLogin(context)) {
                    UserMessageObj userMessageObj = (UserMessageObj) SPUtil.getObject(context, "sp_user_message_key");
                    userId = userMessageObj.getUuid();
                }

                NewsContentEntity.CommentEntity listEntity = item.getcClassEntity();
                helper.setText(R.id.tv_title, listEntity.getObj().getNickname());
                helper.setText(R.id.tv_text, listEntity.getObj().getContent());
                helper.setText(R.id.tv_time, DateUtil.convertSecToMSTimeString(listEntity.getObj().getCreated()));


                // The reply button shows the reply count only when it is positive. For example, 4
                // replies give "Reply(4)" in English or "回應(4)" otherwise, while 0 gives a bare
                // "Reply" or "回應".
                if (listEntity.getObj().getCommentReplyCount() > 0) {
                    helper.setText(R.id.tv_comment, App.getInstance().isEn() ? "Reply(" + listEntity.getObj().getCommentReplyCount() + ")" : "回應(" + listEntity.getObj().getCommentReplyCount() + ")");
                } else {
                    helper.setText(R.id.tv_comment, App.getInstance().isEn() ? "Reply" : "回應");
                }
                helper.setText(R.id.tv_good, App.getInstance().isEn() ? "Like" : "讚好");
                helper.setText(R.id.tv_delete, App.getInstance().isEn() ? "Delete" : "刪除");

                // The avatar path is built only for a non-empty author id; otherwise the
                // placeholder head icon is the fallback handed to loadCircleImage.
                String url = "";
                if (!TextUtils.isEmpty(listEntity.getObj().getUserId())) {
                    url = RequestUrl.createUserUrl("/api/v1/avatars/" + listEntity.getObj().getUserId());
                }
                loader.loadCircleImage((ImageView) helper.getView(R.id.iv_icon), url, R.drawable.icon_head_default);
                // setGone(id, true) makes the view visible and false hides it, so delete appears
                // only on the current user's own comment.
                if (listEntity.getObj().getUserId().equals(userId)) {
                    helper.setGone(R.id.tv_delete, true);
                } else {
                    helper.setGone(R.id.tv_delete, false);
                }
                // Ban is offered only to a logged-in user looking at someone else's comment. Its
                // click listener and localized label are set in that branch alone.
                if (HKLoginActivity.IsLogin(context)) {
                    if (listEntity.getObj().getUserId().equals(userId)) {
                        helper.setGone(R.id.tv_banned, false);
                    } else {
                        helper.setGone(R.id.tv_banned, true);
                        helper.addOnClickListener(R.id.tv_banned);
                        helper.setText(R.id.tv_banned, App.getInstance().isEn() ? "Ban" : "封鎖");
                    }
                } else {
                    helper.setGone(R.id.tv_banned, false);
                }
                // These registrations send taps on reply, like icon, like text, like count, delete
                // and report to the owner's item-child click listener, which tells them apart by
                // view id.
                helper.addOnClickListener(R.id.tv_comment);
                helper.addOnClickListener(R.id.iv_good);
                helper.addOnClickListener(R.id.tv_good);
                helper.addOnClickListener(R.id.tv_good_count);
                helper.addOnClickListener(R.id.tv_delete);
                helper.addOnClickListener(R.id.tv_report);
                // The like count view is hidden at zero, so a comment with 3 likes shows "3" while
                // one with none shows no number.
                if (listEntity.getObj().getCommentLikeCount() > 0) {
                    helper.setGone(R.id.tv_good_count, true);
                    helper.setText(R.id.tv_good_count, listEntity.getObj().getCommentLikeCount() + "");
                } else {
                    helper.setGone(R.id.tv_good_count, false);
                }

                // A like flag of 0 draws the grey thumb; any other value draws the blue one.
                if (listEntity.getObj().getCommentLikedFlag() == 0) {
                    helper.setImageResource(R.id.iv_good, R.mipmap.icon_comment_good);
                } else {
                    helper.setImageResource(R.id.iv_good, R.mipmap.icon_comment_good_blue);
                }

                // Each comment row embeds its own reply list. A new CommentReplyWrappersAdapter
                // and layout manager are created on every bind, so a recycled row always shows the
                // replies of the comment now bound to it.
                RecyclerView recycleView = (RecyclerView) helper.getView(R.id.recycle_view);
                ArrayList<CommentObj.CommentReplyWrapper> listX = item.cClassEntity.getObj().getCommentReplyWrappers();
                // The nested list is shown only when the comment carries at least one reply
                // wrapper; a null or empty list hides it with GONE.
                if (listX != null && listX.size() > 0) {
                    recycleView.setVisibility(View.VISIBLE);
                    CommentReplyWrappersAdapter commentReplyWrappersAdapter = new CommentReplyWrappersAdapter(listX);
                    recycleView.setLayoutManager(new LinearLayoutManager(context));
                    recycleView.setAdapter(commentReplyWrappersAdapter);
                    commentReplyWrappersAdapter.notifyDataSetChanged();
                    helper.addOnClickListener(R.id.tv_banned);
                    // The anonymous listener captures item, so the position it receives indexes
                    // into that same comment's reply wrappers list, which is the list the nested
                    // adapter displays.
                    commentReplyWrappersAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                // A reply row's reply button opens HKCommentReplyDetailsActivity
                                // with the whole parent comment object as the "data" extra, not
                                // the tapped reply.
                                case R.id.tv_comment:
                                    mContext.startActivity(new Intent(mContext, HKCommentReplyDetailsActivity.class).putExtra("data", item.getcClassEntity().getObj()));
                                    break;
                                case R.id.iv_good:
                                // Both like controls build a CommentObj carrying only the reply's
                                // uuid, item id, user id and nickname. They pass it on with the
                                // reply's current liked state and its position.
                                case R.id.tv_good: {
                                    CommentObj.CommentReplyWrapper commentReplyWrapper = item.getcClassEntity().getObj().getCommentReplyWrappers().get(position);
                                    CommentObj commentObj = new CommentObj();
                                    commentObj.setUuid(commentReplyWrapper.getUuid());
                                    commentObj.setItemId(commentReplyWrapper.getItemId());
                                    commentObj.setUserId(commentReplyWrapper.getUserId());
                                    commentObj.setNickname(commentReplyWrapper.getNickname());
                                    // isLiked is true when the reply's liked flag is positive,
                                    // meaning the reply is already liked before this tap.
                                    boolean like = commentReplyWrapper.getReplyLikedFlag() > 0? true: false;
                                    // Without a callback, as with the two-argument constructor,
                                    // like and report taps in the reply list do nothing.
                                    if (callback != null) callback.onCommentReplyWrappersLike(commentObj, like, position);
                                    break;
                                }
                                case R.id.tv_report: {
                                    CommentObj.CommentReplyWrapper commentReplyWrapper = item.getcClassEntity().getObj().getCommentReplyWrappers().get(position);
                                    // Report forwards the reply's uuid and its text so the
                                    // receiver can identify and show the reported content.
                                    if (callback != null) callback.onCommentReplyWrappersReport(commentReplyWrapper.getUuid(), commentReplyWrapper.getContent());
                                    break;
                                }
                                // Banning from a reply row targets the author of the tapped reply
                                // and asks for confirmation first.
                                case R.id.tv_banned:

                                    String userId = item.getcClassEntity().getObj().getCommentReplyWrappers().get(position).getUserId();
                                    // The positive button posts the ban for the captured reply
                                    // author; the negative button only dismisses the dialog.
                                    CommonDialog commonDialog = new CommonDialog(context, new CommonDialog.OnBtnClickListener() {
                                        @Override
                                        public void onPositiveClicked(CommonDialog dialog) {
                                            postBanUser(userId);

                                        }

                                        @Override
                                        public void onNegativeClicked(CommonDialog dialog) {
                                            dialog.dismiss();

                                        }
                                    }).setTitle("封鎖用戶").setMessage("確定要封鎖該用戶嗎？").setNegtiveText("取消").setPositiveText("確定");
                                    // The dialog cannot be closed by back or an outside touch, so
                                    // it only goes away through its two buttons.
                                    commonDialog.setCancelable(false);
                                    commonDialog.setCanceledOnTouchOutside(false);
                                    commonDialog.show();

                                    break;
                                default:
                                    break;

                            }
                        }
                    });

                } else {
                    recycleView.setVisibility(View.GONE);
                }
                break;
            // Reply rows mirror the comment branch but read getccClassEntity, with counts from
            // replyedNumber and replyLikeCount and the state from replyLikedFlag. They have no
            // nested list.
            case 31:

                userId = "";
                if (HKLoginActivity.IsLogin(context)) {
                    UserMessageObj userMessageObj = (UserMessageObj) SPUtil.getObject(context, "sp_user_message_key");
                    userId = userMessageObj.getUuid();
                }

                NewsContentEntity.CCommentEntity ccCommentEntity = item.getccClassEntity();
                helper.setText(R.id.tv_title, ccCommentEntity.getObj().getNickname());
                helper.setText(R.id.tv_text, ccCommentEntity.getObj().getContent());
                helper.setText(R.id.tv_time, DateUtil.convertSecToMSTimeString(ccCommentEntity.getObj().getCreated()));
                // The reply counter follows the same rule as for comments: for example, 2 gives
                // "Reply(2)", and 0 gives plain "Reply".
                int size = item.ccClassEntity.getObj().getReplyedNumber();


                if (size > 0) {
                    helper.setText(R.id.tv_comment, App.getInstance().isEn() ? "Reply(" + size + ")" : "回應(" + size + ")");
                } else {
                    helper.setText(R.id.tv_comment, App.getInstance().isEn() ? "Reply" : "回應");
                }
                helper.setText(R.id.tv_good, App.getInstance().isEn() ? "Like" : "讚好");
                helper.setText(R.id.tv_delete, App.getInstance().isEn() ? "Delete" : "刪除");

                String url2 = "";
                if (!TextUtils.isEmpty(ccCommentEntity.getObj().getUserId())) {
                    url2 = RequestUrl.createUserUrl("/api/v1/avatars/" + ccCommentEntity.getObj().getUserId());
                }
                loader.loadCircleImage((ImageView) helper.getView(R.id.iv_icon), url2, R.drawable.icon_head_default);
                // As for comments, delete is visible only when the reply's author id equals the
                // logged-in uuid.
                if (ccCommentEntity.getObj().getUserId().equals(userId)) {
                    helper.setGone(R.id.tv_delete, true);
                } else {
                    helper.setGone(R.id.tv_delete, false);
                }
                if (HKLoginActivity.IsLogin(context)) {
                    if (ccCommentEntity.getObj().getUserId().equals(userId)) {
                        helper.setGone(R.id.tv_banned, false);
                    } else {
                        helper.setGone(R.id.tv_banned, true);
                        helper.addOnClickListener(R.id.tv_banned);
                        helper.setText(R.id.tv_banned, App.getInstance().isEn() ? "Ban" : "封鎖");
                    }
                } else {
                    helper.setGone(R.id.tv_banned, false);
                }
                helper.addOnClickListener(R.id.tv_comment);
                helper.addOnClickListener(R.id.iv_good);
                helper.addOnClickListener(R.id.tv_good);
                helper.addOnClickListener(R.id.tv_good_count);
                helper.addOnClickListener(R.id.tv_delete);
                helper.addOnClickListener(R.id.tv_report);
                // Hidden when the reply has no likes; otherwise shows the like count as text.
                if (ccCommentEntity.getObj().getReplyLikeCount() > 0) {
                    helper.setGone(R.id.tv_good_count, true);
                    helper.setText(R.id.tv_good_count, ccCommentEntity.getObj().getReplyLikeCount() + "");
                } else {
                    helper.setGone(R.id.tv_good_count, false);
                }
                if (ccCommentEntity.getObj().getReplyLikedFlag() == 0) {
                    helper.setImageResource(R.id.iv_good, R.mipmap.icon_comment_good);
                } else {
                    helper.setImageResource(R.id.iv_good, R.mipmap.icon_comment_good_blue);
                }

                break;
        }
    }

    /**
     * Sends the ban request and reports the outcome by toast. Success needs a non-null data
     * payload in the response body; an empty payload counts as failure even though the call itself
     * succeeded.
     */
    private void postBanUser(String userId) {
        HttpManager.getInstance().postBanUser(userId, new JsonCallback<LzyResponse<MyBannedBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MyBannedBean>> response) {
                MyBannedBean obj = response.body().data;
                if (obj == null) {
                    CustomToast.INSTANCE.showToast("封鎖失敗！");
                } else {
                    CustomToast.INSTANCE.showToast("封鎖成功！");
                }
            }

            @Override
            public void onError(Response<LzyResponse<MyBannedBean>> response) {
                super.onError(response);
                // Only a MyException carries a server error message, which is shown to the user;
                // any other failure is left to the JsonCallback base handling with no toast from
                // here.
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) (response.getException())).getErrorBean().message);
                }
            }
        });
    }

    /**
     * 回復列列表回調接口
     */
    public interface CommentReplyWrappersInterface {
        /**
         * Called with the reply reduced to a CommentObj, whether it was already liked, and its
         * index in the parent comment's reply list.
         */
        void onCommentReplyWrappersLike(CommentObj commentObj, boolean isLiked, int postion);

        /**
         * Receives the reported reply's uuid and content.
         */
        void onCommentReplyWrappersReport(String uuid, String content);

        void onCommentReplyWrappersBaned(String userId);
    }
}
