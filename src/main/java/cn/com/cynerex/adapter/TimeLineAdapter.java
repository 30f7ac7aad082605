/*
 * Binds stories to timeline rows with a day label, a time-of-day label and a column tag. It also
 * picks between a layout with an image and one without. Clicks on the day label and the arrow area
 * are sent to the adapter's child-click listener.
 */
package cn.com.cynerex.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cynerex.R;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.tools.utils.DateUtil;
import cn.com.cynerex.tools.utils.GlideLoader;
import cn.com.cynerex.tools.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TimeLineAdapter extends BaseQuickAdapter<StoryObj, BaseViewHolder> {

    public TimeLineAdapter(List<StoryObj> data) {
        super(R.layout.fragment_news_line_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoryObj item) {
        // The suspension bar is shown only for header items and is otherwise GONE. The bottom view
        // only becomes INVISIBLE, so it keeps its space.
        helper.setGone(R.id.suspension_bar, item.isHeader());
        helper.addOnClickListener(R.id.tv_time_top);
        helper.addOnClickListener(R.id.rl_arrows);
        helper.setVisible(R.id.v_bottom, item.isBottom());
        helper.setText(R.id.tv_title, item.getTitle());
        // The first ten characters of the formatted time form the day label. A formatted string
        // shorter than ten characters throws here.
        helper.setText(R.id.tv_time_top, DateUtil.getNormalByFormat(item.getPublishTime()).substring(0, 10));
        // This reads back the day label set just above and removes it, so it must run after that
        // line. For example, ten day characters followed by " 14:30" leave " 14:30", including the
        // leading space.
        helper.setText(R.id.tv_hours, DateUtil.getNormalByFormat(item.getPublishTime()).replace(((TextView) helper.getView(R.id.tv_time_top)).getText(), ""));

        // getThumbnails() must not be null here, because its size is read without a check.
        if (item.getThumbnails().size() > 0) {
            // The image layout is used only when the thumbnail style is not 9 and the first URL is
            // non-empty. In that case the tag moves onto the image and the plain-text tag is
            // hidden.
            if (item.getThumbnailStyle() != 9 && ((!TextUtils.isEmpty(item.getThumbnails().get(0).getUrl())))) {
                helper.setGone(R.id.tv_tag_no_image, false);
                helper.setGone(R.id.tv_tag, true);
                helper.setGone(R.id.iv_icon, true);
                helper.setGone(R.id.iv_blur_icon, true);
                helper.setText(R.id.tv_tag, StringUtils.subLongString(item.getColumnName()));

                String iconUrl = item.getThumbnails().get(0).getUrl();
                GlideLoader loader = new GlideLoader();
                loader.loadRangeImage((ImageView) helper.getView(R.id.iv_icon), iconUrl, R.drawable.icon_image_default);

                // The same URL is loaded a second time into iv_blur_icon through the blur loader,
                // behind the icon.
                loader.loadRectBlurImage((ImageView) helper.getView(R.id.iv_blur_icon), iconUrl, R.drawable.icon_image_default);
            } else {
                // This branch and the no-thumbnail branch below set the same views, so both show
                // only the plain-text tag.
                helper.setGone(R.id.tv_tag_no_image, true);
                helper.setGone(R.id.tv_tag, false);
                helper.setGone(R.id.iv_icon, false);
                helper.setGone(R.id.iv_blur_icon, false);
                helper.setText(R.id.tv_tag_no_image, StringUtils.subLongString(item.getColumnName()));
            }
        } else {
            helper.setGone(R.id.tv_tag_no_image, true);
            helper.setGone(R.id.tv_tag, false);
            helper.setGone(R.id.iv_icon, false);
            helper.setGone(R.id.iv_blur_icon, false);
            helper.setText(R.id.tv_tag_no_image, StringUtils.subLongString(item.getColumnName()));
        }
    }
}
