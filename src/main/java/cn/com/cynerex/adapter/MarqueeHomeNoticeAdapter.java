/*
 * Feeds a marquee view whose every page shows up to two notices. Each page comes from a map where
 * key 0 holds the first notice and key 1 the second. Taps on either notice container go to a
 * listener set through setOnItemChildClickListener, together with the page position.
 */
package cn.com.cynerex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cynerex.R;

import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * Notice adapter
 */
public class MarqueeHomeNoticeAdapter extends CommonAdapter<HashMap<Integer, String>> {

    /**
     * May be null; it is read at click time, so a listener set after pages are bound still
     * receives taps.
     */
    OnItemChildClickListener listener;

    public MarqueeHomeNoticeAdapter(Context context, List<HashMap<Integer, String>> datas) {
        super(context, R.layout.marquee_type_home_notice, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, HashMap<Integer, String> stringStringHashMap,int position) {
        LinearLayout containerNotice1 = viewHolder.getView(R.id.container_notice1);
        LinearLayout containerNotice2 = viewHolder.getView(R.id.container_notice2);
        TextView tvNotice1 = viewHolder.getView(R.id.tv_notice1);
        TextView tvNotice2 = viewHolder.getView(R.id.tv_notice2);
        // Both containers report the same page position, so the receiver tells the first notice
        // from the second by the view passed in.
        containerNotice1.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemChildClick(v,position);
            }
        });
        containerNotice2.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemChildClick(v,position);
            }
        });
        // The first notice is always bound, even when key 0 is missing from the map.
        tvNotice1.setText(stringStringHashMap.get(0));
        String notice2 = stringStringHashMap.get(1);
        // A missing or empty second notice makes its container INVISIBLE rather than GONE, so the
        // page keeps the same height with one notice or two.
        if (TextUtils.isEmpty(notice2)) {
            containerNotice2.setVisibility(View.INVISIBLE);
        } else {
            containerNotice2.setVisibility(View.VISIBLE);
            tvNotice2.setText(notice2);
        }
    }

    /**
     * Replaces any earlier listener; passing null makes later notice taps do nothing.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener clickListener) {
        this.listener = clickListener;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View v,int position);
    }
}
