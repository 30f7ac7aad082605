/*
 * Pairs the splash View, which opens either the launch advertisement or the main screen, with a
 * Presenter that starts the timing and stops it.
 */
package cn.com.cynerex.main;

import cn.com.belrovio.base.BasePresenter;
import cn.com.belrovio.base.BaseView;

public class WelcomeContract {

    interface View extends BaseView {

        /**
         * 非首次启动，展示启动广告
         */
        void toLaunchActivity();
        /**
         * 进入主页
         */
        void toMainActivity();
    }

    interface Presenter extends BasePresenter<View> {
        void initData();

        void onDestroy();
    }

}
