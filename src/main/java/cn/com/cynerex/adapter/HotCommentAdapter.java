/*
 * Binds StoryObj items to item_hot_list_comment rows that show only the story title.
 */
package cn.com.cynerex.adapter;

import android.content.Context;

import cn.com.cynerex.R;
import cn.com.cynerex.obj.StoryObj;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 热评列表 adapter
 *
 */
public class HotCommentAdapter extends BaseQuickAdapter<StoryObj, BaseViewHolder> {

    private Context mContext;

    public HotCommentAdapter(List<StoryObj> data, Context context) {
        super(R.layout.item_hot_list_comment, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoryObj item) {
        // Only the title is bound; every other view in the row keeps its layout defaults.
        helper.setText(R.id.tv_title, item.getTitle());
    }


}
