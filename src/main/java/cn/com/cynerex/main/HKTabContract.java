/*
 * Declares the presenter and view interfaces that pair the tab screen with its presenter.
 */
package cn.com.cynerex.main;

import cn.com.belrovio.base.BasePresenter;
import cn.com.belrovio.base.BaseView;

public class HKTabContract {
  interface Presenter extends BasePresenter<View> {
    void initData();

    void onDestroy();
  }

  interface View extends BaseView {
    void addTabActivity();

    void addCacheImage();
  }
}
