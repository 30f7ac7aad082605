/*
 * Lists hot search terms as plain strings, one item_hot_search row per term with the term as its
 * text.
 */
package cn.com.cynerex.adapter;

import cn.com.cynerex.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HotSearchAdapter(List<String> data) {
        super(R.layout.item_hot_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_hot_title, item);
    }

    /**
     * Delegates to the base count, so the number of rows is whatever the base adapter reports for
     * the current data.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
