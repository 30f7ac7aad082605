package cn.com.cynerex;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Facebook's SoLoader (served, used by Fresco.initialize) under Robolectric: the host has no
 * APK native library folder (ApplicationInfo.nativeLibraryDir is null) and no Android .so files, so
 * init finds no library sources and loads nothing. Robolectric applies it to every run through
 * robolectric.properties.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, int flags) {
    }
}
