/*
 * Binds each story search result to an item_search_result row with its title, publish time, tag
 * label and first thumbnail. The title's matches of the current keyword are highlighted in
 * color_F64E45 through StringFormatUtil. setNewKeyWord changes that keyword and redraws all rows,
 * so the highlights follow a new query without replacing the data.
 */
package cn.com.cynerex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cynerex.R;
import cn.com.cynerex.obj.CoverImageObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.tools.utils.GlideLoader;
import cn.com.cynerex.tools.utils.StringFormatUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 搜索结果adapter
 *
 */

public class SearchResultAdapter extends BaseQuickAdapter<StoryObj, BaseViewHolder> {
    /**
     * The keyword is read on every bind, so changing it affects only rows bound after the change.
     */
    private String keyWord;

    public SearchResultAdapter(String keyWord, List<StoryObj> data) {
        super(R.layout.item_search_result, data);
        this.keyWord = keyWord;
    }

    public void setNewKeyWord(String keyWord) {
        this.keyWord = keyWord;
        // A full redraw makes rows that are already on screen pick up the new highlight.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StoryObj item) {
        TextView title = helper.getView(R.id.title);
        ImageView icon = helper.getView(R.id.iv_icon);
        TextView tag = helper.getView(R.id.tag);
        TextView time = helper.getView(R.id.time);

        title.setText(item.getTitle());
        tag.setText("todo");
        time.setText(item.getPublishTime());

        GlideLoader loader = new GlideLoader();
        List<CoverImageObj> thumbnails = item.getThumbnails();

        // A null or empty thumbnail list sets the default drawable directly, and otherwise only
        // the first thumbnail's URL is loaded.
        if (thumbnails != null && thumbnails.size() > 0) {
            loader.loadImage(icon, thumbnails.get(0).getUrl(), R.drawable.icon_image_default);
        } else {
            icon.setImageResource(R.drawable.icon_image_default);
        }

        // 高亮标题中的搜索关键字
        title.setText(new StringFormatUtil(mContext, item.getTitle(), keyWord, R.color.color_F64E45).matcherSearchTitle());
    }
}
