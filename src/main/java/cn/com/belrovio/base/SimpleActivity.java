/*
 * Base for data-bound activities without a presenter: the activity itself subscribes to the
 * default EventBus and can post NeuEvent messages. onCreate binds the layout from getLayout(),
 * joins the AppUtils stack, creates an RxPermissions helper, registers on the bus, runs
 * initEventAndData, then adjusts the status bar. onDestroy leaves the stack, drops queued handler
 * messages and unregisters. A handler forwards messages to dealMessage while the activity is
 * alive, and a LoadingManager backs the progress methods.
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

import cn.com.belrovio.eventbus.NeuEvent;
import cn.com.belrovio.loading.LoadingManager;
import cn.com.belrovio.utils.StatusBarUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName SimpleActivity
 * @Description 不需要进行模块组装，或者说没有BussViewModel
 */
public abstract class SimpleActivity<T extends ViewDataBinding> extends SupportActivity {

    protected T mBinding;
    protected Activity mContext;
    private LoadingManager loadingManager;
    protected long clickTime = 0;               //防止连续点击的空间时间
    protected boolean isDestroy = false;
    /**
     * The minimum gap, in milliseconds, between two accepted clicks in isDoubleClick.
     */
    protected long doublebeTween = 500;  //重复点击间隔时间
    private boolean isRegister = false;     //是否EventBus进行了注册，用于取消注册
    private RxPermissions rxPermissions;    //6.0权限判断，在Activity中进行初始化，仅在Activity中才会有效

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isDestroy = false;
        mContext = this;
        loadingManager = new LoadingManager(this);

        mBinding = DataBindingUtil.setContentView(this, getLayout());
        AppUtils.instance.addActivity(this);    //加入进入

        rxPermissions = new RxPermissions(this);    //初始化相关的权限判断

        // Registered before initEventAndData, so events posted during subclass setup already reach
        // this activity's receivers.
        registerEventBus();     //添加EventBus事件
        initEventAndData(savedInstanceState);
        //改变状态栏颜色
        StatusBarUtil.setLightStatusBar(mContext,true);
        // Status bar styling runs after subclass setup, once the content view exists.
        StatusBarUtil.setActivityPaddingTop(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the destroyed flag on each resume; in this class only onDestroy sets it.
        isDestroy = false;
    }

    /**
     * 是否频繁点击操作
     *
     * @return
     */
    protected boolean isDoubleClick() {
        // Example with doublebeTween 500: accepted at t=5000, a call at t=5499 or t=5500 returns
        // true and keeps clickTime at 5000, and a call at t=5501 returns false and records it.
        if ((System.currentTimeMillis() - clickTime) > doublebeTween) {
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
        AppUtils.instance.removeActivity(this);
        isDestroy = true;
        // Pending messages are removed here, and the isDestroy check in the handler drops any
        // posted later.
        mHandler.removeCallbacksAndMessages(null);
        unRegisterEventBus();
    }

    protected Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (isDestroy)
                return;
            dealMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };

    //交于子类去实现
    protected void dealMessage(int what, int arg1, int arg2, Object obj) {

    }

    private void registerEventBus() {
        if (!isRegister) {
            isRegister = true;
            // The guard prevents a second registration, which EventBus rejects; the empty
            // receivers below give this class the @Subscribe methods that registration requires.
            EventBus.getDefault().register(this);
        }
    }

    private void unRegisterEventBus() {
        if (isRegister) {
            isRegister = false;
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 向其它子presenter发送消息，二者通信
     *
     * @param eventMark
     */
    protected void sendEvent(String eventMark) {
        // Posts to the default bus, so every registered NeuEvent subscriber, including this
        // activity, receives the event and should filter it by mark.
        EventBus.getDefault().post(new NeuEvent(eventMark));
    }

    /**
     * 向其它子presenter发送消息，二者通信
     *
     * @param eventMark
     * @param event1
     */
    protected void sendEvent(String eventMark, Object event1) {
        EventBus.getDefault().post(new NeuEvent(eventMark, event1));
    }

    /**
     * 向其它子presenter发送消息，二者通信
     *
     * @param eventMark
     * @param event1
     * @param event2
     */
    protected void sendEvent(String eventMark, Object event1, Object event2) {
        EventBus.getDefault().post(new NeuEvent(eventMark, event1, event2));
    }

    /**
     * 向其它子presenter发送消息，二者通信
     *
     * @param eventMark
     * @param event1
     * @param event2
     * @param event3
     */
    protected void sendEvent(String eventMark, Object event1, Object event2, Object event3) {
        EventBus.getDefault().post(new NeuEvent(eventMark, event1, event2, event3));
    }

    //NeuEvent接收方法，可以在子类复写
    //提交到主线程，可以刷新界面或者同类消息的响应
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainBusMsg(NeuEvent event) {
        //空实现
    }

    //提交到后台线程，如果是IO操作放在这个里面，避免阻塞主线程
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onThreadBusMsg(NeuEvent event) {
        //空实现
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
        // loadingManager is created in onCreate, so progress calls belong after that.
        loadingManager.show();
    }

    public void closeCircleProgress() {
        loadingManager.hide(null);
    }

    //交于子类去实现
    public void showErrorLayout(int failType) {
    }

    //获取layout
    protected abstract int getLayout();

    //初始化事件
    protected abstract void initEventAndData(Bundle savedInstanceState);

}
