/*
 * Builds a share poster for an article from intent extras, then lets the user save it to the
 * gallery or send it through the system share sheet. initEventAndData reads the extras and fills a
 * detached poster layout with the title, the publish date split up by time(), and a QR code made
 * from the LogoUrl extra. Once Glide has loaded the article picture, or failed to, it renders the
 * poster's ScrollView to a file with ImageUtils.viewSaveToImage and shows that file in the
 * on-screen preview. picPath, set only by that rendering, is what the save click reloads. The
 * share click instead looks for a file named from articleId in the app's external Documents
 * directory.
 */
package cn.com.cynerex.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.logger.JLog;
import cn.com.belrovio.utils.CustomToast;
import cn.com.cynerex.R;
import cn.com.cynerex.lib.utils.ImageUtils;
import cn.com.cynerex.tools.utils.QRCode;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SharePosterActivity extends SimpleActivity implements View.OnClickListener {
    @Override
    protected int getLayout() {
        return R.layout.layout_share_poster2;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            picUrl = intent.getStringExtra("picUrl");
            // This key is spelled with a capital L, unlike the other extras.
            logoUrl = intent.getStringExtra("LogoUrl");
            articleId = intent.getStringExtra("articleId");
            title = intent.getStringExtra("title");
            // Must run before the date TextViews are filled below. It sets titleYear, titleMonth
            // and titleDay, which stay "" when the extra is absent or can't be parsed.
            time(intent.getStringExtra("publishTime"));
        }

        //android6.0以上手机动态获取权限
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            // Asks for every permission in mPermissionList at once. The call doesn't block, so the
            // poster is built right after without waiting for the user's answer.
            ActivityCompat.requestPermissions(SharePosterActivity.this, mPermissionList, 123);
        }

        View collect = findViewById(R.id.rl_title_back);
        // All three clickable views go to onClick, which picks the action by view id.
        collect.setOnClickListener(this::onClick);

        View saveAlbum = findViewById(R.id.ll_save_album);
        saveAlbum.setOnClickListener(this::onClick);

        View shareSystem = findViewById(R.id.ll_share_system);
        shareSystem.setOnClickListener(this::onClick);


        // This view has no parent and is never added to the window, so it gets a size through the
        // layoutView call below, which uses the screen's pixel width and height; viewSaveToImage
        // lays the captured ScrollView out again for the texts set after that call.
        View view = LayoutInflater.from(this).inflate(R.layout.view_poster, null, false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The full screen size in pixels, e.g. 1080 x 2340, becomes the size the detached poster
        // view is laid out to.
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        ImageUtils.layoutView(view, width, height);


        // tv is the ScrollView inside the detached poster that gets rendered to an image. ivPoster
        // alone comes from the activity's own layout and shows the preview.
        tv = (ScrollView) view.findViewById(R.id.textView);
        ivPoster = (ImageView) findViewById(R.id.iv_poster);
        ivQrcodeLogo = (ImageView) view.findViewById(R.id.iv_qrcode_logo);
        pic = (ImageView) view.findViewById(R.id.pic);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        txtYear = (TextView) view.findViewById(R.id.txt_year);
        txtMonth = (TextView) view.findViewById(R.id.txt_month);
        txtDay = (TextView) view.findViewById(R.id.txt_day);

        if (!TextUtils.isEmpty(title)) {
            // Lets a long title wrap onto several lines instead of running on in one line.
            tvTitle.setHorizontallyScrolling(false);
            tvTitle.setText(title);
        }


        // Only the year is tested because time() sets all three parts together, so an empty year
        // means no date. The views are hidden but still receive their "" text.
        if (TextUtils.isEmpty(titleYear)) {
            txtYear.setVisibility(View.GONE);
            txtMonth.setVisibility(View.GONE);
            txtDay.setVisibility(View.GONE);
        }
        txtYear.setText(titleYear);
        txtMonth.setText(titleMonth);
        txtDay.setText(titleDay);


        if (!TextUtils.isEmpty(logoUrl)) {
            Bitmap qrlogo = BitmapFactory.decodeResource(getResources(), R.mipmap.qrlogo3);
            // Encodes the LogoUrl extra as a QR code with size argument 400, with the qrlogo3
            // mipmap placed in it.
            Bitmap bitmap = QRCode.createQRCodeWithLogo(logoUrl, 400, qrlogo);
            ivQrcodeLogo.setImageBitmap(bitmap);
        } else {
            CustomToast.INSTANCE.showToast("二维码信息缺失!");
        }

        // The poster is rendered in one of three places, each after pic has its final content:
        // when the picture loads, when it fails, or right away when there is no picture URL.
        // Without an articleId nothing is rendered and picPath stays null.
        if (!TextUtils.isEmpty(picUrl)) {
            Glide.with(this)
                    .asBitmap()
                    .load(picUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                pic.setImageBitmap(resource);
                            }
                            if (!TextUtils.isEmpty(articleId)) {
                                // Captures tv to a file named articleId + "poster" and keeps the
                                // returned path in picPath for the save button. The preview then
                                // loads that same file.
                                picPath = ImageUtils.viewSaveToImage(SharePosterActivity.this, tv, articleId + "poster");
                                Glide.with(SharePosterActivity.this).load(picPath).into(ivPoster);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // The picture could not be loaded, so the poster is rendered without it.
                            if (!TextUtils.isEmpty(articleId)) {
                                picPath = ImageUtils.viewSaveToImage(SharePosterActivity.this, tv, articleId + "poster");
                                Glide.with(SharePosterActivity.this).load(picPath).into(ivPoster);
                            }
                        }
                    });
        } else {
            if (!TextUtils.isEmpty(articleId)) {
                picPath = ImageUtils.viewSaveToImage(SharePosterActivity.this, tv, articleId + "poster");
                Glide.with(SharePosterActivity.this).load(picPath).into(ivPoster);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_title_back) {
            finish();
        } else if (id == R.id.ll_save_album) {
            // Reloads the rendered poster from picPath as a bitmap. If no poster was rendered,
            // picPath is null and onResourceReady is not reached.
            Glide.with(SharePosterActivity.this)
                    .asBitmap()
                    .load(picPath)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            String odel = Build.BRAND;
                            // The file name uses the current time to the second plus ".JPEG", so
                            // two saves within the same second get the same name.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                            String date = simpleDateFormat.format(new Date()).concat(".JPEG");
                            String path;
                            // Brand "xiaomi" (exact match) and "Huawei" (any case) save under
                            // DCIM/Camera. Every other brand saves directly under DCIM.
                            if (odel.equals("xiaomi")) {
                                path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/IMG_" + date;
                            } else if (odel.equalsIgnoreCase("Huawei")) {
                                path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/IMG_" + date;
                            } else {
                                path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/IMG_" + date;
                            }
                            ImageUtils.savaBitmapToDCIM(SharePosterActivity.this, path, resource);
                        }


                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else if (id == R.id.ll_share_system) {
            File path = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            // A File with an empty child name resolves to the same Documents directory.
            File file = new File(path, "");
            File posterFile = new File(file, articleId + "poster.jpg");
            // articleId is checked as well because a null id would still build the name
            // "nullposter.jpg". A tap before rendering has finished only shows a toast.
            if (TextUtils.isEmpty(articleId) || !posterFile.exists()) {
                CustomToast.INSTANCE.showToast("海报尚未生成!");
                return;
            }
            // FileProvider turns the app-private file into a content URI that other apps can read.
            // The authority string must match the one the app's FileProvider declares.
            Uri fileUri = FileProvider.getUriForFile(this, "com.bravatec.hk.fileprovider",
                    posterFile);
            Intent it = new Intent();
            it.setAction(Intent.ACTION_SEND);//设置分享行为
            it.putExtra(Intent.EXTRA_STREAM, fileUri);//传递内容
            it.setType("image/*");//设置分享内容的类型
            // Always shows the chooser, even when a default share target exists.
            startActivity(Intent.createChooser(it, "分享到 "));
        }
    }

    String picUrl;
    String logoUrl;
    String articleId;
    private String title;
    private ScrollView tv;
    private ImageView pic, ivPoster, ivQrcodeLogo;
    private TextView tvTitle, txtYear, txtMonth, txtDay;
    /**
     * Path of the rendered poster; stays null until viewSaveToImage has run.
     */
    private String picPath;
    /**
     * Filled by time(): the year ends in 年, the month is zero-padded with 月 (e.g. "03月"), and the
     * day is zero-padded with no suffix (e.g. "07").
     */
    private String titleYear = "";
    private String titleMonth = "";
    private String titleDay = "";

    /**
     * Parses publishTime with pattern yyyy-MM-dd'T'HH:mm:ss.SSSZ, with the offset written as e.g.
     * +0800, into the default time zone. When it is missing or fails to parse, the three fields keep
     * their "" defaults.
     */
    private void time(String timeValue) {
        // 日期格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
        try {
            // 解析
            Date nowDate = format.parse(timeValue);
            // Calendar uses the default time zone, so the year, month and day are those of the
            // parsed instant in local time.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(nowDate);


            int nowYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, hence the +1: March is 2 and becomes "03月".
            int nowMonth = calendar.get(Calendar.MONTH) + 1;
            int nowDay = calendar.get(Calendar.DATE);


            titleYear = nowYear + "年";
            titleMonth = String.format("%02d", nowMonth) + "月";
            titleDay = String.format("%02d", nowDay);

            JLog.d(titleYear + titleMonth + titleDay + "日");
        } catch (ParseException | NullPointerException e) {
            JLog.e("日期解析错误：" + e.getMessage());
        }
    }

    /**
     * Requested together in initEventAndData on API 23 and above.
     */
    private String[] mPermissionList = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE
    };
}
