/*
 * Splash screen that either goes straight to HKTabActivity or first shows a stored launch
 * advertisement. When its delay ends, WelcomePresenter calls toMainActivity or toLaunchActivity.
 * toLaunchActivity forwards a push that carries a storyId to the tab screen; otherwise it runs
 * setupLaunchView on the UI thread. setupLaunchView takes the first advertisement row from the
 * database, checks that it is unexpired and downloaded, then plays the local video or shows the
 * local image with a skip button and a Timer that ends the ad after its duration. Tapping an ad
 * that has a URL sends a JSON tracking record through HttpManager and opens HKSloganActivity.
 * mTimer is cancelled on skip, tap, error and destroy.
 */
package cn.com.cynerex.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import cn.com.belrovio.base.BaseActivity;
import cn.com.belrovio.utils.SPUtil;
import cn.com.belrovio.utils.StatusBarUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityWelcomeBinding;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.main.obj.Advertisement;
import cn.com.cynerex.news.HKSloganActivity;
import cn.com.cynerex.obj.AdvertisementObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.database.CommonDaoUtils;
import cn.com.cynerex.tools.database.DaoUtilsStore;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.utils.CiCustom;
import cn.com.cynerex.tools.utils.DensityUtil;
import cn.com.cynerex.tools.utils.NewCIUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding, WelcomePresenter> implements WelcomeContract.View {

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentStatus(mContext);
        initView();
        // Starts the presenter's delay, whose end calls back into toMainActivity or
        // toLaunchActivity.
        mPresenter.initData();
    }

    /**
     * Advertisement rows from the database. Only the first row is used, and the listeners below
     * read it again when they fire.
     */
    List<Advertisement> list;
    //赞助封面倒计时
    private Timer mTimer = new Timer();
    /**
     * Keeps a second countdown from being scheduled if onPrepared fires more than once.
     */
    private boolean mVideoCountdownStarted = false;
    /**
     * Stays "" for users who are not logged in and is sent as the userId in the tracking record.
     */
    String userId = "";

    public void setupLaunchView() {
        CommonDaoUtils<Advertisement> advertisementDaoUtils = DaoUtilsStore.getInstance().getAdvertisementUtils();
        if (HKLoginActivity.IsLogin(mContext)) {
            // Read only when logged in; the stored object is cast to UserMessageObj.
            UserMessageObj userMessage = (UserMessageObj) SPUtil.getObject(mContext, "sp_user_message_key");
            userId = userMessage.getUuid();
        }
        //单个广告的逻辑
        list = advertisementDaoUtils.queryAll();
        //没有广告或广告已过期
        if (list.size() <= 0 || !TimeDateText(list.get(0).getEndTime())|| !list.get(0).getDownload()) {
            toMainActivity();
            return;
        }
        //有广告
        if (list.get(0).getContentType() != null && list.get(0).getContentType().equals("video/mp4")) {//展示视频
            mBinding.rlVideo.setVisibility(View.VISIBLE);
            //根据屏幕比例决定是否显示底部区域
            DisplayMetrics outMetrics;
            int scrennHeight = 0, scrennWidth = 0;
            outMetrics = getResources().getDisplayMetrics();
            scrennWidth = outMetrics.widthPixels;
            scrennHeight = outMetrics.heightPixels;
            // Shows the bottom area only when the screen minus 60dp is taller than a 16:9 frame at
            // full width. For example, on 1080x2400 with 60dp as 180px, 2220 > 1920 and it shows,
            // while on 1080x1920 it does not. The skip button shows in both cases.
            if (scrennHeight - DensityUtil.dip2px(mContext, 60) > scrennWidth * 16 / 9) {
                mBinding.bottom.setVisibility(View.VISIBLE);
                mBinding.tvVideoBtnSkip.setVisibility(View.VISIBLE);
            }else{
                mBinding.bottom.setVisibility(View.GONE);
                mBinding.tvVideoBtnSkip.setVisibility(View.VISIBLE);
            }
            //读取广告本地视频
            File fileVideo = new File(this.getExternalFilesDir(null), "tkww.mp4");
            // Plays tkww.mp4 from the app's external files directory.
            mBinding.videoView.setVideoPath(fileVideo.toString());
            mBinding.videoView.setOnPreparedListener(mp -> {
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);//自动缩放
                mp.start();
                // The background stays white until the first frame renders; the info listener then
                // clears it.
                mBinding.videoView.setBackgroundColor(Color.WHITE);
                if (mVideoCountdownStarted) {
                    return;
                }
                mVideoCountdownStarted = true;
                TimerTask task1 = new TimerTask() {
                    @Override
                    public void run() {
                        toMainActivity();
                    }
                };
                // The duration is multiplied into milliseconds, e.g. 5 becomes 5000 ms.
                // java.util.Timer runs the task on its own background thread, which then calls
                // toMainActivity.
                mTimer.schedule(task1, list.get(0).getAdvertisementDuration() * 1000);//广告时长
            });
            //视频开始渲染后清除背景
            mBinding.videoView.setOnInfoListener((mp, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    mBinding.videoView.setBackgroundColor(Color.TRANSPARENT);
                }
                // Returning true marks every info event as handled.
                return true;
            });
            //播放出错的异常处理
            mBinding.videoView.setOnErrorListener((mp, what, extra) -> {
                // Drops the pending countdown so it can't start the tab screen a second time.
                mTimer.cancel();
                toMainActivity();
                return true;
            });
            //视频点击事件
            mBinding.videoView.setOnClickListener(v -> {
                //跳转到广告详情页
                if (!TextUtils.isEmpty(list.get(0).getAdvertisementUrl())) {
                    AdvertisementObj advertisementInfo = new AdvertisementObj();
                    // Tracking record for the tap. Equipment type and report IP are sent empty.
                    advertisementInfo.setClientId("YOUR_CLIENT_ID");
                    advertisementInfo.setEquipmentType("");
                    advertisementInfo.setEventType("adBrowse");
                    advertisementInfo.setReferLink(list.get(0).getAdvertisementUrl());
                    advertisementInfo.setReportIp("");
                    advertisementInfo.setReportSource("android");
                    advertisementInfo.setStoryId(list.get(0).getUuid());
                    advertisementInfo.setUserId(userId);

                    AdvertisementObj.TrackInfo trackInfo = new AdvertisementObj.TrackInfo();
                    trackInfo.setAdId(list.get(0).getUuid());
                    trackInfo.setAdLink(list.get(0).getAdvertisementUrl());
                    // Fixed ad-space id, name and title used for launch-ad clicks.
                    trackInfo.setAdSpaceId("607688f0b59dabd5259d3338");
                    trackInfo.setAdSpaceName("開屏廣告");
                    trackInfo.setAdTitle("開屏廣告");
                    trackInfo.setAdType("link");
                    advertisementInfo.setTrackInfo(trackInfo);

                    Gson gson = new Gson();
                    // The record is serialised with Gson and handed to HttpManager.
                    HttpManager.getInstance().getAdvertisingBuriedPoint(gson.toJson(advertisementInfo));

                    //CI  埋点
                    String LinkString = "";

                    // The track id joins "advert", the ad URL and the code "tkwwAd0019".
                    String CITrackId = "advert" + advertisementInfo.getReferLink() + "tkwwAd0019";
                    if (!TextUtils.isEmpty(list.get(0).getStartTime())) {
                        // The label is "開屏廣告-" plus the start time, or "" when the ad has no start
                        // time.
                        LinkString = "開屏廣告-" + list.get(0).getStartTime();
                    }
                    NewCIUtils.miniCiReportItem("tkwwAd0019", LinkString, advertisementInfo.getReferLink(), "advert", CITrackId, NewCIUtils.TRACE_ID.adTraceId);
                    NewCIUtils.miniCiReport(mContext, "view", CITrackId, "{}", NewCIUtils.TRACE_ID.adTraceId);

                    mTimer.cancel();
                    // The countdown is cancelled before leaving, so only the ad page opens.
                    toSloganActivity();
                }
            });
            //跳过视频 按钮事件
            mBinding.tvVideoBtnSkip.setOnClickListener(v -> {
                mTimer.cancel();
                toMainActivity();
            });
        } else {//非视频类型展示
            // Non-video ads show tkww.png from the app's external files directory.
            String filePathDett = new File(this.getExternalFilesDir(null), "tkww.png").toString();
            Glide.with(mContext)
                    .load(new File(filePathDett))
                    .dontAnimate()
                    .centerCrop()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A missing or unreadable image goes straight to the tab screen.
                            // Returning false leaves Glide's own failure handling in place.
                            toMainActivity();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // launchView stays hidden until the image has loaded, so a failed load
                            // never shows it.
                            mBinding.launchView.setVisibility(View.VISIBLE);
                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    toMainActivity();
                                }
                            };
                            // The countdown starts only once the image is ready, so load time
                            // doesn't shorten the ad.
                            mTimer.schedule(task, list.get(0).getAdvertisementDuration() * 1000);//广告时长 存储到timer
                            mBinding.tvBtnSkip.setOnClickListener(v -> {
                                mTimer.cancel();
                                toMainActivity();
                            });
                            // Builds the same tracking record as the video tap, but without the
                            // NewCIUtils reports, and cancels the countdown first.
                            mBinding.ivBg.setOnClickListener(v -> {
                                //跳转到广告详情页
                                if (!TextUtils.isEmpty(list.get(0).getAdvertisementUrl())) {
                                    mTimer.cancel();
                                    AdvertisementObj advertisementInfo = new AdvertisementObj();
                                    advertisementInfo.setClientId("YOUR_CLIENT_ID");
                                    advertisementInfo.setEquipmentType("");
                                    advertisementInfo.setEventType("adBrowse");
                                    advertisementInfo.setReferLink(list.get(0).getAdvertisementUrl());
                                    advertisementInfo.setReportIp("");
                                    advertisementInfo.setReportSource("android");
                                    advertisementInfo.setStoryId(list.get(0).getUuid());
                                    advertisementInfo.setUserId(userId);

                                    AdvertisementObj.TrackInfo trackInfo = new AdvertisementObj.TrackInfo();
                                    trackInfo.setAdId(list.get(0).getUuid());
                                    trackInfo.setAdLink(list.get(0).getAdvertisementUrl());
                                    trackInfo.setAdSpaceId("607688f0b59dabd5259d3338");
                                    trackInfo.setAdSpaceName("開屏廣告");
                                    trackInfo.setAdTitle("開屏廣告");
                                    trackInfo.setAdType("link");
                                    advertisementInfo.setTrackInfo(trackInfo);

                                    Gson gson = new Gson();
                                    HttpManager.getInstance().getAdvertisingBuriedPoint(gson.toJson(advertisementInfo));

                                    toSloganActivity();
                                }
                            });
                            // Returning false lets Glide set the drawable into ivBg.
                            return false;
                        }
                    })
                    .into(mBinding.ivBg);


        }

    }

    @Override
    public void toMainActivity() {
        //是否有推送内容
        Intent intent = getIntent();
        // The launching intent is reused, so its extras, including any push storyId, reach
        // HKTabActivity.
        if (null != intent.getExtras() && !TextUtils.isEmpty(intent.getExtras().getString("storyId", ""))) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.setClass(this, HKTabActivity.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so Back from the tab screen does not
        // return here.
        finish();
    }

    @Override
    public void toLaunchActivity() {
        //是否有推送内容
        Intent intent = getIntent();
        // A push with a storyId skips the advertisement and opens the tab screen directly.
        if (null != intent.getExtras() && !TextUtils.isEmpty(intent.getExtras().getString("storyId", ""))) {
            intent.setClass(this, HKTabActivity.class);
            intent.putExtras(getIntent().getExtras());
            startActivity(intent);
            finish();
        } else {
            // setupLaunchView touches views, so it runs on the UI thread.
            runOnUiThread(() -> setupLaunchView());
        }
    }

    //跳转到广告详情页
    private void toSloganActivity() {
        // Passes the ad URL to CiCustom before opening the ad page.
        CiCustom.CIWithTypeURL( list.get(0).getAdvertisementUrl());
        Intent intent = new Intent();
        Log.e("zt","WelcomeActivity");
        intent.setClass(mContext, HKSloganActivity.class);
        intent.putExtra("web_slogan_url", list.get(0).getAdvertisementUrl());
        // "Launch" tells HKSloganActivity that the page was opened from the launch ad.
        intent.putExtra("web_slogan_type", "Launch");
        startActivity(intent);
        finish();
    }

    /**
     * Returns true while the ad is still valid. The end date (yyyy-MM-dd) is taken at midnight in
     * the local zone, and one day is added, so an ad ending on a given day shows all that day and
     * stops at the next midnight. An unparseable date counts as expired.
     */
    private boolean TimeDateText(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            //先加一天
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(time));
            calendar.add(Calendar.DAY_OF_MONTH, 1);

            //当前时间
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(new Date());
            Long sss = calendar.getTimeInMillis();
            Long nowss = nowCalendar.getTimeInMillis();
            if (sss > nowss) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void registerListener() {

    }

    private void initView() {
    }

    @Override
    protected void onDestroy() {
        // Disposes the presenter's pending delay, cancels the ad countdown and suspends the video,
        // so no navigation fires after the screen is gone.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mTimer.cancel();
        if (mBinding.videoView != null) {
            mBinding.videoView.suspend();
        }

    }
}
