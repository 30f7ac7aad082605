/*
 * Base for data-bound fragments that subscribe themselves to the default EventBus while their view
 * exists and put off setup until they are first visible. onCreateView inflates getLayoutId().
 * onViewCreated registers on the bus and runs initEventAndData and registerListener if the
 * fragment is not hidden; otherwise onHiddenChanged runs them on the first show. Later show and
 * hide changes go to showFragmentData and hideFragmentData. onDestroyView unregisters and clears
 * the handler, which forwards messages to dealMessage only until then.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import cn.com.belrovio.eventbus.NeuEvent;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册EventBus后，需要调用销毁方法
 */

public abstract class SimpleFragment<T extends ViewDataBinding> extends SupportFragment {

    public Context mContext;
    protected Activity mActivity;
    public T mBinding;

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    protected void hideFragmentData() {
    }

    protected void showFragmentData() {
    }

    private boolean isInited = false;    //防止重复进行初始化
    protected long clickTime = 0;               //防止连续点击的空间时间
    protected boolean isDestroy = false;
    private boolean isRegister = false;     //是否EventBus进行了注册，用于取消注册
    protected long clickSpace = 500;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onAttach(Context context) {
        // The host context is cast to Activity, so the fragment must be attached to an activity.
        mActivity = (Activity) context;
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;    //防止内存泄漏
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerEventBus();
        // Initialization runs here while visible, on a fresh creation or a restore. A hidden
        // fragment waits for its first onHiddenChanged(false). isInited is not saved in the
        // bundle.
        if (savedInstanceState == null || !isInited) {
            // When savedInstanceState is null, isInited is not consulted, so a view recreated on
            // the same instance with no bundle runs initEventAndData again.
            if (!isHidden()) {
                isInited = true;
                initEventAndData();
                registerListener();
            }
        }
        this.isDestroy = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Example: a fragment added hidden skips setup in onViewCreated. Its first
        // onHiddenChanged(false) runs setup without calling showFragmentData; after that, shows
        // call showFragmentData and hides call hideFragmentData.
        if (!isInited && !hidden) {
            isInited = true;
            initEventAndData();
            registerListener();
        } else if (!hidden) {
            //显示
            showFragmentData();
        } else if (hidden) {
            //隐藏
            hideFragmentData();
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        //取消入场退场动画
        FragmentAnimator fa = super.onCreateFragmentAnimator();
        fa.setEnter(0);
        fa.setExit(0);
        return fa;
    }

    /**
     * 是否频繁点击操作
     *
     * @return
     */
    protected boolean isDoubleClick() {
        // Example with clickSpace 500: accepted at t=800, a call at t=1200 returns true and keeps
        // clickTime at 800, and a call at t=1301 returns false and records 1301.
        if ((System.currentTimeMillis() - clickTime) > clickSpace) {
            clickTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag on resume; in this class only onDestroyView sets it.
        this.isDestroy = false;

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //防止内存泄漏，内部的mHandler不能置为null
        isDestroy = true;
        // Registration in onViewCreated and unregistration here pair up per view, so a fragment on
        // the back stack receives no events while it has no view.
        mHandler.removeCallbacksAndMessages(null);
        unRegisterEventBus();
    }

    //注册监听器
    protected void registerListener() {
    }

    /**
     * Uses the looper of the thread creating the fragment; messages are dropped once isDestroy is
     * set.
     */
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

    //回到最顶部，什么都不干，交与子类去实现
    public void scrollToTop() {

    }

    //交于子类去实现
    public void refreshData() {
    }

    private void registerEventBus() {
        // isRegister keeps onViewCreated from registering twice, which EventBus rejects, and keeps
        // onDestroyView from unregistering when not registered.
        if (!isRegister) {
            isRegister = true;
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
        // Posts to the default bus, so every registered NeuEvent subscriber receives it, including
        // this fragment while its view exists.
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
        // Uses getActivity(), so it works only while the fragment is attached.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
