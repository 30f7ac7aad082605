/*
 * Pairs a list of strings with the item_news_comment layout, but convert binds nothing, so every
 * row shows the layout exactly as inflated.
 */
package cn.com.cynerex.adapter;

import android.content.Context;

import cn.com.cynerex.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public CommentAdapter(List<String> data, Context context) {
        super(R.layout.item_news_comment, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


    }


}
