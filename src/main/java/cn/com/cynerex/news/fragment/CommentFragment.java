/*
 * Drives the action bar under a news detail screen: share, favorite, zan and comment actions for
 * the one news id held in the arguments bundle. At start it requests favorite state, zan state and
 * zan count through HttpManager. Each async callback stores its result in a field (isFavorite,
 * isZan, count) and swaps the matching icon or label. Later clicks read those fields to choose
 * between add and remove. Actions that need a signed-in user send others to HKLoginActivity, and a
 * local login broadcast re-queries state. The host context must implement OnActivityListener, and
 * setData, setIsPaper and setNewsLetterDetailsData supply the story and optional e-paper details
 * that the comment and zan requests use.
 */
package cn.com.cynerex.news.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.belrovio.base.SimpleFragment;
import cn.com.belrovio.utils.CustomToast;
import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.App;
import cn.com.cynerex.JavaBean;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.CommentNewsLayoutBinding;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.news.HKCommentDetailsActivity;
import cn.com.cynerex.obj.ElectronicNewspaperOjb;
import cn.com.cynerex.obj.NewsLetterDetailsObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.utils.DateUtil;
import cn.com.cynerex.tools.utils.NewCIUtils;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import com.google.gson.Gson;

import java.util.Date;

/**
 * Both toggle flags start false until their state requests return, so a tap made before then
 * always takes the add branch.
 */
public class CommentFragment extends SimpleFragment<CommentNewsLayoutBinding> implements View.OnClickListener {
    boolean isFavorite = false;
    boolean isZan = false;
    Dialog commentDialog;
    StoryObj data;
    /**
     * Assigned by casting mContext in initEventAndData, so a host that does not implement
     * OnActivityListener fails there with ClassCastException.
     */
    private OnActivityListener mListener = null;
    private LocalBroadcastManager broadcastManager;
    /**
     * Only null-checked: any non-null value set through setType hides the comment-list button, and
     * the value itself is never read.
     */
    String type;
    NewsLetterDetailsObj newsLetterDetailsObj;
    /**
     * When true, comment and zan actions also send an e-paper tracking event built from
     * newsLetterDetailsObj, so that object must be set as well.
     */
    boolean isPaper = false;
    /**
     * Last zan count received from the server; addZan shows count+1 until a fresh count arrives.
     */
    int count = 0;

    /**
     * Stores the news id under "id". The state queries and both remove calls read it back from the
     * arguments, so the fragment must carry this argument.
     */
    public static CommentFragment newInstance(String newsId){
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putString("id", newsId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.comment_news_layout;
    }

    @Override
    protected void initEventAndData() {
        // type is checked only here, so setType has to be called before this runs for the comment
        // button to be hidden.
        mListener = (OnActivityListener) mContext;
        if(type != null) {
            mBinding.ivComment.setVisibility(View.GONE);
        }
        // Three independent requests. Each callback touches only its own field and view, so their
        // order of arrival does not matter.
        getFavoriteState(getArguments().getString("id"));
        getZanState(getArguments().getString("id"));
        getZanCount(getArguments().getString("id"));
    }

    @Override
    protected void registerListener() {
        mBinding.ivShare.setOnClickListener(this);
        mBinding.ivCollect.setOnClickListener(this);
        mBinding.llInput.setOnClickListener(this);
        mBinding.ivComment.setOnClickListener(this);
        mBinding.ivZan.setOnClickListener(this);
        mBinding.tvZan.setOnClickListener(this);


        // Paired with the unregister in onDestroyView, which keeps the receiver tied to the view's
        // lifetime.
        broadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_login_success");
        broadcastManager.registerReceiver(loginReceiver, intentFilter);
    }

    @Override
    protected void hideFragmentData() {

    }

    @Override
    protected void showFragmentData() {

    }
    /**
     * After a login, the host reloads its own content and this bar re-queries the per-user
     * favorite and zan state. reloadTools skips the zan count, so the count shown is left as it
     * was.
     */
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("broadcast_login_success")) {
                mListener.onReloadData();
                reloadTools();
            }
        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_share:
                mListener.onShareClick();
                break;
            case R.id.iv_collect:
                // Favorite needs a signed-in user. Otherwise only the login screen opens; after a
                // successful login the broadcast refreshes the icons.
                if (!HKLoginActivity.IsLogin(mContext)) {
                    startActivity(new Intent(mContext, HKLoginActivity.class));
                } else {
                    // The toggle follows the last state reported by the server or by a confirmed
                    // add or remove callback.
                    if (!isFavorite) {
                        addFavorite();
                    } else {
                        removeFavorite();
                    }
                }
                break;
            case R.id.ll_input:
                if (!HKLoginActivity.IsLogin(mContext)) {
                    startActivity(new Intent(mContext, HKLoginActivity.class));
                } else {
                    showInput();
                }
                break;
            case R.id.iv_zan:
            case R.id.tv_zan:
                if (!HKLoginActivity.IsLogin(mContext)) {
                    startActivity(new Intent(mContext, HKLoginActivity.class));
                } else if (!isZan) {
                    addZan();
                } else {
                    removeZan();
                }
                break;
            // Opens the full comment list with a copy of the story that carries only the id,
            // channel, column, column name and content type. data must already be set through
            // setData, or this line throws NullPointerException.
            case R.id.iv_comment:
                Intent intent = new Intent();
                StoryObj storyObj = new StoryObj();
                storyObj.setId(data.getId());
                storyObj.setChannelId(data.getChannelId());
                storyObj.setColumnId(data.getColumnId());
                storyObj.setColumnName(data.getColumnName());
                storyObj.setContentType(data.getContentType());
                intent.putExtra("object",storyObj);
                intent.setClass(mContext, HKCommentDetailsActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Re-runs only the favorite and zan state queries; the zan count label is not refreshed here.
     */
    public void reloadTools() {
        getFavoriteState(getArguments().getString("id"));
        getZanState(getArguments().getString("id"));
    }

    /**
     * Callbacks the host implements: reload its own content after login, perform sharing, and
     * react after a comment posts successfully.
     */
    public interface OnActivityListener {
        void onReloadData();
        void onShareClick();
        void onPostCommentClick();
    }
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Also rewrites the input label, so it touches mBinding and must be called after the view is
     * bound.
     */
    public void setData(StoryObj data) {
        this.data = data;
        setLanguage();
    }

    public void setNewsLetterDetailsData(NewsLetterDetailsObj data) {
        this.newsLetterDetailsObj = data;
    }

    public void setIsPaper(boolean isPaper) {
        this.isPaper = isPaper;
    }

    /**
     * English mode uses a fixed literal; every other case uses the string resource.
     */
    public void setLanguage() {
        if (App.getInstance().isEn()) {
            mBinding.llInputTxt.setText("Post comment...");
        } else {
            mBinding.llInputTxt.setText(getString(R.string.news_details_comment_input));
        }
    }

    /**
     * Hides the badge for zero or negative counts. For example, 3 shows "3" and 0 hides the badge.
     */
    public void setCommentCount(int count) {
        if(count > 0) {
            mBinding.tvCount.setVisibility(View.VISIBLE);
            mBinding.tvCount.setText("" + count);
        }else {
            mBinding.tvCount.setVisibility(View.GONE);
        }
    }

    /**
     * Any positive server value means favorited; zero or negative means not. On error only the
     * base callback runs, so the icon and flag keep their previous state.
     */
    private void getFavoriteState(String newsId) {
        HttpManager.getInstance().getFavoriteState(newsId, new JsonCallback<LzyResponse<Integer>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Integer>> response) {
                if (response.body().data > 0) {
                    isFavorite = true;
                    mBinding.ivCollect.setImageResource(R.mipmap.icon_collected);
                } else {
                    isFavorite = false;
                    mBinding.ivCollect.setImageResource(R.mipmap.icon_collect);
                }
            }

            @Override
            public void onError(Response<LzyResponse<Integer>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Same rule as the favorite query: a positive value marks the story as zanned; zero or
     * negative clears the flag and shows the empty icon.
     */
    private void getZanState(String newsId) {
        HttpManager.getInstance().checkZan(newsId, new JsonCallback<LzyResponse<Integer>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Integer>> response) {
                if (response.body().data > 0) {
                    isZan = true;
                    mBinding.ivZan.setImageResource(R.mipmap.icon_zan);
                } else {
                    isZan = false;
                    mBinding.ivZan.setImageResource(R.mipmap.icon_no_zan);
                }
            }

            @Override
            public void onError(Response<LzyResponse<Integer>> response) {
                super.onError(response);
            }
        });
    }
    /**
     * Stores the count so addZan can increment it for display, and shows the label only when the
     * count is positive. For example, 5 shows "5" and 0 hides the label.
     */
    private void getZanCount(String newsId) {
        HttpManager.getInstance().getZanCount(newsId, new JsonCallback<LzyResponse<Integer>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Integer>> response) {
                count = response.body().data;
                if(count>0) {
                    mBinding.tvZan.setVisibility(View.VISIBLE);
                    mBinding.tvZan.setText(""+count);
                }else {
                    mBinding.tvZan.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<LzyResponse<Integer>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Builds a new bottom-anchored dialog on each tap and keeps it in commentDialog so postComment
     * can dismiss it.
     */
    private void showInput() {
        commentDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_comment_dialog, null);
        commentDialog.setContentView(contentView);
        // Stretches the inflated content to the full display width so the bottom dialog spans the
        // screen.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView
                .getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        commentDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lps = commentDialog.getWindow().getAttributes();
        lps.alpha = 1f;
        commentDialog.getWindow().setAttributes(lps);
        TextView tvCommit = commentDialog.findViewById(R.id.tv_commit);
        EditText editText = commentDialog.findViewById(R.id.comment_editText);
        editText.setHint(App.getInstance().isEn() ? "Post comment..." : getString(R.string.news_comment_hint));
        tvCommit.setText(App.getInstance().isEn() ? "Publish" : getString(R.string.news_comment_ok));
        tvCommit.setOnClickListener(v -> {
            // Empty input is ignored and the dialog stays open. Text made only of spaces still has
            // length above zero and is posted.
            if(editText.getText().toString().length() > 0) {
                postComment(editText.getText().toString());
            }
        });
        commentDialog.show();

    }

    /**
     * Sends the whole story object. The flag and icon change only after the server confirms.
     * Server errors wrapped in MyException show their message as a toast; other failures get only
     * the base handling.
     */
    private void addFavorite(){
        HttpManager.getInstance().addFavorite(data, new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                isFavorite = true;
                mBinding.ivCollect.setImageResource(R.mipmap.icon_collected);

            }

            @Override
            public void onError(Response<LzyResponse<JavaBean>> response) {
                super.onError(response);
                if(response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException)response.getException()).getErrorBean().message);
                }
            }
        });
    }
    /**
     * Removal sends only the id from the arguments, unlike addFavorite, which sends data.
     */
    private void removeFavorite(){
        HttpManager.getInstance().removeFavorite(getArguments().getString("id"),new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                isFavorite = false;
                mBinding.ivCollect.setImageResource(R.mipmap.icon_collect);
            }

            @Override
            public void onError(Response<LzyResponse<JavaBean>> response) {
                super.onError(response);
                if(response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException)response.getException()).getErrorBean().message);
                }
            }
        });
    }

    /**
     * The dialog is dismissed before anything else, whatever the outcome. For e-paper, the
     * tracking event goes out before the comment request and does not depend on its result.
     */
    private void postComment(String message) {
        commentDialog.dismiss();
        if(isPaper) {
            ElectronicNewspaperOjb electronicNewspaperOjb = new ElectronicNewspaperOjb();
            ElectronicNewspaperOjb.TrackInfo trackInfo = new ElectronicNewspaperOjb.TrackInfo();
            electronicNewspaperOjb.setStoryId(newsLetterDetailsObj.getNewsId());
            electronicNewspaperOjb.setEquipmentType("android");
            electronicNewspaperOjb.setEventType("epaperComment");
            electronicNewspaperOjb.setReferLink(newsLetterDetailsObj.getIssueUrl());
            electronicNewspaperOjb.setReportSource("android");
            trackInfo.setEpaperId(newsLetterDetailsObj.getNewsId());
            trackInfo.setEpaperTitle(newsLetterDetailsObj.getTitle());
            trackInfo.setEpaperLink(newsLetterDetailsObj.getIssueUrl());
            // The newspaper id is the book id, an underscore, then the creation time formatted as
            // yyyy-MM-dd.
            trackInfo.setNewspaperId(newsLetterDetailsObj.getBookId()+"_"+DateUtil.getStringFormatDateTime(new Date(newsLetterDetailsObj.getCreateTime()), "yyyy-MM-dd"));
            trackInfo.setPublicId(newsLetterDetailsObj.getBookId());
            // Maps the five known book ids to fixed publication names. Any other id, including
            // null, falls through to the same name used for "tkp".
            if("tkp".equals(newsLetterDetailsObj.getBookId())) {
                trackInfo.setPublicName("大公報");
            }else if("wwp".equals(newsLetterDetailsObj.getBookId())) {
                trackInfo.setPublicName("香港文匯報");
            }else if("hker".equals(newsLetterDetailsObj.getBookId())) {
                trackInfo.setPublicName("香港仔");
            }else if("tkp-os".equals(newsLetterDetailsObj.getBookId())) {
                trackInfo.setPublicName("大公報海外版");
            }else if("wwp-os".equals(newsLetterDetailsObj.getBookId())) {
                trackInfo.setPublicName("香港文匯報海外版");
            }else {
                trackInfo.setPublicName("大公報");
            }
            // The publish date is the raw createTime number turned into a string, not a formatted
            // date.
            trackInfo.setPublicDate(newsLetterDetailsObj.getCreateTime()+"");
            electronicNewspaperOjb.setTrackInfo(trackInfo);
            Gson gson = new Gson();
            // Sent with no callback, so the tracking result never affects the comment flow.
            HttpManager.getInstance().getAdvertisingBuriedPoint(gson.toJson(electronicNewspaperOjb));
        }
        // The stored user object supplies the uuid sent with the comment. This method is reached
        // only after onClick's login check has passed.
        UserMessageObj userMessageObj = (UserMessageObj) SPUtil.getObject(mContext, "sp_user_message_key");
        HttpManager.getInstance().postComment(data, message, userMessageObj.getUuid(), new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                // The host is notified before the toast and reporting, so it can react to the new
                // comment at once.
                mListener.onPostCommentClick();
                CustomToast.INSTANCE.showToast(App.getInstance().isEn() ? "Post comment success" : "評論發表成功");
                // E-paper comments report once to the e-paper trace id, then again to a per-book
                // trace id for "tkp", "wwp" and "hker". Other book ids leave id empty, so the
                // second report is skipped. Ordinary news reports once to the default trace id.
                if(isPaper) {
                    NewCIUtils.miniCiReport(mContext, "comment", data.getId(), "{}", NewCIUtils.TRACE_ID.elctricPaperTraceId);
                    String id = "";
                    if("tkp".equals(newsLetterDetailsObj.getBookId())) {
                        id = NewCIUtils.TRACE_ID.daGongNewsPagerTraceId;
                    }else if("wwp".equals(newsLetterDetailsObj.getBookId())) {
                        id = NewCIUtils.TRACE_ID.wenHuiNewsPaperTraceId;
                    }else if("hker".equals(newsLetterDetailsObj.getBookId())) {
                        id = NewCIUtils.TRACE_ID.hongKongZaiTraceId;
                    }
                    if(!TextUtils.isEmpty(id)) {
                        NewCIUtils.miniCiReport(mContext, "comment", data.getId(), "{}", id);
                    }
                }else {
                    NewCIUtils.miniCiReport(mContext, "comment", data.getId(), "{}", NewCIUtils.TRACE_ID.traceId);
                }
            }

            @Override
            public void onError(Response<LzyResponse<JavaBean>> response) {
                super.onError(response);
                if(response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException)response.getException()).getErrorBean().message);
                }
            }
        });
    }

    /**
     * Builds the same e-paper tracking payload as postComment, with event type epaperLike, and
     * sends it before the zan request without waiting for a result.
     */
    private void addZan(){
        if(isPaper) {
            ElectronicNewspaperOjb electronicNewspaperOjb = new ElectronicNewspaperOjb();
            ElectronicNewspaperOjb.TrackInfo trackInfo = new ElectronicNewspaperOjb.TrackInfo();
            electronicNewspaperOjb.setStoryId(newsLetterDetailsObj.getNewsId());
            electronicNewspaperOjb.setEquipmentType("android");
            electronicNewspaperOjb.setEventType("epaperLike");
            electronicNewspaperOjb.setReferLink(newsLetterDetailsObj.getIssueUrl());
            electronicNewspaperOjb.setReportSource("android");
            trackInfo.setEpaperId(newsLetterDetailsObj.getNewsId());
            trackInfo.setEpaperTitle(newsLetterDetailsObj.getTitle());
            trackInfo.setEpaperLink(newsLetterDetailsObj.getIssueUrl());
            trackInfo.setNewspaperId(newsLetterDetailsObj.getBookId()+"_"+DateUtil.getStringFormatDateTime(new Date(newsLetterDetailsObj.getCreateTime()), "yyyy-MM-dd"));
            trackInfo.setPublicId(newsLetterDetailsObj.getBookId());
            if("tkp".equals(newsLetterDetailsObj.getBookId())) {
                trackInfo.setPublicName("大公報");
            }else if("wwp".equals(newsLetterDetailsObj.getBookId())) {
                trackInfo.setPublicName("香港文匯報");
            }else if("hker".equals(newsLetterDetailsObj.getBookId())) {
                trackInfo.setPublicName("香港仔");
            }else if("tkp-os".equals(newsLetterDetailsObj.getBookId())) {
                trackInfo.setPublicName("大公報海外版");
            }else if("wwp-os".equals(newsLetterDetailsObj.getBookId())) {
                trackInfo.setPublicName("香港文匯報海外版");
            }else {
                trackInfo.setPublicName("大公報");
            }
            trackInfo.setPublicDate(newsLetterDetailsObj.getCreateTime()+"");
            electronicNewspaperOjb.setTrackInfo(trackInfo);
            Gson gson = new Gson();
            HttpManager.getInstance().getAdvertisingBuriedPoint(gson.toJson(electronicNewspaperOjb));
        }
        UserMessageObj userMessageObj = (UserMessageObj) SPUtil.getObject(mContext, "sp_user_message_key");
        // Unlike postComment, this sends the whole stored user object rather than just its uuid.
        HttpManager.getInstance().commitZan(data, userMessageObj, new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                isZan = true;
                mBinding.ivZan.setImageResource(R.mipmap.icon_zan);
                // Shows count+1 at once, so a count of 7 becomes 8, and getZanCount then replaces
                // it with the server value. Visibility is not changed here. With a prior count of
                // 0 the label stays hidden until getZanCount returns a positive count.
                mBinding.tvZan.setText(""+(count+1));
                getZanCount(getArguments().getString("id"));
            }

            @Override
            public void onError(Response<LzyResponse<JavaBean>> response) {
                super.onError(response);
                if(response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException)response.getException()).getErrorBean().message);
                }
            }
        });
    }
    /**
     * Shows no decremented count right away. The label waits for getZanCount, which hides it if
     * the new count is zero.
     */
    private void removeZan(){
        HttpManager.getInstance().removeZan(getArguments().getString("id"),new JsonCallback<LzyResponse<String>>() {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                isZan = false;
                mBinding.ivZan.setImageResource(R.mipmap.icon_no_zan);
                getZanCount(getArguments().getString("id"));
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if(response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException)response.getException()).getErrorBean().message);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(broadcastManager != null) {
            broadcastManager.unregisterReceiver(loginReceiver);
        }
    }
}
