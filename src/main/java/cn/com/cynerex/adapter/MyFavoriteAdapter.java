/*
 * Shows the user's favourite stories in item_my_favorite rows and supports a selection mode for
 * deleting them. The editMode flag is adapter-wide state: changeEditMode flips it and setEditMode
 * sets it. On each bind, convert reads the flag to show or hide select_radio and picks the
 * selected or unselected icon from the item's isSelectedToDelete. Changing the flag does not
 * notify the adapter, so callers must refresh it for rows already on screen to change.
 */
package cn.com.cynerex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cynerex.R;
import cn.com.cynerex.entity.MyFavoriteBean;
import cn.com.cynerex.tools.utils.DateUtil;
import cn.com.cynerex.tools.utils.GlideLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyFavoriteAdapter extends BaseQuickAdapter<MyFavoriteBean, BaseViewHolder> {

    private boolean editMode = false;

    public MyFavoriteAdapter(List<MyFavoriteBean> searchResultBeanList) {
        super(R.layout.item_my_favorite, searchResultBeanList);

    }

    /**
     * Toggles between normal and edit mode, so two calls in a row return to the starting mode;
     * bound rows keep their old look until they are rebound.
     */
    public void changeEditMode() {
        editMode = !editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFavoriteBean item) {
        View left = helper.getView(R.id.item_news_left);
        TextView title = left.findViewById(R.id.tv_title);
        TextView tvTag = left.findViewById(R.id.tv_tag);
        TextView time = left.findViewById(R.id.tv_time);
        ImageView radioBtn = helper.getView(R.id.select_radio);

        GlideLoader gl = new GlideLoader();
        if (editMode) {
            radioBtn.setVisibility(View.VISIBLE);
            if (item.isSelectedToDelete()) {
                radioBtn.setImageDrawable(mContext.getDrawable(R.mipmap.selected_member_msg));
            } else {
                radioBtn.setImageDrawable(mContext.getDrawable(R.mipmap.unselected_member_msg));
            }
        } else {
            radioBtn.setVisibility(View.GONE);
        }
        title.setText(item.getTitle());
        // A favorite may arrive without a tag object; the tag text is cleared in that case.
        if (item.getTagObj() != null) {
            tvTag.setText(item.getTagObj().getColumnName());
        } else {
            tvTag.setText("");
        }
        // publishTime goes through DateUtil.getFormatTimeByLong, and the same cover URL feeds both
        // the sharp icon and the blurred background view.
        time.setText(DateUtil.getFormatTimeByLong(item.getPublishTime()));
        gl.loadRangeImage((ImageView) helper.getView(R.id.iv_icon), item.getCoverUrl(), R.mipmap.icon_image_default);
        gl.loadRectBlurImage((ImageView) helper.getView(R.id.iv_blur_icon), item.getCoverUrl(), R.mipmap.icon_image_default);
    }
}
