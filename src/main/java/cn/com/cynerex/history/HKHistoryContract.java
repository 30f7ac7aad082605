/*
 * Declares the paired view and presenter interfaces for the history screen, including the view's
 * success callback.
 */
package cn.com.cynerex.history;

import cn.com.belrovio.base.BasePresenter;
import cn.com.belrovio.base.BaseView;

/**
 * 报史馆
 */
public class HKHistoryContract {
    interface View extends BaseView {
        void successful();
    }

    interface Presenter extends BasePresenter<View> {
        void initData();

        void onDestroy();
    }
}
