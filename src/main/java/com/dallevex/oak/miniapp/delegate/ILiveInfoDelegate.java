/*
 * Host-supplied read-only view of the live room that hosts an interactive app: its ids, anchor
 * uid, screen state, room form and a reserved map of extra string values.
 */
package com.dallevex.oak.miniapp.delegate;

import java.util.Map;

public interface ILiveInfoDelegate {

    /**
     * 获取互动应用所在房间号
     */
    public int getRoomId();

    /**
     * 获取互动应用所在游戏id
     */
    public int getGameId();

    /**
     * 获取互动应用所在游戏模式
     */
    public int getGameType();

    /**
     * 获取主播uid
     */
    public long getAnchorId();

    /**
     * 获取房间所处的状态信息
     */
    public int getScreenType();

    /**
     * 获取房间形态
     */
    public int getSourceType();

    /**
     * 获取房间的额外信息(保留字段)
     */
    public Map<String, String> getCustomParam();
}
