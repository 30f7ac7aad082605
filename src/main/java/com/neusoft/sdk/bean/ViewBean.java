package com.neusoft.sdk.bean;

/**
 * The view page that is open, between NeuService.onPageStart/onPageEnd. One instance; a page
 * starts paused, so an end without a start is refused.
 */
public class ViewBean {

	private static ViewBean instance = new ViewBean();

	private boolean resumeFlag = false;
	private boolean pauseFlag = true;
	private String name = "";
	private long startTime;
	private long endTime;

	private ViewBean() {
	}

	public static ViewBean getInstance() {
		return instance;
	}

	public boolean isResumeFlag() {
		return resumeFlag;
	}

	public void setResumeFlag(boolean resumeFlag) {
		this.resumeFlag = resumeFlag;
	}

	public boolean isPauseFlag() {
		return pauseFlag;
	}

	public void setPauseFlag(boolean pauseFlag) {
		this.pauseFlag = pauseFlag;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
}
