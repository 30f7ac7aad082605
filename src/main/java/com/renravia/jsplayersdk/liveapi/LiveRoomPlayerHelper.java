/*
 * Polls a live room's status on a background timer and turns each change into an event delivered
 * on the Android main thread. Polling starts with a room lookup through the controller's
 * getLiveRoom; the lookup's result decides whether a java.util.Timer is scheduled. Each tick asks
 * the controller's getStatusSign for changes, and complete() decodes the bit flags in the
 * response. Flag handling can stop or restart polling, depending on stopPoolingOnLiveStart.
 * stopPooling sets poolingNeedStop, which wins over a room lookup that is still pending.
 */
package com.renravia.jsplayersdk.liveapi;

import android.os.Handler;
import android.os.Looper;

import com.renravia.jsplayersdk.liveapi.service.ServerAPIService;
import com.renravia.jsplayersdk.liveapi.service.model.server.LiveRoomGetResponse;
import com.renravia.jsplayersdk.liveapi.service.model.server.PlayAddressResponse;
import com.renravia.jsplayersdk.liveapi.service.model.server.RoomStatusResponse;
import com.renravia.jsplayersdk.liveapi.service.model.server.base.Const;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The helper is its own status callback: each tick passes this instance to getStatusSign, so
 * results arrive in complete().
 */
public class LiveRoomPlayerHelper implements ServerAPIService.ServerAPICallback<RoomStatusResponse> {
    /**
     * Period used by the no-argument startPooling; it is multiplied by 1000 when scheduling, so 5
     * gives a 5000 ms period.
     */
    final int POOLING_DURATION_SEC = 5;

    long roomID = 0;
    ServerApiController api = null;
    EventCallback eventCallback = null;
    Timer poolingTmr = null;
    StatusSignTimerTask poolingTask = null;
    /**
     * When true, a Live status cancels polling and a Wait or Vod status restarts it; every
     * startPooling call overwrites it.
     */
    boolean stopPoolingOnLiveStart = true;
    /**
     * Set by stopPooling and cleared by each startPooling; checked before scheduling and on each
     * status result.
     */
    boolean poolingNeedStop = false;
    /**
     * Pausing only makes ticks skip the request; the timer keeps firing.
     */
    boolean poolingPausing = false;

    public LiveRoomPlayerHelper(long roomID, ServerApiController api) throws Exception {
        this.roomID = roomID;
        this.api = api;
        // The fields are assigned before this check, so a rejected instance has already stored its
        // arguments.
        if (roomID <= 0 || api == null)
            throw new Exception("parameters error.");
    }

    @Override
    public void complete(RoomStatusResponse response, CallbackStatus status, String message) {
        // A status result that arrives after a stop request cancels the timer again, in case a
        // tick was already in flight.
        if (poolingNeedStop)
            stopPooling();

        byte type = 0;
        if (response != null && response.getResult() == Const.ServiceResult.Succed.ordinal()) {
            // The cast keeps only the low 8 bits, which hold all five flags from 1 to 0x10.
            type = (byte) response.getType();

            // Change flags: 1 live status, 2 commend count, 4 play count, 8 comment, 0x10 vod status
            if ((type & 1) != 0) {
                if (response.getLiveStatus() == Const.RoomStatus.Wait.ordinal() || response.getLiveStatus() == Const.RoomStatus.Vod.ordinal()) {
                    // Restarting goes through the no-argument startPooling, which sets
                    // stopPoolingOnLiveStart to false for later results.
                    if (stopPoolingOnLiveStart && !poolingNeedStop)
                        startPooling();
                    sendEvent(Event.LiveStop, null);
                } else if (response.getLiveStatus() == Const.RoomStatus.Live.ordinal()) {
                    if (stopPoolingOnLiveStart)
                        stopPooling();
                    sendEvent(Event.LiveStart, null);
                }
            }
            if ((type & 4) != 0) {
                sendEvent(Event.PlayCountChange, response.getPlayCount());
            }
            if ((type & 2) != 0) {
                sendEvent(Event.CommendCountChange, response.getCommendNum());
            }
            if ((type & 8) != 0) {
                // The event argument is the response's activity time, not a comment object.
                sendEvent(Event.NewComment, response.getActivityTime());
            }
            if ((type & 0x10) != 0) {
                // A Live VOD status restarts polling only when no timer exists, and a VodOff
                // status cancels it.
                if (response.getVodStatus() == VodStatus.Live.ordinal()) {
                    if (poolingTmr == null && !poolingNeedStop)
                        startPooling();
                }
                else if (response.getVodStatus() == VodStatus.VodOff.ordinal())
                    stopPooling();
                sendEvent(Event.VodStatus, response.getVodStatus());
            }
        }
    }

    public void setEventCallback(EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    void sendEvent(final Event event, final Object eventArg) {
        // The callback field is read when the runnable runs on the main thread, not when it is
        // posted.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (eventCallback != null)
                    eventCallback.onEvent(event, eventArg);
            }
        });
    }

    public void pausePooling() {
        poolingPausing = true;
    }

    public void resumePooling() {
        poolingPausing = false;
    }

    /**
     * Cancels any running timer at once, but the new one is only scheduled after the asynchronous
     * room lookup returns.
     */
    synchronized public void startPooling(final int durationSec, boolean stopOnLiveStart) {
        poolingNeedStop = false;
        if (poolingTmr != null) {
            poolingTmr.cancel();
            poolingTmr = null;
        }
        stopPoolingOnLiveStart = stopOnLiveStart;

        api.getLiveRoom(roomID, new ServerAPIService.ServerAPICallback<LiveRoomGetResponse>() {
            @Override
            public void complete(LiveRoomGetResponse response, CallbackStatus status, String message) {
                // These defaults apply when the response is null: Error, Wait and Live leave
                // needPooling true, so polling is still scheduled.
                int result = Const.ServiceResult.Error.ordinal(), roomStatus = Const.RoomStatus.Wait.ordinal(), vodStatus = VodStatus.Live.ordinal();
                boolean needPooling = true;

                if (response != null) {
                    result = response.getResult();
                    roomStatus = response.getStatus();
                    vodStatus = response.getVodStatus();
                }
                if (result == Const.ServiceResult.RoomIsNoPublic.ordinal()) {
                    sendEvent(Event.NeedPassword, null);
                }

                // RoomInfo is sent every time, with a null argument if the lookup gave no
                // response.
                sendEvent(Event.RoomInfo, response);

                if (roomStatus == Const.RoomStatus.Live.ordinal()) {
                    // Example: a Live room with stopOnLiveStart true gives needPooling false and
                    // no timer, but LiveStart is still sent.
                    needPooling = !stopPoolingOnLiveStart;
                    sendEvent(Event.LiveStart, null);
                }
                if (vodStatus == VodStatus.VodOff.ordinal())
                    needPooling = false;

                // Skips scheduling if stopPooling() ran while getLiveRoom was pending. Each
                // startPooling clears that flag.
                if (needPooling && !poolingNeedStop) synchronized (LiveRoomPlayerHelper.this) { //start pooling
                    if (poolingTmr != null) {
                        poolingTmr.cancel();
                        poolingTmr = null;
                    }

                    poolingTmr = new Timer();
                    // A delay of 0 makes the first status request run right away.
                    poolingTmr.schedule(poolingTask = new StatusSignTimerTask(), 0, durationSec * 1000);
                }
            }
        });
    }

    synchronized public void startPooling() {
        poolingNeedStop = false;
        // The flag is cleared here and again in the overload.
        startPooling(POOLING_DURATION_SEC, false);
    }

    synchronized public void stopPooling() {
        poolingNeedStop = true;
        if (poolingTmr != null) {
            poolingTmr.cancel();
            poolingTmr = null;
        }
    }

    class StatusSignTimerTask extends TimerTask {
        @Override
        public void run() {
            // Passing this helper as the callback routes each result into complete().
            if (api != null && !poolingPausing)
                api.getStatusSign(roomID, LiveRoomPlayerHelper.this);
        }
    }

    public void getPlayAddress(long roomId, long liveId, ServerAPIService.ServerAPICallback<PlayAddressResponse> callback) {
        // A positive liveId requests VOD playback; for example, liveId 0 requests the live stream
        // of roomId.
        api.playAddress(roomId, liveId, liveId > 0 ? Const.PlayType.Vod : Const.PlayType.Live, callback);
    }

    public enum StreamType {
        Rtmp,
        Hls,
        Rtsp;
    }

    public interface EventCallback {
        void onEvent(Event event, Object eventArg);
    }

    public enum VodStatus {
        Live,
        VodOn,
        VodOff;
    }

    public enum Event {
        NeedPassword,
        RoomInfo,

        LiveStart,
        LiveStop,
        PlayCountChange,
        CommendCountChange,
        NewComment,

        VodStatus
    }
}
