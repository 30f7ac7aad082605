/*
 * Binds one reply to a comment in layout_comment_reply_wrappers_item, showing its text, author,
 * the nickname being replied to, the time, like state and count, the reply counter and an avatar.
 * It only registers child click listeners. Whoever owns the adapter, here the comment rows of
 * CommentDetailsAdapter, receives those taps through setOnItemChildClickListener and acts on them
 * by view id.
 */
package cn.com.cynerex.adapter;

import android.widget.ImageView;

import cn.com.cynerex.App;
import cn.com.cynerex.R;
import cn.com.cynerex.obj.CommentObj;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.cynerex.tools.utils.DateUtil;
import cn.com.cynerex.tools.utils.GlideLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommentReplyWrappersAdapter extends BaseQuickAdapter<CommentObj.CommentReplyWrapper, BaseViewHolder> {

    public CommentReplyWrappersAdapter(List<CommentObj.CommentReplyWrapper> data) {
        super(R.layout.layout_comment_reply_wrappers_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentObj.CommentReplyWrapper item) {
        helper.setText(R.id.tv_text, item.getContent());
        helper.setText(R.id.tv_reply, item.getNickname());
        helper.setText(R.id.tv_replied, item.getReplyNickname());
        helper.setText(R.id.tv_time, DateUtil.convertSecToMSTimeString(item.getCreated()));

        // Without these registrations the owner's item-child click listener would never see taps
        // on title, like icon, reply, ban, like text or report in a reply row.
        helper.addOnClickListener(R.id.tv_title);
        helper.addOnClickListener(R.id.iv_good);
        helper.addOnClickListener(R.id.tv_comment);
        helper.addOnClickListener(R.id.tv_banned);
        helper.addOnClickListener(R.id.tv_good);
        helper.addOnClickListener(R.id.tv_report);
        if (item.getReplyLikedFlag()== 0) {//親贊未被點
            helper.setImageResource(R.id.iv_good, R.mipmap.icon_comment_good);
        } else {//親贊過了
            helper.setImageResource(R.id.iv_good, R.mipmap.icon_comment_good_blue);
        }
        // Unlike the comment rows, the like count is always written here, so a reply with no likes
        // shows "0".
        helper.setText(R.id.tv_good_count, item.getReplyLikeCount() + "");

        // The counter text follows the same rule as the comment rows: 5 replies give "Reply(5)" or
        // "回應(5)", zero gives just "Reply" or "回應".
        int size = item.getReplyedNumber();
        if (size > 0) {
            helper.setText(R.id.tv_comment, App.getInstance().isEn() ? "Reply(" + size + ")" : "回應(" + size + ")");
        } else {
            helper.setText(R.id.tv_comment, App.getInstance().isEn() ? "Reply" : "回應");
        }
        GlideLoader loader = new GlideLoader();
        // The avatar URL is built from the user id with no empty check, so it always passes
        // through RequestUrl.createUserUrl.
        String url = RequestUrl.createUserUrl("/api/v1/avatars/" + item.getUserId());
        loader.loadCircleImage((ImageView) helper.getView(R.id.iv_icon), url, R.drawable.icon_head_default);
    }
}
