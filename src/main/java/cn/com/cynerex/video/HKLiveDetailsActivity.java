/*
 * Shows a live-stream detail screen. On start it asks the server whether the current user may view
 * the item, then loads the story, gives its poster and stream URL to the embedded player, and
 * fills the comment panel and the intro/message tabs. Control runs initEventAndData →
 * checkPlayerVisible → requestData, which sets the shared `data` field that initView, the share
 * actions and the comment fragment read; `data` stays null until that response arrives. An
 * orientation listener turns device tilt into entering or leaving the player's full-screen mode,
 * and the lifecycle callbacks start, pause and end the player.
 */
package cn.com.cynerex.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.logger.JLog;
import cn.com.belrovio.utils.CustomToast;
import cn.com.belrovio.utils.SPUtil;
import cn.com.belrovio.utils.StatusBarUtil;
import cn.com.cynerex.App;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityPlayerDetailsBinding;
import cn.com.cynerex.news.fragment.CommentFragment;
import cn.com.cynerex.obj.CoverImageObj;
import cn.com.cynerex.obj.DisplayAreaObj;
import cn.com.cynerex.obj.LiveObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.utils.CiCustom;
import cn.com.cynerex.tools.utils.DialogUtils;
import cn.com.cynerex.video.fragment.IntroFragment;
import cn.com.cynerex.video.fragment.MessageFragment;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import com.lzy.okgo.model.Response;

import com.renravia.jsplayersdk.JSPlayer;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class HKLiveDetailsActivity extends SimpleActivity<ActivityPlayerDetailsBinding> implements View.OnClickListener,
        CommentFragment.OnActivityListener {
    /**
     * Poster URL taken from the story's first thumbnail; it stays empty when the story has no
     * thumbnails.
     */
    private String THUMB = "";
    /**
     * Stream address most recently passed to player.setup.
     */
    private String LIVE_URL = "";
    /**
     * Comment fragment hosted in fl_content; requestData shows that container and hands this
     * fragment the loaded story.
     */
    SupportFragment firstFragment;
    /**
     * Loaded story; null until getStoryInfo succeeds.
     */
    StoryObj data;
    private MyPagerAdapter myPagerAdapter;
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Tab titles as an array for the tab strip, rebuilt from mTitleList in initView.
     */
    String[] mTitles = {};
    private OrientationEventListener orientationEventListener;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.viewTopBar.rlTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        mBinding.viewTopBar.rlTitleBack.setOnClickListener(this);
        mBinding.viewTopBar.imgRight.setOnClickListener(this);
        // Only starts the asynchronous permission check; the "url" extra reaches requestData only
        // if that check passes, so the fragment setup below runs before any story is loaded.
        checkPlayerVisible(getIntent().getStringExtra("url"));

        initVideoView();

        // An existing CommentFragment is reused so that a recreated activity does not add a second
        // one; the "id" extra and the "Live" type are applied only to a newly created instance.
        firstFragment = findFragment(CommentFragment.class);
        if (firstFragment == null) {
            firstFragment = CommentFragment.newInstance(getIntent().getStringExtra("id"));
            ((CommentFragment)firstFragment).setType("Live");
        }

        loadRootFragment(R.id.fl_content, firstFragment, true, true);
    }

    private void initVideoView() {
        // Reacts only to the full-screen events; the other branches just log.
        mBinding.player.setEventCallback(new JSPlayer.EventCallback() {
            @Override
            public boolean onLiveVideoEvent(JSPlayer.Event event, Object data) {
                JLog.e("JSPlayer", "LiveVideoEvent:" + event.toString());
                if (event == JSPlayer.Event.Ready) {
                    JLog.e("JSPlayer", "ready status :" + ((JSPlayer.ReadyStatus) data).name() + ", duration:" + mBinding.player.getDuration());
                    if (((JSPlayer.ReadyStatus) data) == JSPlayer.ReadyStatus.VodProgress) {
                    }
                } else if (event == JSPlayer.Event.BeforePlay) {
                } else if (event == JSPlayer.Event.Play) {
                    JLog.e("JSPlayer", "duration:" + mBinding.player.getDuration());
                } else if (event == JSPlayer.Event.EnterFullScreen) {
                    // In full screen the content view gets a negative top margin equal to the
                    // status bar height, pulling the player up under the status bar; with a 24 px
                    // status bar, topMargin becomes -24.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.topMargin = -StatusBarUtil.StatusBarHeight;
                    getWindow().getDecorView().findViewById(android.R.id.content).setLayoutParams(lp);
                } else if (event == JSPlayer.Event.ExitFullScreen) {
                    // Leaving full screen restores a zero top margin, so the layout sits below the
                    // status bar again.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.topMargin = 0;
                    getWindow().getDecorView().findViewById(android.R.id.content).setLayoutParams(lp);
                }
                return false;
            }
        });

        // The activity stays locked to portrait; rotation is expressed only through the player's
        // full-screen mode, not through an activity reconfiguration.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        orientationEventListener = new OrientationEventListener(this) {
            // Last mode applied, so each orientation range triggers enterFullScreen or
            // exitFullScreen once rather than on every sensor reading.
            int currentOrientation = -1;
            long delayTimestamp = -1L;
            @Override
            public void onOrientationChanged(int orientation) {
                // Readings within 1000 ms of the last accepted one are dropped. The timestamp
                // updates even when a reading causes no change, so readings at 5000, 5600 and 6100
                // ms are handled, ignored and handled.
                long t = System.currentTimeMillis();
                // ignore changes within one second of the last handled one
                if (delayTimestamp > 0 && t - delayTimestamp < 1000) {
                    return;
                }
                delayTimestamp = t;
                // The listener reports -1 when the device lies flat; -1 % 360 is still -1, so the
                // check below skips it, although the throttle has already recorded its time.
                orientation %= 360;
                if (orientation >= 0) {
                    // Angles from 335 to 359 and from 0 to 24 fall to the else branch, which means
                    // upright portrait.
                    if (orientation >= 25 && orientation < 335) {
                        // The three bands span 66–114, 156–204 and 246–294. Angles in the gaps
                        // between them, such as 40 or 130, leave the current mode unchanged, which
                        // keeps the mode from flickering near a boundary. For example, 90 and 270
                        // enter full screen, while 180 and 10 exit it.
                        if (orientation < 115 && orientation > 65) {
                            if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                                currentOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                                mBinding.player.enterFullScreen();
                            }
                        } else if (orientation < 205 && orientation > 155) {
                            if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                                currentOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                                mBinding.player.exitFullScreen();
                            }
                        } else if (orientation < 295 && orientation > 245) {
                            if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                                currentOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                                mBinding.player.enterFullScreen();
                            }
                        }
                    } else {
                        if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                            mBinding.player.exitFullScreen();
                        }
                    }
                }
            }
        };

        // The listener is enabled only when the device can report orientation; otherwise full
        // screen changes come only from the player's own controls.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_player_details;
    }


    @Override
    public void onReloadData() {

    }

    /**
     * Runs from requestData after `data` is set, so data.getId() has a story to read. The titles
     * follow the language flag that requestData set just before this call.
     */
    private void initView() {
        mTitleList.add(App.getInstance().isEn() ? "Introduction" : "簡介");
        mTitleList.add(App.getInstance().isEn() ? "Message" : "留言");

        List<String> titleList = new ArrayList<>();
        for (int i = 0; i < mTitleList.size(); i++) {
            titleList.add(mTitleList.get(i));
        }
        mTitles = titleList.toArray(new String[titleList.size()]);

        Fragment fragment1 = IntroFragment.newInstance(data);
        Fragment fragment2 = MessageFragment.newInstance(data.getId());

        mFragmentList.add(fragment1);
        mFragmentList.add(fragment2);

        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
        mBinding.vp.setAdapter(myPagerAdapter);
        // The offscreen limit equals the page count, so both pages stay alive; onPostCommentClick
        // relies on the page at index 1 being the MessageFragment.
        mBinding.vp.setOffscreenPageLimit(mFragmentList.size());
        mBinding.tab.setViewPager(mBinding.vp, mTitles);
    }

    /**
     * ViewPager适配器
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList;
        private List<String> mTitleLis;
        private Fragment fragment;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleLis) {
            super(fm);
            this.mFragmentList = fragmentList;
            this.mTitleLis = titleLis;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleLis.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The page the pager makes primary is stored so that getCurrentFragment can return the
            // visible fragment.
            fragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        public Fragment getCurrentFragment() {
            return fragment;
        }
    }

    private void checkPlayerVisible(String url) {
        // With no cached user the uuid is an empty string, and the check still goes to the server.
        UserMessageObj userMessageObj = (UserMessageObj) SPUtil.getObject(mContext, "sp_user_message_key");
        String uuid = userMessageObj == null ? "" : userMessageObj.getUuid();
        HttpManager.getInstance().checkDisplayArea(getIntent().getStringExtra("id"), uuid,
                new JsonCallback<DisplayAreaObj>() {
                    @Override
                    public void onSuccess(Response<DisplayAreaObj> response) {
                        // A readable value of 0 allows viewing and goes on to load the story; any
                        // other value, like a failed request, shows the no-permission toast and
                        // closes the screen.
                        if (response.body().getReadable() == 0) {
                            requestData(url);
                        } else {
                            CustomToast.INSTANCE.showToast(getResources().getString(R.string.live_no_Permission));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<DisplayAreaObj> response) {
                        super.onError(response);
                        CustomToast.INSTANCE.showToast(getResources().getString(R.string.live_no_Permission));
                        finish();
                    }
                });
    }

    boolean isLive = true;
    private void requestData(String url) {
        HttpManager.getInstance().getStoryInfo(url, new JsonCallback<LzyResponse<StoryObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<StoryObj>> response) {
                data = response.body().data;
                //埋点
                CiCustom.CIWithTypeWhenBrowse(data);

                // The channel id sets the app-wide English flag. It must be set before initView
                // and setTextResource below, since both read it.
                if (data.getChannelId().equals("somenewsen")) {
                    App.getInstance().setEn(true);
                } else {
                    App.getInstance().setEn(false);
                }

                mBinding.viewTopBar.imgRight.setVisibility(View.VISIBLE);
                // The comment container is shown and filled only once the story exists.
                if (firstFragment != null) {
                    mBinding.flContent.setVisibility(View.VISIBLE);
                    ((CommentFragment) firstFragment).setData(response.body().data);
                }

                initView();

                // THUMB keeps its previous value when the thumbnail list is empty.
                if (data.getThumbnails().size() > 0) {
                    THUMB = ((CoverImageObj) data.getThumbnails().get(0)).getUrl();
                }
                // A liveStatus of "2" clears isLive; any other status sets it.
                if (data.getProperties().getLiveStatus().equals("2")) {
                    isLive = false;
                } else {
                    isLive = true;
                }

                // The player is unmuted and given its language, poster and the story's stream URL
                // before start.
                mBinding.player.unmute();
                mBinding.player.setTextResource(App.getInstance().isEn());
                mBinding.player.setPoster(THUMB);
                LIVE_URL = data.getMediaStream().getUrl();
                mBinding.player.setup(LIVE_URL, null);
                mBinding.player.start();
            }

            @Override
            public void onError(Response<LzyResponse<StoryObj>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onPostCommentClick() {
        ((MessageFragment) mFragmentList.get(1)).onRefresh();
    }

    @Override
    public void onShareClick() {
        DialogUtils.showShareDialog(this, data);
    }

    /**
     * Asks the server for an m3u8 address for the given URL and plays it. If that request fails,
     * the original URL is played directly instead.
     */
    private void requestAuthKey(String url) {
        HttpManager.getInstance().getAuthKey(url, new JsonCallback<LzyResponse<LiveObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LiveObj>> response) {
                LIVE_URL = response.body().data.getM3u8();
                mBinding.player.setup(LIVE_URL, null);
                mBinding.player.start();
            }

            @Override
            public void onError(Response<LzyResponse<LiveObj>> response) {
                super.onError(response);
                mBinding.player.setup(url, null);
                mBinding.player.start();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back area closes the screen, and the right icon opens the share dialog for the
        // loaded story.
        switch (v.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.img_right:
                DialogUtils.showShareDialog(this, data);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mBinding.player != null) {
            // Resumes playback each time the screen returns to the foreground; onPause pauses it
            // so it does not play in the background.
            mBinding.player.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBinding.player != null) {
            mBinding.player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The orientation listener is disabled first so that no sensor callback reaches the player
        // after it has been ended below.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        super.onDestroy();
        if (mBinding.player != null)
            mBinding.player.end();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressedSupport() {
        // While the player is in full screen, Back only leaves full screen, and a second press
        // leaves the screen.
        if (mBinding.player != null && mBinding.player.isFullScreen()) {
            mBinding.player.exitFullScreen();
        } else {
            super.onBackPressedSupport();
            super.onBackPressed();
        }
    }

}
