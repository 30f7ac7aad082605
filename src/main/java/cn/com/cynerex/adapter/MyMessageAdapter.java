/*
 * Binds MyMessageBean items to item_my_message rows. Each row shows the sender's avatar, a cover
 * image with a blurred copy, the sender's nickname, the title, a content preview and the creation
 * time. The whole row, view_item, is registered as a child-click target, so the host handles taps
 * through its OnItemChildClickListener.
 */
package cn.com.cynerex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cynerex.R;
import cn.com.cynerex.entity.MyMessageBean;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.cynerex.tools.utils.DateUtil;
import cn.com.cynerex.tools.utils.GlideLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MyMessageBean, BaseViewHolder> {

    public MyMessageAdapter(List<MyMessageBean> data) {
        super(R.layout.item_my_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMessageBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvPreview = helper.getView(R.id.tv_preview);
        TextView tvUsername = helper.getView(R.id.tv_username);
        TextView tvTime = helper.getView(R.id.tv_time);
        helper.addOnClickListener(R.id.view_item);

        GlideLoader gl = new GlideLoader();
        // The avatar URL comes from the sender's user id, not from a field of the bean; for
        // example, user id 42 passes /api/v1/avatars/42 to RequestUrl.createUserUrl.
        gl.loadCircleImageWithOutCache(ivHead, RequestUrl.createUserUrl("/api/v1/avatars/" + item.getUserId()), R.drawable.icon_head_default);
        gl.loadRangeImage(ivIcon, item.getCoverUrl(), R.mipmap.icon_image_default);
        gl.loadRectBlurImage((ImageView) helper.getView(R.id.iv_blur_icon), item.getCoverUrl(), R.mipmap.icon_image_default);
        tvUsername.setText(item.getNickname());
        tvTitle.setText(item.getTitle());
        tvPreview.setText(item.getContent());
        // created is shown with the full date and time down to seconds, in the pattern yyyy-MM-dd
        // HH:mm:ss.
        tvTime.setText(DateUtil.getStringDateTimeFromLong(item.getCreated(), "yyyy-MM-dd HH:mm:ss"));
    }
}
