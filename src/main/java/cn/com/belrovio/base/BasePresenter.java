package cn.com.belrovio.base;

import android.app.Activity;
import android.content.Context;

/**
 * @ClassName BasePresenter
 * @Description P层基类,所有子类presenter要继承此基类
 *              子类注意事项：presenter中的监听事件要和view绑定，即使EventBus注册在RxPresenter, 此时EventBus事件也要用
 *              view中的引用执行方法，否则，view已经销毁，但是presenter中监听事件仍在，进行回调动作，view的activity
 *              已经为空了，会报空指针异常
 */
public interface BasePresenter<T extends BaseView> {
    /**
     * 绑定
     *
     * @param view
     * @param context
     */
    void attachView(T view, Context context);

    /**
     * 解除绑定
     */
    void detachView();

    /**
     * 重新生命周期方法回调
     */
    void onResume();

    /**
     * 重新设置上下文，即使进行跳转等操作
     *
     * @param activity
     */
    void setActivity(Activity activity);        //重新设置上下文
}
