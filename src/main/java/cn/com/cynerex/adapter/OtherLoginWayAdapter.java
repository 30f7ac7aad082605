/*
 * Shows one logo per alternative login option, loading each string in the list as an image source
 * into the row's logo view, with a default drawable as the placeholder.
 */
package cn.com.cynerex.adapter;

import android.widget.ImageView;

import cn.com.cynerex.R;
import cn.com.cynerex.tools.utils.GlideLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OtherLoginWayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OtherLoginWayAdapter(List<String> data){
        super(R.layout.item_other_login, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        ImageView logiWayIco =  baseViewHolder.getView(R.id.login_way_logo);
        new GlideLoader().loadImage(logiWayIco, s, R.drawable.icon_image_default);
    }

}
