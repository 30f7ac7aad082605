/*
 * Lists the stories the user has liked and reuses the item_my_favorite row layout. It always hides
 * that layout's select_radio, because this adapter has no edit mode. convert fills the title, tag
 * and publish time, and loads the cover into both the sharp icon and the blurred background.
 */
package cn.com.cynerex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cynerex.R;
import cn.com.cynerex.entity.MyZanBean;
import cn.com.cynerex.tools.manager.ActivityRequest;
import cn.com.cynerex.tools.utils.DateUtil;
import cn.com.cynerex.tools.utils.GlideLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyZanAdapter extends BaseQuickAdapter<MyZanBean, BaseViewHolder> {

    public MyZanAdapter(List<MyZanBean> searchResultBeanList) {
        super(R.layout.item_my_favorite, searchResultBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyZanBean item) {
        View left = helper.getView(R.id.item_news_left);
        TextView title = left.findViewById(R.id.tv_title);
        TextView tvTag = left.findViewById(R.id.tv_tag);
        TextView time = left.findViewById(R.id.tv_time);
        ImageView radioBtn = helper.getView(R.id.select_radio);

        GlideLoader gl = new GlideLoader();
        radioBtn.setVisibility(View.GONE);
        title.setText(item.getTitle());
        // tagObj's column name is used only when tagObj exists and its content type equals
        // CONTENT_TYPE_PAPER. In every other case, including a null tagObj, the item's own
        // columnName is shown.
        if (item.getTagObj() != null && item.getTagObj().getContentType() == ActivityRequest.CONTENT_TYPE_PAPER){
            // 電子報取tagObj对象里的columnName
            tvTag.setText(item.getTagObj().getColumnName());
        }else {
            tvTag.setText(item.getColumnName());
        }
        time.setText(DateUtil.getNormalByFormat(item.getPublishTime()));
        gl.loadRangeImage((ImageView) helper.getView(R.id.iv_icon), item.getCoverUrl(), R.mipmap.icon_image_default);
        gl.loadRectBlurImage((ImageView) helper.getView(R.id.iv_blur_icon), item.getCoverUrl(), R.mipmap.icon_image_default);
    }
}
