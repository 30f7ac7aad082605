/*
 * Holds the details of one live room as returned by the server: its title, description, password,
 * integer flags and counters, picture and a list of LiveTaskEntity items. It is a plain data
 * holder, filled through setters and read through getters, with no logic of its own.
 */
package com.renravia.jsplayersdk.liveapi.service.model.server;

import com.renravia.jsplayersdk.liveapi.service.model.server.base.ResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomGetResponse extends ResponseEntity {

	private static final long serialVersionUID = 359585114307280140L;

	private String password;
	/**
	 * Boxed, so it is null when unset, unlike the int fields, which default to 0.
	 */
	private Long roomID;
	private String roomTitle;
	private String roomDescription;
	private int isPublic;
	private int isRecord;
	private int status;
	private int vodStatus;
	/**
	 * Starts as an empty list, so getLives returns a non-null list unless setLives was given null.
	 */
	private List<LiveTaskEntity> lives = new ArrayList<LiveTaskEntity>();
	private String roomPic;
	private int commendNum;
	private int playNum;
	private int recordSort;
	/**
	 * Held as text rather than as a parsed time.
	 */
	private String timeDescription;
	
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public Long getRoomID() {
		return roomID;
	}
	public void setRoomID(Long roomID) {
		this.roomID = roomID;
	}
	public String getRoomTitle() {
		return roomTitle;
	}
	public void setRoomTitle(String roomTitle) {
		this.roomTitle = roomTitle;
	}
	public String getRoomDescription() {
		return roomDescription;
	}
	public void setRoomDescription(String roomDescription) {
		this.roomDescription = roomDescription;
	}
	public int getIsPublic() {
		return isPublic;
	}
	public void setIsPublic(int isPublic) {
		this.isPublic = isPublic;
	}
	public int getIsRecord() {
		return isRecord;
	}
	public void setIsRecord(int isRecord) {
		this.isRecord = isRecord;
	}

	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getVodStatus() {
		return vodStatus;
	}
	public void setVodStatus(int vodStatus) {
		this.vodStatus = vodStatus;
	}
	public List<LiveTaskEntity> getLives() {
		return lives;
	}
	public void setLives(List<LiveTaskEntity> lives) {
		// Stores the given list itself, so later changes the caller makes to that list show
		// through getLives.
		this.lives = lives;
	}
	public String getRoomPic() {
		return roomPic;
	}
	public void setRoomPic(String roomPic) {
		this.roomPic = roomPic;
	}
	public int getCommendNum() {
		return commendNum;
	}
	public void setCommendNum(int commendNum) {
		this.commendNum = commendNum;
	}
	public int getPlayNum() {
		return playNum;
	}
	public void setPlayNum(int playNum) {
		this.playNum = playNum;
	}
	public int getRecordSort() {
		return recordSort;
	}
	public void setRecordSort(int recordSort) {
		this.recordSort = recordSort;
	}
	public String getTimeDescription() {
		return timeDescription;
	}
	public void setTimeDescription(String timeDescription) {
		this.timeDescription = timeDescription;
	}
}
