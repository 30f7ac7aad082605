/*
 * Base for data-bound activities that own a presenter. onCreate inflates the layout from
 * getLayout(), joins the AppUtils stack, and creates and attaches the presenter. It then runs
 * initEventAndData and registerListener, in that order. onDestroy reverses this: it detaches the
 * presenter, drops queued handler messages and leaves the stack. A shared handler forwards
 * messages to dealMessage only while the activity is alive, and a LoadingManager backs the
 * progress methods.
 */
package cn.com.belrovio.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.com.belrovio.loading.LoadingManager;
import cn.com.belrovio.utils.StatusBarUtil;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * @ClassName BaseActivity
 * @Description 所有Activity的基础类
 */
public abstract class BaseActivity<M extends ViewDataBinding, T extends BasePresenter> extends SupportActivity implements BaseView {

    protected T mPresenter;
    protected M mBinding;
    protected Activity mContext;
    private LoadingManager loadingManager;
    private boolean mInitiAtiveFinish = false;    //是否主动调用了finish();
    protected long clickTime = 0;               //防止连续点击的空间时间
    protected boolean isDestory = false;
    protected long clickSpace = 500;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        loadingManager = new LoadingManager(this);
        mBinding = DataBindingUtil.setContentView(this, getLayout());
        AppUtils.instance.addActivity(this);    //加入进入
        isDestory = false;
        // createPresenter runs only when no presenter is already set, and it may return null, in
        // which case the presenter calls below are skipped.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        if (mPresenter != null) {
            mPresenter.setActivity(this);
            // The activity is passed both as the view and as the context.
            mPresenter.attachView(this, this);
        }
        mInitiAtiveFinish = false;
        // initEventAndData runs before registerListener, so listeners can rely on data set up
        // there.
        initEventAndData(savedInstanceState);
        registerListener();

        //改变状态栏颜色
        StatusBarUtil.setLightStatusBar(mContext,true);
    }

    @Override
    public void finish() {
        super.finish();
        // Marks that finish was requested on this instance; onDestroy uses the mark to decide
        // whether to release the presenter.
        mInitiAtiveFinish = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    /**
     * 是否频繁点击操作
     *
     * @return
     */
    protected boolean isDoubleClick() {
        // Example with clickSpace 500: the first call at t=1000 returns false and records 1000; a
        // call at t=1300 returns true and leaves clickTime alone; a call at t=1501 returns false
        // again. A gap of exactly 500 counts as a repeat.
        if ((System.currentTimeMillis() - clickTime) > clickSpace) {
            clickTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.detachView();
            // The presenter is kept when the activity is destroyed without finish() having been
            // called on it, and cleared only after an explicit finish.
            if (mInitiAtiveFinish) {
                mPresenter = null;
            }
        }
        isDestory = true;
        mHandler.removeCallbacksAndMessages(null);
        AppUtils.instance.removeActivity(this);
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread creating the
     * activity; isDestory drops messages that arrive after onDestroy.
     */
    protected Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (isDestory)
                return;
            dealMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };

    //交于子类去实现
    protected void dealMessage(int what, int arg1, int arg2, Object obj) {

    }

    /**
     * 方法描述：隐藏输入法的键盘
     *
     * @param v
     */
    public void hideSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void showCircleProgress() {
        loadingManager.show();
    }

    public void closeCircleProgress() {
        loadingManager.hide(null);
    }

    //交于子类去实现
    public void showErrorLayout(int failType) {
    }

    //获取子类
    protected abstract T createPresenter();

    //获取layout
    protected abstract int getLayout();

    //初始化事件
    protected abstract void initEventAndData(Bundle savedInstanceState);

    //注册监听器
    protected abstract void registerListener();
}
