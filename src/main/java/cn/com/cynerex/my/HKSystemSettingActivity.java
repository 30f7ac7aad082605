/*
 * Settings screen that loads saved preferences into paired radio buttons and a progress bar, saves
 * them only when the top-right button is pressed, and offers logout, cache clearing, web pages for
 * the about, terms and privacy texts, and the account and change-password screens.
 * initEventAndData wires listeners and fills the view once, while onResume re-reads the login
 * state each time the screen returns to the front and shows or hides the account rows. Logging
 * out, or a password change that reports result 210, ends this screen with result code 201.
 */
package cn.com.cynerex.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.CustomToast;
import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.App;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.ActivitySystemSettingBinding;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.login.activity.HKSimpleWebViewActivity;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.cynerex.tools.utils.CacheClearUtils;
import cn.com.cynerex.tools.utils.CiCustom;
import cn.com.cynerex.tools.utils.CommonDialog;
import cn.com.cynerex.tools.utils.GlideLoader;
import cn.com.miroria.utils.SPUtilHttpLibrary;

import com.facebook.login.LoginManager;

/**
 * 设置
 */
public class HKSystemSettingActivity extends SimpleActivity<ActivitySystemSettingBinding> implements View.OnClickListener {
    /**
     * Loaded from preferences in onResume only when a user is logged in; the change-password
     * branch reads it only after checking the login state again.
     */
    private UserMessageObj userMessageObj;
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.topBarInclude.tvOperate.setText(R.string.done);
        mBinding.topBarInclude.title.setText(R.string.my_sys);
        mBinding.topBarInclude.viewBottomLine.setVisibility(View.GONE);
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);
        mBinding.topBarInclude.rlTitleRight.setOnClickListener(this);
        mBinding.tvAboutUs.setOnClickListener(this);
        mBinding.agreementServiceRule.setOnClickListener(this);
        mBinding.privacyPolicy.setOnClickListener(this);
        mBinding.tvHotLine.setOnClickListener(this);
        mBinding.tvAccount.setOnClickListener(this);
        mBinding.tvClear.setOnClickListener(this);
        mBinding.tvClearData.setOnClickListener(this);
        mBinding.tvChangePassword.setOnClickListener(this);
        mBinding.tvVersionContainer.setOnClickListener(this);
        mBinding.logoutBtn.setOnClickListener(this);
        // Listeners are attached before the saved values are applied, so each button that
        // initDataFromSp checks fires its listener and gets the checked text colour.
        initRadioListener();
        initDataFromSp();

        // Prefixes the app's version name with "V", so a version name "x.y" is shown as "Vx.y".
        mBinding.tvVersion.setText("V"+App.getInstance().getVersionName());
        String sum = "";
        try {
            // If measuring the cache throws, the trace is printed and the label shows the empty
            // string.
            sum = CacheClearUtils.getTotalCacheSize(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBinding.tvClearData.setText(""+sum);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the login screen or from logout elsewhere
        // refreshes which account rows are visible.
        if (HKLoginActivity.IsLogin(mContext)) {
            mBinding.logoutBtn.setVisibility(View.VISIBLE);
            mBinding.tvAccount.setVisibility(View.VISIBLE);
            mBinding.ivAccount.setVisibility(View.VISIBLE);
            mBinding.line4.setVisibility(View.VISIBLE);
            userMessageObj = (UserMessageObj) SPUtil.getObject(mContext, "sp_user_message_key");
            // A logged-in account whose stored email is empty gets no change-password row or its
            // divider line.
            if (TextUtils.isEmpty(userMessageObj.getEmail())) {
                mBinding.tvChangePassword.setVisibility(View.GONE);
                mBinding.ivChangePassword.setVisibility(View.GONE);
                mBinding.line5.setVisibility(View.GONE);
            } else {
                mBinding.tvChangePassword.setVisibility(View.VISIBLE);
                mBinding.ivChangePassword.setVisibility(View.VISIBLE);
                mBinding.line5.setVisibility(View.VISIBLE);
            }
        } else {
            // When logged out, the change-password row is hidden whatever its state was.
            mBinding.logoutBtn.setVisibility(View.GONE);
            mBinding.tvAccount.setVisibility(View.GONE);
            mBinding.ivAccount.setVisibility(View.GONE);
            mBinding.line4.setVisibility(View.GONE);
            mBinding.tvChangePassword.setVisibility(View.GONE);
            mBinding.ivChangePassword.setVisibility(View.GONE);
            mBinding.line5.setVisibility(View.GONE);
        }
    }
    private void initDataFromSp() {
        // 视频播放
        mBinding.moviePlayingOpen.setChecked((Boolean) SPUtil.get(this, "movie_playing_open", false));
        mBinding.moviePlayingClose.setChecked(!mBinding.moviePlayingOpen.isChecked());
        // 新闻推送
        mBinding.pushNoticeOpen.setChecked((Boolean) SPUtil.get(this, "push_notice", false));
        mBinding.pushNoticeClose.setChecked(!mBinding.pushNoticeOpen.isChecked());
        // 语言
        mBinding.simplyChinese.setChecked(((String) SPUtil.get(this, "language_in_setting", "zh-rTW")).equals("zh"));
        mBinding.oldChinese.setChecked(!mBinding.simplyChinese.isChecked());
        // 文字大小
        int size = (Integer) SPUtil.get(this, "text_size", 100) - 50;
        mBinding.progressBar.setProgress(size);
    }
    /**
     * Each of the six buttons turns white when checked and takes the app_theme colour when
     * unchecked. These listeners only change colour; nothing is saved until the top-right button
     * is pressed.
     */
    private void initRadioListener() {
        mBinding.oldChinese.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.oldChinese.setTextColor(getResources().getColor(R.color.white));
            } else {
                mBinding.oldChinese.setTextColor(getResources().getColor(R.color.app_theme));
            }
        });
        mBinding.simplyChinese.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.simplyChinese.setTextColor(getResources().getColor(R.color.white));
            } else {
                mBinding.simplyChinese.setTextColor(getResources().getColor(R.color.app_theme));
            }
        });
        mBinding.pushNoticeOpen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.pushNoticeOpen.setTextColor(getResources().getColor(R.color.white));
            } else {
                mBinding.pushNoticeOpen.setTextColor(getResources().getColor(R.color.app_theme));
            }
        });
        mBinding.pushNoticeClose.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.pushNoticeClose.setTextColor(getResources().getColor(R.color.white));
            } else {
                mBinding.pushNoticeClose.setTextColor(getResources().getColor(R.color.app_theme));
            }
        });
        mBinding.moviePlayingOpen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.moviePlayingOpen.setTextColor(getResources().getColor(R.color.white));
            } else {
                mBinding.moviePlayingOpen.setTextColor(getResources().getColor(R.color.app_theme));
            }
        });
        mBinding.moviePlayingClose.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.moviePlayingClose.setTextColor(getResources().getColor(R.color.white));
            } else {
                mBinding.moviePlayingClose.setTextColor(getResources().getColor(R.color.app_theme));
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v == mBinding.topBarInclude.rlTitleBack) {
            // Back closes the screen without writing, so unsaved radio and progress changes are
            // discarded.
            finish();
        } else if (v == mBinding.topBarInclude.rlTitleRight) {
            // 保存相关设置
            SPUtil.put(this, "movie_playing_open", mBinding.moviePlayingOpen.isChecked());
            SPUtil.put(this, "push_notice", mBinding.pushNoticeOpen.isChecked());
            // The checked simplified button saves "zh"; otherwise "zh-rTW" is saved.
            SPUtil.put(this, "language_in_setting", mBinding.simplyChinese.isChecked() ? "zh" : "zh-rTW");
            // For example, progress 30 is stored as 80, which reads back as progress 30 on the
            // next visit.
            SPUtil.put(this, "text_size", mBinding.progressBar.getProgress() + 50);
            finish();
        }else if(v == mBinding.logoutBtn){
            CommonDialog commonDialog = new CommonDialog(this, new CommonDialog.OnBtnClickListener() {
                @Override
                public void onPositiveClicked(CommonDialog dialog) {
                    // On confirm, logout removes the stored user object, clears the HTTP library's
                    // shared data, logs out of the Facebook login manager and passes an empty user
                    // id to CiCustom, then returns 201 to the caller.
                    SPUtil.remove(HKSystemSettingActivity.this, "sp_user_message_key");  // 删除本地的用户信息
                    SPUtilHttpLibrary.clearShareData();
                    LoginManager.getInstance().logOut();
                    CiCustom.CIWithUserId(mContext, "");
                    setResult(201);
                    finish();
                }
                @Override
                public void onNegativeClicked(CommonDialog dialog) {
                }
            });
            // The dialog only closes on cancel; nothing is cleared.
            commonDialog.setTitle("退出確認").setMessage("退出當前賬號：將不能同步收藏、發布評論等").setNegtiveText("取消").setPositiveText("確認退出").show();
        }else if (v == mBinding.tvAboutUs) {
            Intent intent = new Intent(this, HKSimpleWebViewActivity.class);
            intent.putExtra("web_view_title", getResources().getString(R.string.my_about_us));
            // The page URL is built by RequestUrl.createUrl from a relative path, and the title is
            // passed as a separate extra for the web view screen.
            intent.putExtra("web_view_url", RequestUrl.createUrl("/agreement/about_us_tkww.html"));
            startActivity(intent);
        } else if (v == mBinding.agreementServiceRule || v == mBinding.privacyPolicy) {
            Intent intent = new Intent(this, HKSimpleWebViewActivity.class);
            if (v == mBinding.agreementServiceRule) {
                intent.putExtra("web_view_title", getResources().getString(R.string.agreement2));
                intent.putExtra("web_view_url", RequestUrl.createUrl("/agreement/terms_conditions_tkww.html"));
            } else {
                intent.putExtra("web_view_title", getResources().getString(R.string.agreement3));
                intent.putExtra("web_view_url",  RequestUrl.createUrl("/agreement/privacy_statement-dgwh_tkww.html"));
            }
            startActivity(intent);
        } else if (v == mBinding.tvHotLine) {
            // 热线暂不处理
        } else if (v == mBinding.tvAccount) {
            // The row is hidden while logged out, but the login state is checked again here before
            // opening the login or linked-account screen.
            if (!HKLoginActivity.IsLogin(mContext)) {
                startActivity(new Intent(mContext, HKLoginActivity.class));
            } else {
                startActivity(new Intent(mContext, HKRelativeAccountActivity.class));
            }
        } else if (v == mBinding.tvClear || v == mBinding.tvClearData) {
            CommonDialog commonDialog = new CommonDialog(this, new CommonDialog.OnBtnClickListener() {
                @Override
                public void onPositiveClicked(CommonDialog dialog) {
                    // The size is measured before clearing, so the toast can report how much was
                    // freed. If measuring fails, the toast shows only the message text.
                    String sum = "";
                    try {
                        sum = CacheClearUtils.getTotalCacheSize(mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Disk cache is cleared through CacheClearUtils, and Glide's memory cache
                    // through a new GlideLoader.
                    CacheClearUtils.clearAllCache(mContext);
                    GlideLoader glideLoader = new GlideLoader();
                    glideLoader.clearMemoryCache();
                    CustomToast.INSTANCE.showToast(getString(R.string.over_clear_cache)+sum);
                    // The label is reset to a fixed "0.00K" rather than measured again.
                    mBinding.tvClearData.setText("0.00K");
                }

                @Override
                public void onNegativeClicked(CommonDialog dialog) {

                }
            });
            commonDialog.setTitle(getString(R.string.my_clear)).setMessage("將會消除暫存資料").setNegtiveText("取消").setPositiveText("確認消除").show();
        } else if (v == mBinding.tvChangePassword) {
            // If the user is not logged in, the login screen opens instead. Otherwise the stored
            // username is passed to the change-password screen, whose answer is handled in
            // onActivityResult under request code 209.
            if (!HKLoginActivity.IsLogin(mContext)) {
                startActivity(new Intent(mContext, HKLoginActivity.class));
            } else {
                Intent intent = new Intent(mContext, HKChangePasswordActivity.class);
                intent.putExtra("extra_change_password_account", userMessageObj.getUsername());
                startActivityForResult(intent, 209);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A change-password screen that returns 210 makes this screen return 201 and close. Any
        // other request or result code is ignored.
        if (requestCode == 209 && resultCode == 210) {
            setResult(201);
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_system_setting;
    }
}
