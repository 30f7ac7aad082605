/*
 * Shows a newspaper page image and lets the user save or share a rendered copy of it. The launch
 * intent supplies the image URL, a book id, a publish date and a NewsLetterObj. The book id picks
 * which of three layouts is shown; each caps its image height to a fraction of its container once
 * layout is known, and loads the image with Glide. Save and share both render the matching
 * container to PNG through saveLinearLayoutAsImage. Saving writes a timestamped file under DCIM.
 * Sharing writes into the app's external files directory and sends it through a chooser, and it
 * downloads and shares the original image when no rendered file was produced.
 */
package cn.com.cynerex.paper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.logger.JLog;
import cn.com.belrovio.utils.CustomToast;
import cn.com.cynerex.databinding.ActivityEpaperShareBinding;
import cn.com.cynerex.obj.NewsLetterObj;
import cn.com.cynerex.tools.utils.FileUtil;
import cn.com.cynerex.tools.utils.NewCIUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 電子報-分享頁面
 */
public class EPaperShareActivity extends SimpleActivity<ActivityEpaperShareBinding> {
    private NewsLetterObj newsLetterObj;
    private String image;
    private String bookId;
    private String publishDate;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        image = getIntent().getStringExtra("image");
        bookId = getIntent().getStringExtra("bookId");
        publishDate = getIntent().getStringExtra("publishDate");

        // The literal is compared first, so a missing bookId extra (null) matches no branch and no
        // layout or Glide load is set up; only photoView is loaded at the end.
        if ("tkp".equals(bookId) || "tkp-os".equals(bookId)) {
            // The container height is zero until the first layout pass, so the cap is computed in
            // a global layout callback; a 1000 px tall container caps the image at 800 px.
            mBinding.imageConstraintLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int height = (int) (mBinding.imageConstraintLayout.getHeight() * 0.8);
                    int width = mBinding.imageConstraintLayout.getWidth();
                    // Removing the listener inside the callback applies the cap once; otherwise
                    // every later layout pass would run it again.
                    mBinding.imageConstraintLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mBinding.dawenPaoImage.setMaxHeight(height);
                }
            });
            Glide.with(this).load(image).into(mBinding.dawenPaoImage);
            // photoView is hidden only in this branch; the other branches leave it as the layout
            // defines it.
            mBinding.photoView.setVisibility(View.GONE);
            mBinding.imageConstraintLayout.setVisibility(View.VISIBLE);
        } else if ("wwp".equals(bookId) || "wwp-os".equals(bookId)) {
            mBinding.wenConstraintLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // This layout uses 75% of its container: a 1200 px container gives a 900 px
                    // cap.
                    int height = (int) (mBinding.wenConstraintLayout.getHeight() * 0.75);
                    mBinding.wenConstraintLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mBinding.wenImage.setMaxHeight(height);
                }
            });
            mBinding.imageConstraintLayout.setVisibility(View.GONE);
            mBinding.wenConstraintLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(image).fitCenter().into(mBinding.wenImage);
        } else if ("hker".equals(bookId)) {
            //图片最大高度为外层布局高度的80%
            mBinding.outerLayerConstraintLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int height = (int) (mBinding.outerLayerConstraintLayout.getHeight() * 0.8);
                    mBinding.outerLayerConstraintLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mBinding.aberdeenImage.setMaxHeight(height);
                }
            });
            mBinding.imageConstraintLayout.setVisibility(View.GONE);
            mBinding.outerLayerConstraintLayout.setVisibility(View.VISIBLE);
            // Both listener callbacks return false, so Glide still puts the drawable into
            // aberdeenImage and handles failures itself; the listener only resizes the bottom
            // image.
            Glide.with(this).load(image).fitCenter()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                            //原始图片真实的宽度
                            int imageWidth = resource.getIntrinsicWidth();
                            //原始图片真实的高度
                            int imageHeight = resource.getIntrinsicHeight();
                            //屏幕的宽度
                            int screenWidth = displayMetrics.widthPixels;
                            // The bottom image width is the smaller of the image's intrinsic width
                            // and the screen width: a 720 px wide image on a 1080 px screen gives
                            // 720, and a 1500 px one gives 1080.
                            if (imageWidth <= screenWidth) {//如果图片宽度小于屏幕宽度，取原图宽度
                                screenWidth = imageWidth;
                            }
                            //设置ImageView宽度
                            ViewGroup.LayoutParams layoutParams = mBinding.aberdeenBottomImage.getLayoutParams();
                            layoutParams.width = screenWidth;
                            // The LayoutParams object is changed in place, which does not start a
                            // new measure pass, so requestLayout is needed for the new width to
                            // take effect.
                            mBinding.aberdeenBottomImage.requestLayout();
                            return false;
                        }
                    }).into(mBinding.aberdeenImage);
        }

        // Read before any click can happen, and both click handlers below dereference it.
        newsLetterObj = (NewsLetterObj) getIntent().getSerializableExtra("NewsLetterObj");

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                EPaperShareActivity.this.finish();
            }
        });

        mBinding.llSaveAlbum.setOnClickListener(new View.OnClickListener() {//保存相冊
            @Override
            public void onClick(View v) {
                // Falls back to the thumbnail path when the fast path is empty; the path is only
                // checked for presence, because the saved file is rendered from the view rather
                // than downloaded.
                String imgFastPath = TextUtils.isEmpty(newsLetterObj.getImgFastPath()) ? newsLetterObj.getThumPath() : newsLetterObj.getImgFastPath();
                if (TextUtils.isEmpty(imgFastPath)) {
                    CustomToast.INSTANCE.showToast("圖片不存在");
                    return;
                }
                String brand = Build.BRAND;
                Date datetime = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                // The file name is the current time to the second in yyyyMMdd_HHmmss form plus
                // .png, so two saves within the same second get the same name.
                String formatTime = simpleDateFormat.format(datetime).concat(".png");
                String saveFilePath = "";
                // The first brand test is case-sensitive and the second ignores case; both brands
                // write into DCIM/Camera, and any other brand writes directly into DCIM.
                if (brand.equals("xiaomi")) {
                    saveFilePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/IMG_" + formatTime;
                } else if (brand.equalsIgnoreCase("Huawei")) {
                    saveFilePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/IMG_" + formatTime;
                } else {
                    saveFilePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/IMG_" + formatTime;
                }
                // The rendered container matches the branch taken at startup, with
                // aberdeenConstraintLayout for every id outside the first two groups; isReveal
                // true shows the success toast.
                if ("tkp".equals(bookId) || "tkp-os".equals(bookId)) {
                    saveLinearLayoutAsImage(EPaperShareActivity.this, mBinding.imageConstraintLayout, saveFilePath, true);
                } else if ("wwp".equals(bookId) || "wwp-os".equals(bookId)) {
                    saveLinearLayoutAsImage(EPaperShareActivity.this, mBinding.wenConstraintLayout, saveFilePath, true);
                } else {
                    saveLinearLayoutAsImage(EPaperShareActivity.this, mBinding.aberdeenConstraintLayout, saveFilePath, true);
                }
            }
        });
        mBinding.llShare.setOnClickListener(new View.OnClickListener() {//分享
            @Override
            public void onClick(View v) {
                String imgFastPath = TextUtils.isEmpty(newsLetterObj.getImgFastPath()) ? newsLetterObj.getThumPath() : newsLetterObj.getImgFastPath();
                String fileName;
                // The name is the last path segment of the fast path, with any query cut at the
                // last '?': .../a/page1.jpg?v=2 gives page1.jpg. With no fast path, the thumbnail
                // path's last segment is used.
                if (TextUtils.isEmpty(newsLetterObj.getImgFastPath())) {
                    fileName = new File(newsLetterObj.getThumPath()).getName();
                } else if (newsLetterObj.getImgFastPath().contains("?")) {
                    fileName = new File(newsLetterObj.getImgFastPath().substring(0, newsLetterObj.getImgFastPath().lastIndexOf("?"))).getName();
                } else {
                    fileName = new File(newsLetterObj.getImgFastPath()).getName();
                }

                //创建分享图
                File saveFile = null;
                if ("tkp".equals(bookId) || "tkp-os".equals(bookId)) {
                    // The share copy goes into the app-specific external files directory with
                    // publishDate as a prefix, and isReveal false suppresses the success toast.
                    saveFile = saveLinearLayoutAsImage(EPaperShareActivity.this, mBinding.imageConstraintLayout, getExternalFilesDir(null).getAbsolutePath() + File.separator + publishDate + "_" + fileName, false);
                } else if ("wwp".equals(bookId) || "wwp-os".equals(bookId)) {
                    saveFile = saveLinearLayoutAsImage(EPaperShareActivity.this, mBinding.wenConstraintLayout, getExternalFilesDir(null).getAbsolutePath() + File.separator + publishDate + "_" + fileName, false);
                } else {
                    saveFile = saveLinearLayoutAsImage(EPaperShareActivity.this, mBinding.aberdeenConstraintLayout, getExternalFilesDir(null).getAbsolutePath() + File.separator + publishDate + "_" + fileName, false);
                }

                // Null means the render or write failed and a failure toast was already shown, so
                // the original image is downloaded and shared under the same publishDate-prefixed
                // name.
                if (saveFile == null) {//没有分享图时，下载原图分享
                    FileUtil.DownAndSharePic(mContext, imgFastPath, publishDate + "_" + fileName, true);
                } else {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    Uri uri;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(mContext, "com.bravatec.hk.fileprovider", saveFile);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(saveFile);
                    }
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(shareIntent, "圖片分享"));
                    // A share event is reported twice with the same uuid, once per trace id, and
                    // only when a rendered file was shared; the download fallback reports nothing
                    // here.
                    NewCIUtils.miniCiReport(mContext, "share", newsLetterObj.getUuid(), "{}", NewCIUtils.TRACE_ID.elctricPaperTraceId);
                    NewCIUtils.miniCiReport(mContext, "share", newsLetterObj.getUuid(), "{}", NewCIUtils.TRACE_ID.traceId);
                }
            }
        });
        // Runs for every book id, whichever layout branch was taken above.
        mBinding.photoView.loadImage(Uri.parse(image));
    }

    /**
     * Draws the view at its current size, so it must already be laid out; a zero width or height
     * makes createBitmap throw. Output is PNG. Null when the write fails (after a toast).
     */
    public File saveLinearLayoutAsImage(Context context, ConstraintLayout linearLayout, String saveFilePath, boolean isReveal) {
        Bitmap bitmap = Bitmap.createBitmap(linearLayout.getWidth(), linearLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        linearLayout.draw(canvas);

        File imageFile = new File(saveFilePath);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            // The media scan makes the new file visible to gallery apps; it runs for share copies
            // as well as saved ones.
            MediaScannerConnection.scanFile(context,
                    new String[]{imageFile.getAbsolutePath()},
                    new String[]{"image/*"},
                    null);
            if (isReveal) {
                CustomToast.INSTANCE.showToast("图片保存至本地相册");
            }
            JLog.e("地址：" + saveFilePath);
        } catch (Exception e) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
            e.printStackTrace();
            JLog.e("地址：" + e.getMessage());
            CustomToast.INSTANCE.showToast("图片保存失败");
            // Callers get null rather than the file, even though a partly written file may remain
            // at the path.
            return null;
        }
        return imageFile;
    }

    @Override
    protected int getLayout() {
        return cn.com.cynerex.R.layout.activity_epaper_share;
    }

}
