package com.neusoft.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.neusoft.sdk.bean.ActivityBean;
import com.neusoft.sdk.bean.EventBean;
import com.neusoft.sdk.bean.FragmentBean;
import com.neusoft.sdk.bean.ViewBean;
import com.neusoft.sdk.util.Utils;

import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * This class is main service entry of neuService, it captures actions about
 * user. Similar appStart, appClose, pageStart, pageEnd, eventStart, eventEnd.
 */
public class MainService {
	/**
	 * Singleton model
	 */
	private static MainService service = new MainService();
	/**
	 * The last page and its time. This parameters for check session timeout.
	 */
	private String lastPageName = "";
	/**
	 * Seconds since the epoch. Together with an empty lastPageName, 0 means no page has been seen
	 * yet, so the first resume only seeds these fields and skips the session check.
	 */
	private long lastPageTime = 0;
	/**
	 * This parameter for record the page what the time user stay
	 */
	private String mPageName = "";
	private ActivityBean activityBean = ActivityBean.getInstance();
	private FragmentBean fragmentBean = FragmentBean.getInstance();
	private ViewBean viewBean = ViewBean.getInstance();
	private EventBean eventBean = EventBean.getInstance();
	/**
	 * Each record kind reuses one JSONObject and locks on it while filling and storing it, so
	 * concurrent calls of one kind cannot mix their fields.
	 */
	private JSONObject activityTemp = new JSONObject();
	private JSONObject fragmentTemp = new JSONObject();
	private JSONObject pageTemp = new JSONObject();
	private JSONObject eventTemp = new JSONObject();
	private JSONObject eventTemp2 = new JSONObject();
	private JSONObject mapTemp = new JSONObject();

	public String username = "";

	private MainService() {
	}

	/**
	 * set the last page time to now (in seconds)
	 */
	public void setLastTime() {
		// Stored in seconds, the same unit as the nowTime values that the resume and page-start
		// methods compare with sessionTimeout.
		lastPageTime = System.currentTimeMillis() / 1000;
	}

	/**
	 * get the last page time
	 * 
	 * @return the last page time in seconds
	 */
	public long getLastTime() {
		return lastPageTime;
	}

	/**
	 * @return MainService instance
	 */
	public static MainService getInstance() {
		return service;
	}

	/**
	 * This method records the name of page when activity invoke resume
	 * event, and reloads the sessionID and indexID if over sessionTimeout.
	 * The method equals onResume method in Activity lifecycle.
	 * 
	 * @param c
	 * @param resumeTimeStamp
	 *            timestamp
	 * @param name
	 *            page name
	 */
	public void onResume(Context c,long resumeTimeStamp, String name) {
		// Session preferences are read through the SDK context, while c is used only to derive the
		// page name.
		Context context = NeuSdkApplication.neuSdkContext();
		NeuCall.isFinished = false;
		synchronized (activityBean) {
			activityBean = ActivityBean.getInstance();
			// A second resume without a pause is logged and ignored, so the first page name and
			// start time stay in place.
			if (activityBean.isResumeFlag()) {
				Utils.logger("e", "missing NeuService.onPause()");
			} else {
				activityBean.setResumeFlag(true);
				activityBean.setPauseFlag(false);
				if (name != null && !"".equals(name)) {
					activityBean.setName(name);
				} else {
					StringBuilder pageName = new StringBuilder();
					// When no name is given, c must be an Activity. For a short class name of
					// ".ui.MainActivity", the part after the last dot, "MainActivity", is stored.
					pageName.append(((Activity) c).getComponentName()
							.getShortClassName());
					if (pageName.indexOf(".") != -1) {
						activityBean.setName(pageName.substring(pageName
								.lastIndexOf(".") + 1));
					} else {
						activityBean.setName(pageName.toString());
					}
				}
				mPageName = activityBean.getName();
				activityBean.setStartTime(resumeTimeStamp);

				long nowTime = System.currentTimeMillis() / 1000;
				if (TextUtils.isEmpty(lastPageName) && lastPageTime == 0) {
					lastPageName = activityBean.getName();
					lastPageTime = nowTime;
				} else if (NeuDispatcher.isFromBk) {
					NeuDispatcher.isFromBk = false;
					lastPageTime = nowTime;

					return;
				} else {
					SharedPreferences sharedPreferences = context
							.getSharedPreferences("Neusoft_Stat_SDK_SendRem",
									Context.MODE_PRIVATE);
					// The timeout is in seconds and defaults to 30. With lastPageTime 100 and
					// nowTime 131, the gap of 31 starts a new session; a gap of exactly 30 keeps
					// the current one.
					long sessionTimeout = sharedPreferences.getInt(
							"sessionTimeout", 30);
					if (nowTime - lastPageTime > sessionTimeout) {
						Utils.logger("i",
								"MainService:onResume(Context) nvlTime "
										+ (nowTime - lastPageTime)
										+ " sessionTimeout " + sessionTimeout);
						Utils.logger("i", "reLoad sessionID and indexID.");
						NeuDispatcher.getInstance().setIndexID();
						NeuDispatcher.getInstance().onNewSesssion(context);
						lastPageTime = nowTime;
						String sendStrategyType = sharedPreferences.getString(
								"sendStrategy", "APP_START");
						// An upload is sent on a session change only under the "SESSIONID_CHANG"
						// strategy; the default "APP_START" does not upload here.
						if ("SESSIONID_CHANG".equals(sendStrategyType)) {
							NeuDispatcher.getInstance().onUpload(context,
									false);
						}
					}
					// Each later resume refreshes the timer, so the timeout measures the gap since
					// the previous page resume, not since the session began.
					lastPageTime = nowTime;
				}
			}

		}
	}

	/**
	 * This method records the name of fragment when it invokes resume
	 * event, and reloads the sessionID and indexID if over sessionTimeout.
	 * 
	 * @param fragment
	 * @param resumeTimeStamp
	 *            timestamp
	 * @param name
	 *            page name
	 */
	public void onResume(Fragment fragment,long resumeTimeStamp, String name) {
		NeuCall.isFinished = false;
		synchronized (fragmentBean) {
			fragmentBean = FragmentBean.getInstance();
			if (fragmentBean.isResumeFlag()) {
				Utils.logger("e", "missing NeuService.onPause()");
			} else {
				fragmentBean.setResumeFlag(true);
				fragmentBean.setPauseFlag(false);
				if (name != null && !"".equals(name)) {
					fragmentBean.setName(name);
				} else {
					String pageName = fragment.getClass().getName().toString();
					// If there is no dot, lastIndexOf gives -1 and the whole name is kept.
					// "com.app.HomeFragment" becomes "HomeFragment".
					pageName = pageName.substring(pageName.lastIndexOf(".") + 1);
					fragmentBean.setName(pageName);
				}
				mPageName = fragmentBean.getName();
				fragmentBean.setStartTime(resumeTimeStamp);
				long nowTime = System.currentTimeMillis() / 1000;
				if (TextUtils.isEmpty(lastPageName) && lastPageTime == 0) {
					lastPageName = fragmentBean.getName();
					lastPageTime = nowTime;
				} else if (NeuDispatcher.isFromBk) {
					NeuDispatcher.isFromBk = false;
					lastPageTime = nowTime;

					return;
				} else {
					SharedPreferences sharedPreferences = NeuSdkApplication
							.neuSdkContext().getSharedPreferences(
									"Neusoft_Stat_SDK_SendRem", Context.MODE_PRIVATE);
					long sessionTimeout = sharedPreferences.getInt(
							"sessionTimeout", 30);
					if (nowTime - lastPageTime > sessionTimeout) {
						Utils.logger("i",
								"MainService:onResume(Fragment) nvlTime "
										+ (nowTime - lastPageTime)
										+ " sessionTimeout " + sessionTimeout);
						Utils.logger("i", "reLoad sessionID and indexID.");
						NeuDispatcher.getInstance().setIndexID();
						NeuDispatcher.getInstance().onNewSesssion(
								NeuSdkApplication.neuSdkContext());
						lastPageTime = nowTime;
						String sendStrategyType = sharedPreferences.getString(
								"sendStrategy", "APP_START");
						if ("SESSIONID_CHANG".equals(sendStrategyType)) {
							NeuDispatcher.getInstance().onUpload(
									NeuSdkApplication.neuSdkContext(), false);
						}
					}
					lastPageTime = nowTime;
				}
			}
		}
	}

	/**
	 * get fragment resume page
	 * 
	 * @param fragment
	 *            fragment obj
	 * @param resumeTimeStamp
	 *            timestamp
	 * @param pageName
	 *            page name
	 */
	public void onResume(Object fragment,long resumeTimeStamp, String pageName) {
		NeuCall.isFinished = false;
		Context c = NeuSdkApplication.neuSdkContext();
		// This check runs before any flag changes, so a null SDK context leaves the fragment state
		// untouched.
		if (c == null) {
			Utils.logger("e", "onResume parameter is not legitimate!");
			return;
		}
		synchronized (fragmentBean) {
			fragmentBean = FragmentBean.getInstance();
			if (fragmentBean.isResumeFlag()) {
				Utils.logger("e", "missing NeuService.onPause()");
			} else {
				fragmentBean.setResumeFlag(true);
				fragmentBean.setPauseFlag(false);
				if (pageName != null && !"".equals(pageName)) {
					fragmentBean.setName(pageName);
				} else {
					String strName = fragment.getClass().getName().toString();
					strName = strName.substring(strName.lastIndexOf(".") + 1);
					fragmentBean.setName(strName);
				}
				mPageName = fragmentBean.getName();
				fragmentBean.setStartTime(resumeTimeStamp);
				long nowTime = System.currentTimeMillis() / 1000;
				if (TextUtils.isEmpty(lastPageName) && lastPageTime == 0) {
					lastPageName = fragmentBean.getName();
					lastPageTime = nowTime;
				} else if (NeuDispatcher.isFromBk) {
					NeuDispatcher.isFromBk = false;
					lastPageTime = nowTime;

					return;
				} else {
					SharedPreferences sharedPreferences = c
							.getSharedPreferences("Neusoft_Stat_SDK_SendRem",
									Context.MODE_PRIVATE);
					long sessionTimeout = sharedPreferences.getInt(
							"sessionTimeout", 30);
					if (nowTime - lastPageTime > sessionTimeout) {
						Utils.logger("i",
								"MainService:onResume(Object) nvlTime "
										+ (nowTime - lastPageTime)
										+ " sessionTimeout " + sessionTimeout);
						Utils.logger("i", "reLoad sessionID and indexID.");
						NeuDispatcher.getInstance().setIndexID();
						NeuDispatcher.getInstance().onNewSesssion(c);
						lastPageTime = nowTime;
						String sendStrategyType = sharedPreferences.getString(
								"sendStrategy", "APP_START");
						if ("SESSIONID_CHANG".equals(sendStrategyType)) {
							NeuDispatcher.getInstance().onUpload(c, false);
						}
					}
					lastPageTime = nowTime;
				}
			}
		}
	}

	/**
	 * This method calculates duration of activity, constructs a jsonObject
	 * describing it and passes it to DataCore.putRecordInfo.
	 * 
	 * @param c
	 *            param
	 * @param pauseTimeStamp
	 *            timestamp
	 * @param name
	 *            page name
	 */
	public void onPause(Context c, long pauseTimeStamp, String name) {
		synchronized (activityBean) {
			activityBean = ActivityBean.getInstance();
			if (activityBean.isPauseFlag()) {
				Utils.logger("e", "missing NeuService.onResume()");
			} else {
				// An empty name skips the match check. A non-empty name that differs from the
				// resumed one records nothing and leaves the page marked as resumed.
				if (name != null && !("").equals(name)) {
					if (!name.equals(activityBean.getName())) {
						Utils.logger("e", "onPause: onResume pageName null");
						return;
					}
				}
				// Locks are always taken bean first, then temp; taking them in the opposite order
				// elsewhere could deadlock.
				synchronized (activityTemp) {
					activityBean.setResumeFlag(false);
					activityBean.setPauseFlag(true);
					activityBean.setEndTime(pauseTimeStamp);
					try {
						clearTemp(activityTemp);
						activityTemp.put("ty", "P");
						activityTemp.put("cl", "A");
						activityTemp.put("nu", 1);
						// If the resumed name was empty, the name is rebuilt from the activity, so
						// c must then be an Activity.
						if (("").equals(activityBean.getName())) {
							StringBuilder pageNameBuffer = new StringBuilder();
							pageNameBuffer.append(((Activity) c)
									.getComponentName().getShortClassName());
							if (pageNameBuffer.indexOf(".") != -1) {
								activityTemp.put(
										"na",
										pageNameBuffer.substring(pageNameBuffer
												.lastIndexOf(".") + 1));
							} else {
								activityTemp.put("na",
										pageNameBuffer.toString());
							}
						} else {
							activityTemp.put("na", activityBean.getName());
						}
						// The duration uses whatever unit the caller's timestamps use. A resume at
						// 1000 and a pause at 1045 give du 45.
						long duration = pauseTimeStamp
								- activityBean.getStartTime();
						activityTemp.put("du", duration);
						activityTemp.put("ti", pauseTimeStamp);

						Utils.logger("i", "onPause out : "
								+ activityTemp.toString());
						DataCore.getInstance().putRecordInfo(c, activityTemp);
					} catch (Exception e) {
						Utils.logger("e", "onPause error", e);
					}
				}
			}
		}
	}

	/**
	 * This method calculates duration of fragment, constructs a jsonObject
	 * describing it and passes it to DataCore.putRecordInfo.
	 * 
	 * @param c
	 *            fragment
	 * @param pauseTimeStamp
	 *            timestamp
	 * @param name
	 *            fragment name
	 */
	public void onPause(Fragment c, long pauseTimeStamp, String name) {
		synchronized (fragmentBean) {
			fragmentBean = FragmentBean.getInstance();
			if (fragmentBean.isPauseFlag()) {
				Utils.logger("e", "missing NeuService.onResume()");
			} else {
				if (!("").equals(name)) {
					if (!name.equals(fragmentBean.getName())) {
						Utils.logger("e", "onPause onResume null");
						return;
					}
				}
				synchronized (fragmentTemp) {
					fragmentBean.setResumeFlag(false);
					fragmentBean.setPauseFlag(true);
					fragmentBean.setEndTime(pauseTimeStamp);
					try {
						clearTemp(fragmentTemp);
						fragmentTemp.put("ty", "P");
						fragmentTemp.put("cl", "F");
						fragmentTemp.put("nu", 1);
						if (("").equals(fragmentBean.getName())) {
							StringBuilder strPageName = new StringBuilder();
							strPageName.append(c.getActivity()
									.getComponentName().getShortClassName());
							if (strPageName.indexOf(".") != -1) {
								fragmentTemp.put(
										"na",
										strPageName.substring(strPageName
												.lastIndexOf(".") + 1));
							} else {
								fragmentTemp.put("na",
										strPageName.toString());
							}
						} else {
							fragmentTemp.put("na", fragmentBean.getName());
						}
						long duration = pauseTimeStamp
								- fragmentBean.getStartTime();
						fragmentTemp.put("du", duration);
						fragmentTemp.put("ti", pauseTimeStamp);

						Utils.logger("i", "onPause out : "
								+ fragmentTemp.toString());
						// The record is stored against the fragment's host activity.
						DataCore.getInstance().putRecordInfo(c.getActivity(),
								fragmentTemp);
					} catch (Exception e) {
						Utils.logger("e", "onPause error", e);
					}
				}
			}
		}
	}

	/**
	 * Records the pause of a fragment-like object whose activity is looked
	 * up through its getActivity() method.
	 * 
	 * @param f
	 * @param pauseTimeStamp
	 * @param name
	 */
	public void onPause(Object f, long pauseTimeStamp, String name) {
		// The context is the object's getActivity() result; null means it has no such method or it
		// returned nothing.
		Context c = getContext(f);
		if (c == null) {
			Utils.logger("e", "onResume parameter is not legitimate!");
			return;
		}
		synchronized (fragmentBean) {
			fragmentBean = FragmentBean.getInstance();
			if (fragmentBean.isPauseFlag()) {
				Utils.logger("e", "missing  NeuService.onResume()");
			} else {
				if (!("").equals(name)) {
					if (!name.equals(fragmentBean.getName())) {
						Utils.logger("e", "onPause onResume pageName null");
						return;
					}
				}
				synchronized (fragmentTemp) {
					fragmentBean.setResumeFlag(false);
					fragmentBean.setPauseFlag(true);
					fragmentBean.setEndTime(pauseTimeStamp);
					try {
						clearTemp(fragmentTemp);
						fragmentTemp.put("ty", "P");
						fragmentTemp.put("cl", "F");
						fragmentTemp.put("nu", 1);
						if (("").equals(fragmentBean.getName())) {
							StringBuilder pageName = new StringBuilder();
							// This cast requires getActivity() to have returned an Activity.
							pageName.append(((Activity) c).getComponentName()
									.getShortClassName());
							if (pageName.indexOf(".") != -1) {
								fragmentTemp.put(
										"na",
										pageName.substring(pageName
												.lastIndexOf(".") + 1));
							} else {
								fragmentTemp.put("na", pageName.toString());
							}
						} else {
							fragmentTemp.put("na", fragmentBean.getName());
						}
						long duration = pauseTimeStamp
								- fragmentBean.getStartTime();
						fragmentTemp.put("du", duration);
						fragmentTemp.put("ti", pauseTimeStamp);

						Utils.logger("i", "onPause out : "
								+ fragmentTemp.toString());
						DataCore.getInstance().putRecordInfo(c, fragmentTemp);
					} catch (Exception e) {
						Utils.logger("e", "onPause error", e);
					}
				}
			}
		}
	}

	/**
	 * This Event public class method add for view. This method transmit name
	 * of view to NeuService. reload sessionID and indexID if 
	 * over sessionTimeout. The method equals onResume method in view lifecycle.
	 * 
	 * @param c
	 * @param pageName
	 * @param pageStartTimeStamp
	 */
	public void onPageStart(Context c, String pageName, long pageStartTimeStamp) {
		synchronized (viewBean) {
			viewBean = ViewBean.getInstance();
			// Unlike onResume, a repeated start returns before the session check runs.
			if (viewBean.isResumeFlag()) {
				Utils.logger("e", "missing NeuService.onPageEnd()");
				return;
			} else {
				long nowTime = System.currentTimeMillis() / 1000;
				if (TextUtils.isEmpty(lastPageName) && lastPageTime == 0) {
					lastPageName = pageName;
					lastPageTime = nowTime;
				} else {
					SharedPreferences sharedPreferences = c
							.getSharedPreferences("Neusoft_Stat_SDK_SendRem",
									Context.MODE_PRIVATE);
					long sessionTimeout = sharedPreferences.getInt(
							"sessionTimeout", 30);
					// Here lastPageTime is refreshed only when a new session starts, and no upload
					// strategy is applied.
					if (nowTime - lastPageTime > sessionTimeout) {
						Utils.logger(
								"i",
								"MainService:onPageStart() nvlTime "
										+ (nowTime - lastPageTime)
										+ " sessionTimeout " + sessionTimeout);
						Utils.logger("i", "reLoad sessionID and indexID.");
						NeuDispatcher.getInstance().setIndexID();
						NeuDispatcher.getInstance().onNewSesssion(c);
						lastPageTime = nowTime;
					}
				}
				// "NeuService.PauseFlag" restarts the last view under its old name. It has an
				// effect only if a view name has already been set.
				if (("NeuService.PauseFlag").equals(pageName)) {
					if (!("").equals(viewBean.getName())) {
						viewBean.setResumeFlag(true);
						viewBean.setPauseFlag(false);
						viewBean.setStartTime(pageStartTimeStamp);
					}
				} else {
					viewBean.setResumeFlag(true);
					viewBean.setPauseFlag(false);
					viewBean.setName(pageName);
					viewBean.setStartTime(pageStartTimeStamp);
				}
				mPageName = viewBean.getName();
			}
		}
	}

	/**
	 * This Event public class method add for view. This method calculates
	 * duration of view, constructs a jsonObject describing it and passes it
	 * to DataCore.putRecordInfo.
	 * 
	 * @param c
	 * @param name
	 * @param pauseTimeStamp
	 */
	public void onPageEnd(Context c, String name, long pauseTimeStamp) {
		synchronized (viewBean) {
			viewBean = ViewBean.getInstance();
			if (viewBean.isPauseFlag()) {
				Utils.logger("e", "missing NeuService.onPageStart()");
				return;
			} else {
				// With the "NeuService.PauseFlag" name, the name match is skipped and "na" is
				// taken from the bean.
				if (!("NeuService.PauseFlag").equals(name)) {
					if (!name.equals(viewBean.getName())) {
						Utils.logger("e", "onPageEnd: onPageStart pageName null");
						return;
					}
				}
				synchronized (pageTemp) {
					// A view that was never named returns here with its flags unchanged.
					if (("").equals(viewBean.getName())) {
						return;
					}
					viewBean.setResumeFlag(false);
					viewBean.setPauseFlag(true);
					viewBean.setEndTime(pauseTimeStamp);
					try {
						clearTemp(pageTemp);
						if (("NeuService.PauseFlag").equals(name)) {
							pageTemp.put("na", viewBean.getName());
						} else {
							pageTemp.put("na", name);
						}
						pageTemp.put("ty", "P");
						pageTemp.put("cl", "V");
						pageTemp.put("nu", 1);
						long duration = pauseTimeStamp
								- viewBean.getStartTime();
						pageTemp.put("du", duration);
						pageTemp.put("ti", pauseTimeStamp);

						Utils.logger("i", "onPause out : " + pageTemp.toString());
						DataCore.getInstance().putRecordInfo(c, pageTemp);
					} catch (Exception e) {
						Utils.logger("e", "onPageEnd error", e);
					}
				}
			}
		}
	}

	/**
	 * Marks the start of an event, such as a button click. The matching
	 * onEventEnd call must use the same event id and label.
	 * 
	 * @param c
	 * @param eventId
	 *            event id
	 * @param label
	 *            event label
	 * @param eventTimestamp
	 *            event timestamp
	 */
	public void onEventStart(Context c, String eventId, String label,
			long eventTimestamp) {

		synchronized (eventBean) {
			eventBean = EventBean.getInstance();
			// There is only one event bean, so only one timed event can run at a time. A second
			// start is ignored and the first start time is kept.
			if (eventBean.isStartFlag()) {
				Utils.logger("e", "missing NeuService.onEventEnd()");
			} else {
				eventBean.setStartFlag(true);
				eventBean.setEndFlag(false);
				eventBean.setEvent_id(eventId);
				eventBean.setLable(label);
				eventBean.setStartTime(eventTimestamp);
			}
		}
	}

	/**
	 * Marks the end of an event started with onEventStart and records its
	 * duration. The event id and label must equal those given at the start.
	 * 
	 * @param c
	 * @param eventId
	 *            event id
	 * @param label
	 *            event lable
	 * @param eventTimestamp
	 *            event timestamp
	 */
	public void onEventEnd(Context c, String eventId, String label,
			long eventTimestamp) {
		synchronized (eventBean) {
			eventBean = EventBean.getInstance();
			if (eventBean.isEndFlag()) {
				Utils.logger("e", "missing NeuService.onPageStart()");
				return;
			} else {
				// Both the id and the label must equal those given at the start; otherwise nothing
				// is recorded and the event stays started.
				if (!eventId.equals(eventBean.getEvent_id())
						|| !label.equals(eventBean.getLable())) {
					Utils.logger("e", "onEventEnd: onEventStart event_id null");
					return;
				}
				synchronized (eventTemp) {
					eventBean.setStartFlag(false);
					eventBean.setEndFlag(true);
					eventBean.setEndTime(eventTimestamp);
					try {
						clearTemp(eventTemp);
						eventTemp.put("ty", "E");
						eventTemp.put("cl", "E");
						// Timed events always store nu 0 and the string "0" in va.
						eventTemp.put("nu", 0);
						eventTemp.put("na", eventId);
						long duration = eventTimestamp
								- eventBean.getStartTime();
						eventTemp.put("du", duration);
						eventTemp.put("ti", eventTimestamp);
						eventTemp.put("la", label);
						eventTemp.put("va", "0");

						Utils.logger("i", "onEventEnd out : "
								+ eventTemp.toString());
						DataCore.getInstance().putRecordInfo(c, eventTemp);
					} catch (Exception e) {
						Utils.logger("e", "onEventEnd error", e);
					}
				}
			}
		}
	}

	/**
	 * Records a single event, such as a button click, and uploads it
	 * immediately when Utils.isNetTime allows.
	 * 
	 * @param c
	 *            param
	 * @param eventId
	 *            event id
	 * @param label
	 *            event label
	 * @param eventTimestamp
	 *            event timestamp
	 * @param eventValue
	 *            event value
	 */
	public void onEvent(Context c, String eventId, String label,
						long eventTimestamp, int eventValue) {
		synchronized (eventTemp2) {
			try {
				clearTemp(eventTemp2);
				eventTemp2.put("ty", "E");
				eventTemp2.put("cl", "E");
				// The caller's value is stored in "nu". A single event has du 0.
				eventTemp2.put("nu", eventValue);
				eventTemp2.put("na", eventId);
				eventTemp2.put("du", 0);
				eventTemp2.put("ti", eventTimestamp);
				eventTemp2.put("la", label);
				eventTemp2.put("va", "0");

				Utils.logger("i", "onEvent out : " + eventTemp2.toString());
				DataCore.getInstance().putRecordInfo(c, eventTemp2);
				// The record is stored locally and, when Utils.isNetTime allows, the same JSON is
				// also sent at once.
				if (Utils.isNetTime(c)){
					NeuDispatcher.getInstance().onUpload2(c, eventTemp2.toString());
				}
			} catch (Exception e) {
				Utils.logger("e", "onEvent error", e);
			}
		}
	}

	/**
	 * event for custom
	 * 
	 * @param c
	 *            param
	 * @param eventId
	 *            event id
	 * @param custom
	 *            custom param
	 * @param value
	 *            event value
	 * @param eventTimestamp
	 *            event timestamp
	 */
	public void eventCustom(Context c, String eventId, String custom,
			String value, long eventTimestamp) {
		synchronized (mapTemp) {
			try {
				clearTemp(mapTemp);
				mapTemp.put("ty", "E");
				mapTemp.put("cl", "E");
				mapTemp.put("nu", 1);
				mapTemp.put("eid", eventId);
				// "na" is the page last resumed or started through any of the activity, fragment
				// or view methods.
				mapTemp.put("na", mPageName);
				mapTemp.put("du", 0);
				mapTemp.put("ti", eventTimestamp);
				mapTemp.put("la", "");
				// The value must parse as a double; "2.5" gives va 2.5. Text that cannot be parsed
				// throws, and nothing is stored or sent.
				mapTemp.put("va", Double.valueOf(value));
				if (custom != null && custom.length() > 0) {
					// Non-empty custom text must be a JSON object, or the whole record is dropped.
					// Empty or null text stores an empty string under "attr".
					JSONObject attr = new JSONObject(custom);
					mapTemp.put("attr", attr);
				} else {
					mapTemp.put("attr", "");
				}
				Utils.logger("i", "eventCustom : " + mapTemp.toString());
				DataCore.getInstance().putRecordInfo(c, mapTemp);
				if (Utils.isNetTime(c)){
					NeuDispatcher.getInstance().onUpload2(c, mapTemp.toString());
				}
			} catch (Exception e) {
				Utils.logger("e", "onEvent error", e);
			}
		}
	}


	/**
	 * The body is empty, so the shared temps keep their keys; each caller rewrites the same keys
	 * on every call.
	 */
	private void clearTemp(JSONObject j) {
	}


	/**
	 * set user name and save it through DataCore.
	 * 
	 * @param c
	 * @param name
	 */
	public void setAccount(Context c, String name) {
		this.username = name;
		DataCore.getInstance().saveUsername(c, name);
		Utils.logger("e", "setAccount out : " + name);
	}

	/**
	 * @param c
	 * @return the user name saved through DataCore
	 */
	public String getAccount(Context c) {
		// This reads the value saved through DataCore, not the username field.
		return DataCore.getInstance().getUsername(c);
	}

	static Context getContext(Object object) {
		Context c;
		try {
			Method method = object.getClass().getMethod("getActivity",
					new Class[] {});
			c = (Context) method.invoke(object, new Object[] {});
		} catch (Throwable e) {
			return null;
		}
		return c;
	}
}
