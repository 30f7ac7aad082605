/*
 * Adapts a list of BarrageObj entries to rows of item_news_barrage_list. Each row shows the
 * sender's nickname, the message text and a round avatar loaded with GlideLoader.
 */
package cn.com.cynerex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.cynerex.R;
import cn.com.cynerex.obj.BarrageObj;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.cynerex.tools.utils.GlideLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BarrageAdapter extends BaseQuickAdapter<BarrageObj, BaseViewHolder> {
    private Context context;

    public BarrageAdapter(List<BarrageObj> data, Context context) {
        super(R.layout.item_news_barrage_list, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BarrageObj item) {
        GlideLoader loader = new GlideLoader();
        helper.setText(R.id.tv_title, item.getNickname());
        helper.setText(R.id.tv_text, item.getContent());
        // The avatar URL is only built when the item has a user id, as
        // RequestUrl.createUserUrl("/api/v1/avatars/" + id). With no id, no avatar path is built
        // and the icon_head_default placeholder is what loadCircleImage has to show.
        String url = "";
        if (!TextUtils.isEmpty(item.getUserId())) {
            url = RequestUrl.createUserUrl("/api/v1/avatars/" + item.getUserId());
        }
        loader.loadCircleImage((ImageView) helper.getView(R.id.iv_icon),url, R.drawable.icon_head_default);
    }
}
