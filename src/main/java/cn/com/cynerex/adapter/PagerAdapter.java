/*
 * Binds newsletter pages as a list of thumbnails, each labelled with its section name, and
 * highlights the entry whose check flag is set.
 */
package cn.com.cynerex.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.com.cynerex.R;
import cn.com.cynerex.obj.NewsLetterObj;
import cn.com.cynerex.tools.utils.GlideLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PagerAdapter extends BaseQuickAdapter<NewsLetterObj, BaseViewHolder> {

    private Context mContext;
    public PagerAdapter(List<NewsLetterObj> datas, Context mContext) {
        super(R.layout.item_newsletter_pager, datas);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewsLetterObj obj) {
        // Spaces are stripped from the section name before display, e.g. "A 1" shows as "A1"; a
        // null section name would throw here.
        baseViewHolder.setText(R.id.tv_page, obj.getSectionName().replace(" ",""));

        GlideLoader mGLoader = new GlideLoader();

        // A resize query asking for width 600 is appended to the thumbnail path before loading, so
        // the path must not already carry a query string.
        mGLoader.loadCenterImage((ImageView)baseViewHolder.getView(R.id.iv_img), obj.getThumPath()+"?x-oss-process=image/resize,w_600",R.mipmap.icon_newspaper_default);

        // Both branches set a background because rows are recycled; the theme color marks the
        // checked page, and transparent clears any earlier highlight.
        if (obj.isCheck()){
            baseViewHolder.setBackgroundColor(R.id.ll_item,mContext.getResources().getColor(R.color.app_theme));
        }else {
            baseViewHolder.setBackgroundColor(R.id.ll_item,mContext.getResources().getColor(R.color.transparent));
        }
    }
}
