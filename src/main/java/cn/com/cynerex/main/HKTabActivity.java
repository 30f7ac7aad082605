/*
 * Hosts the app's five bottom-bar tabs as fragments, keeping one instance of each and switching
 * between them by show and hide, and does the start-up work around them. On creation it fetches
 * the home style, asks for permissions and lets the presenter run once all are granted, checks for
 * an app update, refreshes the saved login token and opens any story carried in the launch intent.
 * The shared paint and colour matrix turn the window grey when the server style is "mourning", and
 * each tab click recomputes that filter. A local broadcast and the fragment callbacks route events
 * back into the news fragment.
 */
package cn.com.cynerex.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.com.belrovio.base.BaseActivity;
import cn.com.belrovio.utils.CustomToast;
import cn.com.belrovio.utils.SPUtil;
import cn.com.belrovio.utils.StatusBarUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.NewsListAdapter;
import cn.com.cynerex.databinding.ActivityTabBinding;
import cn.com.cynerex.entity.UpdateBean;
import cn.com.cynerex.fragment.home.MyFragment;
import cn.com.cynerex.fragment.home.NewServiceFragment;
import cn.com.cynerex.fragment.home.NewsFragment;
import cn.com.cynerex.fragment.home.NewsLineFragment;
import cn.com.cynerex.fragment.home.ServiceFragment;
import cn.com.cynerex.fragment.home.VideoFragment;
import cn.com.cynerex.fragment.list.NewsListFragment;
import cn.com.cynerex.main.utils.MyDialogUtils;
import cn.com.cynerex.obj.LoginObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.paper.EPaperActivity;
import cn.com.cynerex.tools.manager.ActivityRequest;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.utils.ConstantsUtil;
import cn.com.cynerex.tools.utils.NotificationUtils;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import cn.com.miroria.utils.SPUtilHttpLibrary;
import com.lzy.okgo.model.Response;

import com.blankj.utilcode.util.StringUtils;
import com.facebook.login.LoginManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HKTabActivity extends BaseActivity<ActivityTabBinding, HKTabPresenter> implements HKTabContract.View,
    View.OnClickListener, NewsFragment.OnFragmentListener, VideoFragment.OnFragmentListener,
    NewsListAdapter.OnListFragmentListener, NewsListFragment.OnFragmentViewListener {

  NewsFragment news;
  NewsLineFragment time;
  ServiceFragment service;
  VideoFragment video;
  NewServiceFragment newServiceFragment;
  private LocalBroadcastManager broadcastManager;
  MyFragment my;
  /**
   * Time of the last back press that showed the exit toast; because it starts at 0, the first
   * press always falls outside the 1500 ms window.
   */
  private long exitTime = 0;
  /**
   * This paint and the matrix below are shared by requestHomeStyle and setTabSelectStyle, which
   * rewrite the matrix and reapply it as the decor view's layer paint.
   */
  Paint paint = new Paint(); //画笔
  ColorMatrix cm = new ColorMatrix();  //颜色矩阵

  @Override protected int getLayout() {
    return R.layout.activity_tab;
  }

  @Override protected HKTabPresenter createPresenter() {
    return new HKTabPresenter();
  }

  @Override protected void initEventAndData(Bundle savedInstanceState) {
    StatusBarUtil.setActivityPaddingTop(mContext);
    // The style request is asynchronous, so until it answers ConstantsUtil.homeStyle keeps its
    // earlier value, and setTabSelectStyle reads that value.
    requestHomeStyle();
    Intent intent = getIntent();
    intent.getAction();
    intent.getData();
    // request emits one Boolean, true only when every listed permission is granted; only then does
    // the presenter's initData run, which calls back addTabActivity and addCacheImage.
    RxPermissions r = new RxPermissions(mContext);
    r.request(Manifest.permission.INTERNET, Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
      @Override public void accept(Boolean aBoolean) {
        if (aBoolean) {
          mPresenter.initData();
        }
      }
    });
    news = NewsFragment.newInstance();
    video = VideoFragment.newInstance();
    newServiceFragment = NewServiceFragment.newInstance();
    my = MyFragment.newInstance();
    time = NewsLineFragment.newInstance();
    // Adds all five fragments at once and shows the one at index 0, news; the bottom bar is marked
    // by hand below because setTabSelectStyle is not called here.
    loadMultipleRootFragment(R.id.content, 0, news, video, time, newServiceFragment, my);
    mBinding.viewBottomBar.ivNews.setSelected(true);
    mBinding.viewBottomBar.tvNews.setTextColor(getResources().getColor(R.color.app_theme));
    getUpdateVersion();
    refreshToken();
    // Runs the launch intent through the same push handling as later intents, so a story in the
    // starting intent opens at start-up.
    onNewIntent(getIntent());
    //创建广播管理器实例
    broadcastManager = LocalBroadcastManager.getInstance(this);
    // Only "broadcast_home" is listened for; the receiver resets the news fragment to its first
    // tab.
    IntentFilter filter = new IntentFilter();
    filter.addAction("broadcast_home");
    broadcastManager.registerReceiver(receiver, filter);
  }

  /**
   * Fetches the server's home style and stores it in the shared ConstantsUtil.homeStyle. For
   * "mourning", saturation 0 makes the matrix greyscale, and the hardware layer paints the whole
   * decor view through it, so every element on screen loses colour. A JSON error is only printed
   * and leaves the style unchanged; request errors go to the base callback.
   */
  public void requestHomeStyle() {
    HttpManager.getInstance().getHomeStyle( new JsonCallback<String>() {
      @Override public void onSuccess(Response<String> response) {
        String s = response.body();
        Log.e("test", "json:" + s);
        try {
          JSONObject jsonObject = new JSONObject(s);
          Log.e("test", "style:" + jsonObject.get("style"));
          ConstantsUtil.homeStyle = (String)jsonObject.get("style");
          if (ConstantsUtil.homeStyle.equals("mourning")){
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
          }

        } catch (JSONException e1) {
          e1.printStackTrace();
        }

      }

      @Override public void onError(Response<String> response) {
        super.onError(response);
      }
    });
  }

  /**
   * Opens a story from a push payload. A non-empty data string is parsed as JSON and its n_extras
   * object read, and here contentType, storyType and jsonUrl are read without checks. Without a
   * data string the extras are tried: first a JSON string under JMessageExtra with each field
   * optional, then plain extras. A story opens only when storyId is non-empty; otherwise nothing
   * happens.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes getIntent() below return this same intent, which the extras branch relies
    // on.
    setIntent(intent);
    JsonObject extra = null;
    if (!TextUtils.isEmpty(intent.getDataString())) {
      JsonParser parser = new JsonParser();  //创建JSON解析器
      JsonObject object = parser.parse(intent.getDataString()).getAsJsonObject();  //创建JsonObject对象
      extra = object.getAsJsonObject("n_extras");

      if (extra != null && extra.get("storyId") != null && !TextUtils.isEmpty((extra.get("storyId").getAsString()))) {
        StoryObj obj = new StoryObj();
        obj.setId(extra.get("storyId").getAsString());
        obj.setContentType(extra.get("contentType").getAsInt());
        obj.setStoryType(extra.get("storyType").getAsString());
        obj.setJsonUrl(extra.get("jsonUrl").getAsString());
        if (extra.get("url") != null) {
          obj.setUrl(extra.get("url").getAsString());
        }
        ActivityRequest.goDetailsIntent(new Intent(), this, obj);
      }
    } else {
      if (TextUtils.isEmpty(intent.getDataString()) && getIntent().getExtras() != null) {
        if (!TextUtils.isEmpty(getIntent().getExtras().getString("JMessageExtra"))) {
          String msg_content = getIntent().getExtras().getString("JMessageExtra", "");
          JsonParser parser = new JsonParser();  //创建JSON解析器
          JsonObject object = parser.parse(msg_content).getAsJsonObject();  //创建JsonObject对象
          extra = object.getAsJsonObject("n_extras");
          if (extra != null && extra.get("storyId") != null && !TextUtils.isEmpty((extra.get("storyId").getAsString()))) {
            StoryObj obj = new StoryObj();
            obj.setId(extra.get("storyId").getAsString());
            if (extra.get("contentType") != null) {
              obj.setContentType(extra.get("contentType").getAsInt());
            }
            if (extra.get("storyType") != null) {
              obj.setStoryType(extra.get("storyType").getAsString());
            }
            if (extra.get("jsonUrl") != null) {
              obj.setJsonUrl(extra.get("jsonUrl").getAsString());
            }
            if (extra.get("url") != null) {
              obj.setUrl(extra.get("url").getAsString());
            }
            ActivityRequest.goDetailsIntent(new Intent(), this, obj);
          }
        } else if (!TextUtils.isEmpty(getIntent().getExtras().getString("storyId"))) {
          // a push handed on as plain extras by WelcomeActivity
          Bundle push = getIntent().getExtras();
          StoryObj obj = new StoryObj();
          obj.setId(push.getString("storyId"));
          // contentType is read as an Object and converted through its text, so both an int 2 and
          // the string "2" give 2.
          obj.setContentType(Integer.parseInt(String.valueOf(push.get("contentType"))));
          obj.setStoryType(push.getString("storyType"));
          obj.setJsonUrl(push.getString("jsonUrl"));
          obj.setUrl(push.getString("url"));
          ActivityRequest.goDetailsIntent(new Intent(), this, obj);
        }
      }
    }
  }

  @Override protected void registerListener() {
    mBinding.viewBottomBar.tabLayoutNews.setOnClickListener(this);
    mBinding.viewBottomBar.tabLayoutVideo.setOnClickListener(this);
    mBinding.viewBottomBar.tabLayoutMeeting.setOnClickListener(this);
    mBinding.viewBottomBar.tabLayoutService.setOnClickListener(this);
    mBinding.viewBottomBar.tabLayoutMy.setOnClickListener(this);
  }

  /**
   * Restyles the bar first, then shows the tapped tab. Tapping news while it is already visible
   * resets it to its first inner tab instead of switching. For the other tabs, if the kept
   * instance is the one found in the fragment manager it is shown and the rest hidden; otherwise
   * it is started anew.
   */
  @Override public void onClick(View v) {

    setTabSelectStyle(v.getId());
    switch (v.getId()) {
      case R.id.tab_layout_news:
        if (news == findFragment(news.getClass()) && news.isVisible()) {
          news.setCurrentTab(0);
        } else {
          showHideFragment(news);
        }
        break;
      case R.id.tab_layout_video:
        if (video == findFragment(video.getClass())) {
          showHideFragment(video);
        } else {
          start(video);
        }
        break;
      case R.id.tab_layout_meeting:
        if (time == findFragment(time.getClass())) {
          showHideFragment(time);
        } else {
          start(time);
        }
        break;
      case R.id.tab_layout_service:
        if (newServiceFragment == findFragment(newServiceFragment.getClass())) {
          showHideFragment(newServiceFragment);
        } else {
          start(newServiceFragment);
        }
        break;
      case R.id.tab_layout_my:
        if (my == findFragment(my.getClass())) {
          showHideFragment(my);
        } else {
          start(my);
        }
        break;
    }
  }

  /**
   * Clears all five tabs, then highlights the one whose id matches. In mourning style only the
   * news tab keeps the greyscale matrix; any other tab loads the identity matrix, which leaves
   * colours unchanged, and the paint is reapplied to the decor view either way.
   */
  private void setTabSelectStyle(int id) {
    clearTab();
    if (id == R.id.tab_layout_news) {
      mBinding.viewBottomBar.ivNews.setSelected(true);
      mBinding.viewBottomBar.tvNews.setTextColor(
          getResources().getColor(R.color.app_theme));
    }
    if (id == R.id.tab_layout_video) {
      mBinding.viewBottomBar.ivVideo.setSelected(true);
      mBinding.viewBottomBar.tvVideo.setTextColor(
          getResources().getColor(R.color.app_theme));
    }
    if (id == R.id.tab_layout_meeting) {
      mBinding.viewBottomBar.ivMeeting.setSelected(true);
      mBinding.viewBottomBar.tvMeeting.setTextColor(
          getResources().getColor(R.color.app_theme));
    }
    if (id == R.id.tab_layout_service) {
      mBinding.viewBottomBar.ivService.setSelected(true);
      mBinding.viewBottomBar.tvService.setTextColor(
          getResources().getColor(R.color.app_theme));
    }
    if (id == R.id.tab_layout_my) {
      mBinding.viewBottomBar.ivMy.setSelected(true);
      mBinding.viewBottomBar.tvMy.setTextColor(
          getResources().getColor(R.color.app_theme));
    }

    if (ConstantsUtil.homeStyle.equals("mourning")) {
      if (id == R.id.tab_layout_news) {
        cm.setSaturation(0);
      } else {
        cm.set(new float[] {
            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0
        });  //设置颜色
      }
      paint.setColorFilter(new ColorMatrixColorFilter(cm));
      getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
  }

  /**
   * Resets every icon to unselected and every label to the idle tab colour, so exactly one tab
   * ends up highlighted after setTabSelectStyle.
   */
  private void clearTab() {
    mBinding.viewBottomBar.ivNews.setSelected(false);
    mBinding.viewBottomBar.ivVideo.setSelected(false);
    mBinding.viewBottomBar.ivMeeting.setSelected(false);
    mBinding.viewBottomBar.ivService.setSelected(false);
    mBinding.viewBottomBar.ivMy.setSelected(false);
    mBinding.viewBottomBar.tvNews.setTextColor(
        getResources().getColor(R.color.app_theme_tab));
    mBinding.viewBottomBar.tvVideo.setTextColor(
        getResources().getColor(R.color.app_theme_tab));
    mBinding.viewBottomBar.tvMeeting.setTextColor(
        getResources().getColor(R.color.app_theme_tab));
    mBinding.viewBottomBar.tvService.setTextColor(
        getResources().getColor(R.color.app_theme_tab));
    mBinding.viewBottomBar.tvMy.setTextColor(
        getResources().getColor(R.color.app_theme_tab));
  }

  /**
   * Left empty, like addCacheImage below; both are called from the presenter's initData once
   * permissions are granted.
   */
  @Override public void addTabActivity() {
  }

  @Override public void addCacheImage() {
  }

  @Override public void onSearchClick() {
    startActivity(new Intent(mContext, HKSearchActivity.class));
  }

  /**
   * Resets the news fragment to its first tab on "broadcast_home"; it is registered in
   * initEventAndData and unregistered in onDestroy.
   */
  BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      String msg = intent.getAction();
      if (msg.equals("broadcast_home")) {
        news.setCurrentTab(0);
      }
    }
  };

  @Override protected void onDestroy() {
    // The null check covers a destroy that happens before initEventAndData has created the manager
    // and registered the receiver.
    if (broadcastManager != null) {
      broadcastManager.unregisterReceiver(receiver);
    }
    super.onDestroy();
  }

  /**
   * Passes the list straight to the news fragment; onViewDismiss below forwards the same way.
   */
  @Override public void onViewShow(List<StoryObj> list) {
      news.onViewShow(list);
  }

  @Override public void onViewDismiss() {
      news.onViewDismiss();
  }

  @Override public void onNewspaperClick() {
  Intent  intent = new Intent();
  intent.setClass(mContext, EPaperActivity.class);
  startActivity(intent);
  }

  /**
   * Two presses within 1500 ms exit. A press at 10000 ms shows the toast and records that time; a
   * press at 11200 ms gives 1200, not over 1500, so the activity finishes and the process exits. A
   * press at 12000 ms would instead give 2000 and only show the toast again.
   */
  @Override public void onBackPressedSupport() {
    if ((System.currentTimeMillis() - exitTime) > 1500) {
      CustomToast.INSTANCE.showToast(getResources().getString(R.string.exit_app));
      exitTime = System.currentTimeMillis();
    } else {
      finish();
      System.exit(0);
    }
  }

  /**
   * 获取APP更新信息
   */
  public void getUpdateVersion() {
    // A null body shows nothing; otherwise the dialog helper decides whether an update is offered.
    HttpManager.getInstance().getUpdate(new JsonCallback<UpdateBean>() {
      @Override public void onSuccess(Response<UpdateBean> response) {
        UpdateBean updateBean = response.body();
        if (updateBean != null) {
          showUpdateDialog(updateBean);
        }
      }

      @Override public void onError(Response<UpdateBean> response) {
        super.onError(response);
      }
    });
  }

  /**
   * 显示更新弹框
   */
  public void showUpdateDialog(UpdateBean updateBean) {
    // A true result from the dialog helper leads to initialising the analytics SDK with the app
    // key instead of checking notification permission.
    if (!MyDialogUtils.ShowUpDateDialog(this, updateBean)) {
      // 没有新版本
      NotificationUtils.checkNotificationPermission(this);
    } else {
      UMConfigure.init(this, ConstantsUtil.UM_APPKEY, "",
          UMConfigure.DEVICE_TYPE_PHONE, "");
    }
  }

  /**
   * Runs only when an access token is saved. On success both new tokens replace the stored ones. A
   * MyException with code 401 removes the saved user message, clears all HTTP-library data, logs
   * out of Facebook login and sends the broadcast_login_success local broadcast.
   */
  public void refreshToken() {
    String token =  SPUtilHttpLibrary.getStringShareData("access_token", "");
    if (!StringUtils.isEmpty(token)) {
      HttpManager.getInstance().refreshToken(new JsonCallback<LzyResponse<LoginObj>>() {
        @Override public void onSuccess(Response<LzyResponse<LoginObj>> response) {
          String access_token = response.body().data.getAccess_token();
          String refresh_token = response.body().data.getRefresh_token();
          SPUtilHttpLibrary.setStringShareData("access_token", access_token);
          SPUtilHttpLibrary.setStringShareData("refresh_token", refresh_token);
        }

        @Override public void onError(Response<LzyResponse<LoginObj>> response) {
          super.onError(response);
          if (response.getException() instanceof MyException) {
            if (((MyException) response.getException()).getErrorBean().code == 401) {
              SPUtil.remove(mContext, "sp_user_message_key");
              SPUtilHttpLibrary.clearShareData();
              LoginManager.getInstance().logOut();
              LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("broadcast_login_success"));
            }
          }
        }
      });
    }
  }
}
