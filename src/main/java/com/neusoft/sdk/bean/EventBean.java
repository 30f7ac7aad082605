package com.neusoft.sdk.bean;

/**
 * The timed event that is running, between NeuService.onEventStart and onEventEnd. One
 * instance; it starts ended, so an end without a start is refused.
 */
public class EventBean {

	private static EventBean instance = new EventBean();

	private boolean startFlag = false;
	private boolean endFlag = true;
	private String event_id = "";
	private String lable = "";
	private long startTime;
	private long endTime;

	private EventBean() {
	}

	public static EventBean getInstance() {
		return instance;
	}

	public boolean isStartFlag() {
		return startFlag;
	}

	public void setStartFlag(boolean startFlag) {
		this.startFlag = startFlag;
	}

	public boolean isEndFlag() {
		return endFlag;
	}

	public void setEndFlag(boolean endFlag) {
		this.endFlag = endFlag;
	}

	public String getEvent_id() {
		return event_id;
	}

	public void setEvent_id(String event_id) {
		this.event_id = event_id;
	}

	public String getLable() {
		return lable;
	}

	public void setLable(String lable) {
		this.lable = lable;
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
