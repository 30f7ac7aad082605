/*
 * Supplies notice titles to a marquee view: the constructor passes R.layout.marquee_type_notice
 * and the title list to CommonAdapter, and convert writes one title into that layout's tv_notice
 * text view.
 */
package cn.com.cynerex.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.com.cynerex.R;

import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

/**
 * Notice adapter: one notice title a marquee entry
 */
public class MarqueeNoticeAdapter extends CommonAdapter<String> {

    public MarqueeNoticeAdapter(Context context, List<String> datas) {
        super(context, R.layout.marquee_type_notice, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String title, int position) {
        TextView tvNotice = holder.getView(R.id.tv_notice);
        tvNotice.setText(title);
    }
}
