/*
 * Builds request objects for three server services and sends them through the inherited
 * invokeService. apiService is set to this instance, so calls made through apiService and direct
 * invokeService calls reach the same service object. getStatusSign keeps a time cursor between
 * calls. The first call sends the current time. Each successful response replaces the cursor with
 * the server's activity time, so the next request starts from there.
 */
package com.renravia.jsplayersdk.liveapi;

import android.content.Context;

import com.renravia.jsplayersdk.liveapi.service.IServerAPI;
import com.renravia.jsplayersdk.liveapi.service.ServerAPI;
import com.renravia.jsplayersdk.liveapi.service.ServerAPIService;
import com.renravia.jsplayersdk.liveapi.service.model.server.LiveRoomGetRequest;
import com.renravia.jsplayersdk.liveapi.service.model.server.LiveRoomGetResponse;
import com.renravia.jsplayersdk.liveapi.service.model.server.PlayAddressRequest;
import com.renravia.jsplayersdk.liveapi.service.model.server.PlayAddressResponse;
import com.renravia.jsplayersdk.liveapi.service.model.server.RoomStatusRequest;
import com.renravia.jsplayersdk.liveapi.service.model.server.RoomStatusResponse;
import com.renravia.jsplayersdk.liveapi.service.model.server.base.Const;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ServerApiController extends ServerAPIService {
    IServerAPI api;
    ServerAPIService apiService;
    /**
     * The cursor is null until the first getStatusSign call. After that it holds the last parsed
     * activity time.
     */
    Date getStatusSignStartTime = null;

    public ServerApiController(IServerAPI iServerAPI, String serverAccount, String serverPassword, Context context) {
        super(iServerAPI);
        api = iServerAPI;
        apiService = this;
        // The account credentials and context are handed to the base service when the controller
        // is built.
        setAccount(context, serverAccount, serverPassword);
    }

    public void playAddress(long roomID, long liveID, Const.PlayType playType, ServerAPICallback<PlayAddressResponse> callback) {
        PlayAddressRequest request = new PlayAddressRequest();
        request.setLiveID(liveID);
        request.setRoomID(roomID);
        // The play type is sent as its enum ordinal.
        request.setPlayType(playType.ordinal());
        apiService.invokeService(ServerAPI.Service.playAddress.toString(), request, PlayAddressResponse.class, callback);
    }

    public void getLiveRoom(long roomID, ServerAPICallback<LiveRoomGetResponse> callback) {
        LiveRoomGetRequest request = new LiveRoomGetRequest();
        request.setRoomID(roomID);
        apiService.invokeService(ServerAPI.Service.getLiveRoom.toString(), request, LiveRoomGetResponse.class, callback);
    }

    public void getStatusSign(long roomID, final ServerAPICallback<RoomStatusResponse> callback) {
        RoomStatusRequest request = new RoomStatusRequest();
        request.setRoomID(roomID);

        // The same pattern formats the outgoing start time and parses the returned activity time,
        // so both sides use millisecond precision.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        if (getStatusSignStartTime == null)
            getStatusSignStartTime = new Date();
        request.setStartTime(sdf.format(getStatusSignStartTime));

        invokeService(ServerAPI.Service.getStatusSign.toString(), request, RoomStatusResponse.class, new ServerAPICallback<RoomStatusResponse>() {
            @Override
            public void complete(RoomStatusResponse response, CallbackStatus status, String message) {
                if (response != null && response.getResult() == Const.ServiceResult.Succed.ordinal()) {
                    try {
                        // If parsing fails, the stack trace is printed and the previous cursor
                        // stays in use for the next request.
                        getStatusSignStartTime = sdf.parse(response.getActivityTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // The caller's callback gets every result, including failures and null responses,
                // after the cursor has been updated.
                if (callback != null)
                    callback.complete(response, status, message);
            }
        });
    }
}
