/*
 * Shows a newsletter's files as full-width pictures with optional captions. Each bind loads the
 * file path as a bitmap through Glide into a target kept in the image view's tag. When the bitmap
 * arrives, the view is resized to match its aspect ratio. The tag lets a later bind of the same
 * recycled view cancel the earlier request, and lets a late callback see that it no longer owns
 * the view.
 */
package cn.com.cynerex.adapter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.cynerex.R;
import cn.com.cynerex.obj.NewsLetterDetailsObj;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewsLetterFloatDetailsAdapter extends BaseQuickAdapter<NewsLetterDetailsObj.FilesBean, BaseViewHolder> {
    public NewsLetterFloatDetailsAdapter(List<NewsLetterDetailsObj.FilesBean> mlist) {
        super(R.layout.item_news_letter_float_details,mlist);
    }
    @Override
    protected void convert(BaseViewHolder helper, NewsLetterDetailsObj.FilesBean item) {
        // Clearing the previous bind's target cancels its load, so an older picture cannot land in
        // the reused view.
        Object previous = helper.getView(R.id.iv_picture).getTag(R.id.iv_picture);
        if (previous instanceof Target) {
            Glide.with(mContext).clear((Target<?>) previous);
        }
        helper.getView(R.id.iv_picture).setTag(R.id.iv_picture, Glide.with(mContext)
                .asBitmap()
                .load(item.getPath())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                          @Override
                          public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                              ImageView imageView = helper.getView(R.id.iv_picture);
                              imageView.post(()->{
                                  // The resize runs through post, after the view has a width, and
                                  // it is skipped if a newer bind has since replaced the tag with
                                  // its own target.
                                  if (imageView.getTag(R.id.iv_picture) != this) {
                                      return;
                                  }
                                  int width = resource.getWidth();
                                  int height = resource.getHeight();
                                  int imgWidth = imageView.getWidth();
                                  // Height follows the bitmap's ratio at the view's current width:
                                  // a 1000x500 bitmap in a 720-pixel view gives 720 * (500 / 1000)
                                  // = 360. The fresh ConstraintLayout params carry none of the
                                  // view's earlier constraints or margins.
                                  imageView.setLayoutParams(new ConstraintLayout.LayoutParams(imgWidth, (int) ((float) imgWidth * ((float) height / (float)width))));
                                  imageView.setImageBitmap(resource);
                              });
                          }
                      }
                ));
        // A null or empty title hides the caption. Otherwise the caption is shown with the title
        // trimmed of surrounding whitespace.
        if (TextUtils.isEmpty(item.getTitle())){
            helper.setGone(R.id.tv_title,false);
        }else {
            helper.setGone(R.id.tv_title,true);
            helper.setText(R.id.tv_title,item.getTitle().trim());
        }
    }
}
