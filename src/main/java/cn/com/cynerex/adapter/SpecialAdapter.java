/*
 * Binds column objects to item_news_special rows, showing the column name as the title and its
 * thumbnail1 URL as the icon.
 */
package cn.com.cynerex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.cynerex.R;
import cn.com.cynerex.obj.ColumnObj;
import cn.com.cynerex.tools.utils.GlideLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SpecialAdapter extends BaseQuickAdapter<ColumnObj, BaseViewHolder> {

    public SpecialAdapter(List<ColumnObj> data, Context context) {
        super(R.layout.item_news_special, data);
        // The caller's context is stored in the base adapter's context field.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnObj item) {

        GlideLoader loader = new GlideLoader();
        helper.setText(R.id.tv_title, item.getName());

        // A null or empty thumbnail1 URL leaves this empty, and the default drawable is still
        // passed as the placeholder.
        String iconUrl = "";

        if (!TextUtils.isEmpty(item.getThumbnail1Url())) {
            iconUrl = item.getThumbnail1Url();
        }

        loader.loadImage((ImageView) helper.getView(R.id.iv_icon), iconUrl, R.drawable.icon_image_default);
    }

}
