package com.widget.pull;

/**
 * Receives a pull gesture's start, progress updates, and whether it ended past the trigger point.
 */
public interface OnPullProgressListener {

	/**
	 * 开始拖动
	 */
	void startPull();

	/**
	 * 拖动到某个位置了
	 * 
	 * @param progress 拖动进度
	 */
	void onProgress(float progress);

	/**
	 * 拖动结束了，有没有达到 可执行的位置
	 */
	void stopPull(boolean determine);

}
