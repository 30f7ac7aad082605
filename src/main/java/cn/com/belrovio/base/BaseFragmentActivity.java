/*
 * Base for data-bound activities with a presenter. onCreate binds the layout, creates and attaches
 * the presenter, joins the AppUtils stack, then runs initEventAndData and registerListener.
 * onDestroy detaches the presenter, clears queued handler messages and leaves the stack. The
 * handler forwards messages to dealMessage only until destruction.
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

import me.yokeyword.fragmentation.SupportActivity;

/**
 * @ClassName BaseFragmentActivity
 */
public abstract class BaseFragmentActivity<R extends ViewDataBinding, T extends BasePresenter> extends SupportActivity implements BaseView {

    protected T mPresenter;
    protected R mBinding;
    protected Activity mContext;
    protected long clickTime = 0;               //防止连续点击的空间时间
    protected boolean isDestory = false;        //是否已经销毁
    protected long clickSpace = 500;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayout());
        mContext = this;
        // createPresenter is consulted only when no presenter is set; a null result skips
        // attachView, and the presenter reference is kept after detachView in onDestroy.
        if (this.mPresenter == null) {
            this.mPresenter = createPresenter();
        }
        AppUtils.instance.addActivity(this);    //加入进入
        if (mPresenter != null) {
            mPresenter.attachView(this, this);
        }
        isDestory = false;
        // Subclass setup runs after the binding and presenter exist, and listeners are registered
        // after it.
        initEventAndData(savedInstanceState);
        registerListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 是否频繁点击操作
     *
     * @return
     */
    protected boolean isDoubleClick() {
        // Returns true for a call within clickSpace ms of the last accepted click. Example with
        // 500: accepted at t=2000, a call at t=2400 is rejected and leaves clickTime at 2000, and
        // a call at t=2600 is accepted.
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
        }
        isDestory = true;
        mHandler.removeCallbacksAndMessages(null);
        AppUtils.instance.removeActivity(this);
    }

    protected Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Drops messages that arrive after onDestroy; removeCallbacksAndMessages(null) there
            // also clears the pending ones.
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

    //获取子类
    protected abstract T createPresenter();

    //获取layout
    protected abstract int getLayout();

    //初始化事件
    protected abstract void initEventAndData(Bundle savedInstanceState);

    //注册监听器
    protected abstract void registerListener();

}
