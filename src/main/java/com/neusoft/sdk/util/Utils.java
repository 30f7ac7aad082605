/*
 * Static helpers: defaults for null values, logging gated by LOG_FLAG, network checks through
 * ConnectivityManager, a boolean read from manifest meta-data, and conversion between maps and
 * JSON text. formatMap fills a map from parallel key and value arrays, and map2Str turns such a
 * map into JSON by hand, using type() to choose how each value is written. getlistForJson parses
 * an array and passes each element through getMapForJson.
 */
package com.neusoft.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utils {
	/**
	 * Off by default, so neither logger overload writes anything until a caller sets it to true.
	 */
	public static boolean LOG_FLAG = false;
	
	static final String TAG = "Neusoft SDK";


	/**
	 * nvl(字符型)
	 */
	public static String nvl(String a) {
		return((a==null)?"":a);
	}
	/**
	 * nvl(数值型)
	 */
	public static Integer nvl(Integer a) {
		return((a==null)?0:a);
	}
	
	/**
	 * The level match ignores case; any level other than i, e or d is dropped silently.
	 */
	public static void logger(String level,String msg){
		if(LOG_FLAG){
			if("i".equalsIgnoreCase(level)){
				Log.i(TAG, msg);
			}else if("e".equalsIgnoreCase(level)){
				Log.e(TAG, msg);
			}else if("d".equalsIgnoreCase(level)){
				Log.d(TAG, msg);
			}
		}
	}
	/**
	 * Only i and e are handled here; a d level with an exception logs nothing.
	 */
	public static void logger(String level,String msg,Throwable ex){
		if(LOG_FLAG){
			if("i".equalsIgnoreCase(level)){
				Log.i(TAG, msg,ex);
			}else if("e".equalsIgnoreCase(level)){
				Log.e(TAG, msg,ex);
			}
		}
	}
	
	/**
	 * 网络状态是否正常
	 */
	public static boolean isConnect(Context cxt) {
		// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
		ConnectivityManager con = (ConnectivityManager) cxt
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (con != null) {
			NetworkInfo networkInfo = con.getActiveNetworkInfo();
			// Both isConnected and a CONNECTED state are required before reporting a connection.
			if (networkInfo != null && networkInfo.isConnected()
					&& networkInfo.getState() == NetworkInfo.State.CONNECTED) {
				return true;
			}
		}
		return false;
	}
	
	/** 
     * 判断WIFI网络是否被激活 
     * @return true：网络已经激活；false：网络未激活
     */  
    public static boolean isWifiActive(Context context) {  
    	ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE); 
    	if(cm != null){	        
	        NetworkInfo[] infos = cm.getAllNetworkInfo(); 
	        	
	        if (infos != null) {  	            
	            for (int i = 0; i < infos.length; i++) {  
	            	// The type name must equal WIFI exactly, with that case.
	            	if(infos[i].getTypeName().equals("WIFI") && infos[i].isConnected()){ 
	            		return true;  
	            	} 
	            }  
	        }
    	}
        return false;  
    }
    /**
     * 是否开启上网时间
     */
    public static boolean isNetTime(Context context){
    	boolean netTime = false;
    	try {
			ApplicationInfo appinfo = context.getApplicationContext().getPackageManager().getApplicationInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = appinfo.metaData;
			if(bundle != null){
				// Bundle.getBoolean gives false when the key is absent, as does a missing
				// meta-data bundle or an unknown package.
				netTime = bundle.getBoolean("NeuSoftSDK_onEventNetTime");
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    	
    	
    	return netTime;
    }
    
	/**
	 * 判断属性值的类型
	 */
	public static String type(Object obj){
		// Starts as String, so any value matching none of the branches, null included, is classed
		// as String; a trailing [ marks an array type.
		String type="String";
		if(obj instanceof String){
			type="String";
		}else if(obj instanceof String[]){
			type="String[";
		}else if(obj instanceof Integer){
			type="Integer";
		}else if(obj instanceof Integer[]){
			type="Integer[";
		}else if(obj instanceof Double){
			type="Double";
		}else if(obj instanceof Double[]){
			type="Double[";
		}
		
		return type;
	}
	
    
    /**
     * 将自定义参数转换为JSON字符串
     */
	public static String map2Str(Map<String,Object> kv){
		// Builds the text by concatenation, in the map's iteration order and without escaping; for
		// example a→"x" and n→3 give {"a":"x","n":3}.
		String retstr="{";
		for(Map.Entry<String, Object> entry:kv.entrySet()){
			String key=entry.getKey();
			Object Ovalue=entry.getValue();
			String type=type(Ovalue);
			String value;
			if (type.equals("String")) {
				// A null value takes this branch and is written as the quoted text null.
				value = (String) Ovalue;
				retstr += "\"" + key + "\":\"" + value + "\",";
			} else if (type.equals("String[")) {
				value = "[";
				String temp;
				for (String arrs : (String[]) Ovalue)
					value += "\"" + arrs + "\",";
				// Drops the comma after the last element: ["a","b"] builds ["a","b", and is
				// trimmed to ["a","b"].
				temp = value.substring(0, value.length() - 1);
				temp += "]";
				retstr += "\"" + key + "\":" + temp + ",";
			} else if (type.equals("Integer")) {
				value = ((Integer) Ovalue).toString();
				retstr += "\"" + key + "\":" + value + ",";
			} else if (type.equals("Integer[")) {
				value = "[";
				String temp;
				for (Integer arrs : (Integer[]) Ovalue)
					value += arrs + ",";
				temp = value.substring(0, value.length() - 1);
				temp += "]";
				retstr += "\"" + key + "\":" + temp + ",";
			} else if (type.equals("Double")) {
				value = ((Double) Ovalue).toString();
				retstr += "\"" + key + "\":" + value + ",";
			} else if (type.equals("Double[")) {
				value = "[";
				String temp;
				for (Double arrs : (Double[]) Ovalue)
					value += arrs + ",";
				temp = value.substring(0, value.length() - 1);
				temp += "]";
				retstr += "\"" + key + "\":" + temp + ",";
			}
		}
		// Removes the comma left after the last entry before the closing brace.
		retstr=retstr.substring(0, retstr.length()-1);
		retstr+="}";
		
    	return retstr.toString();	
	}
	
	/**
	 * 格式化自定义参数
	 */
	public static Map<String,Object> formatMap(Map<String,Object> kv, String[] strs, Object[] objs){
		// On a length mismatch kv is returned as it was, even when null.
		if(strs.length!=objs.length){
			return kv;
		}
		if(kv==null){
			// A null kv is replaced by a new HashMap; existing keys are overwritten by the
			// matching array value.
			kv= new HashMap<String, Object>();
		}
		for (int i = 0; i < strs.length; i++) {
			 kv.put(strs[i], objs[i]);  
		}
		return kv;
	}
	
	/**
	 * json串转换为map
	 */
	public static Map<String,Object> getMapForJson(String json){
       JSONObject jsonObject;
       try {
           jsonObject = new JSONObject(json);
           Iterator<String> keyIter= jsonObject.keys();
           String key;
           Object value; 
           Map<String,Object> valueMap = new HashMap<String, Object>();
           while( keyIter.hasNext()){
               key = keyIter.next();
               // Values stay as org.json types, so nested objects, arrays and JSONObject.NULL are
               // not converted.
               value = jsonObject.get(key);
               valueMap.put(key, value);
           }
           return valueMap;
       } catch (Exception e) {
           e.printStackTrace();
       }
       // Reached only when parsing fails, after the stack trace is printed.
       return null;
    }
	
	/**
	 * json串转换为map-list
	 */
	public static List<Map<String, Object>> getlistForJson(String jsonString){

		// Stays null if the text is not a JSON array.
		List<Map<String, Object>> listMap = null;

	    try {
	    	JSONArray jsonArray = new JSONArray(jsonString);
	    	listMap = new ArrayList<Map<String, Object>>();
	    	for (int i = 0; i < jsonArray.length(); i++) {
				// Each element is cast to JSONObject; a failure stops the loop and the list built
				// so far is returned, while a null from getMapForJson is added as is.
				listMap .add(getMapForJson(((JSONObject) jsonArray.get(i)).toString()));
			}

	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    return listMap;
	}
}
