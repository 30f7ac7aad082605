/*
 * Toast contract: the configuration setters return IToast so calls can be chained before show, and
 * cancel sits alongside show.
 */
package cn.com.belrovio.toast;

import android.view.View;

public interface IToast {

  void makeTextShow(String content, long showTime);

  void show();

  void cancel();

  IToast setText(String text);

  IToast setDuration(long duration);

  IToast setView(View view);

  IToast setGravity(int gravity, int xOffset, int yOffset);

  IToast setMargin(float horizontalMargin, float verticalMargin);
}
