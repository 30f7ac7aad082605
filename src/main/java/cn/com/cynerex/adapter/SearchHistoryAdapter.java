/*
 * Shows each search-history string as one row of item_search_history, with the text in a label and
 * the trailing image acting as a delete button. A delete click passes that row's string to the
 * listener registered through the setter, and refreshList swaps in a whole new list and redraws
 * every row.
 */
package cn.com.cynerex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cynerex.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 搜索历史
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnRemoveHistoryRecordListener onRemoveHistoryRecordListener;

    public SearchHistoryAdapter(List<String> historyDatas) {
        super(R.layout.item_search_history, historyDatas);
    }

    public void setOnRemoveHistoryRecordListener(OnRemoveHistoryRecordListener onRemoveHistoryRecordListener) {
        this.onRemoveHistoryRecordListener = onRemoveHistoryRecordListener;
    }

    public void refreshList(List<String> list) {
        // The adapter's data field now points at the caller's list object, so later edits to that
        // list appear on the next redraw.
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final String s) {
        TextView textView = baseViewHolder.getView(R.id.search_history_key_word);
        textView.setText(s);
        ImageView endImg = baseViewHolder.getView(R.id.end_img);
        endImg.setOnClickListener(new View.OnClickListener() {
            /**
             * 删除记录点击事件
             * @param v
             */
            @Override
            public void onClick(View v) {
                // Rows may be bound before any listener is set, and a delete click then does
                // nothing.
                if (onRemoveHistoryRecordListener != null) {
                    // The listener gets the string captured when the row was bound, so the record
                    // is identified by its text rather than its position.
                    onRemoveHistoryRecordListener.onItemClick(s);
                }
            }
        });
    }

    /**
     * 删除的监听事件
     */
    public interface OnRemoveHistoryRecordListener {
        void onItemClick(String s);
    }
}
