/*
 * Shows a full-screen image gallery in one of two modes, chosen by whether the launching intent
 * carries a list of image paths. In list mode the paths and start index come straight from the
 * extras and tapping an image closes the screen. In story mode a story is fetched from the "url"
 * extra; its image URLs fill mData, a caption panel is shown, and four requests fill in the
 * comment count, favourite state, like state and like count. A local login broadcast repeats those
 * four requests. The fragment callbacks, the touch handler and the click handler all share curr,
 * total, mData and data, and the story actions read data, so they rely on the story having loaded.
 */
package cn.com.cynerex.news;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.CustomToast;
import cn.com.belrovio.utils.SPUtil;
import cn.com.belrovio.utils.StatusBarUtil;
import cn.com.cynerex.App;
import cn.com.cynerex.JavaBean;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivityGalleryBinding;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.obj.CommentListObj;
import cn.com.cynerex.obj.CoverImageObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.utils.CiCustom;
import cn.com.cynerex.tools.utils.DensityUtil;
import cn.com.cynerex.tools.utils.DialogUtils;
import cn.com.cynerex.tools.utils.FileUtil;
import cn.com.cynerex.tools.utils.NewCIUtils;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import com.ui.MyLinearLayout;
import com.ui.fragment.GalleryFragment;

import java.io.File;
import java.util.ArrayList;

/**
 * One onClick serves every bound view by comparing the clicked view with each binding field, so
 * any new button must be registered in setupView and given a branch there.
 */
public class GalleryActivity extends SimpleActivity<ActivityGalleryBinding> implements View.OnClickListener {
    /**
     * Intent extra keys a caller sets for list mode: the image locations and the zero-based index
     * to open on.
     */
    public static final String EXTRA_SHOW_IMAGE_PATH_LIST = "show_image_path_list";
    public static final String EXTRA_SHOW_IMAGE_CURRENT_INDEX = "show_image_current_index";

    /**
     * Renders the one-based position over the total; with curr 2 and total 5 the text is "3/5".
     */
    private static final String INDEX = "%1$01d/%2$01d";

    /**
     * Created and added only once, by the first showGalleryView call.
     */
    private GalleryFragment mGalleryFragment;
    /**
     * Image locations shown by the fragment; read from the extra in list mode, rebuilt from the
     * story's images in story mode.
     */
    private ArrayList<String> mData = null;
    /**
     * Zero-based index of the page on screen, kept current by onPageChanged and used by the
     * counter, the captions and the download actions.
     */
    private int curr = 0;
    private int total = 0;

    //原点坐标
    float mPosX;
    /**
     * Touch-down point on the caption panel; moves are measured against it, not against the
     * previous move.
     */
    float mPosY;
    //当前坐标
    float mCurPosX;
    /**
     * Latest finger position, set on down and every move; compared with mPosX and mPosY on
     * release.
     */
    float mCurPosY;

    /**
     * Stays null in list mode and until requestData succeeds.
     */
    StoryObj data;

    //弹出的评论框
    Dialog commentDialog;

    /**
     * Local copies of the server favourite and like state; onClick reads them to choose between
     * adding and removing.
     */
    boolean isFavorite = false;
    boolean isZan = false;

    /**
     * Last like count from the server; addZan shows count + 1 straight away before re-reading it.
     */
    int count = 0;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        //沉浸式状态栏
        StatusBarUtil.setStatusBarColor(this, R.color.black);

        // Listeners are bound before initData so they exist when data starts arriving.
        setupView();
        initData();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_gallery;
    }

    /**
     * The path-list extra decides the mode: present means list mode with no network; absent means
     * story mode loaded from the "url" extra.
     */
    private void initData() {
        mData = getIntent().getStringArrayListExtra(EXTRA_SHOW_IMAGE_PATH_LIST);
        curr = getIntent().getIntExtra(EXTRA_SHOW_IMAGE_CURRENT_INDEX, 0);

        if (mData != null) {
            total = mData.size();
            mBinding.tvNum.setText(String.format(INDEX, (curr + 1), total));

            mBinding.rlTools.setVisibility(View.VISIBLE);
            // The bottom toolbar stays hidden in both modes here; story mode reveals it once the
            // request succeeds.
            mBinding.tools.setVisibility(View.GONE);
            showGalleryView();
        } else {
            mBinding.rlTools.setVisibility(View.GONE);
            mBinding.rlTitleRight.setVisibility(View.GONE);
            mBinding.tools.setVisibility(View.GONE);

            //添加登录广播监听
            broadcastManager = LocalBroadcastManager.getInstance(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("broadcast_login_success");
            broadcastManager.registerReceiver(loginReceiver, intentFilter);

            requestData(getIntent().getStringExtra("url"));
        }
    }

    private void setupView() {
        mBinding.rlTitleBack.setOnClickListener(this);

        mBinding.rlTitleRight.setOnClickListener(this);
        mBinding.llInput.setOnClickListener(this);
        mBinding.ivComment.setOnClickListener(this);
        mBinding.ivCollect.setOnClickListener(this);
        mBinding.ivZan.setOnClickListener(this);
        mBinding.tvZan.setOnClickListener(this);
        mBinding.ivShare.setOnClickListener(this);
        mBinding.ivDownload.setOnClickListener(this);
    }

    /**
     * 显示内容布局
     */
    private void showContentView() {
        mBinding.ll.setVisibility(View.VISIBLE);
        setGestureListener(mBinding.ll);
    }

    /**
     * 显示图集布局
     */
    private void showGalleryView() {
        // Later calls only re-attach the event listener below; an existing fragment is not rebuilt
        // with the new mData.
        if (null == mGalleryFragment) {
            mGalleryFragment = GalleryFragment.newInstance(mData, curr);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.content, mGalleryFragment, GalleryFragment.class.getName());
            ft.commit();
        }

        mGalleryFragment.setOnAlbumEventListener(new GalleryFragment.OnAlbumEventListener() {

            @Override
            public void onClick() {
                // A missing "url" extra means list mode, where a tap closes the screen; in story
                // mode a tap toggles the bars.
                if (getIntent().getStringExtra("url") == null) {
                    finish();
                } else {
                    if (mBinding.rlTop.getVisibility() == View.VISIBLE) {
                        hideActionBar();
                    } else {
                        showActionBar();
                    }
                }
            }

            @Override
            public void onLongClick() {
                // The branches differ only in the dialog and toast language; both save
                // mData.get(curr).
                if (App.getInstance().isEn()) {
                    new AlertDialog.Builder(GalleryActivity.this, R.style.SimpleDialog).setPositiveButton("Save the image", (dialog, which) -> {
                        File mFile = new File(mData.get(curr));
                        // A null result from isFileExist is taken as not yet saved and starts the
                        // download; otherwise the toast shows where the file already is.
                        if (FileUtil.isFileExist(GalleryActivity.this, mFile.getName()) == null) {
                            FileUtil.DownAndSharePic(GalleryActivity.this, mData.get(curr), mFile.getName(), false);
                        } else {
                            CustomToast.INSTANCE.showToast("Download successfully, save the address：\nsdcard/TkwwPic/" + mFile.getName());
                        }
                    }).show();
                } else {
                    new AlertDialog.Builder(GalleryActivity.this, R.style.SimpleDialog).setPositiveButton("保存圖片到本地", (dialog, which) -> {
                        File mFile = new File(mData.get(curr));
                        if (FileUtil.isFileExist(GalleryActivity.this, mFile.getName()) == null) {
                            FileUtil.DownAndSharePic(GalleryActivity.this, mData.get(curr), mFile.getName(), false);
                        } else {
                            CustomToast.INSTANCE.showToast("圖片保存成功,保存地址：\nsdcard/TkwwPic/" + mFile.getName());
                        }
                    }).show();
                }
            }

            @Override
            public void onPageChanged(int page) {
                curr = page;

                mBinding.tvNum.setText(String.format(INDEX, (curr + 1), total));

                if (data != null) {
                    // mData was built from data.getImages() in the same order, so curr indexes
                    // both lists alike.
                    mBinding.tvText.setText(String.format(INDEX, (curr + 1), total) + "  " + data.getImages().get(curr).getComment());
                    mBinding.tvContent.setText(String.format(INDEX, (curr + 1), total) + "  " + data.getImages().get(curr).getComment());

                    // The caption height is only known after the new text is laid out, so
                    // setDefaultH runs from a one-shot global layout listener.
                    mBinding.tvText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            setDefaultH();
                            //删除之前的监听器，防止重复调用
                            mBinding.tvText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
            }

            @Override
            public void onStartPull() {

            }

            @Override
            public void onPullFinished() {
                // The fade transition is applied after finish so it replaces the default exit
                // animation.
                finish();
                overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
            }

            @Override
            public void onPullCancel() {
                // A cancelled pull restores the bars once a story is loaded.
                if (data != null) {
                    showActionBar();
                }
            }
        });
    }

    /**
     * Drags on the caption panel resize it vertically while the finger moves, and a mainly
     * horizontal swipe turns the page on release.
     */
    private void setGestureListener(MyLinearLayout ll) {
        ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Threshold in raw touch pixels, not dp.
                int x = 50;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosX = event.getX();
                        mPosY = event.getY();
                        mCurPosX = mPosX;
                        mCurPosY = mPosY;
                        break;
                    case MotionEvent.ACTION_UP:
                        // 纵向滑动已在移动时调整高度，只处理横向翻页
                        if (!(mPosY - mCurPosY > x) && !(mCurPosY - mPosY > x)) {
                            if (mPosX - mCurPosX > x) {
                                mGalleryFragment.scrollNextPage();
                            } else if (mCurPosX - mPosX > x) {
                                mGalleryFragment.scrollPrePage();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosX = event.getX();
                        mCurPosY = event.getY();
                        // The distance passed on is the total since touch-down, positive for an
                        // upward drag and negative for a downward one, and it is added to the
                        // panel's current height on every move event.
                        if (mPosY - mCurPosY > 0) {
                            pop((mPosY - mCurPosY));
                        } else if (mCurPosY - mPosY > 0) {
                            downward((mPosY - mCurPosY));
                        }
                        break;
                }
                // Returning true for every event keeps the move and up events coming to this
                // listener.
                return true;
            }
        });
    }

    /**
     * Grows the panel while it is shorter than the caption plus 20dp; once it reaches that, the
     * height is pinned to it. With a 300px caption at density 2 the cap is 340px.
     */
    private void pop(float dis) {
        ViewGroup.LayoutParams layoutParams = mBinding.ll.getLayoutParams();
        int height = mBinding.ll.getHeight();
        if (mBinding.ll.getHeight() < mBinding.tvText.getHeight() + DensityUtil.dip2px(this, 20)) {
            layoutParams.height = height + (int) dis;
            mBinding.ll.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = mBinding.tvText.getHeight() + DensityUtil.dip2px(this, 20);
            mBinding.ll.setLayoutParams(layoutParams);
        }
    }

    /**
     * dis is negative here, so the panel shrinks, but only while it is taller than 120dp; one
     * large step can take it below that.
     */
    private void downward(float dis) {
        ViewGroup.LayoutParams layoutParams = mBinding.ll.getLayoutParams();
        int height = mBinding.ll.getHeight();
        if (mBinding.ll.getHeight() > DensityUtil.dip2px(this, 120)) {
            layoutParams.height = height + (int) dis;
            mBinding.ll.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置默认高度
     */
    private void setDefaultH() {
        ViewGroup.LayoutParams layoutParams = mBinding.ll.getLayoutParams();
        if (mBinding.tvText.getHeight() < DensityUtil.dip2px(this, 120)) {
            layoutParams.height = mBinding.tvText.getHeight() + DensityUtil.dip2px(this, 20);
        } else {
            layoutParams.height = DensityUtil.dip2px(this, 120);
        }
        mBinding.ll.setLayoutParams(layoutParams);
    }

    /**
     * Shows or hides the top bar, toolbar and caption panel together, so a tap toggle keeps them
     * in step.
     */
    private void showActionBar() {
        mBinding.rlTop.setVisibility(View.VISIBLE);
        mBinding.tools.setVisibility(View.VISIBLE);
        mBinding.ll.setVisibility(View.VISIBLE);
    }

    private void hideActionBar() {
        mBinding.ll.setVisibility(View.GONE);
        mBinding.rlTop.setVisibility(View.GONE);
        mBinding.tools.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.rlTitleBack) {
            finish();
        } else if (v == mBinding.rlTitleRight) {
            // Both share buttons pass data, which is still null in list mode.
            DialogUtils.showShareDialog(this, data);
        } else if (v == mBinding.llInput) {
            // Without a login the login screen opens and nothing else happens; the same gate
            // guards favourite and like.
            if (!HKLoginActivity.IsLogin(this)) {
                startActivity(new Intent(this, HKLoginActivity.class));
                return;
            }

            showInput();
        } else if (v == mBinding.ivComment) {
            Intent intent = new Intent();
            // Only the identifying fields are copied into a new StoryObj for the comment screen.
            StoryObj storyObj = new StoryObj();
            storyObj.setId(data.getId());
            storyObj.setChannelId(data.getChannelId());
            storyObj.setColumnId(data.getColumnId());
            storyObj.setColumnName(data.getColumnName());
            storyObj.setContentType(data.getContentType());
            intent.putExtra("object", storyObj);

            intent.setClass(GalleryActivity.this, HKCommentDetailsActivity.class);
            startActivity(intent);
        } else if (v == mBinding.ivCollect) {
            if (!HKLoginActivity.IsLogin(this)) {
                startActivity(new Intent(this, HKLoginActivity.class));
                return;
            }

            // The favourite icon toggles on the local flag; the flag changes only when the server
            // call succeeds.
            if (!isFavorite) {
                addFavorite();
            } else {
                removeFavorite();
            }
        } else if (v == mBinding.ivShare) {
            DialogUtils.showShareDialog(this, data);
        } else if (v == mBinding.ivZan || v == mBinding.tvZan) {
            if (!HKLoginActivity.IsLogin(this)) {
                startActivity(new Intent(this, HKLoginActivity.class));
                return;
            }

            if (!isZan) {
                addZan();
            } else {
                removeZan();
            }
        } else if (v == mBinding.ivDownload) {
            // Saves the current image, or reports the saved path if the file already exists.
            File mFile = new File(mData.get(curr));
            if (FileUtil.isFileExist(this, mFile.getName()) == null) {
                FileUtil.DownAndSharePic(this, mData.get(curr), mFile.getName(), false);
            } else {
                if (App.getInstance().isEn())
                    CustomToast.INSTANCE.showToast("Download successfully, save the address：\nsdcard/TkwwPic/" + mFile.getName());
                else
                    CustomToast.INSTANCE.showToast("圖片保存成功,保存地址：\nsdcard/TkwwPic/" + mFile.getName());
            }
        }
    }

    private void requestData(String url) {
        HttpManager.getInstance().getStoryInfo(url, new JsonCallback<LzyResponse<StoryObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<StoryObj>> response) {
                // data is set first because every later step and every follow-up request reads it.
                data = response.body().data;

                mBinding.rlTitleRight.setVisibility(View.VISIBLE);
                mBinding.tools.setVisibility(View.VISIBLE);

                CiCustom.CIWithTypeWhenBrowse(data);

                // The channel id sets the app-wide language flag, which then chooses the labels
                // here and in later dialogs and toasts.
                if (data.getChannelId().equals("somenewsen")) {
                    App.getInstance().setEn(true);
                } else {
                    App.getInstance().setEn(false);
                }

                if (App.getInstance().isEn()) {
                    ((TextView) findViewById(R.id.tv_comment)).setHint("Post comment...");
                } else {
                    ((TextView) findViewById(R.id.tv_comment)).setHint(getText(R.string.news_details_comment_input));
                }

                total = data.getImages().size();

                // Rebuilt from each image URL in order, so total, mData and data.getImages() have
                // the same length and indexes.
                mData = new ArrayList<>();
                for (CoverImageObj cover : data.getImages()) {
                    mData.add(cover.getUrl());
                }
                // The gallery is added before the caption panel is shown so the fragment exists
                // when swipes call scrollNextPage or scrollPrePage.
                showGalleryView();
                showContentView();

                mBinding.tvContent.setText(String.format(INDEX, (curr + 1), total) + "  " + data.getImages().get(curr).getComment());
                mBinding.tvText.setText(String.format(INDEX, (curr + 1), total) + "  " + data.getImages().get(curr).getComment());

                mBinding.tvText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        setDefaultH();
                        //删除之前的监听器，防止重复调用
                        mBinding.tvText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

                // The four requests are independent and may finish in any order; each updates only
                // its own views and flags.
                getStoryCommentList(data.getId());

                getFavoriteState(data.getId());

                getZanState(data.getId());

                getZanCount(data.getId());
            }

            @Override
            public void onError(Response<LzyResponse<StoryObj>> response) {
                super.onError(response);
                // Only a MyException carries a message to show; other failures get only the base
                // callback handling.
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    private void getStoryCommentList(String id) {
        // Stays empty for guests; logged-in users send the uuid stored under
        // "sp_user_message_key".
        String UserToken = "";
        if (HKLoginActivity.IsLogin(this)) {
            UserMessageObj userMessageObj = (UserMessageObj) SPUtil.getObject(this, "sp_user_message_key");
            UserToken = userMessageObj.getUuid();
        }

        // Asks for page 0; only the total is used, as the comment badge.
        HttpManager.getInstance().getComment(id, 0, UserToken, new JsonCallback<LzyResponse<CommentListObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CommentListObj>> response) {
                // The badge is hidden when there are no comments.
                if (response.body().data.getTotalElements() > 0) {
                    mBinding.tvCount.setVisibility(View.VISIBLE);
                    mBinding.tvCount.setText(response.body().data.getTotalElements() + "");
                } else {
                    mBinding.tvCount.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<LzyResponse<CommentListObj>> response) {
                super.onError(response);
            }
        });
    }

    private void getFavoriteState(String id) {
        HttpManager.getInstance().getFavoriteState(id, new JsonCallback<LzyResponse<Integer>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Integer>> response) {
                // Any value above zero counts as favourited; zero or less as not.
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

    private void getZanState(String id) {
        HttpManager.getInstance().checkZan(id, new JsonCallback<LzyResponse<Integer>>() {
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

    private void getZanCount(String id) {
        HttpManager.getInstance().getZanCount(id, new JsonCallback<LzyResponse<Integer>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Integer>> response) {
                count = response.body().data;
                // The label is made visible only for a positive count and is never hidden here,
                // though its text is always set.
                if (count > 0) {
                    mBinding.tvZan.setVisibility(View.VISIBLE);
                }
                mBinding.tvZan.setText(count + "");
            }

            @Override
            public void onError(Response<LzyResponse<Integer>> response) {
                super.onError(response);
            }
        });
    }

    private void addFavorite() {
        HttpManager.getInstance().addFavorite(data, new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                isFavorite = true;
                mBinding.ivCollect.setImageResource(R.mipmap.icon_collected);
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

    private void removeFavorite() {
        HttpManager.getInstance().removeFavorite(data.getId(), new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                isFavorite = false;
                mBinding.ivCollect.setImageResource(R.mipmap.icon_collect);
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

    private void addZan() {
        UserMessageObj userMessageObj = (UserMessageObj) SPUtil.getObject(this, "sp_user_message_key");

        HttpManager.getInstance().commitZan(data, userMessageObj, new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                isZan = true;
                mBinding.ivZan.setImageResource(R.mipmap.icon_zan);
                mBinding.tvZan.setVisibility(View.VISIBLE);
                // Shows the count one higher straight away, then re-reads the real count from the
                // server.
                mBinding.tvZan.setText((count + 1 + ""));

                getZanCount(data.getId());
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

    private void removeZan() {
        HttpManager.getInstance().removeZan(data.getId(), new JsonCallback<LzyResponse<String>>() {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                isZan = false;
                mBinding.ivZan.setImageResource(R.mipmap.icon_no_zan);

                // The label text is left alone here; the follow-up getZanCount sets it.
                getZanCount(data.getId());
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    /**
     * On success the dialog is closed, the comment badge re-read and the comment event reported
     * with the story id.
     */
    private void postComment(String comment) {
        UserMessageObj userMessageObj = (UserMessageObj) SPUtil.getObject(this, "sp_user_message_key");

        HttpManager.getInstance().postComment(data, comment, userMessageObj.getUuid(), new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                commentDialog.dismiss();
                CustomToast.INSTANCE.showToast(App.getInstance().isEn() ? "Post comment success" : "評論發表成功");
                getStoryCommentList(data.getId());
                NewCIUtils.miniCiReport(GalleryActivity.this, "comment", data.getId(), "{}", NewCIUtils.TRACE_ID.traceId);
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
     * 弹出评论框
     */
    private void showInput() {
        // Each call builds a new dialog and replaces commentDialog, and postComment dismisses
        // whichever dialog is current.
        commentDialog = new Dialog(this, R.style.BottomDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_comment_dialog, null);
        commentDialog.setContentView(inflate);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) inflate.getLayoutParams();
        // Stretches the dialog content to the full screen width.
        params.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(params);

        Window window = commentDialog.getWindow();
        // 显示在底部
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 1.0f;//这句就是设置dialog透明度的
        window.setAttributes(wl);

        TextView post = (TextView) commentDialog.findViewById(R.id.tv_commit);

        EditText editText = (EditText) commentDialog.findViewById(R.id.comment_editText);
        editText.setHint(App.getInstance().isEn() ? "Post comment..." : getString(R.string.news_comment_hint));
        post.setText(App.getInstance().isEn() ? "Publish" : getString(R.string.news_comment_ok));

        post.setOnClickListener(v -> {
            // Only empty text is skipped; any other text is posted as typed.
            if (editText.getText().toString().length() > 0) {
                postComment(editText.getText().toString());
            }
        });

        commentDialog.show();
    }

    // 登录成功后刷新评论、收藏和点赞状态
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // A login that arrives before the story has loaded changes nothing, as there is no id
            // to query.
            if (action.equals("broadcast_login_success")) {
                if (data != null) {
                    getStoryCommentList(data.getId());
                    getFavoriteState(data.getId());
                    getZanState(data.getId());
                    getZanCount(data.getId());
                }
            }
        }
    };

    private LocalBroadcastManager broadcastManager;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销广播
        if (broadcastManager != null) {
            // The receiver is unregistered in onDestroy, matching its registration in initData.
            broadcastManager.unregisterReceiver(loginReceiver);
        }
    }
}
