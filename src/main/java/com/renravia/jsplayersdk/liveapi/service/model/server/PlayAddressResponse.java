package com.renravia.jsplayersdk.liveapi.service.model.server;

import com.renravia.jsplayersdk.liveapi.service.model.server.base.ResponseEntity;

/**
 * The play address of a live stream or a recording; hls is the HLS URL handed to the player.
 */
public class PlayAddressResponse extends ResponseEntity {

	private static final long serialVersionUID = 5293371426640511824L;

	private String hls;

	public String getHls() {
		return hls;
	}
}
