/*
 * Stand-in for the live-room API host of the player SDK (com.renravia.jsplayersdk.liveapi), which can't be had.
 * It keeps the live rooms in memory, one on air and one closed, and answers the three actions the SDK calls, each
 * POSTed as an entity: getLiveRoom and getStatusSign under /api/liveRoom/, playAddress under /api/liveTask/
 * (<action>.action). Bodies go both ways as the SDK's entities expect: JSON, XXTEA-encrypted to hex with the SDK's
 * own key when EntityUtil.encryptFlag is 1. Result codes are Const.ServiceResult ordinals.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renravia.jsplayersdk.liveapi.service.model.server.base.BaseEntity;
import com.renravia.jsplayersdk.liveapi.service.model.server.base.EntityUtil;
import com.renravia.jsplayersdk.liveapi.service.model.server.base.XXTea;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LiveRoomStandIn implements HttpHandler {

    /** The rooms it keeps: one on air, one whose live has ended with no recording. */
    public static final long OPEN_ROOM = 1001, CLOSED_ROOM = 1002;

    // Const.ServiceResult, RoomStatus, LiveRoomPlayerHelper.VodStatus and Const.PlayType ordinals
    static final int SUCCEED = 0, DATA_NOT_FOUND = 6, LIVE_STREAMING_STOP = 20;
    static final int ROOM_LIVE = 1, ROOM_VOD = 2;
    static final int VOD_LIVE = 0, VOD_OFF = 2;
    static final int PLAY_LIVE = 1;
    static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    static class Room {
        final long roomID;
        final String title;
        final int status;
        final int vodStatus;
        final long changedAt = System.currentTimeMillis();
        int playNum;
        long playedAt;

        Room(long roomID, String title, int status, int vodStatus) {
            this.roomID = roomID;
            this.title = title;
            this.status = status;
            this.vodStatus = vodStatus;
        }
    }

    private final Map<Long, Room> rooms = new ConcurrentHashMap<>();
    private final StandInServer server;

    public LiveRoomStandIn(StandInServer server) {
        this.server = server;
        rooms.put(OPEN_ROOM, new Room(OPEN_ROOM, "Live now", ROOM_LIVE, VOD_LIVE));
        rooms.put(CLOSED_ROOM, new Room(CLOSED_ROOM, "Ended", ROOM_VOD, VOD_OFF));
        server.handle("/api/liveRoom/", this);
        server.handle("/api/liveTask/", this);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "");
                return;
            }
            JsonObject request;
            try {
                request = BaseEntity.fromJsonString(read(exchange.getRequestBody()), JsonObject.class);
            } catch (RuntimeException e) {
                request = null;
            }
            if (request == null || !request.has("roomID")) {
                send(exchange, 400, "");
                return;
            }
            Room room = rooms.get(request.get("roomID").getAsLong());
            JsonObject reply;
            if (path.equals("/api/liveRoom/getLiveRoom.action")) {
                reply = liveRoom(room);
            } else if (path.equals("/api/liveTask/playAddress.action")) {
                reply = playAddress(room, request.has("playType") ? request.get("playType").getAsInt() : 0);
            } else if (path.equals("/api/liveRoom/getStatusSign.action")) {
                reply = statusSign(room, request.has("startTime") ? request.get("startTime").getAsString() : null);
            } else {
                send(exchange, 404, "");
                return;
            }
            send(exchange, 200, seal(reply.toString()));
        } catch (Exception e) {
            send(exchange, 500, "");
        }
    }

    JsonObject liveRoom(Room room) {
        if (room == null) {
            return result(DATA_NOT_FOUND);
        }
        JsonObject reply = result(SUCCEED);
        synchronized (room) {
            reply.addProperty("roomID", room.roomID);
            reply.addProperty("roomTitle", room.title);
            reply.addProperty("isPublic", 1);
            reply.addProperty("status", room.status);
            reply.addProperty("vodStatus", room.vodStatus);
            reply.addProperty("playNum", room.playNum);
            reply.add("lives", new JsonArray());
        }
        return reply;
    }

    /** Only a room on air has a live address; no recordings are kept, so there is no vod address. */
    JsonObject playAddress(Room room, int playType) {
        if (room == null || playType != PLAY_LIVE) {
            return result(DATA_NOT_FOUND);
        }
        synchronized (room) {
            if (room.status != ROOM_LIVE || room.vodStatus != VOD_LIVE) {
                return result(LIVE_STREAMING_STOP);
            }
            room.playNum++;
            room.playedAt = System.currentTimeMillis();
        }
        JsonObject reply = result(SUCCEED);
        reply.addProperty("hls", server.url() + "/live/" + room.roomID + ".m3u8");
        return reply;
    }

    /** type flags what changed since startTime: 1 live status, 4 play count, 0x10 vod status. */
    JsonObject statusSign(Room room, String startTime) throws ParseException {
        if (room == null) {
            return result(DATA_NOT_FOUND);
        }
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
        long since = startTime == null ? 0 : format.parse(startTime).getTime();
        JsonObject reply = result(SUCCEED);
        synchronized (room) {
            int type = (room.changedAt > since ? 1 | 0x10 : 0) | (room.playedAt > since ? 4 : 0);
            reply.addProperty("type", type);
            reply.addProperty("liveStatus", room.status);
            reply.addProperty("vodStatus", room.vodStatus);
            reply.addProperty("playCount", room.playNum);
        }
        reply.addProperty("activityTime", format.format(new Date()));
        return reply;
    }

    static JsonObject result(int result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", result);
        return reply;
    }

    static String seal(String json) throws Exception {
        return EntityUtil.encryptFlag == 1
                ? XXTea.encrypt(json, "utf8", EntityUtil.bytesToHexString(EntityUtil.encryptSecretKey.getBytes()))
                : json;
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
