/*
 * Enum singleton that shows toasts built by ToastFactory, using the application context stored by
 * init, from either a string or a string resource id. Each show call wraps the value in an
 * Observable whose subscription is placed on the Android main thread, so the factory call and show
 * happen there even when showToast is called from a background thread.
 */
package cn.com.belrovio.utils;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.belrovio.toast.ToastFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public  enum CustomToast {
    INSTANCE;

    private Context context;
    private Toast mToast;
    private TextView mTvToast;

    /**
     * Only the application context is kept, so the singleton never holds an activity; this must
     * run before either showToast overload.
     */
    public void init(Context context){
        this.context = context.getApplicationContext();
    }


    public void showToast(final String content) {
        Observable.just(content)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        ToastFactory.getInstance(context).setText(s).show();
                    }
                });
    }

    public void showToast(final int stringId) {
        Observable.just(stringId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer s) throws Exception {
                        // The resource id is turned into text with the stored context inside the
                        // main-thread callback.
                        ToastFactory.getInstance(context).setText(context.getString(s)).show();
                    }
                });

    }

    /**
     * After cancelling, the toast and text view references are cleared, so a repeated call with
     * nothing showing does nothing.
     */
    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
            mTvToast = null;
        }
    }

}
