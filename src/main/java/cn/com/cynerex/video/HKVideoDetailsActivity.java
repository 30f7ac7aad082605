/*
 * Shows one video story. It fetches the story by the URL passed in the intent, renders its HTML
 * body in a WebView inside a RecyclerView header, sets up the native player, and lists comments
 * and related stories below. Control runs from requestData to setupWebView and then to the first
 * 100% progress callback. Only that callback starts showWidget, the comment request and the
 * related-story request, so none of them runs before the page finishes loading. The shared list
 * mList holds a comment heading, then the comment section tracked by comments, then related
 * stories. Text-to-speech playback and the video player pause each other, and audio focus is
 * requested through AudioFocusManager.
 */
package cn.com.cynerex.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.belrovio.base.AppUtils;
import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.logger.JLog;
import cn.com.belrovio.utils.CustomToast;
import cn.com.belrovio.utils.SPUtil;
import cn.com.belrovio.utils.StatusBarUtil;
import cn.com.cynerex.App;
import cn.com.cynerex.JavaBean;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.NewsContentAdapter;
import cn.com.cynerex.adapter.TagAdapter;
import cn.com.cynerex.databinding.ActivityVideoDetailsBinding;
import cn.com.cynerex.entity.MyBannedBean;
import cn.com.cynerex.entity.NewsContentEntity;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.main.HKTabActivity;
import cn.com.cynerex.news.GalleryActivity;
import cn.com.cynerex.news.HKCommentReplyDetailsActivity;
import cn.com.cynerex.news.HKCommentReportActivity;
import cn.com.cynerex.news.HKSearchKeywordsActivity;
import cn.com.cynerex.news.HKSearchTagsActivity;
import cn.com.cynerex.news.HKSloganActivity;
import cn.com.cynerex.news.fragment.CommentFragment;
import cn.com.cynerex.obj.AdvertisementObj;
import cn.com.cynerex.obj.BlockObj;
import cn.com.cynerex.obj.CommentListObj;
import cn.com.cynerex.obj.CommentObj;
import cn.com.cynerex.obj.SearchStoryListObj;
import cn.com.cynerex.obj.StoryListObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.obj.WebviewObj;
import cn.com.cynerex.paper.EPaperActivity;
import cn.com.cynerex.tools.manager.ActivityRequest;
import cn.com.cynerex.tools.manager.AudioFocusManager;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.cynerex.tools.manager.WebViewManager;
import cn.com.cynerex.tools.utils.CiCustom;
import cn.com.cynerex.tools.utils.CommonDialog;
import cn.com.cynerex.tools.utils.DateUtil;
import cn.com.cynerex.tools.utils.DialogUtils;
import cn.com.cynerex.tools.utils.GlideLoader;
import cn.com.cynerex.tools.utils.NewCIUtils;
import cn.com.cynerex.tools.utils.SpeechUtils;
import cn.com.cynerex.tools.utils.Util;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.renravia.jsplayersdk.JSPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 视频详情页面
 */
public class HKVideoDetailsActivity extends SimpleActivity<ActivityVideoDetailsBinding> implements View.OnClickListener, CommentFragment.OnActivityListener, AudioFocusManager.OnAudioFocusChangeListener {

    /**
     * Poster image URL for the player, taken from the story's first thumbnail in showWidget; it
     * stays empty when the story has no thumbnails.
     */
    private String THUMB = "";
    /**
     * Stream URL handed to the player's setup call in showWidget.
     */
    private String LIVE_URL = "";

    boolean isLive = false;
    /**
     * True while speech is preparing or playing; the iv_start button reads it to choose between
     * pausing and starting speech.
     */
    boolean isPlay = false;

    ImageView slogan;

    /**
     * Autoplay preference read once at startup; when true, showWidget starts the player right
     * after setting it up.
     */
    boolean isAuto = false;

    /**
     * Backing list of the adapter: index 0 is the comment heading, then the entries held in
     * comments, then related stories appended by getSearchStoryInfo. Adapter positions are one
     * higher than these indices because the header view occupies position 0.
     */
    List<NewsContentEntity> mList = new ArrayList<>();
    NewsContentAdapter mAdapter;

    WebView wView;
    final String mimeType = "text/html";
    final String encoding = "utf-8";

    /**
     * The story being shown, set by requestData; most handlers dereference it and so assume the
     * story response has already arrived.
     */
    StoryObj data;

    /**
     * First story of the ad block, kept so that a tap on the slogan image can report that ad's id.
     */
    StoryObj storyObj;

    TextView columnName;
    TextView title;
    TextView time;
    TextView subTitle;
    ImageView imgListen;
    RecyclerView tagLayout;
    View headerView;

    LinearLayout flowLinearLayout;

    /**
     * Set once, when the page first reaches 100% progress. It guards the one-time setup in the
     * progress callback, and it makes the player's BeforePlay event act only after the page is
     * ready.
     */
    boolean isLoad = false;

    /**
     * The comment section currently inside mList: either comment entries or a single placeholder
     * entry. getStoryCommentList removes exactly these objects from mList before inserting the
     * fresh set, so this list must mirror what is in mList.
     */
    List<NewsContentEntity> comments;

    ConstraintLayout shareContainer;
    LinearLayout shareWeChat;
    LinearLayout shareMoments;

    SupportFragment firstFragment;

    /**
     * Total comment count reported by the server; it is pushed to the comment fragment and lowered
     * locally after a delete.
     */
    int commentCount = 0;

    /**
     * Index of the comment heading in mList; comment entries are always inserted at sloganPosition
     * + 1, directly after the heading.
     */
    int sloganPosition = 0;

    OrientationEventListener orientationEventListener;

    /**
     * Uuid of the logged-in user, sent with ad click reports; it stays empty when no user is
     * logged in.
     */
    String userId = "";

    private AudioFocusManager.OnAudioFocusChangeListener onAudioFocusChangeListener;
    AudioFocusManager manager;

    @Override
    protected int getLayout() {
        return R.layout.activity_video_details;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        isAuto = (boolean) SPUtil.get(this, "movie_playing_open", false);
        // This cast relies on mContext being this activity, which implements the focus listener,
        // so focus changes come back to onAudioFocusChange.
        onAudioFocusChangeListener = (AudioFocusManager.OnAudioFocusChangeListener) mContext;
        manager = new AudioFocusManager(mContext);
        manager.setOnAudioFocusChangeListener(onAudioFocusChangeListener);

        initView();
        registerListener();
        wView.setAlpha(0);
        wView.setVisibility(View.VISIBLE);

        requestAdData("604ece85e4b0661d55793ab6");

        requestData(getIntent().getStringExtra("url"));
        initVideoView();
        // 已存在时复用评论页
        firstFragment = findFragment(CommentFragment.class);
        if (firstFragment == null) {
            // A fresh fragment receives only the story id extra; the full story object is handed
            // to it later, in requestData.
            firstFragment = CommentFragment.newInstance(getIntent().getStringExtra("id"));
        }

        loadRootFragment(R.id.fl_content, firstFragment, true, true);

        // The user id is read from the stored profile only when logged in, so the cast assumes a
        // profile is stored in that state.
        if (HKLoginActivity.IsLogin(mContext)) {
            userId = ((UserMessageObj) SPUtil.getObject(mContext, "sp_user_message_key")).getUuid();
        }
    }

    // 请求广告数据
    private void requestAdData(String id) {
        // Loads the story list for the given id and scans its blocks. Each block tagged 9007 that
        // has at least one story sets the slogan image from its first story's first thumbnail, so
        // a later matching block overwrites an earlier one. When no block matches, the slogan
        // stays hidden and storyObj stays null.
        HttpManager.getInstance().getStoryList(id, new JsonCallback<LzyResponse<StoryListObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<StoryListObj>> response) {
                List<BlockObj> blockObjList = response.body().data.getBlocks();
                for (BlockObj obj : blockObjList) {
                    if (obj.getOrderTag() == 9007) {
                        if (obj.getStories().size() > 0) {
                            adPath = obj.getStories().get(0).getThumbnails().get(0).getUrl();
                            adUrl = obj.getStories().get(0).getOriginUrl();
                            storyObj = obj.getStories().get(0);
                            slogan.setVisibility(View.VISIBLE);
                            new GlideLoader().loadImage(slogan, adPath);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<StoryListObj>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Image URL and target link of the ad shown in the slogan view; adUrl is sent both in the
     * click report and to the slogan page.
     */
    String adPath;
    String adUrl;

    private void registerListener() {
        // The whole top bar gets a listener too, so that a double tap on it can scroll the list
        // back to the top.
        mBinding.viewTopBar.getRoot().setOnClickListener(this);
        mBinding.viewTopBar.rlTitleBack.setOnClickListener(this);
        mBinding.viewTopBar.imgRight.setOnClickListener(this);
        mBinding.listenLayout.ivStart.setOnClickListener(this);
        mBinding.listenLayout.ivCancel.setOnClickListener(this);

        slogan.setOnClickListener(this);
    }

    private void initVideoView() {
        // BeforePlay acts only once the page has loaded, while Play always acts. Both run the page
        // script, report the play to the server and pause speech, so only one audio source plays;
        // only BeforePlay also requests audio focus. The full-screen events shift the activity's
        // content view up and back down.
        mBinding.player.setEventCallback(new JSPlayer.EventCallback() {
            @Override
            public boolean onLiveVideoEvent(JSPlayer.Event event, Object data) {
                JLog.e("JSPlayer", "LiveVideoEvent:" + event.toString());

                if (event == JSPlayer.Event.Ready) {
                    JLog.e("JSPlayer", "ready status :" + ((JSPlayer.ReadyStatus) data).name() + ", duration:" + mBinding.player.getDuration());
                } else if (event == JSPlayer.Event.BeforePlay) {
                    if (isLoad) {
                        // The work is posted through runOnUiThread because it touches the WebView
                        // and other views.
                        runOnUiThread(() -> {
                            manager.requestFocus();
                            callJS();
                            playVideo();
                            SpeechUtils.getInstance().pause();
                        });
                    }
                } else if (event == JSPlayer.Event.Play) {
                    JLog.e("JSPlayer", "duration:" + mBinding.player.getDuration());
                    runOnUiThread(() -> {
                        callJS();
                        playVideo();
                        SpeechUtils.getInstance().pause();
                    });
                } else if (event == JSPlayer.Event.EnterFullScreen) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    // A negative top margin equal to the status bar height pulls the content under
                    // the status bar while in full screen; ExitFullScreen sets the margin back to
                    // 0.
                    layoutParams.topMargin = -StatusBarUtil.StatusBarHeight;
                    View contentLayout = getWindow().getDecorView().findViewById(android.R.id.content);
                    contentLayout.setLayoutParams(layoutParams);
                } else if (event == JSPlayer.Event.ExitFullScreen) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.topMargin = 0;
                    View contentLayout = getWindow().getDecorView().findViewById(android.R.id.content);
                    contentLayout.setLayoutParams(layoutParams);
                }
                return false;
            }
        });

        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Maps device rotation to full screen. Readings are ignored for one second after the last
        // accepted one, and currentOrientation remembers the last band that acted, so each band
        // triggers only once until another band is reached.
        orientationEventListener = new OrientationEventListener(this) {
            int currentOrientation = -1;
            long delayTimestamp = -1;

            @Override
            public void onOrientationChanged(final int ori) {
                // A reading that arrives within 1000 ms of the previously accepted one is dropped,
                // and only accepted readings move delayTimestamp. For example, readings at 0 ms,
                // 400 ms and 1100 ms are acted on at 0 and 1100.
                final long now = System.currentTimeMillis();
                if (delayTimestamp > 0 && now - delayTimestamp < 1000L) {
                    return;
                }
                delayTimestamp = now;

                // An unknown orientation is reported as -1, which stays negative after % 360 and
                // is skipped by the next check.
                final int o = ori % 360;
                if (o >= 0) {
                    // Within 25 to 335 degrees only three bands act: 65–115 and 245–295 enter full
                    // screen, and 155–205 exits it. Angles between bands, such as 130, change
                    // nothing. Outside that range, near 0 (for example 10 or 340), full screen is
                    // exited. For example, 90 enters full screen and stores 8, so a later 95 does
                    // nothing.
                    if (o >= 25 && o < 335) {

                        if (o < 115 && o > 65 && currentOrientation != 8) {
                            currentOrientation = 8;
                            mBinding.player.enterFullScreen();
                        } else if (o < 205 && o > 155 && currentOrientation != 9) {
                            currentOrientation = 9;
                            mBinding.player.exitFullScreen();
                        } else if (o < 295 && o > 245 && currentOrientation != 0) {
                            currentOrientation = 0;
                            mBinding.player.enterFullScreen();
                        }
                    } else if (currentOrientation != 1) {
                        currentOrientation = 1;
                        mBinding.player.exitFullScreen();
                    }
                }
            }
        };
        // The listener is enabled only when the device can report orientation; otherwise rotation
        // never toggles full screen.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
    }

    /**
     * Builds the list and its header. The header holds the title, time, column, tags, share
     * buttons, slogan image and the WebView, and it is added to the adapter, which is why adapter
     * positions sit one above mList indices.
     */
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mBinding.recycleView.setLayoutManager(manager);
        mAdapter = new NewsContentAdapter(mList, this);
        mBinding.recycleView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mBinding.recycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        mBinding.recycleView.setItemAnimator(null);

        headerView = getLayoutInflater().inflate(R.layout.rv_video_header, null);
        slogan = headerView.findViewById(R.id.iv_icon);

        shareContainer = headerView.findViewById(R.id.share_container);
        shareWeChat = headerView.findViewById(R.id.share_wechat);
        shareMoments = headerView.findViewById(R.id.share_moments);
        shareWeChat.setOnClickListener(this);
        shareMoments.setOnClickListener(this);

        title = headerView.findViewById(R.id.tv_title);
        subTitle = headerView.findViewById(R.id.tv_subtitle);
        time = headerView.findViewById(R.id.tv_time);
        wView = headerView.findViewById(R.id.wv_content);
        columnName = headerView.findViewById(R.id.tv_column);
        columnName.setOnClickListener(this);
        imgListen = headerView.findViewById(R.id.img_listen);
        imgListen.setOnClickListener(this);
        tagLayout = headerView.findViewById(R.id.tag_layout);
        flowLinearLayout = headerView.findViewById(R.id.ll_flow);

        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAdapter.addHeaderView(headerView);

        mAdapter.setOnItemClickListener((adapter, view, i) -> pushActivity(i));

        // Every child action requires login: a logged-out tap only opens the login screen. The
        // actions read the comment object at index i of mList, so they assume the tapped row is a
        // comment entry.
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (!HKLoginActivity.IsLogin(mContext)) {
                startActivity(new Intent(mContext, HKLoginActivity.class));
                return;
            }

            // Like toggle: a liked flag of 0 sends a like, and any other value removes it.
            if (view.getId() == R.id.iv_good || view.getId() == R.id.tv_good || view.getId() == R.id.tv_good_count) {
                if (mList.get(i).getcClassEntity().getObj().getCommentLikedFlag() == 0) {
                    postCommentsZan(mList.get(i).getcClassEntity().getObj(), i);
                } else {
                    removeCommentsZan(mList.get(i).getcClassEntity().getObj(), i);
                }
            } else if (view.getId() == R.id.tv_comment) {
                // The reply details screen receives the whole comment object as an extra.
                startActivity(new Intent(this, HKCommentReplyDetailsActivity.class).putExtra("data", mList.get(i).getcClassEntity().getObj()));
            } else if (view.getId() == R.id.tv_delete) {
                deleteComments(mList.get(i).getcClassEntity().getObj().getUuid(), i);
            } else if (view.getId() == R.id.tv_report) {
                // The report screen receives the comment's uuid and its text.
                Intent intent = new Intent(this, HKCommentReportActivity.class);
                intent.putExtra("KEY_UUID", mList.get(i).getcClassEntity().getObj().getUuid());
                intent.putExtra("KEY_CONTENT", mList.get(i).getcClassEntity().getObj().getContent());
                startActivity(intent);
            } else if (view.getId() == R.id.tv_banned) {
                // The ban confirmation dialog cannot be dismissed by the back key or by an outside
                // touch. Only the positive button sends the ban, using the comment author's user
                // id.
                CommonDialog dialog = new CommonDialog(this, new CommonDialog.OnBtnClickListener() {
                    @Override
                    public void onNegativeClicked(CommonDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClicked(CommonDialog dialog) {
                        String userId = mList.get(i).getcClassEntity().getObj().getUserId();
                        postBanUser(userId);
                    }
                }).setTitle("封鎖用戶")
                        .setMessage("確定要封鎖該用戶嗎？")
                        .setNegtiveText("取消")
                        .setPositiveText("確定");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
    }

    /**
     * Bans a user and, on success, reloads the current story's comments so the list is rebuilt
     * from the server. A null payload counts as failure. On error, the server's message is shown
     * only when the exception is a MyException carrying an error bean.
     */
    final void postBanUser(String userId) {
        HttpManager.getInstance().postBanUser(userId, new JsonCallback<LzyResponse<MyBannedBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MyBannedBean>> response) {
                MyBannedBean data = response.body().data;
                closeCircleProgress();
                if (data == null) {
                    CustomToast.INSTANCE.showToast("封鎖失敗！");
                } else {
                    closeCircleProgress();
                    CustomToast.INSTANCE.showToast("封鎖成功！");
                    getStoryCommentList(HKVideoDetailsActivity.this.data.getId());
                }
            }

            @Override
            public void onError(Response<LzyResponse<MyBannedBean>> response) {
                super.onError(response);
                closeCircleProgress();
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    /**
     * Fetches the story. On success it stores it in data and sends a browse event, then sets the
     * app-wide English flag from the channel id, which showWidget and the labels read later. It
     * also shows the share button and loads the page HTML. The wView null check skips loading once
     * onDestroy has cleared the WebView.
     */
    private void requestData(String url) {
        HttpManager.getInstance().getStoryInfo(url, new JsonCallback<LzyResponse<StoryObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<StoryObj>> response) {
                data = response.body().data;
                CiCustom.CIWithTypeWhenBrowse(data);
                if (data.getChannelId().equals("somenewsen")) {
                    App.getInstance().setEn(true);
                } else {
                    App.getInstance().setEn(false);
                }
                mBinding.viewTopBar.imgRight.setVisibility(View.VISIBLE);
                if (wView != null) {
                    setupWebView(getHtmlStringWithContent(data));
                    ((CommentFragment) firstFragment).setData(data);
                }
            }

            @Override
            public void onError(Response<LzyResponse<StoryObj>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Text zoom comes from the stored text_size preference, or 100 when unset. The JavaScript
     * bridge is exposed to the page as app_call. The HTML is loaded with a base URL built from
     * RequestUrl.createUrl(""), so relative references in the body resolve against it.
     */
    private void setupWebView(String htmlStr) {
        WebViewManager.init(mContext, wView);
        int currentSize = (int) SPUtil.get(this, "text_size", 100);
        wView.getSettings().setTextZoom(currentSize);
        wView.addJavascriptInterface(new Js2JavaInterface(), "app_call");
        wView.loadDataWithBaseURL(RequestUrl.createUrl(""), htmlStr, mimeType, encoding, null);
        // Progress below 100 updates the progress bar, but only before the first full load. The
        // first time progress hits 100, isLoad flips, the bar hides and the page fades in over 300
        // ms. Then the story widgets are filled, and comments and related stories are requested.
        // Later 100% callbacks do nothing.
        wView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int i) {
                if (i == 100) {
                    if (!isLoad) {
                        isLoad = true;
                        mBinding.progressBar.setVisibility(View.GONE);
                        wView.animate().alpha(1).setDuration(300).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The WebView can be destroyed and nulled before the fade
                                // finishes, hence the check.
                                if (wView != null) {
                                    wView.setVisibility(View.VISIBLE);
                                    mBinding.flContent.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                        showWidget();
                        getStoryCommentList(data.getId());
                        getSearchStoryInfo();
                    }
                } else {
                    if (!isLoad) {
                        mBinding.progressBar.setVisibility(View.VISIBLE);
                        mBinding.progressBar.setProgress(i);
                    }
                }
            }
        });
    }

    /**
     * Wraps the story body in a full HTML page that uses local stylesheets and a local script.
     * Empty content yields an empty string, so nothing is wrapped. An editor line is appended
     * unless the editor is empty or one of two placeholder values. The extra embed script is added
     * only when the body contains the twitter-tweet marker.
     */
    private String getHtmlStringWithContent(StoryObj obj) {
        String body = obj.getContent();
        if (TextUtils.isEmpty(body)) {
            return "";
        }
        if (!TextUtils.isEmpty(obj.getEditor())) {
            if (!"無".equals(obj.getEditor()) && !"電子報用戶".equals(obj.getEditor())) {
                body += "<div class=\"editorName\"><p style=\"font-size: 16px !important;color: #999999 !important;font-family: FZXYSK !important;text-indent: 0em;\">編輯：" + obj.getEditor() + "</p ></div>";
            }
        }
        String html = "";
        html += "<!DOCTYPE html>";
        html += "<html>";
        html += "<head>";
        html += "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0,maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\">";
        html += "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">";
        html += "<link rel=\"stylesheet\" type=\"text/css\" href = \"file:///android_asset/style.css\">";
        html += "<link rel=\"stylesheet\" type=\"text/css\" href = \"file:///android_asset/style.css\">";
        html += "<link rel=\"stylesheet\" type=\"text/css\" href = \"file:///android_asset/app-font-style.css\">";
        html += "<script  src = \"file:///android_asset/news.js\"></script>";
        if (obj.getContent().indexOf("twitter-tweet") != -1) {
            html += "<script  src = \"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>";
        }
        html += "</head>";
        html += "<body>";
        if (!TextUtils.isEmpty(body)) {
            html += body;
        }
        html += "</body>";
        html += "</html>";

        return html;
    }

    /**
     * Fills the header from data once the page has loaded: listen button, title, subtitle, time,
     * column, player, the initial comment section and the tags. The listen button appears only
     * when the title is not empty. The method returns early when the story has no keywords; the
     * tag list then gets no adapter and the share container stays hidden, since it is shown only
     * at the end.
     */
    private void showWidget() {
        if (!TextUtils.isEmpty(data.getTitle())) {
            imgListen.setVisibility(View.VISIBLE);
            mBinding.listenLayout.tvTitle.setText(data.getTitle());
        }
        if (App.getInstance().isEn()) {
            title.getPaint().setFakeBoldText(true);
            subTitle.getPaint().setFakeBoldText(true);
        } else {
            title.getPaint().setFakeBoldText(false);
            subTitle.getPaint().setFakeBoldText(false);
        }
        title.setText(data.getTitle());
        if (TextUtils.isEmpty(data.getSubtitle())) {
            subTitle.setVisibility(View.GONE);
        } else {
            subTitle.getPaint().setFakeBoldText(App.getInstance().isEn());//加粗副标题
            subTitle.setText(data.getSubtitle());
        }
        time.setText(DateUtil.getNormalByFormat(data.getPublishTime()));
        // 设置栏目
        if (data.getTags() != null && data.getTags().size() > 0) {
            columnName.setText(data.getTags().get(0));
        } else {
            columnName.setVisibility(View.GONE);
            columnName.setText("");
        }

        // Only the first thumbnail is used as the poster; with no thumbnails, THUMB keeps its
        // earlier value.
        if (data.getThumbnails().size() > 0) {
            THUMB = data.getThumbnails().get(0).getUrl();
        }

        mBinding.player.setTextResource(App.getInstance().isEn());

        // Assumes the story carries a media stream object, because getUrl is called on it
        // directly.
        LIVE_URL = data.getMediaStream().getUrl();

        mBinding.player.unmute();//将播放器设置为有声音的状态
        mBinding.player.setPoster(THUMB);
        mBinding.player.setup(LIVE_URL, null);
        if (isAuto) {
            mBinding.player.start();//启动播放
        }

        // Initial comment section: a heading entry of type 0 at index 0, and a placeholder entry
        // of type 1 held in comments. getStoryCommentList later swaps the placeholder for the real
        // comments.
        NewsContentEntity entity = new NewsContentEntity(0);
        entity.settClassEntity(App.getInstance().isEn() ? new NewsContentEntity.TitleEntity("Comments") : new NewsContentEntity.TitleEntity(getResources().getString(R.string.news_details_comment)));
        mList.add(entity);

        comments = new ArrayList<>();
        NewsContentEntity entity2 = new NewsContentEntity(1);
        NewsContentEntity.ButtonEntity buttonEntity = new NewsContentEntity.ButtonEntity(App.getInstance().isEn() ? "No comments" : "暫無評論");
        entity2.setbClassEntity(buttonEntity);
        entity2.setbClassEntity(buttonEntity);
        comments.add(entity2);

        mList.addAll(comments);

        flowLinearLayout.setVisibility(View.VISIBLE);
        // The tag label text follows the same English flag as the other labels.
        if (App.getInstance().isEn()) {
            ((TextView) headerView.findViewById(R.id.tv_tag)).setText("Tag");
        } else {
            ((TextView) headerView.findViewById(R.id.tv_tag)).setText(getText(R.string.details_flow_layout_tag));
        }

        if (data.getKeywords() == null) {
            return;
        }
        // Only the first four keywords are kept; for example, six keywords become the first four.
        // The list in data is replaced, so the click handler below indexes the same trimmed list
        // that the adapter shows.
        if (data.getKeywords().size() > 4) {
            data.setKeywords(data.getKeywords().subList(0, 4));
        }

        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);// 创建FlexboxLayoutManager，传入Flex的Flow类型作为属性
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        // 将FlexboxLayoutManager绑定到RecyclerView的LayoutManager
        tagLayout.setLayoutManager(manager);
        final TagAdapter adapter = new TagAdapter(data.getKeywords());

        adapter.setOnItemClickListener((adapter1, view, i) -> {
            Intent intent = new Intent(mContext, HKSearchKeywordsActivity.class);
            // A keyword tap opens the keyword search with that keyword and the current story id.
            intent.putExtra("search_key_word", data.getKeywords().get(i));
            intent.putExtra("id", data.getId());
            mContext.startActivity(intent);
        });

        tagLayout.setAdapter(adapter);
        shareContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPostCommentClick() {
        getStoryCommentList(data.getId());
    }

    @Override
    public void onShareClick() {
        DialogUtils.showShareDialog(HKVideoDetailsActivity.this, data);
    }

    @Override
    public void onReloadData() {
        if (data != null) {
            getStoryCommentList(data.getId());
        }
    }

    /**
     * Bridge object exposed to the page as app_call. The page sends a JSON string, and its type
     * field selects the action. image_click opens the gallery at the given index with the file
     * list. video_play pauses speech and the native player, and video_pause only logs. Bridge
     * calls arrive on a WebView background thread, which is why the player work is posted to the
     * UI thread.
     */
    class Js2JavaInterface {

        private Context context;
        private String TAG = "JsUseJaveInterface";

        @JavascriptInterface
        public void jsToOcWithPrams(String jsonParam) {
            JLog.e("jsToOcWithPrams" + jsonParam);
            Gson gson = new Gson();
            // An empty message is ignored before any parsing.
            if (TextUtils.isEmpty(jsonParam)) {
                return;
            }
            WebviewObj obj = gson.fromJson(jsonParam, WebviewObj.class);
            if (obj.getType().equals("image_click")) {
                Intent intent = new Intent(HKVideoDetailsActivity.this, GalleryActivity.class);
                intent.putExtra("show_image_current_index", obj.getIndex());
                intent.putExtra("show_image_path_list", obj.getFile());
                intent.putExtra("show_image_page_num_visible", true);
                startActivity(intent);
                JLog.e("图片选择器");
            } else if (obj.getType().equals("video_play")) {
                JLog.e("视频播放");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SpeechUtils.getInstance().pause();
                        if (mBinding.player != null) {
                            mBinding.player.pause();
                        }
                    }
                });
            } else if (obj.getType().equals("video_pause")) {
                JLog.e("视频暂停");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (data != null) {
            NewCIUtils.miniCiReport(this, "view", data.getId(), "{}", NewCIUtils.TRACE_ID.traceId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.img_listen:
                // Voice type passed to text2Audio. It is 0 when the stored language is zh, and 1
                // for any other stored language, so the default zh-rTW gives 1. English mode sets
                // 2 and overrides both.
                int voiceType = 0;
                Object languageLocal = SPUtil.get(this, "language_in_setting", "zh-rTW");
                if (!Objects.equals(languageLocal, "zh")) {// 非简体中文
                    voiceType = 1;
                }
                if (App.getInstance().isEn()) {// 英文
                    voiceType = 2;
                }
                String url = RequestUrl.createUrl("/nls/text2Audio?itemId=") + data.getId() + "&voiceType=" + voiceType;
                // Preparing speech fires onPrepare on speechListener, which shows the player bar
                // and disables the listen button until speech stops.
                SpeechUtils.getInstance().initSpeechOption(url, speechListener);
                break;
            case R.id.img_right:
                DialogUtils.showShareDialog(HKVideoDetailsActivity.this, data);
                break;
            case R.id.iv_start:
                if (isPlay) {
                    SpeechUtils.getInstance().pause();
                } else {
                    SpeechUtils.getInstance().start();
                }
                break;
            case R.id.iv_cancel:
                SpeechUtils.getInstance().stop();
                break;
            case R.id.iv_icon:
                // The ad click report is sent only when an ad story was loaded. The slogan page
                // opens either way with adUrl, which stays null if no ad arrived.
                if (storyObj != null) {
                    AdvertisementObj obj = new AdvertisementObj();
                    AdvertisementObj.TrackInfo trackInfo = new AdvertisementObj.TrackInfo();
                    obj.setClientId("YOUR_CLIENT_ID");//客户ID 固定
                    trackInfo.setAdSpaceId("607688f0b59dabd5259d3339");//广告的id
                    obj.setEquipmentType("");//设备类型，如 手机型号
                    obj.setEventType("adBrowse");//事件类型

                    obj.setReferLink(adUrl);//广告点击的链接，即点击后跳转的链接
                    obj.setReportIp("");//上报IP
                    obj.setReportSource("android");//上报来源 android

                    obj.setStoryId(storyObj.getId());//故事id 广告id
                    obj.setUserId(userId);//用户id 未登录可为空
                    trackInfo.setAdId(storyObj.getId());//同storyID（广告id）
                    trackInfo.setAdLink(adUrl);//广告链接 referLink
                    trackInfo.setAdSpaceName("詳情頁廣告");//广告位置名
                    trackInfo.setAdTitle("詳情頁廣告");//标题
                    trackInfo.setAdType("link");

                    obj.setTrackInfo(trackInfo);
                    Gson gson = new Gson();
                    HttpManager.getInstance().getAdvertisingBuriedPoint(gson.toJson(obj));
                }
                Intent intent = new Intent();
                Log.e("zt", "HKVideoDetailsActivity");
                intent.setClass(mContext, HKSloganActivity.class);
                intent.putExtra("web_slogan_url", adUrl);
                startActivity(intent);
                break;
            case R.id.view_top_bar:
                // A double tap on the top bar scrolls smoothly to the top, and only when the list
                // is not already at the top.
                if (isDoubleClick()) {
                    if (mBinding.recycleView.canScrollVertically(-1)) {
                        mBinding.recycleView.smoothScrollToPosition(0);
                    }
                }
                break;
            case R.id.tv_column:
                Intent intent1 = new Intent(mContext, HKSearchTagsActivity.class);
                // Uses the first tag, the same one shown as the column name; the column view is
                // visible only when tags exist.
                intent1.putExtra("search_key_word", data.getTags().get(0));
                intent1.putExtra("id", data.getId());
                mContext.startActivity(intent1);
                break;
            case R.id.rl_logo:
                AppUtils.instance.returnToActivity(HKTabActivity.class);
                break;
            case R.id.iv_ep:
                startActivity(new Intent(mContext, EPaperActivity.class));
                break;
            case R.id.share_wechat:
                // Sharing goes through the messaging app only when its package is installed;
                // otherwise a localized toast says so. The last argument selects chat or timeline
                // sharing.
                if (DialogUtils.isAppInstall(mContext, "com.tencent.mm")) {
                    DialogUtils.getBitmap(mContext, data, "wx_share");
                } else {
                    CustomToast.INSTANCE.showToast(App.getInstance().isEn() ? "Unable to open WeChat, please confirm whether WeChat is installed" : "無法打開微信，請確定是否安裝了微信");
                }
                break;
            case R.id.share_moments:
                if (DialogUtils.isAppInstall(mContext, "com.tencent.mm")) {
                    DialogUtils.getBitmap(mContext, data, "wx_time_line_share");
                } else {
                    CustomToast.INSTANCE.showToast(App.getInstance().isEn() ? "Unable to open Moments, please confirm whether WeChat is installed" : "無法打開朋友圈，請確定是否安裝了微信");
                }
                break;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                SpeechUtils.getInstance().pause();
                break;
        }
    }

    /**
     * Keeps the listen bar, the header listen button and isPlay in step with the speech player,
     * and pauses the video whenever speech starts.
     */
    SpeechUtils.SpeechListener speechListener = new SpeechUtils.SpeechListener() {
        @Override
        public void onPrepare() {
            // onPrepare requests focus and enters the speaking UI state; the start button stays
            // disabled until onPrepareFinished enables it again.
            manager.requestFocus();
            startVoiceAbout();
        }

        @Override
        public void onPrepareFinished() {
            mBinding.listenLayout.ivStart.setEnabled(true);
        }

        @Override
        public void onStart() {
            isPlay = true;
            mBinding.listenLayout.ivStart.setImageResource(R.drawable.icon_audio_pause);
            if (mBinding.player != null) {
                mBinding.player.pause();
            }
            manager.requestFocus();
            callJS();
        }

        @Override
        public void onPause() {
            isPlay = false;
            mBinding.listenLayout.ivStart.setImageResource(R.drawable.icon_audio_start);
        }

        @Override
        public void onStop() {
            // Stopping releases audio focus and restores the idle listen UI.
            manager.releaseAudioFocus();
            stopVoiceAbout();
        }
    };

    /**
     * Runs the page's global callJS function in the WebView. It is called when native audio starts
     * and when the activity pauses, and it relies on wView still being set.
     */
    public void callJS() {
        wView.loadUrl("javascript:callJS()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (App.getInstance().getActivityCount() > 0) {
            SpeechUtils.getInstance().stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        callJS();
        if (mBinding.player != null) {
            mBinding.player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SpeechUtils.getInstance().stop();
        manager.releaseAudioFocus();
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }

        if (mBinding.player != null) {
            mBinding.player.end();
        }
        if (wView != null) {
            wView.destroy();
            wView = null;
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (mBinding.player != null && mBinding.player.isFullScreen()) {
            mBinding.player.exitFullScreen();
        } else {
            super.onBackPressedSupport();
            super.onBackPressed();
        }
    }

    /**
     * Enters the speaking UI: shows the bar with a pause icon, disables the start and listen
     * buttons, sets isPlay, pauses the video and notifies the page.
     */
    public void startVoiceAbout() {
        mBinding.listenLayout.rlPlayer.setVisibility(View.VISIBLE);
        mBinding.listenLayout.ivStart.setImageResource(R.drawable.icon_audio_pause);
        mBinding.listenLayout.ivStart.setEnabled(false);
        imgListen.setImageResource(R.mipmap.icon_listen_play);
        imgListen.setEnabled(false);
        isPlay = true;
        if (mBinding.player != null) {
            mBinding.player.pause();
        }
        callJS();
    }

    /**
     * Returns to the idle UI and re-enables the listen button, so speech can be requested again.
     */
    public void stopVoiceAbout() {
        mBinding.listenLayout.rlPlayer.setVisibility(View.GONE);
        imgListen.setImageResource(R.mipmap.icon_listen);
        imgListen.setEnabled(true);
        isPlay = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Appends related stories after everything already in mList: a heading of type 0, then one
     * type 2 entry per story, which pushActivity opens. An empty result adds nothing, not even the
     * heading. Comment reloads always insert at sloganPosition + 1, so comments stay ahead of this
     * section whatever order the two responses arrive in.
     */
    private void getSearchStoryInfo() {
        HttpManager.getInstance().getRelativeStory(data.getChannelId(), data.getId(), new JsonCallback<LzyResponse<SearchStoryListObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<SearchStoryListObj>> response) {
                if (response.body().data.getContent().size() == 0) {
                    return;
                }
                NewsContentEntity entity = new NewsContentEntity(0);
                entity.settClassEntity(App.getInstance().isEn() ? new NewsContentEntity.TitleEntity("Related Topics") : new NewsContentEntity.TitleEntity(getResources().getString(R.string.news_details_about_news)));
                mList.add(entity);

                for (StoryObj obj : response.body().data.getContent()) {
                    NewsContentEntity entity1 = new NewsContentEntity(2);
                    entity1.setlClassEntity(new NewsContentEntity.LeftEntity(obj));
                    mList.add(entity1);
                }

                // Notifies the range of the new entries. With 10 entries before, the heading and 3
                // stories sit at indices 10–13, which are adapter positions 11–14. The call
                // notifies from 14 − 3 = 11 for 3 + 1 = 4 positions.
                runOnUiThread(() -> mAdapter.notifyItemRangeChanged(mList.size() - response.body().data.getContent().size(), response.body().data.getContent().size() + 1));

                mBinding.recycleView.setHasFixedSize(true);
            }

            @Override
            public void onError(Response<LzyResponse<SearchStoryListObj>> response) {
                super.onError(response);
            }
        });


    }

    // 获取评论列表
    private void getStoryCommentList(String id) {
        // Replaces the comment section. The previous entries held in comments are removed from
        // mList. Then either a single no-comments placeholder or one type 3 entry per comment is
        // inserted right after the heading, and the fragment receives the server's total. A
        // logged-out user sends an empty uuid. The null check skips responses that arrive before
        // showWidget has created the section.
        String userUuid = HKLoginActivity.IsLogin(mContext) ? ((UserMessageObj) SPUtil.getObject(mContext, "sp_user_message_key")).getUuid() : "";
        HttpManager.getInstance().getComment(id, 0, userUuid, new JsonCallback<LzyResponse<CommentListObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CommentListObj>> response) {
                if (comments == null) {
                    return;
                }
                mList.removeAll(comments);
                comments.clear();
                if (response.body().data.getContent().size() == 0) {
                    NewsContentEntity entity = new NewsContentEntity(1);
                    NewsContentEntity.ButtonEntity buttonEntity = new NewsContentEntity.ButtonEntity(App.getInstance().isEn() ? "No comments" : "暫無評論");
                    entity.setbClassEntity(buttonEntity);
                    comments.add(entity);
                    mList.addAll(sloganPosition + 1, comments);
                } else {
                    for (int i = 0; i < response.body().data.getContent().size(); i++) {
                        CommentObj obj = response.body().data.getContent().get(i);
                        NewsContentEntity entity = new NewsContentEntity(3);
                        entity.setcClassEntity(new NewsContentEntity.CommentEntity(obj));
                        comments.add(entity);
                    }
                    mList.addAll(sloganPosition + 1, comments);
                }
                // The notified range starts at adapter position sloganPosition + 1, which is the
                // heading's position once the header offset is counted. For example, with 5
                // comments it covers positions 1 to 6.
                runOnUiThread(() -> mAdapter.notifyItemRangeChanged(sloganPosition + 1, comments.size() + 1));


                commentCount = response.body().data.getTotalElements();
                ((CommentFragment) firstFragment).setCommentCount(commentCount);
            }

            @Override
            public void onError(Response<LzyResponse<CommentListObj>> response) {
                super.onError(response);
            }
        });
    }

    // 点赞
    private void postCommentsZan(CommentObj comment, int position) {
        // On success the like is applied locally without reloading. The count is set to the passed
        // comment's count plus one, the flag to 1, and the row at position + 1 (header offset) is
        // refreshed.
        HttpManager.getInstance().postCommentsZan(comment, new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                mList.get(position).getcClassEntity().getObj().setCommentLikeCount(comment.getCommentLikeCount() + 1);
                mList.get(position).getcClassEntity().getObj().setCommentLikedFlag(1);
                mAdapter.notifyItemRangeChanged(position + 1, 1);
            }

            @Override
            public void onError(Response<LzyResponse<JavaBean>> response) {
                super.onError(response);
            }
        });
    }

    // 取消点赞
    private void removeCommentsZan(CommentObj comment, int position) {
        // Clears the flag and lowers the count only when it is above zero, so it never goes
        // negative: 0 stays 0 and 3 becomes 2.
        HttpManager.getInstance().removeCommentsZan(comment, new JsonCallback<LzyResponse<String>>() {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                mList.get(position).getcClassEntity().getObj().setCommentLikedFlag(0);
                if (mList.get(position).getcClassEntity().getObj().getCommentLikeCount() > 0) {
                    mList.get(position).getcClassEntity().getObj().setCommentLikeCount(comment.getCommentLikeCount() - 1);
                }
                mAdapter.notifyItemRangeChanged(position + 1, 1);
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Removes the deleted comment from both mList and comments. It then checks whether any comment
     * entry or placeholder entry is left anywhere in mList. If neither is, a no-comments
     * placeholder is inserted at the removed index and also added to comments, so the next reload
     * can remove it. For example, deleting the only comment at index 1 puts the placeholder at
     * index 1.
     */
    private void deleteComments(String comment, int position) {
        HttpManager.getInstance().deleteComments(comment, new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                CustomToast.INSTANCE.showToast(App.getInstance().isEn() ? "Delete comment success" : "評論刪除成功");
                comments.remove(mList.get(position));
                mList.remove(position);
                int a = 0;
                boolean b = false;
                for (NewsContentEntity contentEntity : mList) {
                    if (contentEntity.getcClassEntity() != null) {
                        a++;
                    }
                    if (contentEntity.getbClassEntity() != null) {
                        b = true;
                    }
                }
                if (a == 0 && !b) {
                    NewsContentEntity entity = new NewsContentEntity(1);
                    NewsContentEntity.ButtonEntity buttonEntity = new NewsContentEntity.ButtonEntity(App.getInstance().isEn() ? "No comments" : "暫無評論");
                    entity.setbClassEntity(buttonEntity);
                    mList.add(position, entity);
                    comments.add(mList.get(position));
                }

                // The comment count shown drops by one for each deletion, without reloading the
                // list.
                mAdapter.notifyDataSetChanged();
                ((CommentFragment) firstFragment).setCommentCount(--commentCount);
            }

            @Override
            public void onError(Response<LzyResponse<JavaBean>> response) {
                super.onError(response);
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    /**
     * Reports playback of the current story with the device's unique id; the response is not used.
     */
    private void playVideo() {
        HttpManager.getInstance().playVideo(data, Util.getUniqueId(mContext), new JsonCallback<LzyResponse<String>>() {
            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {

            }
        });
    }

    /**
     * Only related-story entries (type 2) open a details screen; taps on headings, comments and
     * placeholders do nothing. position is used as an index into mList.
     */
    private void pushActivity(int position) {
        if (mList.get(position).getItemType() == 2) {
            ActivityRequest.goDetailsActivity(mContext, mList.get(position).getlClassEntity().getObj());
        }
    }
}
