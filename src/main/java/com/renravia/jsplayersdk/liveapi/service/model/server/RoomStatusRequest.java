package com.renravia.jsplayersdk.liveapi.service.model.server;

import com.renravia.jsplayersdk.liveapi.service.model.server.base.RequestEntity;

/**
 * startTime is "yyyy-MM-dd HH:mm:ss.SSS"; the reply flags what changed in the room since then.
 */
public class RoomStatusRequest extends RequestEntity {

	private static final long serialVersionUID = 8457784353364262363L;

	private Long roomID = null;
	private String startTime;

	public void setRoomID(Long roomID) {
		this.roomID = roomID;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
}
