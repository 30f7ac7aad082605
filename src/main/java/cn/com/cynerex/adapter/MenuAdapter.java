/*
 * Renders FuncEntity items as service cells from layout_service_cell. BaseQuickAdapter calls
 * convert for each bound cell, which sets the cell's name from the entity title. It then asks
 * GlideLoader to load the entity's icon centred into iv_icon, passing icon_image_default as the
 * fallback drawable.
 */
package cn.com.cynerex.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.com.cynerex.R;
import cn.com.cynerex.entity.FuncEntity;
import cn.com.cynerex.tools.utils.GlideLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<FuncEntity, BaseViewHolder> {
    Context mContext;

    public MenuAdapter(List<FuncEntity> data, Context context) {
        super(R.layout.layout_service_cell, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FuncEntity item) {
        helper.setText(R.id.tv_name, item.getTitle());
        GlideLoader gl = new GlideLoader();
        gl.loadCenterImage((ImageView) helper.getView(R.id.iv_icon), item.getIcon(), R.drawable.icon_image_default);
    }
}
