/*
 * Callbacks for clicks in the small playback mode.
 */
package com.renravia.jsplayersdk.player;

/**
 * 
 * <br>类描述: 小模式点击事件
 *
 */
public interface SmallModeListener {

    void onSmallClick();

    void onExitClick();

}
