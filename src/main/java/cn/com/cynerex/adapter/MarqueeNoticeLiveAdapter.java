/*
 * Binds each MarqueeBean to one marquee cell inflated from marquee_type_notice_live. The marquee
 * library's CommonAdapter calls convert once per item, and convert puts the bean's content in the
 * top text view and its time in the bottom one.
 */
package cn.com.cynerex.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.com.cynerex.R;
import cn.com.cynerex.view.marqueeview.MarqueeBean;

import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

public class MarqueeNoticeLiveAdapter extends CommonAdapter<MarqueeBean> {

    public MarqueeNoticeLiveAdapter(Context context, List<MarqueeBean> datas) {
        super(context, R.layout.marquee_type_notice_live, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MarqueeBean bean, int position) {
        TextView tvNoticeTop = holder.getView(R.id.tv_notice_top);
        TextView tvNoticeButtom = holder.getView(R.id.tv_notice_bottom);

        tvNoticeTop.setText(bean.getContent());
        tvNoticeButtom.setText(bean.getTime());
    }
}
