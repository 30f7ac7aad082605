/*
 * Renders each section as a row with a header text and a nested three-column grid of that
 * section's cells, built through MenuAdapter. Taps on a cell are forwarded as the cell's position
 * to the listener set with setOnChildPositionListener.
 */
package cn.com.cynerex.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.com.cynerex.R;
import cn.com.cynerex.entity.SectionEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<SectionEntity, BaseViewHolder> {
    Context mContext;
    private OnChildClickListener onItemClickListener;

    public ServiceAdapter(List<SectionEntity> data, Context context) {
        super(R.layout.layout_service_row, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionEntity item) {
        helper.setText(R.id.tv_header, item.getValue());

        RecyclerView recyclerView = helper.getView(R.id.recycle_view);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);

        // The inner grid does not scroll on its own, so the outer list handles all scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        // A new MenuAdapter is created on every bind, so each reused row always shows its current
        // section's cells.
        MenuAdapter menuAdapter = new MenuAdapter(item.getCells(), mContext);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(menuAdapter);

        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The listener must be set before any cell is tapped, because it is called without a
            // null check. The position is the index within that section only, so the first cell of
            // every section reports 0.
            onItemClickListener.success(position);
        });
    }

    public void setOnChildPositionListener(OnChildClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnChildClickListener {
        void success(int position);
    }
}
