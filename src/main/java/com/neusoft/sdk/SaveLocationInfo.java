/*
 * Reads the device location through DeviceInfoUtil, puts its first four entries into a JSON object
 * under Loc, Country, Province and City (each passed through Utils.nvl), and hands that object to
 * DataCore to save.
 */
package com.neusoft.sdk;

import android.content.Context;

import com.neusoft.sdk.util.DeviceInfoUtil;
import com.neusoft.sdk.util.Utils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveLocationInfo implements Runnable {

	private WeakReference<Context> contextRef;

	public SaveLocationInfo(Context context) {
		contextRef = new WeakReference<Context>(context);
	}

	@Override
	public void run() {
		if (contextRef != null) {

			try {
				Context context = contextRef.get();
				JSONObject extraInfo = new JSONObject();
				String[] location = new DeviceInfoUtil(context).getLocation();
				extraInfo.put("Loc", Utils.nvl(location[0]));
				extraInfo.put("Country", Utils.nvl(location[1]));
				extraInfo.put("Province", Utils.nvl(location[2]));
				extraInfo.put("City", Utils.nvl(location[3]));
				DataCore.getInstance().saveLocationInfo(context, extraInfo);
			} catch (JSONException e) {
				// Only a JSON error is caught here, and it is printed as a stack trace rather than
				// sent through Utils.logger.
				e.printStackTrace();
			}
		}

	}

}
