package com.renravia.jsplayersdk.player;

/**
 * 
 * <br>类描述: 当前视频的一些基本信息
 *
 */
public class MediaInfo {
    /**
     * Both are 0 until set, and nothing here checks them.
     */
    public int videoWidth;//视频的宽
    public int videoHeight;//视频的高
}
