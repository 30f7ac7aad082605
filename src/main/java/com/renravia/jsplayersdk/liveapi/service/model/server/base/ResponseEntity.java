/*
 * Base of server responses, carrying the numeric result code read by getResult.
 */
package com.renravia.jsplayersdk.liveapi.service.model.server.base;

/**
 * <p>
 * 功能描述：响应实体对象
 */

public class ResponseEntity extends BaseEntity{
	// 版本id
	private static final long serialVersionUID = -7854805428238879135L;
	// 返回代码，Const.ServiceResult 的序号
	private int result;
	public int getResult() {
		return result;
	}
}
