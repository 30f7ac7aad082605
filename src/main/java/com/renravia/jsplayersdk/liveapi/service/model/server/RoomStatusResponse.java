/*
 * Holds a room's status as returned by the server: a VOD status, a live status, a type code, an
 * activity time, and the commendNum and playCount counters.
 */
package com.renravia.jsplayersdk.liveapi.service.model.server;

import com.renravia.jsplayersdk.liveapi.service.model.server.base.ResponseEntity;

public class RoomStatusResponse extends ResponseEntity {

	private static final long serialVersionUID = 2015024840118653732L;

	/**
	 * The status and type codes are bytes, so each holds -128 to 127; copying an int status from
	 * LiveRoomGetResponse into one of them needs a narrowing cast.
	 */
	private byte vodStatus;
	private byte type;
	/**
	 * Kept as a string and not parsed here.
	 */
	private String activityTime;
	private byte liveStatus;
	private int commendNum;
	private int playCount;
	
	public byte getVodStatus() {
		return vodStatus;
	}
	public void setVodStatus(byte vodStatus) {
		this.vodStatus = vodStatus;
	}
	public byte getType() {
		return type;
	}
	public void setType(byte type) {
		this.type = type;
	}
	public String getActivityTime() {
		return activityTime;
	}
	public void setActivityTime(String activityTime) {
		this.activityTime = activityTime;
	}
	public byte getLiveStatus() {
		return liveStatus;
	}
	public void setLiveStatus(byte liveStatus) {
		this.liveStatus = liveStatus;
	}
	public int getCommendNum() {
		return commendNum;
	}
	public void setCommendNum(int commendNum) {
		this.commendNum = commendNum;
	}
	public int getPlayCount() {
		return playCount;
	}
	public void setPlayCount(int playCount) {
		this.playCount = playCount;
	}
}
