/*
 * Shows a grid or list of function entries from layout_menu_item, each with a title and an icon.
 */
package cn.com.cynerex.adapter;

import android.content.Context;

import cn.com.cynerex.R;
import cn.com.cynerex.entity.FuncEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FuncAdapter extends BaseQuickAdapter<FuncEntity, BaseViewHolder> {

    Context mContext;

    public FuncAdapter(List<FuncEntity> data, Context context) {
        super(R.layout.layout_menu_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FuncEntity item) {
        helper.setText(R.id.tv_name, item.getTitle());
        // getPath supplies the drawable resource id used for the icon, not a file path.
        helper.setImageResource(R.id.iv_icon, item.getPath());
    }
}
