/*
 * Lists the Facebook, Google and WeChat account types from resource arrays and lets the user bind
 * any type that is not yet bound. getThirdBind fetches the server's bindings and marks the
 * matching rows. A click on an unbound row starts that provider's login. The Facebook result comes
 * back through the login button callback, the Google result through onActivityResult for request
 * code 102, and WeChat user info through requestThirdLogin. Each path builds a JSON profile with
 * uuid, nickname, avatar, email and source and passes it to bindForThird, which on success re-runs
 * getThirdBind to refresh the marks.
 */
package cn.com.cynerex.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.com.belrovio.base.SimpleActivity;
import cn.com.belrovio.utils.CustomToast;
import cn.com.cynerex.R;
import cn.com.cynerex.adapter.RelativeAccountAdapter;
import cn.com.cynerex.databinding.ActivityRelativeAccountBinding;
import cn.com.cynerex.entity.BindForThirdBean;
import cn.com.cynerex.entity.GetThirdBindBean;
import cn.com.cynerex.entity.RelativeAccountBean;
import cn.com.cynerex.lib.utils.LoginUtils;
import cn.com.cynerex.login.obj.WXUserInfo;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.okgo.utils.MyException;
import com.lzy.okgo.model.Response;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.bravatec.hk.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：相关账号
 */

public class HKRelativeAccountActivity extends SimpleActivity<ActivityRelativeAccountBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, WXEntryActivity.OnWXActivityListener {

    private RelativeAccountAdapter adapter;
    private List<RelativeAccountBean> relativeAccountBeanList;
    /**
     * Created in initFacebook during initEventAndData. onActivityResult forwards every result to
     * it, so it must exist before any result arrives.
     */
    CallbackManager callbackManager;
    /**
     * Rows that are already bound ignore clicks. The provider is chosen by the row's icon resource
     * id, so the icons set in initEventAndData must stay in step with these cases.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (!relativeAccountBeanList.get(position).isBind()) {
                switch (relativeAccountBeanList.get(position).getAccountIcon()) {
                    case R.mipmap.facebook:
                        mBinding.loginBtnFacebook.performClick();
                        break;
                    case R.mipmap.google:
                        LoginUtils.loginByGoogle(mContext);
                        break;
                    case R.mipmap.wechat:
                        WXEntryActivity.loginWeixin(mContext);
                        break;
                }
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_relative_account;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBinding.topBarInclude.title.setText(R.string.my_account);
        mBinding.topBarInclude.rlTitleBack.setOnClickListener(this);

        //初始化数据
        relativeAccountBeanList = new ArrayList<>();
        // The loop runs over the package-name array and indexes the other arrays in parallel.
        // Those resource arrays must therefore have no more than three entries, in the same order
        // as the fixed types and icons. For example, row 1 pairs the second strings with GOOGLE
        // and the google icon.
        String[] relativeAppPackageNameList = getResources().getStringArray(R.array.relative_app_packagename_list);
        String[] relativeAppAccountTypeNameList = getResources().getStringArray(R.array.relative_app_accounttype_name_list);
        String[] relativeAccountTypeList = new String[]{"FACEBOOK", "GOOGLE", "WECHAT_OPEN"};
        int[] relativeAccountICON = new int[]{R.mipmap.facebook, R.mipmap.google, R.mipmap.wechat};
        for (int i = 0; i < relativeAppPackageNameList.length; i++) {
            RelativeAccountBean relativeAccountBean = new RelativeAccountBean();
            relativeAccountBean.setPageName(relativeAppPackageNameList[i]);
            relativeAccountBean.setAccountTypeName(relativeAppAccountTypeNameList[i]);
            relativeAccountBean.setAccountIcon(relativeAccountICON[i]);
            relativeAccountBean.setBindType(relativeAccountTypeList[i]);
            // Every row starts unbound; only getThirdBind sets rows to bound.
            relativeAccountBean.setBind(false);
            relativeAccountBeanList.add(relativeAccountBean);
        }
        adapter = new RelativeAccountAdapter(relativeAccountBeanList);

        mBinding.relativeAccountList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.relativeAccountList.setAdapter(adapter);
        mBinding.srLayout.setOnRefreshListener(this);

        //设置Facebook回调
        initFacebook();

        // setRefreshing does not call onRefresh, so the first fetch is started directly.
        mBinding.srLayout.setRefreshing(true);
        getThirdBind();
    }

    private void initFacebook() {
        // 登陆 Facebook
        callbackManager = CallbackManager.Factory.create();
        mBinding.loginBtnFacebook.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Bundle param = new Bundle();
                // Limits the Graph "me" request to the id, name and picture fields read below.
                param.putString("fields", "id,name,picture");
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                    // A null object means the Graph request returned no user, which is reported as
                    // a failed bind.
                    if (object != null) {
                        String uuid = object.optString("id");
                        String nickname = object.optString("name");
                        JSONObject pictureObject = object.optJSONObject("picture");
                        String avatar;
                        // The avatar URL is nested under picture.data, and it falls back to an
                        // empty string when either level is missing.
                        if (pictureObject != null) {
                            JSONObject picSrcObj = pictureObject.optJSONObject("data");
                            if (picSrcObj != null) {
                                avatar = picSrcObj.optString("url");
                            } else {
                                avatar = "";
                            }
                        } else {
                            avatar = "";
                        }

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.putOpt("uuid", uuid);
                            jsonObject.putOpt("nickname", nickname);
                            jsonObject.putOpt("avatar", avatar);
                            // Email was not among the requested fields, so an empty one is sent.
                            jsonObject.putOpt("email", "");
                            jsonObject.putOpt("source", "FACEBOOK");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        bindForThird(jsonObject);
                    } else {
                        CustomToast customToast = CustomToast.INSTANCE;
                        customToast.showToast(R.string.bind_failed);
                    }
                });
                request.setParameters(param);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                CustomToast customToast = CustomToast.INSTANCE;
                customToast.showToast(R.string.bind_cancel);
            }

            @Override
            public void onError(FacebookException error) {
                CustomToast customToast = CustomToast.INSTANCE;
                customToast.showToast(R.string.bind_failed);
            }
        });
    }

    private void getThirdBind() {
        // Row clicks stay disabled while bindings are being fetched, so a row's bound state cannot
        // be acted on before it is known. Both callbacks turn them back on.
        adapter.setOnItemChildClickListener(null);
        HttpManager.getInstance().getThirdBind(new JsonCallback<LzyResponse<List<GetThirdBindBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<GetThirdBindBean>>> response) {
                mBinding.srLayout.setRefreshing(false);
                adapter.setOnItemChildClickListener(onItemChildClickListener);

                List<GetThirdBindBean> list = response.body().data;
                if (list != null) {
                    for (GetThirdBindBean thirdBindBean : list) {
                        for (RelativeAccountBean bean : relativeAccountBeanList) {
                            // A server type matches a row through its bindType string. Server
                            // types with no matching row are ignored. Rows are never reset to
                            // unbound here, so a row marked earlier stays marked even if the list
                            // is null.
                            if (bean.getBindType().equals(thirdBindBean.getType())) {
                                bean.setBind(true);
                                break;
                            }
                        }
                    }
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<LzyResponse<List<GetThirdBindBean>>> response) {
                super.onError(response);
                mBinding.srLayout.setRefreshing(false);

                adapter.setOnItemChildClickListener(onItemChildClickListener);
            }
        });
    }

    private void bindForThird(JSONObject jsonObject) {
        // The progress dialog is closed in both callbacks.
        showCircleProgress();
        HttpManager.getInstance().bindForThird(jsonObject, new JsonCallback<LzyResponse<BindForThirdBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<BindForThirdBean>> response) {
                closeCircleProgress();

                // After a bind succeeds, the bindings are fetched again so the new row is marked
                // from server data, with the spinner shown because setRefreshing alone does not
                // trigger a refresh.
                mBinding.srLayout.setRefreshing(true);
                getThirdBind();
            }

            @Override
            public void onError(Response<LzyResponse<BindForThirdBean>> response) {
                super.onError(response);
                closeCircleProgress();

                // A server message is shown only when the error is a MyException.
                if (response.getException() instanceof MyException) {
                    CustomToast customToast = CustomToast.INSTANCE;
                    customToast.showToast(((MyException) response.getException()).getErrorBean().message);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.topBarInclude.rlTitleBack) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // The layout already shows the spinner for a pull, so only the fetch is needed.
        getThirdBind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //需要传递onActivityResult
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook has already had the result above, and this branch handles only the Google
        // sign-in request code.
        if (requestCode == 102) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed. The catch below turns its
                // status code into a message, and the bind is sent only on success.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                JSONObject jsonObject = new JSONObject();
                try {
                    //googleplus id
                    jsonObject.putOpt("uuid", account.getId());
                    // googleplus昵称
                    jsonObject.putOpt("nickname", account.getDisplayName());
                    // googleplus头像
                    jsonObject.putOpt("avatar", account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "");
                    // googleplus邮箱
                    jsonObject.putOpt("email", account.getEmail());
                    jsonObject.putOpt("source", "GOOGLE");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                bindForThird(jsonObject);
            } catch (ApiException e) {
                int statusCode = e.getStatusCode();
                // Network and developer errors each get their own message, and every other status
                // gets a generic one.
                switch (statusCode) {
                    case GoogleSignInStatusCodes.NETWORK_ERROR:
                        CustomToast customToast = CustomToast.INSTANCE;
                        customToast.showToast(R.string.google_error_7);
                        break;
                    case GoogleSignInStatusCodes.DEVELOPER_ERROR:
                        customToast = CustomToast.INSTANCE;
                        customToast.showToast(R.string.google_error_10);
                        break;
                    default:
                        customToast = CustomToast.INSTANCE;
                        customToast.showToast(R.string.google_error);
                }
            }
        }
    }

    @Override
    public void requestThirdLogin(WXUserInfo wxUserInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("uuid", wxUserInfo.getOpenid());
            jsonObject.putOpt("nickname", wxUserInfo.getNickname());
            jsonObject.putOpt("avatar", wxUserInfo.getHeadimgurl());
            jsonObject.putOpt("email", "");
            //微信登录类型
            jsonObject.putOpt("source", "WECHAT_OPEN");
            // Only the WeChat profile also carries a unionId, beyond the five common fields.
            jsonObject.putOpt("unionId", wxUserInfo.getUnionid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bindForThird(jsonObject);
    }
}
