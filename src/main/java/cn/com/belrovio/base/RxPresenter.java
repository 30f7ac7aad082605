/*
 * Base presenter that holds the attached view and context and subscribes itself to the default
 * EventBus while attached, so presenters can exchange NeuEvent messages. attachView stores the
 * references and registers; detachView sets isDestroy, clears the references and unregisters. The
 * sendEvent overloads post a NeuEvent carrying a mark and up to three objects. Every registered
 * subscriber, this presenter included, receives it on both receiver methods.
 */
package cn.com.belrovio.base;

import android.app.Activity;
import android.content.Context;

import cn.com.belrovio.eventbus.NeuEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @param <T>
 * @ClassName RxPresenter
 * @Description 有时候单元的Presenter非常多，所以此处加入了EventBus用于业务通信，子类继承RxPresenter同事复写此方法
 * @Use
 * (1)myPresenter extends  RxPresenter
 * (2)myPresenter 中重写 onMainBusMsg(NeuEvent event) 或者 onThreadBusMsg(NeuEvent event)
 * (3) 在onMainBusMsg(NeuEvent event)  中进行逻辑编写
 */
public abstract class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    private static final String TAG = "RxPresenter";
    protected T mView;
    protected Context mContext;
    /**
     * Guards register and unregister, so repeated attach or detach calls neither register twice
     * nor unregister when not registered, both of which EventBus rejects.
     */
    private boolean isRegister = false;     //是否进行了注册，用于取消注册
    /**
     * Set by detachView, so subclass handlers can tell that mView and mContext have been cleared.
     */
    protected boolean isDestroy = false;

    @Override
    public void attachView(T view, Context context) {
        this.mView = view;
        this.mContext = context;
        this.isDestroy = false;
        registerEventBus();
    }

    @Override
    public void detachView() {
        //Presenter中不用处理Activity的销毁，一般在view中处理
        isDestroy = true;
        this.mView = null;
        this.mContext = null;
        unRegisterEventBus();
    }

    @Override
    public void onResume() {
        //默认为空，所有子类需要根据情况进行复写
    }

    @Override
    public void setActivity(Activity activity) {
        //默认为空，所有子类需要根据情况进行复写
    }

    private void registerEventBus() {
        if (!isRegister) {
            isRegister = true;
            // EventBus requires at least one @Subscribe method on the registering class; the two
            // empty receivers below supply them for every subclass.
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
        // All four overloads post to the default bus, so any registered NeuEvent subscriber in any
        // component gets the event and must filter it by its mark.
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

}
