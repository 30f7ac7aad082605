/*
 * Sends two kinds of report through HttpManager: an item report describing a piece of content, and
 * an action report about what the user did with an item. miniCiReport adds device and user details
 * from the private helpers below, each read fresh on every call, before handing everything to the
 * request. The nested classes hold the constant strings callers pass in as trace ids, action
 * types, category ids and item types. The item callback only logs the outcome, and the action
 * callback ignores it.
 */
package cn.com.cynerex.tools.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import com.lzy.okgo.model.Response;

public class NewCIUtils
{
	private static String actionNum = "1";

	public static class  TRACE_ID{
		public static String daGongNewsPagerTraceId = "1647834323845517312";
		public static String hongKongZaiTraceId = "1647837071798308864";
		public static String wenHuiNewsPaperTraceId = "1647836164511633408";
		public static String elctricPaperTraceId = "1630439715293499392";
		public static String adTraceId = "1613452106403024896";
		public static String traceId = "1613452106403024896";
	}

	public static class ACTION_TYPE{
		public static final String OPEN = "open";
		public static final String VIEW = "view";
		public static final String SEARCH = "search";
		public static final String SHARE = "share";
		public static final String COMMENT = "comment";
	}

	public static class CATEGORY_ID{
		public static final String OPEN_APP = "open_app";
		public static final String OPEN_SCREEN_AD = "tkwwAd0019";
		public static final String DETAIL_AD = "tkwwAd0020";
		public static final String FLOAT_AD = "tkwwAd0021";
		public static final String HOME_AD_1 = "tkwwAd0022";
		public static final String HOME_AD_2 = "tkwwAd0023";
		public static final String ELECTRIC_NEWSPAPER = "";
	}

	public static class TYPE{
		public static final String TYPE_AD = "advert";
		public static final String TYPE_ELECTRIC_NEWSPAGER = "story";
	}

	public static void miniCiReportItem(String categoryId,String title,String contentUrl,String type,String itemId,String traceId){
		// HttpManager takes the values in a different order from this method: itemId comes first
		// and type comes last, so keep the two lists in step when changing either.
		HttpManager.getInstance().miniCiReportItem(itemId,categoryId,title,contentUrl,traceId,type, new JsonCallback<LzyResponse<String>>(){

			@Override
			public void onSuccess(Response<LzyResponse<String>> response) {
				Log.d("newci","success");
			}

			@Override
			public void onError(Response<LzyResponse<String>> response) {
				Log.d("newci","failed");
			}
		});
	}

	public static void miniCiReport(Context mContext,String actionType,String itemId,String actionExt,String traceId){
		// Each request reads the user id, model, OS release and device id again, so a login or
		// logout between two reports changes the user id they carry.
		HttpManager.getInstance().miniCiReport(actionType,itemId,getUserId(mContext),getSystemModel(),getSystemVersion(),getImei(mContext),actionExt,traceId, new JsonCallback<LzyResponse<String>>(){

			@Override
			public void onSuccess(Response<LzyResponse<String>> response) {

			}

			@Override
			public void onError(Response<LzyResponse<String>> response) {

			}
		});
	}

	private static String getUserId(Context context){
		// A logged-out user gets an empty id, and the report is still sent.
		if(HKLoginActivity.IsLogin(context)){
			// This cast assumes the entry under this key holds a UserMessageObj; if getObject
			// returns null, getUuid throws here.
			return ((UserMessageObj) SPUtil.getObject(context,"sp_user_message_key")).getUuid();
		}else{
			return "";
		}
	}

	/**
	 * 手机型号
	 * @return
	 */
	private static String getSystemModel(){
		// Brand and model are joined by one space, for example brand "Acme" and model "X1" give
		// "Acme X1".
		return Build.BRAND +" " + Build.MODEL;
	}
	/**
	 * 系统版本
	 * @return
	 */
	private static String getSystemVersion(){
		return Build.VERSION.RELEASE;
	}

	/**
	 * imei
	 * @return
	 */
	private static String getImei(Context context){
		return DeviceIdUtils.getDeviceId(context);
	}
}
