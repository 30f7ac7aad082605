/*
 * Lists newsletter entries as plain title rows from item_news_letter_float. convert only copies
 * each NewsLetterFloatEntity's title into tv_title, and taps are handled by whatever listener the
 * host sets on the adapter.
 */
package cn.com.cynerex.adapter;

import cn.com.cynerex.R;
import cn.com.cynerex.entity.NewsLetterFloatEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewsLetterFloatAdapter extends BaseQuickAdapter<NewsLetterFloatEntity, BaseViewHolder> {
    public NewsLetterFloatAdapter(List<NewsLetterFloatEntity> mlist) {
        super(R.layout.item_news_letter_float,mlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsLetterFloatEntity item) {
        helper.setText(R.id.tv_title,item.getTitle());
    }
}
