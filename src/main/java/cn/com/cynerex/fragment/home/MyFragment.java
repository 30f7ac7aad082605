/*
 * Shows the signed-in user's profile header (phone, display name, round avatar) or a signed-out
 * placeholder, plus the app version, and sends taps on the menu rows to other screens. Most rows
 * open the login screen instead when no one is signed in. The profile lives in the userMessageObj
 * field, which is read from the object stored under "sp_user_message_key" or fetched from the
 * server and written back there. A local "broadcast_login_success" broadcast redraws the header;
 * the receiver is registered in initEventAndData and unregistered in onDestroyView. Changing the
 * avatar runs through AlbumUtil's dialog, then onActivityResult requests 1 or 2 to crop, then
 * request 3 to upload, then getHead to reload the image.
 */
package cn.com.cynerex.fragment.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import cn.com.belrovio.base.BaseActivity;
import cn.com.belrovio.base.SimpleFragment;
import cn.com.belrovio.utils.CustomToast;
import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.App;
import cn.com.cynerex.JavaBean;
import cn.com.cynerex.R;
import cn.com.cynerex.databinding.FragmentMyBinding;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.login.activity.HKSimpleWebViewActivity;
import cn.com.cynerex.my.HKChangePasswordActivity;
import cn.com.cynerex.my.HKFeedbackActivity;
import cn.com.cynerex.my.HKMemberMessageActivity;
import cn.com.cynerex.my.HKMyBannedActivity;
import cn.com.cynerex.my.HKMyFavoriteActivity;
import cn.com.cynerex.my.HKMyMessageActivity;
import cn.com.cynerex.my.HKMyScoreActivity;
import cn.com.cynerex.my.HKMyZanActivity;
import cn.com.cynerex.my.HKRelativeAccountActivity;
import cn.com.cynerex.my.HKSystemSettingActivity;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.paper.EPaperActivity;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.cynerex.tools.utils.AlbumUtil;
import cn.com.cynerex.tools.utils.CacheClearUtils;
import cn.com.cynerex.tools.utils.CiCustom;
import cn.com.cynerex.tools.utils.GlideLoader;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MyFragment extends SimpleFragment<FragmentMyBinding> implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks {
    /**
     * Assigned only in initEventAndData, so the null check in onDestroyView covers a view torn
     * down before that method ran.
     */
    LocalBroadcastManager broadcastManager;

    /**
     * Redraws the header when a login finishes elsewhere in the app; any other action delivered
     * here is ignored.
     */
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("broadcast_login_success")) {
                refreshData();
            }
        }
    };

    /**
     * The arguments Bundle is empty and nothing in this class reads it.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Profile shared by refreshData, getUserObj, getHead and onClick. The signed-out branch of
     * refreshData does not clear it, so it keeps its last value after logout.
     */
    private UserMessageObj userMessageObj;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initEventAndData() {
        mBinding.viewTopBar.title.setText(R.string.main_tab_my);
        mBinding.viewTopBar.viewBottomLine.setVisibility(View.GONE);
        mBinding.viewTopBar.ivEp.setOnClickListener(this);
        refreshData();

        broadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_login_success");
        broadcastManager.registerReceiver(loginReceiver, intentFilter);
    }

    @Override
    public void refreshData() {
        // Signed out: hide the phone, show the "not logged in" text and load the default avatar
        // without the image cache.
        if (!HKLoginActivity.IsLogin(mContext)) {
            mBinding.tvPhone.setVisibility(View.GONE);
            mBinding.tvName.setText(R.string.un_login);
            GlideLoader loader = new GlideLoader();
            loader.loadCircleImageWithOutCache(mBinding.ivIcon, R.drawable.icon_head_default);
        } else {
            // Reads the profile that getUserObj saved; the name and avatar below come from this
            // stored copy rather than from the server.
            userMessageObj = (UserMessageObj) SPUtil.getObject(mActivity, "sp_user_message_key");
            if (!TextUtils.isEmpty(userMessageObj.getMobile())) {
                mBinding.tvPhone.setText(userMessageObj.getMobile());
                mBinding.tvPhone.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvPhone.setVisibility(View.GONE);
            }
            // Display name falls back from nickname to full name to first plus last name, then to
            // username. For example, first "Ann" with a null last name gives "Ann " and trim()
            // yields "Ann".
            if (!TextUtils.isEmpty(userMessageObj.getNickname())) {
                mBinding.tvName.setText(userMessageObj.getNickname());
            } else if (!TextUtils.isEmpty(userMessageObj.getFullName())) {
                mBinding.tvName.setText(userMessageObj.getFullName());
            } else if (!TextUtils.isEmpty(userMessageObj.getFirstName()) ||
                    !TextUtils.isEmpty(userMessageObj.getLastName())) {
                mBinding.tvName.setText(((userMessageObj.getFirstName() == null ? "" : userMessageObj.getFirstName())
                        + " " + (userMessageObj.getLastName() == null ? "" : userMessageObj.getLastName())).trim());
            } else {
                mBinding.tvName.setText(userMessageObj.getUsername());
            }
            // Only the logged-in branch loads the avatar from the server; the signed-out branch
            // set the placeholder above.
            getHead();
        }
        // The version label is set in both branches, so every refresh rewrites it.
        mBinding.tvVersion.setText("V" + App.getInstance().getVersionName());
    }

    /**
     * Fetches the profile from the server behind a progress spinner. It is called only for result
     * pair 204/205, and it redraws phone and name with the same fallback order as refreshData but
     * does not reload the avatar.
     */
    private void getUserObj() {
        ((BaseActivity) mActivity).showCircleProgress();

        HttpManager.getInstance().getUserMessage(new JsonCallback<LzyResponse<UserMessageObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UserMessageObj>> response) {
                ((BaseActivity) mActivity).closeCircleProgress();
                userMessageObj = response.body().data;
                // A null payload leaves the stored profile and the views as they were; the spinner
                // has already been closed.
                if (userMessageObj == null) {
                    return;
                }
                // Saving here means the next refreshData call reads this fresh copy instead of the
                // older stored one.
                SPUtil.saveObject(mActivity, "sp_user_message_key", userMessageObj);
                if (!TextUtils.isEmpty(userMessageObj.getMobile())) {
                    mBinding.tvPhone.setText(userMessageObj.getMobile());
                    mBinding.tvPhone.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvPhone.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(userMessageObj.getNickname())) {
                    mBinding.tvName.setText(userMessageObj.getNickname());
                } else if (!TextUtils.isEmpty(userMessageObj.getFullName())) {
                    mBinding.tvName.setText(userMessageObj.getFullName());
                } else if (!TextUtils.isEmpty(userMessageObj.getFirstName()) ||
                        !TextUtils.isEmpty(userMessageObj.getLastName())) {
                    mBinding.tvName.setText(((userMessageObj.getFirstName() == null ? "" : userMessageObj.getFirstName())
                            + " " + (userMessageObj.getLastName() == null ? "" : userMessageObj.getLastName())).trim());
                } else {
                    mBinding.tvName.setText(userMessageObj.getUsername());
                }
            }

            @Override
            public void onError(Response<LzyResponse<UserMessageObj>> response) {
                super.onError(response);
                ((BaseActivity) mActivity).closeCircleProgress();
                if (response.getException() instanceof MyException) {
                    CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    @Override
    protected void showFragmentData() {

    }

    @Override
    protected void hideFragmentData() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        CiCustom.CIOnPageStart(mContext, "我的");
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        CiCustom.CIOnPageEnd(mContext, "我的");
    }

    @Override
    protected void registerListener() {
        mBinding.tvMessageContainer.setOnClickListener(this);
        mBinding.tvZanContainer.setOnClickListener(this);
        mBinding.tvScoreContainer.setOnClickListener(this);
        mBinding.tvAboutUsContainer.setOnClickListener(this);
        mBinding.tvHotLineContainer.setOnClickListener(this);
        mBinding.tvAccountContainer.setOnClickListener(this);
        mBinding.tvClearContainer.setOnClickListener(this);
        mBinding.tvFeedbackContainer.setOnClickListener(this);
        mBinding.tvChangePasswordContainer.setOnClickListener(this);
        mBinding.tvSysContainer.setOnClickListener(this);
        mBinding.tvCollectContainer.setOnClickListener(this);
        mBinding.viewHeader.setOnClickListener(this);
        mBinding.ivIcon.setOnClickListener(this);
        mBinding.tvBannedContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.tvMessageContainer) {
            if (!HKLoginActivity.IsLogin(mContext)) {
                startActivity(new Intent(mActivity, HKLoginActivity.class));
            } else {
                startActivity(new Intent(mActivity, HKMyMessageActivity.class));
            }
        } else if (v == mBinding.tvZanContainer) {
            if (!HKLoginActivity.IsLogin(mContext)) {
                startActivity(new Intent(mActivity, HKLoginActivity.class));
            } else {
                startActivity(new Intent(mActivity, HKMyZanActivity.class));
            }
        } else if (v == mBinding.tvScoreContainer) {
            if (!HKLoginActivity.IsLogin(mContext)) {
                startActivity(new Intent(mActivity, HKLoginActivity.class));
            } else {
                startActivity(new Intent(mActivity, HKMyScoreActivity.class));
            }
        } else if (v == mBinding.tvAboutUsContainer) {
            // About-us opens without a login and passes the page title and a server URL as extras
            // to the web view.
            Intent intent = new Intent(mActivity, HKSimpleWebViewActivity.class);
            intent.putExtra("web_view_title", getResources().getString(R.string.my_about_us));
            intent.putExtra("web_view_url", RequestUrl.createUrl("/agreement/about_us_tkww.html"));
            startActivity(intent);
        } else if (v == mBinding.tvHotLineContainer) {

        } else if (v == mBinding.tvAccountContainer) {
            if (!HKLoginActivity.IsLogin(mContext)) {
                startActivity(new Intent(mActivity, HKLoginActivity.class));
            } else {
                startActivity(new Intent(mActivity, HKRelativeAccountActivity.class));
            }
        } else if (v == mBinding.tvFeedbackContainer) {
            if (!HKLoginActivity.IsLogin(mContext)) {
                startActivity(new Intent(mActivity, HKLoginActivity.class));
            } else {
                startActivity(new Intent(mActivity, HKFeedbackActivity.class));
            }
        } else if (v == mBinding.tvClearContainer) {
            // The size is read before clearing so the toast can report how much was removed. If
            // reading it fails, the empty string stays and the toast shows only the two resource
            // strings.
            String totalCacheSize = "";
            try {
                totalCacheSize = CacheClearUtils.getTotalCacheSize(mActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            CacheClearUtils.clearAllCache(mActivity);
            // Clears Glide's in-memory images as well as the disk caches handled by
            // CacheClearUtils.
            GlideLoader loader = new GlideLoader();
            loader.clearMemoryCache();
            ToastUtils.showShort(mActivity.getString(R.string.over_clear_cache) + totalCacheSize + mActivity.getString(R.string.cache));
        } else if (v == mBinding.tvChangePasswordContainer) {
            if (!HKLoginActivity.IsLogin(mContext)) {
                startActivity(new Intent(mActivity, HKLoginActivity.class));
            } else {
                Intent intent = new Intent(mActivity, HKChangePasswordActivity.class);
                // The current username goes to the password screen; result 210 for request 209
                // triggers refreshData.
                intent.putExtra("extra_change_password_account", userMessageObj.getUsername());
                startActivityForResult(intent, 209);
            }
        } else if (v == mBinding.tvSysContainer) {
            // System settings opens even when signed out; result 201 for request 200 redraws from
            // the stored login state.
            startActivityForResult(new Intent(mActivity, HKSystemSettingActivity.class), 200);
        } else if (v == mBinding.tvCollectContainer) {
            if (!HKLoginActivity.IsLogin(mContext)) {
                startActivity(new Intent(mActivity, HKLoginActivity.class));
            } else {
                startActivity(new Intent(mActivity, HKMyFavoriteActivity.class));
            }
        } else if (v == mBinding.viewHeader) {
            if (!HKLoginActivity.IsLogin(mContext)) {
                startActivity(new Intent(mActivity, HKLoginActivity.class));
            } else {
                Intent intent = new Intent(mActivity, HKMemberMessageActivity.class);
                // Passes the whole profile; a 205 result for request 204 refetches it from the
                // server through getUserObj.
                intent.putExtra("extra_user_message", userMessageObj);
                startActivityForResult(intent, 204);
            }
        } else if (v == mBinding.ivIcon) {
            if (!HKLoginActivity.IsLogin(mContext)) {
                startActivity(new Intent(mActivity, HKLoginActivity.class));
            } else {
                // The fragment is passed as host so the picture results come back to this
                // fragment's onActivityResult.
                AlbumUtil.showTakeImageDialog(this);
            }
        } else if (v == mBinding.viewTopBar.ivEp) {
            // E-paper opens without checking login.
            startActivity(new Intent(mContext, EPaperActivity.class));
        }else if (v == mBinding.tvBannedContainer) {
            if (!HKLoginActivity.IsLogin(mContext)) {
                startActivity(new Intent(mActivity, HKLoginActivity.class));
            } else {
                startActivity(new Intent(mActivity, HKMyBannedActivity.class));
            }
        }
    }

    // 获取头像
    private void getHead() {
        // Guards calls made before any profile was loaded, such as an upload succeeding before
        // userMessageObj was set.
        if (userMessageObj == null) {
            return;
        }
        // The avatar URL is built from the user's uuid and loaded without cache, so a freshly
        // uploaded image at the same URL is fetched again; the default head drawable stands in
        // while it loads.
        String headUrl = RequestUrl.createUserUrl("/api/v1/avatars/" + userMessageObj.getUuid());
        GlideLoader loader = new GlideLoader();
        loader.loadCircleImageWithOutCache(mBinding.ivIcon, headUrl, R.drawable.icon_head_default);
    }

    // 上传头像
    private void uponHead(final String path) {
        // Wraps the cropped image's file path in a File for the upload.
        File smallImageFile = new File(path);
        uploadCompressPicture(smallImageFile);
    }

    // 上传
    private void uploadCompressPicture(File smallImageFile) {
        ((BaseActivity) mActivity).showCircleProgress();

        // Uploads the avatar behind a spinner; on success getHead reloads it from the same uuid
        // URL.
        HttpManager.getInstance().uploadUserHead(smallImageFile, new JsonCallback<LzyResponse<JavaBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<JavaBean>> response) {
                ((BaseActivity) mActivity).closeCircleProgress();
                getHead();
            }

            @Override
            public void onError(Response<LzyResponse<JavaBean>> response) {
                super.onError(response);
                ((BaseActivity) mActivity).closeCircleProgress();
                // Errors that are not a MyException show no toast; a MyException with an empty
                // message falls back to the upload-failure string.
                if (response.getException() instanceof MyException) {
                    if (!TextUtils.isEmpty(((MyException) response.getException()).getErrorBean().message)) {
                        CustomToast.INSTANCE.showToast(((MyException) response.getException()).getErrorBean().message);
                    } else {
                        CustomToast.INSTANCE.showToast(R.string.fail_to_upload_head);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result pairs are matched as (request, result): 204/205 reloads the profile from the
        // server, 209/210 and 200/201 redraw from the login state and the stored profile.
        // Any other pair is ignored, including a cancelled screen.
        if (requestCode == 204 && resultCode == 205) {
            getUserObj();
        } else if (requestCode == 209 && resultCode == 210) {
            refreshData();
        } else if (requestCode == 200 && resultCode == 201) {
            refreshData();
        } else if (requestCode == 1 && resultCode == -1) {
            AlbumUtil.startPhotoZoom(AlbumUtil.uri, this);
        } else if (requestCode == 2 && resultCode == -1) {
            AlbumUtil.startPhotoZoom(data.getData(), this);
        } else if (requestCode == 3 && resultCode == -1) {
            uponHead(AlbumUtil.getRealPathFromUri(mActivity, AlbumUtil.cropImageUri));
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in initEventAndData, so each created view registers and
        // unregisters the receiver once.
        super.onDestroyView();
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(loginReceiver);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
