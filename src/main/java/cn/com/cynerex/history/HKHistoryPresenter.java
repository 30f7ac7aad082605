/*
 * Implements the history contract's presenter on RxPresenter, with a no-argument constructor and
 * no fields of its own.
 */
package cn.com.cynerex.history;

import cn.com.belrovio.base.RxPresenter;

/**
 * 报史馆
 */
public class HKHistoryPresenter extends RxPresenter<HKHistoryContract.View> implements HKHistoryContract.Presenter {
    public HKHistoryPresenter() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
    }

}
