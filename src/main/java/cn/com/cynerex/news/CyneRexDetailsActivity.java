/*
 * Shows one news story. The header holds the title, time, tags and a WebView that renders the
 * story HTML, and the RecyclerView below lists the ad, comment and related-story rows held in
 * mList. The story request feeds setupWebView. When the page first reaches 100% progress,
 * showWidget fills the header and adds the comment title and placeholder, and only then are the
 * comment list and related stories requested and inserted. The ad request runs in parallel, and
 * isLoad decides whether its row is added by showWidget or straight by requestAdData. A
 * CommentFragment below receives the story and the comment count. Text-to-speech playback is
 * coordinated with audio focus and with the page's videos through callJS.
 */
package cn.com.cynerex.news;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import cn.com.cynerex.App;
import cn.com.cynerex.JavaBean;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.NewsContentAdapter;
import cn.com.cynerex.adapter.TagAdapter;
import cn.com.cynerex.databinding.ActivityNewsDetailsBinding;
import cn.com.cynerex.entity.MyBannedBean;
import cn.com.cynerex.entity.NewsContentEntity;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.main.HKTabActivity;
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
import cn.com.cynerex.tools.manager.ActivityRequest;
import cn.com.cynerex.tools.manager.AudioFocusManager;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.cynerex.tools.manager.WebViewManager;
import cn.com.cynerex.tools.utils.CiCustom;
import cn.com.cynerex.tools.utils.CommonDialog;
import cn.com.cynerex.tools.utils.DateUtil;
import cn.com.cynerex.tools.utils.DialogUtils;
import cn.com.cynerex.tools.utils.NewCIUtils;
import cn.com.cynerex.tools.utils.SpeechUtils;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 图文详情页面
 * extras: url (story jsonUrl), id, isFromDagong, from ("notification" 推送打开)
 */
public class CyneRexDetailsActivity extends SimpleActivity<ActivityNewsDetailsBinding> implements View.OnClickListener, CommentFragment.OnActivityListener, AudioFocusManager.OnAudioFocusChangeListener {

    /**
     * Backing list for mAdapter. The header view is not in it, so a list index plus the header
     * count gives the adapter position.
     */
    List<NewsContentEntity> mList = new ArrayList<>();
    NewsContentAdapter mAdapter;
    /**
     * The rows that currently stand for comments, or the one no-comments placeholder, inside
     * mList. They are kept so a refresh can remove exactly them. This stays null until showWidget
     * runs.
     */
    List<NewsContentEntity> comments;

    /**
     * Header WebView. It is set to null in onDestroy, and the callbacks check for that before
     * using it.
     */
    WebView wView;
    final String mimeType = "text/html";
    final String encoding = "utf-8";

    /**
     * Null until the story request succeeds; onReloadData checks it before reloading comments.
     */
    StoryObj data;
    // 详情页广告
    StoryObj adObj;

    TextView columnName;
    TextView title;
    TextView time;
    TextView subTitle;
    ImageView imgListen;
    RecyclerView tagLayout;
    View headerView;
    LinearLayout flowLinearLayout;
    ConstraintLayout shareContainer;

    SupportFragment firstFragment;
    View customView;
    WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Set the first time the page reaches 100%. It keeps showWidget and the follow-up requests
     * from running again on later progress events, and it tells requestAdData whether the list is
     * already built.
     */
    boolean isLoad = false;
    /**
     * Kept current by the speech callbacks; the play button picks pause or start from it.
     */
    boolean isPlay = false;
    /**
     * Latest WebView progress, handed to the share dialog.
     */
    int currentProgress = 0;
    int commentCount = 0;
    // Index of the "Comments" title in mList; the ad row, when there is one, sits above it.
    int sloganPosition = 0;
    /**
     * Empty unless logged in; it is sent as the user in the ad click report.
     */
    String userId = "";

    AudioFocusManager manager;

    @Override
    protected int getLayout() {
        return R.layout.activity_news_details;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Created before any playback can start, because the speech listener requests focus
        // through it.
        manager = new AudioFocusManager(mContext);
        manager.setOnAudioFocusChangeListener(this);

        initView();
        registerListener();
        // The WebView stays transparent until its page finishes, then fades in from
        // onProgressChanged.
        wView.setAlpha(0);

        // The ad list and the story are requested together and either may answer first, which is
        // why requestAdData checks isLoad.
        requestAdData("604ece85e4b0661d55793ab6");
        requestData(getIntent().getStringExtra("url"));

        // On recreation the existing CommentFragment is reused instead of creating a second one.
        firstFragment = findFragment(CommentFragment.class);
        if (firstFragment == null) {
            firstFragment = CommentFragment.newInstance(getIntent().getStringExtra("id"));
        }
        loadRootFragment(R.id.fl_content, firstFragment, true, true);

        if (HKLoginActivity.IsLogin(mContext)) {
            // A true IsLogin is taken to mean a UserMessageObj is stored under
            // sp_user_message_key; its uuid becomes userId.
            userId = ((UserMessageObj) SPUtil.getObject(mContext, "sp_user_message_key")).getUuid();
        }
    }

    private void initView() {
        mBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NewsContentAdapter(mList, this);
        mBinding.recycleView.setAdapter(mAdapter);
        // With no item animator, notifyItemChanged after a like redraws the row without a
        // crossfade.
        mBinding.recycleView.setItemAnimator(null);

        // Inflated without a parent, so the layout params are set explicitly below to make the
        // header span the width and wrap its height.
        headerView = getLayoutInflater().inflate(R.layout.rv_video_header, null);
        title = headerView.findViewById(R.id.tv_title);
        subTitle = headerView.findViewById(R.id.tv_subtitle);
        time = headerView.findViewById(R.id.tv_time);
        wView = headerView.findViewById(R.id.wv_content);
        columnName = headerView.findViewById(R.id.tv_column);
        imgListen = headerView.findViewById(R.id.img_listen);
        tagLayout = headerView.findViewById(R.id.tag_layout);
        flowLinearLayout = headerView.findViewById(R.id.ll_flow);
        shareContainer = headerView.findViewById(R.id.share_container);
        // Nothing shows until the story is loaded.
        imgListen.setVisibility(View.GONE);
        flowLinearLayout.setVisibility(View.GONE);
        shareContainer.setVisibility(View.GONE);

        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAdapter.addHeaderView(headerView);

        // Item taps go to pushActivity, which acts only on related-story and ad rows.
        mAdapter.setOnItemClickListener((adapter, view, i) -> pushActivity(i));

        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            // Every child action on a comment needs a login; without one the login screen opens
            // and nothing else happens.
            if (!HKLoginActivity.IsLogin(mContext)) {
                startActivity(new Intent(mContext, HKLoginActivity.class));
                return;
            }
            // Only comment rows (type 3) carry child views with these ids, so the comment entity
            // is present here.
            CommentObj comment = mList.get(i).getcClassEntity().getObj();
            if (view.getId() == R.id.iv_good || view.getId() == R.id.tv_good || view.getId() == R.id.tv_good_count) {
                // A flag of 0 means not yet liked, so the tap likes; any other value makes it
                // unlike.
                if (comment.getCommentLikedFlag() == 0) {
                    postCommentsZan(comment, i);
                } else {
                    removeCommentsZan(comment, i);
                }
            } else if (view.getId() == R.id.tv_comment) {
                startActivity(new Intent(this, HKCommentReplyDetailsActivity.class).putExtra("data", comment));
            } else if (view.getId() == R.id.tv_delete) {
                deleteComments(comment.getUuid(), i);
            } else if (view.getId() == R.id.tv_report) {
                Intent intent = new Intent(this, HKCommentReportActivity.class);
                intent.putExtra("KEY_UUID", comment.getUuid());
                intent.putExtra("KEY_CONTENT", comment.getContent());
                startActivity(intent);
            } else if (view.getId() == R.id.tv_banned) {
                // Banning asks for confirmation first. The dialog cannot be closed by back or by
                // an outside tap, only by its buttons.
                CommonDialog dialog = new CommonDialog(this, new CommonDialog.OnBtnClickListener() {
                    @Override
                    public void onNegativeClicked(CommonDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClicked(CommonDialog dialog) {
                        postBanUser(comment.getUserId());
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

    private void registerListener() {
        // The whole top bar is clickable so a double tap can scroll to the top; the back and share
        // buttons inside it have their own cases.
        mBinding.viewTopBar.getRoot().setOnClickListener(this);
        mBinding.viewTopBar.rlTitleBack.setOnClickListener(this);
        mBinding.viewTopBar.imgRight.setOnClickListener(this);
        mBinding.listenLayout.ivStart.setOnClickListener(this);
        mBinding.listenLayout.ivCancel.setOnClickListener(this);
        columnName.setOnClickListener(this);
        imgListen.setOnClickListener(this);
        headerView.findViewById(R.id.share_wechat).setOnClickListener(this);
        headerView.findViewById(R.id.share_moments).setOnClickListener(this);
    }

    // 请求广告数据
    private void requestAdData(String id) {
        // A story list is fetched here only as the source of the detail-page ad.
        HttpManager.getInstance().getStoryList(id, new JsonCallback<LzyResponse<StoryListObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<StoryListObj>> response) {
                // Every block is scanned, and later matches overwrite earlier ones. The last block
                // with order tag 9007 whose first story has at least one thumbnail therefore wins.
                for (BlockObj obj : response.body().data.getBlocks()) {
                    if (obj.getOrderTag() == 9007 && obj.getStories().size() > 0
                            && obj.getStories().get(0).getThumbnails() != null && obj.getStories().get(0).getThumbnails().size() > 0) {
                        adObj = obj.getStories().get(0);
                    }
                }
                // Once the list is built the ad row goes straight in; otherwise showWidget adds it.
                if (adObj != null && isLoad) {
                    // Inserted at index 0, above the comment title, so sloganPosition moves down
                    // by one to keep pointing at that title; e.g. 0 becomes 1.
                    mList.add(0, getSloganEntity());
                    sloganPosition++;
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<LzyResponse<StoryListObj>> response) {
                super.onError(response);
            }
        });
    }

    private NewsContentEntity getSloganEntity() {
        // Type 4 is the ad row. It carries the first thumbnail's URL for display and the story
        // itself, so a tap can report and open it.
        NewsContentEntity entity = new NewsContentEntity(4);
        entity.setsClassEntity(new NewsContentEntity.SloganEntity(adObj.getThumbnails().get(0).getUrl()));
        entity.setlClassEntity(new NewsContentEntity.LeftEntity(adObj));
        return entity;
    }

    private void requestData(String url) {
        HttpManager.getInstance().getStoryInfo(url, new JsonCallback<LzyResponse<StoryObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<StoryObj>> response) {
                // Browsing is reported and the app-wide English flag is set from the channel
                // before anything is drawn, since showWidget and the row texts read isEn.
                data = response.body().data;
                CiCustom.CIWithTypeWhenBrowse(data);
                App.getInstance().setEn("somenewsen".equals(data.getChannelId()));
                mBinding.viewTopBar.imgRight.setVisibility(View.VISIBLE);
                // Skipped if the screen was destroyed before the story arrived, because onDestroy
                // nulls wView.
                if (wView != null) {
                    setupWebView(getHtmlStringWithContent(data));
                    ((CommentFragment) firstFragment).setData(data);
                }
            }

            @Override
            public void onError(Response<LzyResponse<StoryObj>> response) {
                super.onError(response);
                // On failure the WebView stays transparent and the list is never built; only the
                // progress bar is hidden.
                mBinding.progressBar.setVisibility(View.GONE);
                CustomToast.INSTANCE.showToast(R.string.news_open_error);
            }
        });
    }

    private void setupWebView(String htmlStr) {
        WebViewManager.init(mContext, wView);
        // 字体大小，100 为标准
        int currentSize = (int) SPUtil.get(this, "text_size", 100);
        wView.getSettings().setTextZoom(currentSize);
        // Exposes Js2JavaInterface to page scripts as app_call. It is added before the page loads
        // so the scripts can see it.
        wView.addJavascriptInterface(new Js2JavaInterface(), "app_call");
        wView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int i) {
                // Every progress value is kept for the share dialog, even after the first load.
                currentProgress = i;
                if (i == 100) {
                    // 100 can be reported more than once, so isLoad makes the fade-in, the header
                    // setup and the requests happen once per screen.
                    if (!isLoad) {
                        isLoad = true;
                        mBinding.progressBar.setVisibility(View.GONE);
                        wView.animate().alpha(1).setDuration(300).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (wView != null) {
                                    // The comment fragment container appears only after the fade
                                    // ends, and only if the screen is still alive.
                                    mBinding.flContent.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        // showWidget must run before getStoryCommentList: it creates comments and
                        // sets sloganPosition, which the comment callback needs to remove old rows
                        // and find where to insert.
                        showWidget();
                        getStoryCommentList(data.getId());
                        getSearchStoryInfo();
                    }
                } else if (!isLoad) {
                    // The bar is shown only during the first load; navigations after it don't
                    // bring the bar back.
                    mBinding.progressBar.setVisibility(View.VISIBLE);
                    mBinding.progressBar.setProgress(i);
                }
            }

            // 网页视频全屏播放
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                customView = view;
                customViewCallback = callback;
                // The fullscreen video view is hosted in flFullScreenPlay over the layout;
                // onBackPressedSupport also removes it.
                mBinding.flFullScreenPlay.addView(view);
                mBinding.flFullScreenPlay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHideCustomView() {
                mBinding.flFullScreenPlay.removeView(customView);
                mBinding.flFullScreenPlay.setVisibility(View.GONE);
                customView = null;
            }
        });
        // The HTML is loaded with the RequestUrl base address, so relative links and resources in
        // the story resolve against it.
        wView.loadDataWithBaseURL(RequestUrl.createUrl(""), htmlStr, mimeType, encoding, null);
    }

    private String getHtmlStringWithContent(StoryObj obj) {
        String body = obj.getContent();
        // A story with no content yields an empty string, so the WebView loads an empty page.
        if (TextUtils.isEmpty(body)) {
            return "";
        }
        // The editor line is appended unless the editor is empty, 無 or 電子報用戶.
        if (!TextUtils.isEmpty(obj.getEditor()) && !"無".equals(obj.getEditor()) && !"電子報用戶".equals(obj.getEditor())) {
            body += "<div class=\"editorName\"><p style=\"font-size: 16px !important;color: #999999 !important;font-family: FZXYSK !important;text-indent: 0em;\">編輯：" + obj.getEditor() + "</p ></div>";
        }
        String html = "<!DOCTYPE html><html><head>";
        html += "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0,maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\">";
        html += "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">";
        html += "<link rel=\"stylesheet\" type=\"text/css\" href = \"file:///android_asset/style.css\">";
        html += "<link rel=\"stylesheet\" type=\"text/css\" href = \"file:///android_asset/app-font-style.css\">";
        html += "<script  src = \"file:///android_asset/news.js\"></script>";
        // Twitter's widget script is added only when the body holds a twitter-tweet block, so
        // other stories load no outside script.
        if (body.contains("twitter-tweet")) {
            html += "<script  src = \"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>";
        }
        html += "</head><body>" + body + "</body></html>";
        return html;
    }

    private void showWidget() {
        // The listen button appears only for stories with a title, and the player bar shows that
        // title.
        if (!TextUtils.isEmpty(data.getTitle())) {
            imgListen.setVisibility(View.VISIBLE);
            mBinding.listenLayout.tvTitle.setText(data.getTitle());
        }
        // Titles and subtitles are drawn bold only for English stories.
        title.getPaint().setFakeBoldText(App.getInstance().isEn());
        title.setText(data.getTitle());
        if (TextUtils.isEmpty(data.getSubtitle())) {
            subTitle.setVisibility(View.GONE);
        } else {
            subTitle.getPaint().setFakeBoldText(App.getInstance().isEn());
            subTitle.setText(data.getSubtitle());
        }
        time.setText(DateUtil.getNormalByFormat(data.getPublishTime()));
        // 设置栏目
        if (data.getTags() != null && data.getTags().size() > 0) {
            // The first tag is the column label, and a tap on it searches that tag in onClick;
            // with no tags the label is hidden.
            columnName.setText(data.getTags().get(0));
        } else {
            columnName.setVisibility(View.GONE);
        }

        // The ad row goes first only if the ad answer came before the page finished.
        // sloganPosition 1 then points at the comment title below it.
        if (adObj != null) {
            mList.add(getSloganEntity());
            sloganPosition = 1;
        }
        // Type 0 rows are section titles; this one heads the comments.
        NewsContentEntity entity = new NewsContentEntity(0);
        entity.settClassEntity(new NewsContentEntity.TitleEntity(App.getInstance().isEn() ? "Comments" : getResources().getString(R.string.news_details_comment)));
        mList.add(entity);

        // comments starts as one type 1 placeholder row, which getStoryCommentList later replaces.
        comments = new ArrayList<>();
        NewsContentEntity entity2 = new NewsContentEntity(1);
        entity2.setbClassEntity(new NewsContentEntity.ButtonEntity(App.getInstance().isEn() ? "No comments" : "暫無評論"));
        comments.add(entity2);
        mList.addAll(comments);
        mAdapter.notifyDataSetChanged();

        // Share buttons appear even with no keywords; the early return below skips only the tag
        // strip.
        shareContainer.setVisibility(View.VISIBLE);
        if (data.getKeywords() == null || data.getKeywords().size() == 0) {
            return;
        }
        flowLinearLayout.setVisibility(View.VISIBLE);
        ((TextView) headerView.findViewById(R.id.tv_tag)).setText(App.getInstance().isEn() ? "Tag" : getText(R.string.details_flow_layout_tag));
        // At most four keywords show. The story's own list is cut to its first four, so later
        // reads of getKeywords, such as the tag clicks, see the shortened list.
        if (data.getKeywords().size() > 4) {
            data.setKeywords(data.getKeywords().subList(0, 4));
        }
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        tagLayout.setLayoutManager(flexboxLayoutManager);
        TagAdapter adapter = new TagAdapter(data.getKeywords());
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            Intent intent = new Intent(mContext, HKSearchKeywordsActivity.class);
            intent.putExtra("search_key_word", data.getKeywords().get(i));
            intent.putExtra("id", data.getId());
            startActivity(intent);
        });
        tagLayout.setAdapter(adapter);
    }

    // 相关新闻
    private void getSearchStoryInfo() {
        // Related stories go at the end of mList, after the comment rows; nothing is added when
        // there are none.
        HttpManager.getInstance().getRelativeStory(data.getChannelId(), data.getId(), new JsonCallback<LzyResponse<SearchStoryListObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<SearchStoryListObj>> response) {
                if (response.body().data.getContent().size() == 0) {
                    return;
                }
                NewsContentEntity entity = new NewsContentEntity(0);
                entity.settClassEntity(new NewsContentEntity.TitleEntity(App.getInstance().isEn() ? "Related Topics" : getResources().getString(R.string.news_details_about_news)));
                mList.add(entity);
                for (StoryObj obj : response.body().data.getContent()) {
                    NewsContentEntity entity1 = new NewsContentEntity(2);
                    entity1.setlClassEntity(new NewsContentEntity.LeftEntity(obj));
                    mList.add(entity1);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<LzyResponse<SearchStoryListObj>> response) {
                super.onError(response);
            }
        });
    }

    // 获取评论列表
    private void getStoryCommentList(String id) {
        // The user's uuid goes with the request when logged in, otherwise an empty string.
        String userUuid = HKLoginActivity.IsLogin(mContext) ? ((UserMessageObj) SPUtil.getObject(mContext, "sp_user_message_key")).getUuid() : "";
        HttpManager.getInstance().getComment(id, 0, userUuid, new JsonCallback<LzyResponse<CommentListObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CommentListObj>> response) {
                // The previous comments or placeholder are dropped first, so refreshes never stack.
                mList.removeAll(comments);
                comments.clear();
                if (response.body().data.getContent().size() == 0) {
                    NewsContentEntity entity = new NewsContentEntity(1);
                    entity.setbClassEntity(new NewsContentEntity.ButtonEntity(App.getInstance().isEn() ? "No comments" : "暫無評論"));
                    comments.add(entity);
                } else {
                    for (CommentObj obj : response.body().data.getContent()) {
                        NewsContentEntity entity = new NewsContentEntity(3);
                        entity.setcClassEntity(new NewsContentEntity.CommentEntity(obj));
                        comments.add(entity);
                    }
                }
                // Rows go right after the comment title. With an ad, sloganPosition is 1, the
                // title sits at index 1 and comments start at 2; without one they start at 1.
                // Related rows added later stay below them.
                mList.addAll(sloganPosition + 1, comments);
                mAdapter.notifyDataSetChanged();
                // The fragment gets the server's total count, not the number of rows shown.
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
        HttpManager.getInstance().postCommentsZan(comment, new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                // The like is shown locally without a reload. The row is redrawn at its list index
                // plus the header count, e.g. index 3 with one header redraws position 4.
                comment.setCommentLikeCount(comment.getCommentLikeCount() + 1);
                comment.setCommentLikedFlag(1);
                mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
            }

            @Override
            public void onError(Response<LzyResponse<JavaBean>> response) {
                super.onError(response);
            }
        });
    }

    // 取消点赞
    private void removeCommentsZan(CommentObj comment, int position) {
        HttpManager.getInstance().removeCommentsZan(comment, new JsonCallback<LzyResponse<String>>() {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                comment.setCommentLikedFlag(0);
                // Unliking never takes the count below zero.
                if (comment.getCommentLikeCount() > 0) {
                    comment.setCommentLikeCount(comment.getCommentLikeCount() - 1);
                }
                mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
            }
        });
    }

    private void deleteComments(String comment, int position) {
        HttpManager.getInstance().deleteComments(comment, new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                CustomToast.INSTANCE.showToast(App.getInstance().isEn() ? "Delete comment success" : "評論刪除成功");
                // After a delete the whole comment list is reloaded instead of removing one row,
                // so list indexes stay in step.
                getStoryCommentList(data.getId());
            }

            @Override
            public void onError(Response<LzyResponse<JavaBean>> response) {
                super.onError(response);
                // Only errors carrying a server message are shown; other failures stay silent
                // here.
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    final void postBanUser(String userId) {
        HttpManager.getInstance().postBanUser(userId, new JsonCallback<LzyResponse<MyBannedBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MyBannedBean>> response) {
                // A success answer with no data still counts as a failed ban. A real ban reloads
                // the comments to reflect it.
                if (response.body().data == null) {
                    CustomToast.INSTANCE.showToast("封鎖失敗！");
                } else {
                    CustomToast.INSTANCE.showToast("封鎖成功！");
                    getStoryCommentList(data.getId());
                }
            }

            @Override
            public void onError(Response<LzyResponse<MyBannedBean>> response) {
                super.onError(response);
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    /**
     * position is an index into mList. Only type 2 (related story) and type 4 (ad) rows react;
     * other rows ignore the tap.
     */
    private void pushActivity(int position) {
        NewsContentEntity entity = mList.get(position);
        if (entity.getItemType() == 2) {
            ActivityRequest.goDetailsActivity(mContext, entity.getlClassEntity().getObj());
        } else if (entity.getItemType() == 4) {
            openAd();
        }
    }

    // 点击详情页广告：上报后打开广告页
    private void openAd() {
        // Each ad tap is first reported as a Gson-built JSON event with the ad's id and origin
        // link, and then the ad page opens.
        String adUrl = adObj.getOriginUrl();
        AdvertisementObj obj = new AdvertisementObj();
        AdvertisementObj.TrackInfo trackInfo = new AdvertisementObj.TrackInfo();
        obj.setClientId("YOUR_CLIENT_ID");
        obj.setEquipmentType("");
        obj.setEventType("adBrowse");
        obj.setReferLink(adUrl);
        obj.setReportIp("");
        obj.setReportSource("android");
        obj.setStoryId(adObj.getId());
        obj.setUserId(userId);
        trackInfo.setAdSpaceId("607688f0b59dabd5259d3339");
        trackInfo.setAdId(adObj.getId());
        trackInfo.setAdLink(adUrl);
        trackInfo.setAdSpaceName("詳情頁廣告");
        trackInfo.setAdTitle("詳情頁廣告");
        trackInfo.setAdType("link");
        obj.setTrackInfo(trackInfo);
        HttpManager.getInstance().getAdvertisingBuriedPoint(new Gson().toJson(obj));

        // The ad's origin URL opens in HKSloganActivity under the web_slogan_url key.
        Intent intent = new Intent(mContext, HKSloganActivity.class);
        intent.putExtra("web_slogan_url", adUrl);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_back:
                onBackPressedSupport();
                break;
            case R.id.img_listen:
                // Voice type is 0 when the language setting is zh and 1 for any other setting,
                // including the zh-rTW default. An English story always gives 2, overriding both;
                // e.g. a zh setting with an English story gives 2.
                int voiceType = 0;
                if (!Objects.equals(SPUtil.get(this, "language_in_setting", "zh-rTW"), "zh")) {// 非简体中文
                    voiceType = 1;
                }
                if (App.getInstance().isEn()) {// 英文
                    voiceType = 2;
                }
                // The speech audio is fetched by story id, and speechListener receives its
                // prepare, start, pause and stop events.
                String url = RequestUrl.createUrl("/nls/text2Audio?itemId=") + data.getId() + "&voiceType=" + voiceType;
                SpeechUtils.getInstance().initSpeechOption(url, speechListener);
                break;
            case R.id.img_right:
                DialogUtils.showShareDialog(this, data, currentProgress);
                break;
            case R.id.iv_start:
                // The button toggles on isPlay, which the speech callbacks keep current.
                if (isPlay) {
                    SpeechUtils.getInstance().pause();
                } else {
                    SpeechUtils.getInstance().start();
                }
                break;
            case R.id.iv_cancel:
                SpeechUtils.getInstance().stop();
                break;
            case R.id.view_top_bar:
                // A double tap on the bar scrolls to the top, but only when the list is not
                // already there.
                if (isDoubleClick() && mBinding.recycleView.canScrollVertically(-1)) {
                    mBinding.recycleView.smoothScrollToPosition(0);
                }
                break;
            case R.id.tv_column:
                Intent intent = new Intent(mContext, HKSearchTagsActivity.class);
                intent.putExtra("search_key_word", data.getTags().get(0));
                intent.putExtra("id", data.getId());
                startActivity(intent);
                break;
            case R.id.share_wechat:
            case R.id.share_moments:
                // Sharing needs WeChat installed, and the tapped id picks chat or timeline
                // sharing.
                if (DialogUtils.isAppInstall(mContext, "com.tencent.mm")) {
                    DialogUtils.getBitmap(mContext, data, v.getId() == R.id.share_wechat ? "wx_share" : "wx_time_line_share");
                } else {
                    CustomToast.INSTANCE.showToast(App.getInstance().isEn() ? "Unable to open WeChat, please confirm whether WeChat is installed" : "無法打開微信，請確定是否安裝了微信");
                }
                break;
        }
    }

    @Override
    public void onPostCommentClick() {
        // Posting a comment reloads the list so the new comment shows.
        onReloadData();
    }

    @Override
    public void onShareClick() {
        DialogUtils.showShareDialog(this, data, currentProgress);
    }

    @Override
    public void onReloadData() {
        // Guards against reloads before the story or the comment rows exist, since
        // getStoryCommentList needs data's id and the comments list.
        if (data != null && comments != null) {
            getStoryCommentList(data.getId());
        }
    }

    /**
     * Page scripts call these methods through app_call on a WebView background thread, not the
     * main thread, which is why the pause below is posted with runOnUiThread.
     */
    class Js2JavaInterface {

        @JavascriptInterface
        public void jsToOcWithPrams(String jsonParam) {
            JLog.e("jsToOcWithPrams" + jsonParam);
            // Empty messages are ignored; the others are parsed into WebviewObj and dispatched on
            // their type.
            if (TextUtils.isEmpty(jsonParam)) {
                return;
            }
            WebviewObj obj = new Gson().fromJson(jsonParam, WebviewObj.class);
            // image_click opens the gallery at the tapped index over the page's image list.
            // video_play pauses speech so the two don't play together.
            if ("image_click".equals(obj.getType())) {
                Intent intent = new Intent(CyneRexDetailsActivity.this, GalleryActivity.class);
                intent.putExtra("show_image_current_index", obj.getIndex());
                intent.putExtra("show_image_path_list", obj.getFile());
                startActivity(intent);
            } else if ("video_play".equals(obj.getType())) {
                runOnUiThread(() -> SpeechUtils.getInstance().pause());
            }
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Any loss of focus, permanent or short, pauses speech. Regaining focus does nothing, so
        // playback stays paused until the user resumes it.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                SpeechUtils.getInstance().pause();
                break;
        }
    }

    /**
     * Drives the player bar and the listen button from the speech state, for every playback
     * started on this screen.
     */
    SpeechUtils.SpeechListener speechListener = new SpeechUtils.SpeechListener() {
        @Override
        public void onPrepare() {
            // Preparing already claims focus, shows the player in its playing look and disables
            // play until onPrepareFinished; callJS pauses the article's videos so they don't sound
            // over the speech.
            manager.requestFocus();
            mBinding.listenLayout.rlPlayer.setVisibility(View.VISIBLE);
            mBinding.listenLayout.ivStart.setImageResource(R.drawable.icon_audio_pause);
            mBinding.listenLayout.ivStart.setEnabled(false);
            imgListen.setImageResource(R.mipmap.icon_listen_play);
            imgListen.setEnabled(false);
            isPlay = true;
            callJS();
        }

        @Override
        public void onPrepareFinished() {
            mBinding.listenLayout.ivStart.setEnabled(true);
        }

        @Override
        public void onStart() {
            isPlay = true;
            mBinding.listenLayout.ivStart.setImageResource(R.drawable.icon_audio_pause);
            manager.requestFocus();
            callJS();
        }

        @Override
        public void onPause() {
            isPlay = false;
            mBinding.listenLayout.ivStart.setImageResource(R.drawable.icon_audio_start);
        }

        // Stopping releases focus and re-enables the listen button so a new playback can start.
        @Override
        public void onStop() {
            manager.releaseAudioFocus();
            mBinding.listenLayout.rlPlayer.setVisibility(View.GONE);
            imgListen.setImageResource(R.mipmap.icon_listen);
            imgListen.setEnabled(true);
            isPlay = false;
        }
    };

    /**
     * Runs the page's own callJS function, which pauses the videos in the article.
     */
    public void callJS() {
        if (wView != null) {
            wView.loadUrl("javascript:callJS()");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A view is reported on every resume once the story has loaded.
        if (data != null) {
            NewCIUtils.miniCiReport(this, "view", data.getId(), "{}", NewCIUtils.TRACE_ID.traceId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page's videos are paused whenever the screen leaves the foreground.
        callJS();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Speech is stopped here only while the app's activity count is above zero.
        if (App.getInstance().getActivityCount() > 0) {
            SpeechUtils.getInstance().stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Speech stops and focus is released before the WebView is torn down; wView is nulled so
        // late callbacks skip it.
        SpeechUtils.getInstance().stop();
        manager.releaseAudioFocus();
        if (wView != null) {
            wView.destroy();
            wView = null;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back first leaves fullscreen video and keeps the screen open. The field is cleared
        // before the callback runs, so the callback fires once.
        if (customView != null) {
            mBinding.flFullScreenPlay.removeView(customView);
            mBinding.flFullScreenPlay.setVisibility(View.GONE);
            customView = null;
            if (customViewCallback != null) {
                WebChromeClient.CustomViewCallback callback = customViewCallback;
                customViewCallback = null;
                callback.onCustomViewHidden();
            }
            return;
        }
        // Opened from a notification, the article may be alone in its task: back leads to the tabs.
        if ("notification".equals(getIntent().getStringExtra("from")) && !AppUtils.instance.isActivityExist(HKTabActivity.class)) {
            startActivity(new Intent(mContext, HKTabActivity.class));
        }
        super.onBackPressedSupport();
    }
}
