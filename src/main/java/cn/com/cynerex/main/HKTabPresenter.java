/*
 * Presenter whose initData asks the view to add tabs and cached images; onDestroy does nothing.
 */
package cn.com.cynerex.main;

import cn.com.belrovio.base.RxPresenter;

public class HKTabPresenter extends RxPresenter<HKTabContract.View>
    implements HKTabContract.Presenter {

  @Override public void initData() {
    mView.addTabActivity();
    mView.addCacheImage();
  }

  @Override public void onDestroy() {

  }
}
