/*
 * Static entry points through which an app reports lifecycle, page, event, account and commerce
 * actions and asks for recommendations. Most methods check their arguments, log an error and
 * return when a check fails, and otherwise forward to the NeuDispatcher singleton, usually stamped
 * with the current time in whole seconds. Shorter overloads fill in defaults (empty name, null
 * data, count 0) and fall through to the longest form. The commerce methods (browse, cart, buy and
 * the rest) merge their fixed fields into the caller's map and hand off to eventCustom with a
 * fixed event name. The static synchronized methods share the class lock, so calls from different
 * threads run one at a time, and the nested calls re-enter that lock.
 */
package com.neusoft.sdk;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.neusoft.sdk.util.DeviceInfoUtil;
import com.neusoft.sdk.util.Utils;

import java.util.Map;

import org.json.JSONObject;

public class NeuService {

	/**
	 * 判断调用栈中是否存在指定名称的方法
	 * @param methodName
	 * @return
	 */
	static boolean checkCalledMethod(String methodName){		
		// Frame 0 is this method and frame 1 is its direct caller, so the search starts at frame
		// 2, the caller's caller. Frames of this class are skipped, otherwise only method names
		// are compared, and false is returned when no frame matches.
		StackTraceElement[] stacks = new Throwable().getStackTrace();		
		if(stacks.length >= 2 ){
			// Worked case: Activity.onResume calls NeuService.onResume(ctx), which calls
			// onResume(ctx, ""), which calls this method. Frame 2 is onResume(ctx) and is skipped
			// as a NeuService frame, so frame 3, Activity.onResume, is the one that matches.
			for(int i = 2 ; i < stacks.length ; i++){
				// Skipping this class's own frames means an overload chain inside NeuService,
				// whether one call deep or two, never hides the app method that started it.
				if(stacks[i].getClassName().equals(NeuService.class.getName())){
					continue;
				}
				// Only the method name is compared, and any deeper frame may match, so a method
				// named onResume in any class further up the stack satisfies the check.
				if(stacks[i].getMethodName().equals(methodName)){		
					return true;
				}
			}
			return false;
		}
		return false;		
	}
	
	/**
	 * Delegates with an empty page name; the extra stack frame this adds belongs to NeuService,
	 * which checkCalledMethod skips.
	 */
	public static synchronized void onResume(Context context) {
		NeuService.onResume(context, "");
	}

	public static synchronized void onResume(Context context, String pname) {
		// Only a null pname is rejected, unlike onPageStart, which also rejects an empty one; this
		// is what lets the one-argument overloads pass "".
		if (context != null && pname != null) {
			
			// Refuses to record unless some caller further up the stack is named onResume, so a
			// resume reported from a click handler, for example, is dropped with an error log.
			if (!NeuService.checkCalledMethod("onResume")){
				Utils.logger("e", "onResume(Context context)不在Activity.onResume()中被调用");
				return ;
			}
			
			// The context is forwarded as given, not as its application context. The time is in
			// seconds because integer division truncates, e.g. 12,345 ms becomes 12.
			NeuDispatcher.getInstance().onResume(context,pname, (System.currentTimeMillis() / 1000));
		} else {
			Utils.logger("e", "Context onResume parame is null");
		}

	}

	public static synchronized void onPause(Context context) {
		NeuService.onPause(context,"");
	}

	public static synchronized void onPause(Context context, String pname) {
		if (context != null && pname != null) {
			// Same stack check as the resume side, keyed on the name onPause.
			if (!NeuService.checkCalledMethod("onPause")){
				Utils.logger("e", "onPause(Context context)不在Activity.onPause()中被调用");
				return ;
			}
			NeuDispatcher.getInstance().onPause(context, pname, (System.currentTimeMillis() / 1000));
		} else {
			Utils.logger("e", "Context onPause parame is null");
		}
	}

	public static synchronized void onResume(Fragment fragment) {
		NeuService.onResume(fragment,"");
	}

	/**
	 * The support-library Fragment overloads follow the same rules, but the stack check still
	 * looks only at method names, so it cannot tell a Fragment's onResume from an Activity's.
	 */
	public static synchronized void onResume(Fragment fragment, String pname) {
		if (fragment != null && pname != null) {
			
			if (!NeuService.checkCalledMethod("onResume")){
				Utils.logger("e", "onResume(Fragment fragment)不在Fragment.onResume()中被调用");
				return ;
			}
			
			NeuDispatcher.getInstance().onResume(fragment, pname,
					(System.currentTimeMillis() / 1000));
		} else {
			Utils.logger("e", "Fragment onResume parame is null");
		}
	}

	public static synchronized void onPause(Fragment fragment) {
		NeuService.onPause(fragment,"");
	}

	public static synchronized void onPause(Fragment fragment, String pname) {
		if (fragment != null && pname != null) {
			
			if (!NeuService.checkCalledMethod("onPause")){
				Utils.logger("e", "onPause(Fragment fragment)不在Fragment.onPause()中被调用");
				return ;
			}
			
			NeuDispatcher.getInstance().onPause(fragment, pname,
					(System.currentTimeMillis() / 1000));
		} else {
			Utils.logger("e", "Fragment onPause parame is null");
		}
	}

	/**
	 * Overload resolution picks this form only when the argument's static type is neither Context
	 * nor Fragment, e.g. a variable declared as Object that holds an Activity. The object is
	 * forwarded unchanged.
	 */
	public static synchronized void onResume(Object obj) {
		NeuService.onResume(obj,"");
	}

	public static synchronized void onResume(Object obj, String pname) {
		if (obj != null && pname != null) {
			
			if (!NeuService.checkCalledMethod("onResume")){
				Utils.logger("e", "onResume(Object ob)不在Activity.onResume()中被调用");
				return ;
			}
			
			NeuDispatcher.getInstance().onResume(obj, pname,
					(System.currentTimeMillis() / 1000));
		} else {
			Utils.logger("e", "Object onResume parame is null");
		}
	}

	public static synchronized void onPause(Object obj) {
		NeuService.onPause(obj,"");
	}

	public static synchronized void onPause(Object obj, String pname) {
		if (obj != null && pname != null) {
			
			if (!NeuService.checkCalledMethod("onPause")){
				Utils.logger("e", "onPause(Object ob)不在Activity.onPause()中被调用");
				return ;
			}
			
			NeuDispatcher.getInstance().onPause(obj, pname,
					(System.currentTimeMillis() / 1000));
		} else {
			Utils.logger("e", "Object onPause parame is null");
		}
	}
	
	/**
	 *
	 * @param context
	 * @param pgname String
	 */
	public static synchronized void onPageStart(Context context, String pgname) {
		// pgname must be non-empty here, and the application context is forwarded instead of the
		// one passed in, so an Activity handed to this method is not passed on.
		if (context != null && pgname != null && !"".equals(pgname)) {
			NeuDispatcher.getInstance().onPageStart(
					context.getApplicationContext(), pgname,
					(System.currentTimeMillis() / 1000));
		} else {
			Utils.logger("e", "onPageStart parame is null");
		}
	}

	/**
	 *
	 * @param context
	 * @param pgname String
	 */
	public static synchronized void onPageEnd(Context context, String pgname) {
		// Same checks and context handling as onPageStart.
		if (context != null && pgname != null && !"".equals(pgname)) {
			NeuDispatcher.getInstance().onPageEnd(
					context.getApplicationContext(), pgname,
					(System.currentTimeMillis() / 1000));
		} else {
			Utils.logger("e", "onPageEnd parame is null");
		}
	}

	/**
	  *
	  * @param context
	  * @param category String
	  * @param action String
	  */
	 public static synchronized void onEventStart(Context context, String category,
	                                              String action) {
	  // category must be non-empty but action only non-null, so an empty action is accepted.
	  if (context != null && category != null && !"".equals(category) && action != null) {
	   NeuDispatcher.getInstance().onEventStart(context.getApplicationContext(),
	                                             category, action, (System.currentTimeMillis() / 1000));
	  } else {
	   Utils.logger("e", "onPageStart parame is null");
	  }
	 }
	 
	 /**
	  *
	  * @param context
	  * @param category String
	  * @param action String
	  */
	 public static synchronized void onEventEnd(Context context, String category,
	                                            String action) {
	  if (context != null && category != null && !"".equals(category) && action != null) {
	   NeuDispatcher.getInstance().onEventEnd(context.getApplicationContext(),
	                                           category, action, (System.currentTimeMillis() / 1000));
	  } else {
	   Utils.logger("e", "onPageEnd parame is null");
	  }
	 }
	 

	/**
	 *
	 * @param context
	 * @param category String
	 * @param action String
	 */
	@Deprecated
	public static synchronized void onEvent(Context context, String category,
			String action) {
		// Same validation as onEventStart, forwarded to the dispatcher's onEvent with a single
		// timestamp.
		if (context != null && category != null && !"".equals(category) && action != null) {
			NeuDispatcher.getInstance().onEvent(context.getApplicationContext(),
					category, action, (System.currentTimeMillis() / 1000));
		} else {
			Utils.logger("e", "onEvent parame is null");
		}
	}
	
	/**
	 * 设置ACCOUNT
	 * @param context
	 * @param aname String
	 * @param override boolean
	 */
	public static synchronized void setAccount(Context context,String aname, boolean override) {
		if (context != null && aname != null && !"".equals(aname)) {
			// The caller's context is forwarded as is here, unlike the page and event methods, and
			// override is passed through unchanged.
			NeuDispatcher.getInstance().setAccount(context, aname, override);
		} else {
			Utils.logger("e", "setAccount parame is null");
		}
	}
	
	public static synchronized void setAccount(String aname, boolean override) {
		if (aname != null && !"".equals(aname)) {
			// The context comes from NeuSdkApplication and is not null-checked here, whereas the
			// overload above requires a caller-supplied context.
			Context context = NeuSdkApplication.neuSdkContext();
			NeuDispatcher.getInstance().setAccount(context, aname, override);
		} else {
			Utils.logger("e", "setAccount parame is null");
		}
	}

	public static synchronized void onExit() {
		// Takes no context and does no checks: it sets both dispatcher flags to true and then has
		// MainService record the last time.
		NeuDispatcher.firstLoadFlag = true;
		NeuDispatcher.isFromBk = true;
		MainService.getInstance().setLastTime();
	}

	public static synchronized void queryRec(String scenarioId,
			final RecResultCallback callback) {
		// The callback must be non-null as well. Passes null as the item id, whereas
		// queryRecByItem requires a non-empty one.
		if (scenarioId != null && callback != null
				&& !"".equals(scenarioId)) {
			Context context =NeuSdkApplication.neuSdkContext();
			NeuDispatcher.getInstance().doQueryRec(context, scenarioId, null, callback);
		} else {
			Utils.logger("e", "queryRec parame is null");
		}
	}
	
	public static synchronized void queryRecByItem(String scenarioId, String itemId,
			final RecResultCallback callback) {
		if (scenarioId != null && callback != null && !"".equals(scenarioId) 
				&& itemId != null && !"".equals(itemId)) {
			Context context =NeuSdkApplication.neuSdkContext();
			NeuDispatcher.getInstance().doQueryRec(context, scenarioId, itemId, callback);
		} else {
			Utils.logger("e", "queryRec parame is null");
		}
	}
	
	/**
	 * Not synchronized, unlike most methods here, and it builds a new DeviceInfoUtil on every
	 * call.
	 */
	public static String getUDID(Context context) {
		
	
		String udid = new DeviceInfoUtil(context).getUdidNew();
		
		return udid;
	}
	
	/**
	 * Prefers the account held by MainService. When that is null or empty (TextUtils.isEmpty
	 * covers both), it falls back to the device UDID. QueryRecThread sends this value as userId.
	 */
	public static String getRecUID(Context context) {
		String uid = MainService.getInstance().getAccount(context);
		if (TextUtils.isEmpty(uid)) {
			uid = new DeviceInfoUtil(context).getUdidNew();
		}
		
		return uid;
	}
	
	// statistics start
	
	/**
	 * 
	 * @param event : BROWSE, CART, BUY, SHARE, SEARCH, REC_CLICK, REC_DISPLAY, others event: SINGCLE_WORD
	 */
	public static synchronized void eventCustom(String event) {
		// With no data and count 0, the four-argument form ends up sending "{}" and "0.0".
		eventCustom(event, null, 0);
	}
	
	/**
	 * 
	 * @param event : CART, BUY, others event: SINGCLE_WORD
	 * @param cnt : count
	 */
	public static synchronized void eventCustom(String event, double cnt) {
		eventCustom(event, null, cnt);
	}
	
	/**
	 * 	
	 * @param event : BROWSE, SHARE, SEARCH, REC_CLICK, REC_DISPLAY, others event: SINGCLE_WORD
	 * @param data : param data
	 */
	public static synchronized void eventCustom(String event, Map<String, Object> data) {
		eventCustom(event, data, 0);
	}
	
	/**
	 * 
	 * @param event : event
	 * @param data : param data
	 * @param cnt : count
	 */
	public static synchronized void eventCustom(String event, Map<String, Object> data, double cnt) {

		
		// Only the event name is required. A null data map is sent as the empty JSON object "{}",
		// and any other map is serialized with org.json.
		if (event != null && !"".equals(event)) {
			String eventData = "{}";
			if (data != null) {
				eventData = new JSONObject(data).toString();
			}

			// cnt becomes text through double-to-string concatenation, so 0 becomes "0.0" and 2.5
			// becomes "2.5". The context is taken from NeuSdkApplication, never from a caller.
			NeuDispatcher.getInstance().eventCustom(NeuSdkApplication.neuSdkContext(), event, eventData, cnt + "",
					(System.currentTimeMillis() / 1000));
		} else {
			Utils.logger("e", "eventCustom parame is null");
		}
	}
	
	public static synchronized void eventBrowse(String itemId) {
		eventBrowse(itemId, null, 0);
	}
	
	public static synchronized void eventBrowse(String itemId, Map<String, Object> data) {
		eventBrowse(itemId, data, 0);
	}
	
	/**
	 * 
	 * @param itemId : item id
	 * @param data : param data
	 * @param cnt : count
	 */
	public static synchronized void eventBrowse(String itemId, Map<String, Object> data, double cnt) {

		if (itemId != null && !"".equals(itemId)) {
			
			// formatMap receives the caller's map (possibly null) plus arrays of key names and
			// values matched by position. The returned map, not the original reference, is what
			// gets sent.
			data = Utils.formatMap(data, new String[]{"itemId"}, new String[]{itemId});
			
			// The item check runs here first, so an empty itemId is rejected before eventCustom is
			// called. eventCustom's own check only sees the fixed name BROWSE, which always
			// passes.
			NeuService.eventCustom("BROWSE", data, cnt);
		} else {
			Utils.logger("e", "eventBrowse parame is null");
		}
	}
	
	public static synchronized void eventCart(String itemId, double price) {
		eventCart(itemId, price, null, 0);
	}
	
	public static synchronized void eventCart(String itemId, double price, Map<String, Object> data) {
		eventCart(itemId, price, data, 0);
	}
	
	/**
	 * 
	 * @param itemId : item id
	 * @param price
	 * @param data : param data
	 * @param cnt : count
	 */
	public static synchronized void eventCart(String itemId, double price, Map<String, Object> data, double cnt) {

		if (itemId != null && !"".equals(itemId)) {
			
			// price is boxed into the Object array as a Double, so it stays numeric rather than
			// text. It is not range-checked, so 0 or negative prices pass.
			data = Utils.formatMap(data, new String[]{"itemId", "price"}, new Object[]{itemId, price});
			
			NeuService.eventCustom("CART", data, cnt);
		} else {
			Utils.logger("e", "eventCart parame is null");
		}
	}
	
	public static synchronized void eventBuy(String itemId, double price) {
		eventBuy(itemId, price, null, 0);
	}
	
	public static synchronized void eventBuy(String itemId, double price, Map<String, Object> data) {
		eventBuy(itemId, price, data, 0);
	}
	
	/**
	 * 
	 * @param itemId : item id
	 * @param price
	 * @param data : param data
	 * @param cnt : count
	 */
	public static synchronized void eventBuy(String itemId, double price, Map<String, Object> data, double cnt) {

		// Same fields and checks as eventCart; only the event name BUY differs.
		if (itemId != null && !"".equals(itemId)) {
			
			data = Utils.formatMap(data, new String[]{"itemId", "price"}, new Object[]{itemId, price});
			
			NeuService.eventCustom("BUY", data, cnt);
		} else {
			Utils.logger("e", "eventBuy parame is null");
		}
	}
	
	public static synchronized void eventShare(String itemId, String channel) {
		eventShare(itemId, channel, null, 0);
	}
	
	public static synchronized void eventShare(String itemId, String channel, Map<String, Object> data) {
		eventShare(itemId, channel, data, 0);
	}
	
	/**
	 * 
	 * @param itemId : item id
	 * @param channel : 
	 * @param data : param data
	 * @param cnt : count
	 */
	public static synchronized void eventShare(String itemId, String channel, Map<String, Object> data, double cnt) {

		// Both itemId and channel must be non-empty; if either is empty the event is dropped with
		// a log.
		if (itemId != null && !"".equals(itemId)
				&& channel != null && !"".equals(channel)) {
			
			data = Utils.formatMap(data, new String[]{"itemId", "channel"}, new String[]{itemId, channel});
			
			NeuService.eventCustom("SHARE", data, cnt);
		} else {
			Utils.logger("e", "eventShare parame is null");
		}
	}
	
	public static synchronized void eventDownload(String itemId) {
		eventDownload(itemId, null, 0);
	}
	
	public static synchronized void eventDownload(String itemId, Map<String, Object> data) {
		eventDownload(itemId, data, 0);
	}
	
	/**
	 * 
	 * @param itemId : item id
	 * @param data : param data
	 * @param cnt : count
	 */
	public static synchronized void eventDownload(String itemId, Map<String, Object> data, double cnt) {

		if (itemId != null && !"".equals(itemId)) {
			
			// Same single itemId field as eventBrowse, sent under the name DOWNLOAD.
			data = Utils.formatMap(data, new String[]{"itemId"}, new String[]{itemId});
			
			NeuService.eventCustom("DOWNLOAD", data, cnt);
		} else {
			Utils.logger("e", "eventDOWNLOAD parame is null");
		}
	}
	
	public static synchronized void eventFavorite(String itemId) {
		eventFavorite(itemId, null, 0);
	}
	
	public static synchronized void eventFavorite(String itemId, Map<String, Object> data) {
		eventFavorite(itemId, data, 0);
	}
	
	/**
	 * 
	 * @param itemId : item id
	 * @param data : param data
	 * @param cnt : count
	 */
	public static synchronized void eventFavorite(String itemId, Map<String, Object> data, double cnt) {

		if (itemId != null && !"".equals(itemId)) {
			
			// Same single itemId field as eventBrowse, sent under the name FAVORITE.
			data = Utils.formatMap(data, new String[]{"itemId"}, new String[]{itemId});
			
			NeuService.eventCustom("FAVORITE", data, cnt);
		} else {
			Utils.logger("e", "eventFAVORITE parame is null");
		}
	}
	
	public static synchronized void eventRate(String itemId, double score) {
		eventRate(itemId, score, null,0);
	}
	
	public static synchronized void eventRate(String itemId, double score, Map<String, Object> data) {
		eventRate(itemId, score, data, 0);
	}
	
	/**
	 * 
	 * @param itemId : item id
	 * @param score : score
	 * @param data : param data
	 * @param cnt : count
	 */
	public static synchronized void eventRate(String itemId, double score, Map<String, Object> data, double cnt) {

		if (itemId != null && !"".equals(itemId)) {
			
			// The score is stored under the key rating, not score, and stays numeric.
			data = Utils.formatMap(data, new String[]{"itemId", "rating"}, new Object[]{itemId, score});
			
			NeuService.eventCustom("RATE", data, cnt);
		} else {
			Utils.logger("e", "eventRATE parame is null");
		}
	}
	
	/**
	 * 
	 * @param itemId : item id
	 * @param keywords : keywords
	 */
	public static synchronized void eventSearch(String itemId ,String keywords) {
		eventSearch(itemId, keywords, null, 0);
	}
	
	/**
	 * 
	 * @param itemId : item id
	 * @param keywords : keywords
	 * @param data : data
	 */
	public static synchronized void eventSearch(String itemId, String keywords, Map<String, Object> data) {
		eventSearch(itemId, keywords, data, 0);
	}
	
	/**
	 * 
	 * @param itemId : item id
	 * @param keywords : keywords
	 * @param data : data
	 * @param cnt : count
	 */
	public static synchronized void eventSearch(String itemId, String keywords, Map<String, Object> data, double cnt) {

		// keywords is stored under the singular key keyword, and both it and itemId must be
		// non-empty.
		if (itemId != null && !"".equals(itemId) 
				&& keywords != null && !"".equals(keywords)) {
			
			data = Utils.formatMap(data, new String[]{"itemId", "keyword"}, new String[]{itemId, keywords});
			
			NeuService.eventCustom("SEARCH", data, cnt);
		} else {
			Utils.logger("e", "eventSEARCH parame is null");
		}
	}
	
	public static synchronized void eventRecDisplay(String itemId, String algorithmId, String slotId) {
		eventRecDisplay(itemId, algorithmId, slotId, null, 0);	
	}
	
	public static synchronized void eventRecDisplay(String itemId, String algorithmId, String slotId, Map<String, Object> data) {
		eventRecDisplay(itemId, algorithmId, slotId, data, 0);	
	}
	
	/**
	 * 
	 * @param itemId : item id
	 * @param algorithmId : algorithm Id
	 * @param slotId : slot Id
	 * @param data : data
	 * @param cnt : count
	 */
	public static synchronized void eventRecDisplay(String itemId, String algorithmId, String slotId, Map<String, Object> data, double cnt) {

		if (itemId != null && !"".equals(itemId) 
				&& algorithmId != null && !"".equals(algorithmId) 
				&& slotId != null && !"".equals(slotId)) {
			
			// algorithmId is stored under modelId and slotId under scenariold, so anything reading
			// the event data must use those key names rather than the parameter names.
			data = Utils.formatMap(data, new String[]{"itemId", "modelId", "scenariold"}, new String[]{itemId, algorithmId, slotId});
			
			NeuService.eventCustom("REC_DISPLAY", data, cnt);
		} else {
			Utils.logger("e", "eventREC_DISPLAY parame is null");
		}
	}
	
	public static synchronized void eventRecClick(String itemId, String algorithmId, String slotId) {
		eventRecClick(itemId, algorithmId, slotId, null, 0);	
	}
	
	public static synchronized void eventRecClick(String itemId, String algorithmId, String slotId, Map<String, Object> data) {
		eventRecClick(itemId, algorithmId, slotId, data, 0);	
	}
	
	/**
	 * 
	 * @param itemId : item id
	 * @param algorithmId : algorithm Id
	 * @param slotId : slot Id
	 * @param data : data
	 * @param cnt : count
	 */
	public static synchronized void eventRecClick(String itemId, String algorithmId, String slotId, Map<String, Object> data, double cnt) {

		if (itemId != null && !"".equals(itemId) 
				&& algorithmId != null && !"".equals(algorithmId) 
				&& slotId != null && !"".equals(slotId)) {
			
			// Same key mapping and checks as eventRecDisplay, sent under the name REC_CLICK.
			data = Utils.formatMap(data, new String[]{"itemId", "modelId", "scenariold"}, new String[]{itemId, algorithmId, slotId});
			
			NeuService.eventCustom("REC_CLICK", data, cnt);
		} else {
			Utils.logger("e", "eventREC_CLICK parame is null");
		}
	}
	// statistics end
}
