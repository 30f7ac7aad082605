/*
 * Contract that turns an action name into the full request URL string.
 */
package com.renravia.jsplayersdk.liveapi.service;

public interface IServerAPI {

	String getApiUrl(String action);
}
