/*
 * Shows a horizontal scroll strip of video stories followed by a "more" cell. Item type 0 is bound
 * from the story held by the entity, and type 1 only wires a click. The item type on each entity
 * picks both the layout registered in the constructor and the branch taken in convert.
 */
package cn.com.cynerex.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.com.cynerex.R;
import cn.com.cynerex.entity.ScrollMoreEntity;
import cn.com.cynerex.tools.utils.DateUtil;
import cn.com.cynerex.tools.utils.GlideLoader;
import cn.com.cynerex.tools.utils.StringUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VideoScrollAdapter extends BaseMultiItemQuickAdapter<ScrollMoreEntity, BaseViewHolder> {

    private Context context;

    public VideoScrollAdapter(List<ScrollMoreEntity> data, Context context) {
        super(data);
        this.context = context;

        // Types must be registered here before binding, because the base adapter inflates a row's
        // layout from its item type.
        addItemType(0, R.layout.item_scroll_cell);
        addItemType(1, R.layout.item_scroll_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScrollMoreEntity item) {

        GlideLoader loader = new GlideLoader();
        switch (item.getItemType()) {
            case 0:
                ScrollMoreEntity.ScrollEntity scrollEntity = item.getsClassEntity();
                // An empty thumbnail list passes an empty URL, and the default drawable is still
                // given as the placeholder.
                loader.loadImage((ImageView) helper.getView(R.id.iv_image),
                        scrollEntity.getObj().getThumbnails().size() > 0 ? scrollEntity.getObj().getThumbnails().get(0).getUrl() : "",
                        R.drawable.icon_image_default);
                helper.setText(R.id.tv_title, scrollEntity.getObj().getTitle());
                helper.setText(R.id.tv_time, DateUtil.getNormalByFormat(scrollEntity.getObj().getPublishTime()));
                helper.setText(R.id.tv_tag, StringUtils.subLongString(scrollEntity.getObj().getColumnName()));
                break;
            case 1:
                // Clicks on the "more" cell's image go to the adapter's child-click listener. Any
                // type other than 0 or 1 gets no binding.
                helper.addOnClickListener(R.id.iv_image);
                break;
        }
    }
}
