/*
 * Request base that adds a login credential and a validation code to BaseEntity, so both fields
 * are included whenever a subclass is serialized with toJsonString.
 */
package com.renravia.jsplayersdk.liveapi.service.model.server.base;

/**
 * <p>
 * 功能描述：请求实体对象
 */

public class RequestEntity extends BaseEntity{
	// 版本id
	private static final long serialVersionUID = -7854805428238879135L;
	// 登录凭证
	private String userCode;
	// 验证码
	private String validcode;
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getValidcode() {
		return validcode;
	}
	public void setValidcode(String validcode) {
		this.validcode = validcode;
	}
}
