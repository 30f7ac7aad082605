/*
 * Builds request URLs for the live-streaming server from a base URL given at construction.
 * getApiUrl turns an action name into a Service constant and picks that constant's ServicePathName
 * group. It then looks up the group's path prefix in the static ServicePath map and appends the
 * prefix plus "<action>.action" to the base.
 */
package com.renravia.jsplayersdk.liveapi.service;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class ServerAPI implements IServerAPI{

	/**
	 * Groups of endpoints; each group maps to a path prefix in ServicePath.
	 */
	public static enum ServicePathName {
		TerminalUser,
		LiveTask,
		LiveRoom,
		TernimalVersion,
		Valid,
		LiveRoomDiscuss,
		PricePackage
	}

	/**
	 * Constant names are used verbatim as action strings and as the last URL segment, so renaming
	 * a constant changes the URL it produces.
	 */
	public static enum Service {
		agentInfo, //获取机构信息
		notice, //获取公告信息

		//TerminalUser
		login, //用户登录
		logout, //注销登录
		getTerminalUserInfo, //获取终端用户信息
		getStreamTransfers, //获取推流地址

		//LiveTask
		startLive, //开始直播
		streamingLive, //直播推流
		endLive, //直播结束
		deleteLive, //删除直播记录
		playAddress, //获取播放地址
		checkWatermark,
		listLives,

		//LiveRoom
		createLiveRoom, // 创建直播房间
		updateLiveRoom, // 修改直播房间
		deleteLiveRoom, // 删除直播房间
		getLiveRoom, // 查询直播房间
		listLiveRoom, // 查询直播房间列表
		updateRecord,//修改录制状态
		updateRecordSort,//修改录制排序
		getStatusSign,
		startEncoder,
		stopEncoder,
		getRoomConnection,


		//LiveRoomDiscuss
		createLiveRoomDiscuss,
		listLiveRoomDiscuss,
		deleteLiveRoomDiscuss,


		//特殊接口
		p,
		uploadPic,

		//License接口
		validSDKLicense,
		validDevice
	}

	/**
	 * Filled once by the static block, read by getApiUrl and shared by all instances.
	 */
	static Map<ServicePathName, String> ServicePath = new HashMap<ServicePathName, String>();
	static {
		ServicePath.put(ServicePathName.TerminalUser, "api");
		ServicePath.put(ServicePathName.LiveTask, "api/liveTask");
		ServicePath.put(ServicePathName.LiveRoom, "api/liveRoom");
		ServicePath.put(ServicePathName.TernimalVersion, "api/terminalVersion");
		ServicePath.put(ServicePathName.Valid,"api/valid");
		ServicePath.put(ServicePathName.LiveRoomDiscuss,"api/liveRoomDiscuss");
		ServicePath.put(ServicePathName.PricePackage,"api/pricePackage");
	}

	String ServiceURL;
	public ServerAPI(String serviceurl) {
		this.ServiceURL = serviceurl;
	}

	@Override
	public String getApiUrl(String action) {

		// A name matching no constant makes valueOf throw IllegalArgumentException, and a null
		// action throws NullPointerException.
		Service service = Service.valueOf(action);
		if (service == null) {
			return null;
		}
		ServicePathName pathname = ServicePathName.TerminalUser;
		switch (service) {
		case agentInfo:
		case notice:
		case login:
		case logout:
		case getTerminalUserInfo:
		case getStreamTransfers:
			pathname = ServicePathName.TerminalUser;
			break;

		case startLive:
		case streamingLive:
		case endLive:
		case deleteLive:
		case playAddress:
		case checkWatermark:
		case listLives:
			pathname = ServicePathName.LiveTask;
			break;

		case createLiveRoom:
		case updateLiveRoom:
		case deleteLiveRoom:
		case getLiveRoom:
		case listLiveRoom:
		case updateRecord:
		case updateRecordSort:
		case getStatusSign:
		// uploadPic is grouped as special in the enum but resolves under api/liveRoom here.
		case uploadPic:
		case startEncoder:
		case stopEncoder:
		case getRoomConnection:
			pathname = ServicePathName.LiveRoom;
			break;

		case createLiveRoomDiscuss:
		case listLiveRoomDiscuss:
		case deleteLiveRoomDiscuss:
			pathname = ServicePathName.LiveRoomDiscuss;
			break;

		case p :
			// p skips both the prefix and the ".action" suffix, so the result is the base URL with
			// only "/p" appended.
			return Uri.withAppendedPath(Uri.parse(ServiceURL), "p").toString();

		case validSDKLicense:
		case validDevice:
			pathname = ServicePathName.Valid;
			break;

		}

		String path = ServicePath.get(pathname);

		// Example: "startLive" falls in the LiveTask group, giving base +
		// "/api/liveTask/startLive.action".
		return Uri.withAppendedPath(Uri.withAppendedPath(Uri.parse(ServiceURL),path),
				service.toString() + ".action")
				.toString();

	}
}
