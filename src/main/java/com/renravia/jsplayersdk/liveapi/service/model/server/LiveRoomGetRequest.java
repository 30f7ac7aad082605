/*
 * Request body that names one live room by its ID; roomID stays null until it is set.
 */
package com.renravia.jsplayersdk.liveapi.service.model.server;

import com.renravia.jsplayersdk.liveapi.service.model.server.base.RequestEntity;

public class LiveRoomGetRequest extends RequestEntity {

	private static final long serialVersionUID = 8457784353364262363L;

	private Long roomID = null;

	public Long getRoomID() {
		return roomID;
	}

	public void setRoomID(Long roomID) {
		this.roomID = roomID;
	}
	
}
