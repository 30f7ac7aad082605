/*
 * Returns a new SystemToast on each call, so no two callers share a toast.
 */
package cn.com.belrovio.toast;

import android.content.Context;

/**
 * @ClassName ToastFactory
 * @Description 创建Toast，调用方在主线程使用
 */
public class ToastFactory {

    public static IToast getInstance(Context context) {
        return new SystemToast(context);
    }
}
