/*
 * Loads images into ImageViews with Glide using option presets that instance initializers build
 * for each GlideLoader. Most string-path methods append a resize query that asks for width 600
 * before loading. Other methods use circle crop, blur or no caching. getUri blocks until Glide has
 * downloaded a file and returns its cached path. clearMemoryCache clears Glide's memory cache
 * through the App context.
 */
package cn.com.cynerex.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.com.cynerex.App;
import cn.com.cynerex.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * Glide
 */
public class GlideLoader {

    /**
     * Skips the memory cache but caches all variants on disk, with the default error drawable;
     * used by loadPreImage.
     */
    private RequestOptions mPreOptions;
    /**
     * Circle crop with full disk caching and no placeholder of its own.
     */
    private RequestOptions mCircleOptions;
    /**
     * Center-inside with RGB_565 decoding (2 bytes per pixel instead of 4), the default error
     * drawable and full disk caching.
     */
    private RequestOptions nOptions;
    /**
     * Bypasses both memory and disk cache, so each load fetches again.
     */
    private RequestOptions noCacheOptions;
    private RequestOptions noCacheCircleOptions;

    {
        // Instance initializers run on every construction, so each GlideLoader owns separate
        // option objects.
        mPreOptions = new RequestOptions()
                .skipMemoryCache(true)
                .error(R.drawable.icon_image_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565);
        mCircleOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        nOptions = new RequestOptions()
                .centerInside()
                .format(DecodeFormat.PREFER_RGB_565)
                .error(R.drawable.icon_image_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        noCacheOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        RequestOptions options1 = new RequestOptions()
                .centerCrop();
        noCacheCircleOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    public void loadImage(ImageView imageView, String path, int errorImg) {
        // The clone keeps the per-call placeholder and error out of the shared nOptions, and
        // centerCrop takes the place of its centerInside. The appended suffix assumes path has no
        // query string of its own.
        RequestOptions options = nOptions.clone().placeholder(errorImg).error(errorImg).centerCrop();
        Glide.with(imageView.getContext())
                .load(path+"?x-oss-process=image/resize,w_600")
                .apply(options)
                .into(imageView);
    }
    /**
     * Fresh options on each call, with no placeholder or error drawable.
     */
    public void loadImage(ImageView imageView, String path) {

        RequestOptions options = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView.getContext())
                .load(path+"?x-oss-process=image/resize,w_600")
                .apply(options)
                .into(imageView);
    }
    public void loadCenterImage(ImageView imageView, String path, int errorImg) {
        // placeholder and error are set on the nOptions object itself, and options is only another
        // reference to it, so these drawables stay for later loads through nOptions on this
        // instance.
        RequestOptions options = nOptions.placeholder(errorImg).error(errorImg);
        Glide.with(imageView.getContext())
                .load(path)
                .apply(nOptions)
                .into(imageView);
    }


    public void loadRangeImage(ImageView imageView, String path, int errorImg) {

        // The chained calls below change this same object, so options holds them even though the
        // returned value is not assigned.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(errorImg)
                .error(errorImg);

        Glide.with(imageView.getContext())
                .load(path + "?x-oss-process=image/resize,w_600")
                .apply(options)
                .into(imageView);
    }

    public void loadRectBlurImage(ImageView imageView, String path, int errorImg) {

        // The blur is wrapped in a MultiTransformation and applied as the bitmap transform; the
        // result is still cached on disk.
        RequestOptions options = RequestOptions
                .bitmapTransform(new MultiTransformation<Bitmap>(new BlurTransformation(imageView.getContext(), 25, 1)));
        options.diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(errorImg)
                .error(errorImg);
        Glide.with(imageView.getContext())
                .load(path+"?x-oss-process=image/resize,w_600")
                .apply(options)
                .into(imageView);
    }

    public void loadImage(ImageView imageView, Drawable path, int errorImg) {
        // As in loadCenterImage, errorImg is written into the shared nOptions.
        RequestOptions options = nOptions.placeholder(errorImg).error(errorImg);
        Glide.with(imageView.getContext())
                .load(path)
                .apply(nOptions)
                .into(imageView);
    }

    /**
     * Resource ids load without the resize suffix.
     */
    public void loadImage(ImageView imageView, int imageSourceId) {

        Glide.with(imageView.getContext())
                .load(imageSourceId)
                .apply(nOptions)
                .into(imageView);
    }


    public void loadImage(ImageView imageView, String path, int errorImg, RequestListener listener) {
        // The listener receives Glide's success and failure callbacks for this request before the
        // target is updated.
        RequestOptions options = nOptions.placeholder(errorImg).error(errorImg);
        Glide.with(imageView.getContext())
                .load(path)
                .apply(nOptions)
                .addListener(listener)
                .into(imageView);
    }

    public void loadCircleImage(ImageView imageView, String path, int errorImg) {
        // Sets the placeholder and error on the shared mCircleOptions, which the Bitmap overload
        // below also uses.
        RequestOptions options = mCircleOptions.placeholder(errorImg).error(errorImg);
        Glide.with(imageView.getContext())
                .load(path)
                .apply(mCircleOptions)
                .into(imageView);
    }

    public void loadCircleImage(ImageView imageView, Bitmap path, int errorImg) {
        RequestOptions options = mCircleOptions.placeholder(errorImg).error(errorImg);
        Glide.with(imageView.getContext())
                .load(path)
                .apply(mCircleOptions)
                .into(imageView);
    }

    public void loadPreImage(ImageView imageView, String path) {
        Glide.with(imageView.getContext())
                .load(path+"?x-oss-process=image/resize,w_600") //请求的类型和地址
                .apply(mPreOptions) //错误占位图
                .into(imageView);//显示的图片控件
    }

    public void loadImageWithoutCache(ImageView imageView, String path) {
        // Placeholder and error set on the builder stay in place, because noCacheOptions defines
        // neither.
        RequestBuilder<Drawable> apply = Glide.with(imageView.getContext())
                .load(path)
                .placeholder(R.drawable.icon_image_default)
                .error(R.drawable.icon_image_default)
                .apply(noCacheOptions);
        apply.into(imageView);
    }

    public void loadCircleImageWithOutCache(ImageView imageView, int source) {


        Glide.with(imageView.getContext())
                .load(source)
                .apply(noCacheCircleOptions)
                .into(imageView);
    }

    public void loadCircleImageWithOutCache(ImageView imageView, String path, int source) {
        // Writes the placeholder and error into the shared noCacheCircleOptions, so the int-only
        // overload above also picks them up afterwards.
        RequestOptions options = noCacheCircleOptions.placeholder(source).error(source);

        Glide.with(imageView.getContext())
                .load(path)
                .apply(noCacheCircleOptions)
                .into(imageView);
    }

    public String getUri(Context context, String path) {
        // Downloads the original-size source file into Glide's disk cache without decoding it.
        FutureTarget<File> future = Glide.with(context)
                .load(path)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        try {
            // Blocks until the download ends; Glide requires this wait to run off the main thread.
            // The method returns null on failure or interruption.
            File file = future.get();
            String absolutePath = file.getAbsolutePath();
            return absolutePath;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 清除图片内存缓存  必须在UI线程中调用
     */
    public void clearMemoryCache() {

        // Uses the application context so the call does not depend on any Activity.
        Glide.get(App.getInstance()).clearMemory();
    }




}
