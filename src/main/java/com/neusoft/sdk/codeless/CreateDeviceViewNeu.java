package com.neusoft.sdk.codeless;

import android.os.Handler;

/**
 * Holds the handler that takes the codeless snapshots on the UI thread.
 */
public class CreateDeviceViewNeu {
    public static Handler handler_;
}
