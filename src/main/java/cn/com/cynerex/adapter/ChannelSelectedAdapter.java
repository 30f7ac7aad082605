/*
 * Shows a list of ColumnObj channels as item_channel_item rows whose title colour marks whether
 * the channel is checked. The draggable base class lets a caller enable reordering of the same
 * list.
 */
package cn.com.cynerex.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import cn.com.cynerex.R;
import cn.com.cynerex.obj.ColumnObj;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChannelSelectedAdapter extends BaseItemDraggableAdapter<ColumnObj, BaseViewHolder> {
    private Context context;
    public ChannelSelectedAdapter(List<ColumnObj> data, Context context) {
        super(R.layout.item_channel_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnObj item) {
        // A checked channel is drawn in app_theme and any other in black_1e. The click listener on
        // channel_title sends title taps to the adapter's item-child click listener rather than
        // the row click.
        helper.setText(R.id.channel_title, item.getName())
                .setTextColor(R.id.channel_title, ContextCompat.getColor(context, item.isChannelChecked()? R.color.app_theme: R.color.black_1e)).addOnClickListener(R.id.channel_title);
    }
}
