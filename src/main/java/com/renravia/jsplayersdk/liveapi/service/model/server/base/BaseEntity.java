/*
 * Converts model objects to and from JSON with Gson. When EntityUtil.encryptFlag is 1, the JSON
 * text also passes through XXTea hex encryption. It can also wrap the plain JSON in a JavaScript
 * function.
 */
package com.renravia.jsplayersdk.liveapi.service.model.server.base;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * <p>
 * 功能描述：POJO实体对象基类
 */


public class BaseEntity  implements Serializable {
	// 版本id
	private static final long serialVersionUID = -7854805428238879135L;

	public BaseEntity fromJsonString(String jsonString) {
		Gson gson=new Gson();
		// With encryption on, the input must be XXTea hex text, and the key is the secret's bytes
		// rendered as hex. A failed decrypt leaves null here.
		jsonString= EntityUtil.encryptFlag==1?XXTea.decrypt(jsonString,"utf8", EntityUtil.bytesToHexString(EntityUtil.encryptSecretKey.getBytes())):jsonString;
        // Gson builds a new instance of the runtime class, so this object itself stays unchanged.
        BaseEntity e=(BaseEntity)gson.fromJson(jsonString,this.getClass());
        return e;
	}
	public static<T> T fromJsonString(String jsonString,Class<T> classzz) {
		Gson gson=new Gson();
		jsonString= EntityUtil.encryptFlag==1?XXTea.decrypt(jsonString,"utf8", EntityUtil.bytesToHexString(EntityUtil.encryptSecretKey.getBytes())):jsonString;
		T e=(T)gson.fromJson(jsonString,classzz);
		return e;
	}
	public String toJsonString() {
		Gson gson=new Gson();
		String str=gson.toJson(this);
		try {
			str= EntityUtil.encryptFlag==1?XXTea.encrypt(str,"utf8", EntityUtil.bytesToHexString(EntityUtil.encryptSecretKey.getBytes())):str;
		} catch (Exception e) {
			e.printStackTrace();
			// An encryption failure returns an empty string instead of throwing.
			str="";
		}
		return  str;
	}
	/**
	 * The JSON is never encrypted here. For example, methodName "cfg" gives function cfg(){return
	 * {...};}.
	 */
	public String toJsonJavaScritpFuncString(String methodName) {
		Gson gson = new Gson();
		StringBuilder sb=new StringBuilder();
		sb.append("function ");
		sb.append(methodName);
		sb.append("(){");
		sb.append("return ");
		sb.append(gson.toJson(this).toString());
		sb.append(";");
		sb.append("}");
		return sb.toString();
	}
}
