/*
 * Lists the users the current user has banned, one item_my_banned row per MyBannedBean. convert
 * shows the ignored user's nickname and circular avatar, with icon_head_default as the fallback.
 * It also registers tv_unbanned as a child click, so the host's OnItemChildClickListener gets taps
 * on the unban button together with the row position.
 */
package cn.com.cynerex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cynerex.R;
import cn.com.cynerex.entity.MyBannedBean;
import cn.com.cynerex.tools.utils.GlideLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyBannedAdapter extends BaseQuickAdapter<MyBannedBean, BaseViewHolder> {

    public MyBannedAdapter(List<MyBannedBean> searchResultBeanList) {
        super(R.layout.item_my_banned, searchResultBeanList);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyBannedBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getIgnoreUserNickname());

        ImageView ivHead = helper.getView(R.id.iv_avatar);
        new GlideLoader().loadCircleImage(ivHead, item.getIgnoreUserAvatar(), R.drawable.icon_head_default);
        helper.addOnClickListener(R.id.tv_unbanned);
    }
}
