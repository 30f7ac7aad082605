/*
 * Request that names a live task and a room, plus a play type; both IDs start as null and playType
 * starts at 0.
 */
package com.renravia.jsplayersdk.liveapi.service.model.server;

import com.renravia.jsplayersdk.liveapi.service.model.server.base.RequestEntity;

public class PlayAddressRequest extends RequestEntity {

	private static final long serialVersionUID = 8457784353364262363L;
	private Long liveID = null;
	private Long roomID = null;
	private int playType = 0;

	public Long getLiveID() {
		return liveID;
	}

	/**
	 * Despite the parameter name, the value is stored as liveID.
	 */
	public void setLiveID(Long taskID) {
		this.liveID = taskID;
	}

	public Long getRoomID() {
		return roomID;
	}

	public void setRoomID(Long roomID) {
		this.roomID = roomID;
	}

	public int getPlayType() {
		return playType;
	}

	public void setPlayType(int playType) {
		this.playType = playType;
	}
	
}
