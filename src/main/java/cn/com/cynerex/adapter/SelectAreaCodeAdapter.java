/*
 * Binds area-code entries to item_area_code rows, where each row shows either an index label or a
 * name-and-code line. The second check decides which of the two is visible.
 */
package cn.com.cynerex.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.cynerex.R;
import cn.com.cynerex.entity.AreaCodeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * areacode
 * 
 */
public class SelectAreaCodeAdapter extends BaseQuickAdapter<AreaCodeBean, BaseViewHolder> {

    public SelectAreaCodeAdapter(List<AreaCodeBean> data) {
        super(R.layout.item_area_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaCodeBean item) {
        TextView index = helper.getView(R.id.index);
        TextView nameCode = helper.getView(R.id.name_code);

        if (TextUtils.isEmpty(item.getIndex())) {
            index.setVisibility(View.GONE);
        } else {
            index.setVisibility(View.VISIBLE);
            index.setText(item.getIndex());
        }

        // This check overrides the index visibility set just above: an entry with a name-and-code
        // string shows only that line, and an entry without one shows only the index label.
        if (TextUtils.isEmpty(item.getAreaNameAndCode())) {
            index.setVisibility(View.VISIBLE);
            nameCode.setVisibility(View.GONE);
        } else {
            index.setVisibility(View.GONE);
            nameCode.setVisibility(View.VISIBLE);
            nameCode.setText(item.getAreaNameAndCode());
        }
    }

}
