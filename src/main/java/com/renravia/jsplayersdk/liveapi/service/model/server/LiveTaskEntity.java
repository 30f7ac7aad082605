/*
 * Describes one live task: its ID, name, status, user, begin and end times, audio and video stream
 * parameters, sort value and picture. Instances are held in the lives list of LiveRoomGetResponse.
 * The class implements Serializable with a fixed serialVersionUID.
 */
package com.renravia.jsplayersdk.liveapi.service.model.server;

import java.io.Serializable;

public class LiveTaskEntity implements Serializable{

	/**
	 * Fixed so that serialized forms stay readable after compatible changes to the class; changing
	 * this value makes existing serialized forms fail to load.
	 */
	private static final long serialVersionUID = -14730343046491360L;
	/**
	 * Boxed, so it is null when unset; the int fields default to 0 instead.
	 */
	private Long liveID;
	private String liveName;
	private int liveStatus;
	private String userID;
	private String userName;
	/**
	 * The begin and end times are kept as strings and are not parsed here.
	 */
	private String beginTime;
	private String endTime;
	/**
	 * Every audio and video parameter is a string, including bitrates and the sample rate, so
	 * callers must parse them before doing any arithmetic.
	 */
	private String audioBitrate;
	private String audioChannelCount;
	private String audioFormat;
	private String audioSampleRate;
	private String videoBitrate;
	private String videoDimension;
	private String videoFPS;
	private String videoFormat;
	private int sort;

	/**
	 * Public, unlike the other fields, so it can be set directly as well as through setLivePic.
	 */
	public String livePic;

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public Long getLiveID() {
		return liveID;
	}

	public void setLiveID(Long liveID) {
		this.liveID = liveID;
	}

	public String getLiveName() {
		return liveName;
	}

	public void setLiveName(String liveName) {
		this.liveName = liveName;
	}

	public int getLiveStatus() {
		return liveStatus;
	}

	public void setLiveStatus(int liveStatus) {
		this.liveStatus = liveStatus;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getAudioBitrate() {
		return audioBitrate;
	}

	public void setAudioBitrate(String audioBitrate) {
		this.audioBitrate = audioBitrate;
	}

	public String getAudioChannelCount() {
		return audioChannelCount;
	}

	public void setAudioChannelCount(String audioChannelCount) {
		this.audioChannelCount = audioChannelCount;
	}

	public String getAudioFormat() {
		return audioFormat;
	}

	public void setAudioFormat(String audioFormat) {
		this.audioFormat = audioFormat;
	}

	public String getAudioSampleRate() {
		return audioSampleRate;
	}

	public void setAudioSampleRate(String audioSampleRate) {
		this.audioSampleRate = audioSampleRate;
	}

	public String getVideoBitrate() {
		return videoBitrate;
	}

	public void setVideoBitrate(String videoBitrate) {
		this.videoBitrate = videoBitrate;
	}

	public String getVideoDimension() {
		return videoDimension;
	}

	public void setVideoDimension(String videoDimension) {
		this.videoDimension = videoDimension;
	}

	public String getVideoFPS() {
		return videoFPS;
	}

	public void setVideoFPS(String videoFPS) {
		this.videoFPS = videoFPS;
	}

	public String getVideoFormat() {
		return videoFormat;
	}

	public void setVideoFormat(String videoFormat) {
		this.videoFormat = videoFormat;
	}

	public String getLivePic() {
		return livePic;
	}

	public void setLivePic(String livePic) {
		this.livePic = livePic;
	}
}
