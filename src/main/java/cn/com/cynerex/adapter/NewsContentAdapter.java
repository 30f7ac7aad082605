/*
 * Renders a story screen's mixed list from NewsContentEntity items and picks a layout by item
 * type: 0 is the title, 1 a button, 2 a related-story row, 3 a comment and 4 a slogan or ad
 * banner. Each type reads its own sub-entity from the item. A comment row nests a reply list with
 * its own adapter, whose child clicks open reply details or the report screen, toggle a like
 * through likeReply, or confirm a ban that runs postBanUser. Both network helpers cast the
 * constructor's context to CommentFragment.OnActivityListener and call onReloadData, so that
 * context must implement the interface.
 */
package cn.com.cynerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.belrovio.utils.CustomToast;
import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.App;
import cn.com.cynerex.JavaBean;
import cn.com.cynerex.R;
import cn.com.cynerex.entity.MyBannedBean;
import cn.com.cynerex.entity.NewsContentEntity;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.news.HKCommentReplyDetailsActivity;
import cn.com.cynerex.news.HKCommentReportActivity;
import cn.com.cynerex.news.fragment.CommentFragment;
import cn.com.cynerex.obj.CommentObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.cynerex.tools.utils.CommonDialog;
import cn.com.cynerex.tools.utils.DateUtil;
import cn.com.cynerex.tools.utils.DoubleResult;
import cn.com.cynerex.tools.utils.GlideLoader;
import cn.com.cynerex.tools.utils.StringUtils;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewsContentAdapter extends BaseMultiItemQuickAdapter<NewsContentEntity, BaseViewHolder> {

    /**
     * Uuid of the logged-in viewer, recomputed on every comment bind and empty when logged out.
     * Comparing each comment's userId with it decides whether Delete or Ban is offered.
     */
    private String userId = "";
    /**
     * Used for login checks, reading the saved user, the reply list's layout manager and the ban
     * dialog. It also serves as the OnActivityListener that receives reload requests.
     */
    private Context context;

    public NewsContentAdapter(List<NewsContentEntity> data, Context context) {
        super(data);
        this.context = context;
        // These numbers must match what NewsContentEntity.getItemType returns. Only the pairing of
        // type and layout matters here, not the order in which they are registered.
        addItemType(0, R.layout.item_news_title);
        addItemType(2, R.layout.item_news_left);
        addItemType(4, R.layout.item_news_slogan);
        addItemType(1, R.layout.item_news_button);
        addItemType(3, R.layout.item_news_comment_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, NewsContentEntity item) {
        GlideLoader gl = new GlideLoader();
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.tv_title, item.gettClassEntity().getStr());
                // English UI draws the title in fake bold. The else branch resets the paint
                // because a recycled title view may still be bold from an earlier bind.
                if (App.getInstance().isEn()) {
                    TextView textView = helper.getView(R.id.tv_title);
                    textView.getPaint().setFakeBoldText(true);
                } else {
                    TextView textView = helper.getView(R.id.tv_title);
                    textView.getPaint().setFakeBoldText(false);
                }
                break;

            case 2:
                NewsContentEntity.LeftEntity lClassEntity = item.getlClassEntity();
                helper.setText(R.id.tv_title, lClassEntity.getObj().getTitle());
                helper.setText(R.id.tv_time, DateUtil.getNormalByFormat(lClassEntity.getObj().getPublishTime()));
                // The duration label is hidden first and shown again only when a positive media
                // duration exists, so a recycled row never keeps another story's duration.
                helper.setGone(R.id.tv_video_time, false);
                helper.setText(R.id.tv_tag, StringUtils.subLongString(lClassEntity.getObj().getColumnName()));
                // Only the exact storyType VIDEO shows the play overlay. setVisible(false) makes
                // the view invisible, so it still takes up layout space.
                if (lClassEntity.getObj().getStoryType().equals("VIDEO")) {
                    helper.setVisible(R.id.iv_play, true);
                } else {
                    helper.setVisible(R.id.iv_play, false);
                }
                if (lClassEntity.getObj().getMediaStream() != null && lClassEntity.getObj().getMediaStream().getDuration() > 0) {
                    helper.setVisible(R.id.tv_video_time, true);
                    helper.setText(R.id.tv_video_time, DateUtil.convertSecToTimeString(lClassEntity.getObj().getMediaStream().getDuration()));
                }
                // Stays empty unless the first thumbnail passes the proportion check, and the same
                // URL is then passed to both the sharp and the blurred image views.
                String imgUrl = "";
                if (lClassEntity.getObj().getThumbnails() != null && lClassEntity.getObj().getThumbnails().size() > 0){
                    // 比例小于1:3时不加载縮略圖
                    if (!TextUtils.isEmpty(lClassEntity.getObj().getThumbnails().get(0).getProportion()) && DoubleResult.getResult(lClassEntity.getObj().getThumbnails().get(0).getProportion()) >= 1 / 3f){
                        imgUrl = lClassEntity.getObj().getThumbnails().get(0).getUrl();
                    }
                }
                gl.loadRangeImage((ImageView) helper.getView(R.id.iv_icon), imgUrl, R.mipmap.icon_image_default);
                gl.loadRectBlurImage((ImageView) helper.getView(R.id.iv_blur_icon), imgUrl, R.mipmap.icon_image_default);
                break;

            case 4:
                NewsContentEntity.SloganEntity sClassEntity = item.getsClassEntity();

                // 加廣告标题
                if (item.getlClassEntity() != null && item.getlClassEntity().getObj().getContentType() == 6) {
                    helper.setGone(R.id.tv_ad, true);
                } else {
                    helper.setGone(R.id.tv_ad, false);
                }

                // A non-empty slogan string is treated as an image URL, and the banner container
                // and image are shown and loaded. An empty string hides the container, the image
                // and the ad label, which overrides the ad-label choice made just above.
                if (!TextUtils.isEmpty(sClassEntity.getStr())) {
                    helper.setGone(R.id.ad, true);
                    helper.setGone(R.id.iv_icon, true);
                    gl.loadImage((ImageView) helper.getView(R.id.iv_icon), sClassEntity.getStr(), R.drawable.icon_image_default);
                } else {
                    helper.setGone(R.id.ad, false);
                    helper.setGone(R.id.tv_ad, false);
                    helper.setGone(R.id.iv_icon, false);
                }

                break;

            case 1:
                helper.setText(R.id.tv_title, item.getbClassEntity().getTitle());
                break;

            case 3:
                // The saved user is read again on each comment bind, so a login or logout between
                // binds changes which actions this row offers.
                if (HKLoginActivity.IsLogin(context)) {
                    UserMessageObj obj = (UserMessageObj) SPUtil.getObject(context, "sp_user_message_key");
                    userId = obj.getUuid();
                } else {
                    userId = "";
                }

                NewsContentEntity.CommentEntity commentEntity = item.getcClassEntity();

                helper.setText(R.id.tv_title, commentEntity.getObj().getNickname());
                helper.setText(R.id.tv_text, commentEntity.getObj().getContent());
                helper.setText(R.id.tv_time, DateUtil.convertSecToMSTimeString(commentEntity.getObj().getCreated()));

                // When there are replies, their count is shown in brackets: three replies read
                // Reply(3) in English or 回應(3) in Chinese. Zero shows the plain label.
                if (commentEntity.getObj().getCommentReplyCount() > 0) {
                    helper.setText(R.id.tv_comment, App.getInstance().isEn() ? "Reply(" + commentEntity.getObj().getCommentReplyCount() + ")" : "回應(" + commentEntity.getObj().getCommentReplyCount() + ")");
                } else {
                    helper.setText(R.id.tv_comment, App.getInstance().isEn() ? "Reply" : "回應");
                }
                helper.setText(R.id.tv_good, App.getInstance().isEn() ? "Like" : "讚好");
                helper.setText(R.id.tv_delete, App.getInstance().isEn() ? "Delete" : "刪除");
                String headUrl = "";
                // The avatar URL is built only from a non-empty commenter id. With no id, headUrl
                // stays empty rather than becoming a path that ends in /avatars/.
                if (!TextUtils.isEmpty(commentEntity.getObj().getUserId())) {
                    headUrl = RequestUrl.createUserUrl("/api/v1/avatars/" + commentEntity.getObj().getUserId());
                }
                gl.loadCircleImage((ImageView) helper.getView(R.id.iv_icon), headUrl, R.drawable.icon_head_default);

                // Delete is offered only on the viewer's own comments. When logged out, userId is
                // empty, so it matches only a comment whose userId is also empty.
                if (commentEntity.getObj().getUserId().equals(userId)) {
                    helper.setGone(R.id.tv_delete, true);
                } else {
                    helper.setGone(R.id.tv_delete, false);
                }

                // Ban is offered only to a logged-in viewer on someone else's comment, and only
                // then is the comment row's ban click registered in this block.
                if (HKLoginActivity.IsLogin(context)){
                    if (commentEntity.getObj().getUserId().equals(userId)) {
                        helper.setGone(R.id.tv_banned, false);
                    } else {
                        helper.setGone(R.id.tv_banned, true);
                        helper.addOnClickListener(R.id.tv_banned);
                        helper.setText(R.id.tv_banned, App.getInstance().isEn() ? "Ban": "封鎖");
                    }
                }else {
                    helper.setGone(R.id.tv_banned, false);
                }

                // These child clicks go to the listener the host sets on this adapter, with the
                // comment row's position. Taps inside the nested reply list are handled by the
                // reply adapter's listener below instead.
                helper.addOnClickListener(R.id.tv_comment);
                helper.addOnClickListener(R.id.iv_good);
                helper.addOnClickListener(R.id.tv_good);
                helper.addOnClickListener(R.id.tv_good_count);
                helper.addOnClickListener(R.id.tv_delete);
                helper.addOnClickListener(R.id.tv_report);
                // The like count shows only when it is positive. The thumb icon turns blue
                // whenever commentLikedFlag is non-zero.
                if (commentEntity.getObj().getCommentLikeCount() > 0) {
                    helper.setGone(R.id.tv_good_count,true);
                    helper.setText(R.id.tv_good_count, commentEntity.getObj().getCommentLikeCount()+"");
                } else {
                    helper.setGone(R.id.tv_good_count,false);
                }
                if (commentEntity.getObj().getCommentLikedFlag() == 0) {
                    helper.setImageResource(R.id.iv_good, R.mipmap.icon_comment_good);
                } else {
                    helper.setImageResource(R.id.iv_good, R.mipmap.icon_comment_good_blue);
                }
                RecyclerView replyRecycleView = (RecyclerView) helper.getView(R.id.recycle_view);
                ArrayList<CommentObj.CommentReplyWrapper> reply = item.cClassEntity.getObj().getCommentReplyWrappers();
                if (reply != null && reply.size() > 0) {
                    replyRecycleView.setVisibility(View.VISIBLE);
                    // Each bind of a comment row creates a fresh reply adapter and layout manager,
                    // replacing whatever the recycled RecyclerView held before.
                    CommentReplyWrappersAdapter wrappersAdapter = new CommentReplyWrappersAdapter(reply);
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    replyRecycleView.setLayoutManager(manager);
                    replyRecycleView.setAdapter(wrappersAdapter);
                    wrappersAdapter.notifyDataSetChanged();
                    helper.addOnClickListener(R.id.tv_banned);

                    // position indexes this comment's reply list. item is captured at bind time,
                    // so every tap acts on the comment the row showed when it was bound.
                    wrappersAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.tv_comment:
                                    // A reply's tv_comment tap opens the details screen for the
                                    // parent comment, not for the reply that was tapped.
                                    mContext.startActivity(new Intent(mContext, HKCommentReplyDetailsActivity.class).putExtra("data", item.getcClassEntity().getObj()));
                                    break;

                                case R.id.iv_good:
                                case R.id.tv_good:
                                    // Copies only the reply's uuid, item id, user id and nickname
                                    // into a CommentObj for the like request. A replyLikedFlag
                                    // above zero counts as already liked, so that tap removes the
                                    // like.
                                    CommentObj.CommentReplyWrapper wapper = item.cClassEntity.getObj().getCommentReplyWrappers().get(position);
                                    CommentObj temp = new CommentObj();
                                    temp.setUuid(wapper.getUuid());
                                    temp.setItemId(wapper.getItemId());
                                    temp.setUserId(wapper.getUserId());
                                    temp.setNickname(wapper.getNickname());
                                    boolean isLiked = wapper.getReplyLikedFlag() > 0;
                                    likeReply(temp, isLiked);
                                    break;

                                case R.id.tv_report:
                                    // The report screen receives the tapped reply's uuid and text
                                    // under the KEY_UUID and KEY_CONTENT extras.
                                    CommentObj.CommentReplyWrapper wrapper = item.cClassEntity.getObj().getCommentReplyWrappers().get(position);
                                    mContext.startActivity(new Intent(mContext, HKCommentReportActivity.class)
                                            .putExtra("KEY_UUID", wrapper.getUuid()).putExtra("KEY_CONTENT", wrapper.getContent()));
                                    break;

                                case R.id.tv_banned:
                                    // The ban target is the tapped reply's author. The request is
                                    // sent only from the dialog's positive button, and the dialog
                                    // cannot be dismissed by back or by touching outside it.
                                    String blackUserId = item.cClassEntity.getObj().getCommentReplyWrappers().get(position).getUserId();
                                    CommonDialog commonDialog = new CommonDialog(context, new CommonDialog.OnBtnClickListener() {
                                        @Override
                                        public void onPositiveClicked(CommonDialog dialog) {
                                            postBanUser(blackUserId);
                                        }

                                        @Override
                                        public void onNegativeClicked(CommonDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    }).setTitle("封鎖用戶").setMessage("確定要封鎖該用戶嗎？").setNegtiveText("取消").setPositiveText("確定");
                                    commonDialog.setCancelable(false);
                                    commonDialog.setCanceledOnTouchOutside(false);
                                    commonDialog.show();
                                    break;
                            }
                        }
                    });

                } else {
                    // With no replies the nested list is hidden, so a recycled row does not show
                    // another comment's replies.
                    replyRecycleView.setVisibility(View.GONE);
                }

                break;

        }
    }

    /**
     * Likes the reply, or takes the like back when isLiked; the story screen then reloads its
     * comments, so the reply shows the server's count.
     */
    private void likeReply(CommentObj reply, boolean isLiked) {
        // The two requests differ only in response type, String for removing a like and JavaBean
        // for posting one. Neither reads the response body, and both trigger the same reload on
        // success.
        if (isLiked) {
            HttpManager.getInstance().removeCommentsZan(reply, new JsonCallback<LzyResponse<String>>() {
                @Override
                public void onSuccess(Response<LzyResponse<String>> response) {
                    ((CommentFragment.OnActivityListener) context).onReloadData();
                }
            });
        } else {
            HttpManager.getInstance().postCommentsZan(reply, new JsonCallback<LzyResponse<JavaBean>>() {
                @Override
                public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                    ((CommentFragment.OnActivityListener) context).onReloadData();
                }
            });
        }
    }

    /**
     * Blocks the reply's author; the story screen then reloads its comments without theirs.
     */
    private void postBanUser(String userId) {
        HttpManager.getInstance().postBanUser(userId, new JsonCallback<LzyResponse<MyBannedBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MyBannedBean>> response) {
                // A successful response with null data counts as a failed ban: it shows the
                // failure toast and does not reload. Only non-null data shows success and reloads
                // the comments.
                if (response.body().data == null) {
                    CustomToast.INSTANCE.showToast("封鎖失敗！");
                } else {
                    CustomToast.INSTANCE.showToast("封鎖成功！");
                    ((CommentFragment.OnActivityListener) context).onReloadData();
                }
            }

            @Override
            public void onError(Response<LzyResponse<MyBannedBean>> response) {
                super.onError(response);
                // Only a MyException surfaces a toast, using the message from its error bean; any
                // other exception gets only the base class's handling.
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) (response.getException())).getErrorBean().message);
                }
            }
        });
    }
}
