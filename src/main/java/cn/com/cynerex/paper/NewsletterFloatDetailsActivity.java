/*
 * Shows one newspaper item's detail screen for the "id" intent extra. The comment fragment is
 * attached first; the details request then fills the views, wires the listeners and fetches the
 * comment count for that fragment. Text-to-speech playback runs through SpeechUtils:
 * speechListener drives the listen bar, isPlay is shared between those callbacks and the start
 * button, and any loss of audio focus pauses playback. Share clicks coming from the fragment send
 * tracking reports and then open the share dialog with the loaded details.
 */
package cn.com.cynerex.paper;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.CustomToast;
import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.App;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.NewsLetterFloatDetailsAdapter;
import cn.com.cynerex.databinding.ActivityNewsLetterFloatDetailsBinding;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.news.GalleryActivity;
import cn.com.cynerex.news.fragment.CommentFragment;
import cn.com.cynerex.obj.CommentListObj;
import cn.com.cynerex.obj.CoverImageObj;
import cn.com.cynerex.obj.ElectronicNewspaperOjb;
import cn.com.cynerex.obj.NewsLetterDetailsObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.manager.ActivityRequest;
import cn.com.cynerex.tools.manager.AudioFocusManager;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.cynerex.tools.utils.CiCustom;
import cn.com.cynerex.tools.utils.DateUtil;
import cn.com.cynerex.tools.utils.DialogUtils;
import cn.com.cynerex.tools.utils.NewCIUtils;
import cn.com.cynerex.tools.utils.SpeechUtils;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import me.yokeyword.fragmentation.SupportFragment;

public class NewsletterFloatDetailsActivity extends SimpleActivity<ActivityNewsLetterFloatDetailsBinding> implements CommentFragment.OnActivityListener, AudioFocusManager.OnAudioFocusChangeListener {

    /**
     * Null until the details request succeeds, so onResume and onReloadData check it; the click
     * handlers that read it are only registered from onSuccess, after it is set.
     */
    NewsLetterDetailsObj data;
    /**
     * Lets the single start button toggle between pause and start; startVoiceAbout, onStart,
     * onPause and stopVoiceAbout all write it.
     */
    boolean isPlay = false;

    SupportFragment firstFragment;
    /**
     * Holds the total from the latest comment list reply, which is passed on to the fragment.
     */
    int commentCount = 0;
    AudioFocusManager manager;
    private AudioFocusManager.OnAudioFocusChangeListener onAudioFocusChangeListener;

    @Override
    protected int getLayout() {
        return R.layout.activity_news_letter_float_details;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initData();
        // The cast only succeeds if mContext is this activity, which implements the listener
        // interface itself.
        onAudioFocusChangeListener = (AudioFocusManager.OnAudioFocusChangeListener) mContext;
        manager = new AudioFocusManager(mContext);
        manager.setOnAudioFocusChangeListener(onAudioFocusChangeListener);

        // Reuses a CommentFragment the fragment manager already holds, for example after
        // recreation, instead of adding a second one.
        firstFragment = findFragment(CommentFragment.class);
        if (firstFragment == null) {
            firstFragment = CommentFragment.newInstance(getIntent().getStringExtra("id"));
        }
        // The fragment is attached before the details arrive, so the later casts in
        // registerListener and getStoryCommentList find it set.
        loadRootFragment(R.id.fl_content, firstFragment, true, true);
    }

    private void initData() {
        showCircleProgress();
        // The order inside onSuccess matters: data is stored first, the views are filled, then the
        // listeners are registered, because the StoryObj built there reads data; the comment count
        // is fetched last, using data's uuid.
        HttpManager.getInstance().getNewsLetterDetails(getIntent().getStringExtra("id"), new JsonCallback<LzyResponse<NewsLetterDetailsObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<NewsLetterDetailsObj>> response) {
                closeCircleProgress();
                data = response.body().data;
                CiCustom.CIWithTypeWhenBrowse(data);
                initView();
                registerListener();
                getStoryCommentList(data.getUuid());
            }

            @Override
            public void onError(Response<LzyResponse<NewsLetterDetailsObj>> response) {
                closeCircleProgress();
                // Only errors that carry a MyException show the server message; any other failure
                // just hides the progress indicator.
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    private void initView() {
        mBinding.viewTopBar.imgRight.setVisibility(View.VISIBLE);
        mBinding.imgListen.setVisibility(View.VISIBLE);
        mBinding.flContent.setVisibility(View.VISIBLE);

        mBinding.tvTitle.setText(data.getTitle());

        mBinding.tvColumn.setText(getIntent().getStringExtra("name"));

        // createTime is read as epoch milliseconds, with a date and time format down to the
        // second.
        mBinding.tvTime.setText(DateUtil.getStringFormatDateTime(new Date(data.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));

        mBinding.listenLayout.tvTitle.setText(data.getTitle());

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(manager);
        mBinding.recyclerView.setNestedScrollingEnabled(false);

        NewsLetterFloatDetailsAdapter adapter = new NewsLetterFloatDetailsAdapter(data.getFiles());
        // The paths are collected in the adapter's item order, so the clicked position i is also
        // the start index in the gallery list.
        ArrayList<String> list = new ArrayList<>();
        for (NewsLetterDetailsObj.FilesBean filesBean : data.getFiles()) {
            list.add(filesBean.getPath());
        }
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            // Only files whose fileMeta is null or empty open the gallery; clicks on other items
            // do nothing, yet the list passed still holds every file's path.
            if (data.getFiles().get(i).getFileMeta() == null || data.getFiles().get(i).getFileMeta().isEmpty()) {
                Intent intent = new Intent(this, GalleryActivity.class);
                intent.putExtra("show_image_current_index", i);
                intent.putExtra("show_image_path_list", list);
                intent.putExtra("show_image_page_num_visible", true);
                startActivity(intent);
            }
        });
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.tvContent.setText(data.getContent());
    }

    private void registerListener() {
        mBinding.viewTopBar.getRoot().setOnClickListener(view -> {
            // A double tap on the top bar scrolls back to the top, and only when the content is
            // not already there.
            if (isDoubleClick() && mBinding.containerScroll.canScrollVertically(-1)) {
                mBinding.containerScroll.smoothScrollTo(0, 0);
            }
        });

        mBinding.viewTopBar.rlTitleBack.setOnClickListener(view -> finish());

        mBinding.viewTopBar.imgRight.setOnClickListener(view -> {
            DialogUtils.showShareDialog(this, data);
        });

        mBinding.imgListen.setOnClickListener(view -> {
            // Picks voiceType from the stored language, whose default is "zh-rTW". A stored "zh"
            // gives 0; "zh-rTW" or any other value gives 1; an app set to English gives 2, which
            // overrides both.
            Object item = SPUtil.get(this, "language_in_setting", "zh-rTW");
            int value;

            if (!Objects.equals(item, "zh")) {
                value = 1;
            } else {
                value = 0;
            }

            if (App.getInstance().isEn()) {
                value = 2;
            }

            String audioUrl = RequestUrl.createUrl("/nls/text2Audio?itemId=") + data.getUuid() + "&voiceType=" + value;

            // Hands the URL and speechListener to the shared SpeechUtils instance; its onPrepare
            // callback then requests focus and shows the player bar.
            SpeechUtils.getInstance().initSpeechOption(audioUrl, speechListener);
        });

        mBinding.listenLayout.ivStart.setOnClickListener(view -> {
            if (isPlay) {
                SpeechUtils.getInstance().pause();
            } else {
                SpeechUtils.getInstance().start();
            }
        });
        mBinding.listenLayout.ivCancel.setOnClickListener(view -> SpeechUtils.getInstance().stop());

        // Describes this item for the comment fragment. A cover is set only when there are files,
        // and it is taken from the first one.
        StoryObj storyObj = new StoryObj();
        storyObj.setId(data.getUuid());
        storyObj.setPublishTime(DateUtil.convertMSTimeToUTCString(data.getCreateTime()));
        storyObj.setTitle(data.getTitle());
        storyObj.setColumnName(data.getColumnName());
        storyObj.setContentType(ActivityRequest.CONTENT_TYPE_PAPER);
        storyObj.setPaperName(getIntent().getStringExtra("name"));

        if (data.getFiles() != null && !data.getFiles().isEmpty()) {
            CoverImageObj coverImageObj = new CoverImageObj();
            coverImageObj.setId(data.getFiles().get(0).getUuid());
            coverImageObj.setUrl(data.getFiles().get(0).getPath());
            List<CoverImageObj> covers = new ArrayList<>();
            covers.add(coverImageObj);
            storyObj.setCoverImages(covers);
        }
        ((CommentFragment) firstFragment).setData(storyObj);
        ((CommentFragment) firstFragment).setNewsLetterDetailsData(data);
        ((CommentFragment) firstFragment).setIsPaper(true);
    }

    private void getStoryCommentList(String storyId) {
        // Stays empty for logged-out users. When logged in, the uuid comes from the user object
        // saved under sp_user_message_key.
        String userId = "";
        if (HKLoginActivity.IsLogin(mContext)) {
            UserMessageObj userMessageObj = (UserMessageObj) SPUtil.getObject(mContext, "sp_user_message_key");
            userId = userMessageObj.getUuid();
        }
        // Requests page 0, and only totalElements is used from the reply.
        HttpManager.getInstance().getComment(storyId, 0, userId, new JsonCallback<LzyResponse<CommentListObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CommentListObj>> response) {
                commentCount = response.body().data.getTotalElements();
                ((CommentFragment) firstFragment).setCommentCount(commentCount);
            }

            @Override
            public void onError(Response<LzyResponse<CommentListObj>> response) {
                super.onError(response);
            }
        });
    }

    SpeechUtils.SpeechListener speechListener = new SpeechUtils.SpeechListener() {
        @Override
        public void onPrepare() {
            // Shows the player while still preparing; the start button stays disabled until
            // onPrepareFinished enables it.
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
            // Focus is requested again on each start, so resuming after a focus-loss pause takes
            // focus back.
            manager.requestFocus();
        }

        @Override
        public void onPause() {
            isPlay = false;
            mBinding.listenLayout.ivStart.setImageResource(R.drawable.icon_audio_start);
        }

        @Override
        public void onStop() {
            // Stopping hides the player bar and re-enables the listen button.
            stopVoiceAbout();
        }
    };

    /**
     * Sets isPlay before playback actually begins so the button already shows pause; disabling the
     * listen button stops a second request while the bar is visible.
     */
    public void startVoiceAbout() {
        mBinding.listenLayout.rlPlayer.setVisibility(View.VISIBLE);
        mBinding.listenLayout.ivStart.setImageResource(R.drawable.icon_audio_pause);

        mBinding.listenLayout.ivStart.setEnabled(false);
        mBinding.imgListen.setImageResource(R.mipmap.icon_listen_play);
        mBinding.imgListen.setEnabled(false);
        isPlay = true;
    }

    /**
     * Resets the listen controls so a new speech request can start.
     */
    public void stopVoiceAbout() {
        mBinding.listenLayout.rlPlayer.setVisibility(View.GONE);
        mBinding.imgListen.setImageResource(R.mipmap.icon_listen);
        mBinding.imgListen.setEnabled(true);
        isPlay = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (data != null) {
            // The first onResume runs before the details reply, so the view report is only sent on
            // later resumes.
            NewCIUtils.miniCiReport(NewsletterFloatDetailsActivity.this, "view", data.getNewsId(), "{}", NewCIUtils.TRACE_ID.traceId);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops speech when the screen leaves the foreground, but only while the app's activity
        // count is above zero.
        if (App.getInstance().getActivityCount() > 0) {
            SpeechUtils.getInstance().stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SpeechUtils.getInstance().stop();
        // Gives up the focus requested in speechListener.
        manager.releaseAudioFocus();
    }


    @Override
    public void onPostCommentClick() {
        // Refetches the count so the fragment shows the new comment.
        getStoryCommentList(data.getUuid());
    }

    @Override
    public void onShareClick() {
        // Builds the tracking payload for a share from the loaded details.
        ElectronicNewspaperOjb electronicNewspaperOjb = new ElectronicNewspaperOjb();
        ElectronicNewspaperOjb.TrackInfo trackInfo = new ElectronicNewspaperOjb.TrackInfo();
        electronicNewspaperOjb.setStoryId(data.getUuid());
        electronicNewspaperOjb.setEquipmentType("android");
        electronicNewspaperOjb.setEventType("epaperReprint");
        electronicNewspaperOjb.setReferLink(data.getDetailUrl());
        electronicNewspaperOjb.setReportSource("android");
        trackInfo.setEpaperId(data.getUuid());
        trackInfo.setEpaperTitle(data.getTitle());
        String sharetitle = "";
        // The title prefix depends on bookId; any other bookId gets no prefix.
        if ("tkp".equals(data.getBookId())) {
            sharetitle += "【大公報】  ";
        } else if ("wwp".equals(data.getBookId())) {
            sharetitle += "【香港文匯報】  ";
        } else if ("hker".equals(data.getBookId())) {
            sharetitle += "【香港仔】  ";
        }
        // The prefix goes on the article's own title (as shown), so that repeated shares don't stack it.
        sharetitle += mBinding.tvTitle.getText();
        // This writes the prefixed title back into data, and showShareDialog below receives that
        // modified object.
        data.setTitle(sharetitle);
        trackInfo.setEpaperLink(data.getDetailUrl());
        // Combines bookId with the creation date, formatted as bookId_yyyy-MM-dd.
        trackInfo.setNewspaperId(data.getBookId() + "_" + DateUtil.getStringFormatDateTime(new Date(data.getCreateTime()), "yyyy-MM-dd"));
        trackInfo.setPublicId(data.getBookId());
        // Any unrecognised bookId falls back to the same publisher name as "tkp".
        if ("tkp".equals(data.getBookId())) {
            trackInfo.setPublicName("大公報");
        } else if ("wwp".equals(data.getBookId())) {
            trackInfo.setPublicName("香港文匯報");
        } else if ("hker".equals(data.getBookId())) {
            trackInfo.setPublicName("香港仔");
        } else if ("tkp-os".equals(data.getBookId())) {
            trackInfo.setPublicName("大公報海外版");
        } else if ("wwp-os".equals(data.getBookId())) {
            trackInfo.setPublicName("香港文匯報海外版");
        } else {
            trackInfo.setPublicName("大公報");
        }
        // publicDate is sent as raw epoch milliseconds, not formatted like newspaperId.
        trackInfo.setPublicDate(data.getCreateTime() + "");
        electronicNewspaperOjb.setTrackInfo(trackInfo);
        Gson gson = new Gson();
        // The payload is serialised to JSON with Gson before it is sent.
        HttpManager.getInstance().getAdvertisingBuriedPoint(gson.toJson(electronicNewspaperOjb));

        // The first share report always goes under the e-paper trace id. A second report goes
        // under a per-paper trace id, but only for the three ids matched below.
        NewCIUtils.miniCiReport(NewsletterFloatDetailsActivity.this, "share", electronicNewspaperOjb.getStoryId(), "{}", NewCIUtils.TRACE_ID.elctricPaperTraceId);

        String newspaperTraceId = "";
        if ("tkp".equals(data.getBookId())) {
            newspaperTraceId = NewCIUtils.TRACE_ID.daGongNewsPagerTraceId;
        } else if ("wwp".equals(data.getBookId())) {
            newspaperTraceId = NewCIUtils.TRACE_ID.wenHuiNewsPaperTraceId;
        } else if ("hker".equals(data.getBookId())) {
            newspaperTraceId = NewCIUtils.TRACE_ID.hongKongZaiTraceId;
        }
        if (!TextUtils.isEmpty(newspaperTraceId)) {
            NewCIUtils.miniCiReport(mContext, "share", electronicNewspaperOjb.getStoryId(), "{}", newspaperTraceId);
        }
        // The dialog gets data whose title now carries the prefix.
        DialogUtils.showShareDialog(this, data);
    }

    @Override
    public void onReloadData() {
        // Guarded because the fragment can ask for a reload before the details have arrived.
        if (data != null) {
            getStoryCommentList(data.getUuid());
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            // All three loss types pause playback, including the one that only allows lowering the
            // volume. Regaining focus is not handled, so playback resumes only when the user
            // presses start.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                SpeechUtils.getInstance().pause();
                break;
        }


    }
}
