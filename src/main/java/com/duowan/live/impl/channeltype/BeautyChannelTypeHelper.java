/*
 * Classifies a live room by game ID or channel type through plain equality checks against
 * BeautyChannelTypeConstant. isUseFilterNone and isEnableTextWidget combine these checks into
 * feature switches.
 */
package com.duowan.live.impl.channeltype;

public class BeautyChannelTypeHelper {
    /**
     * Channel type codes; of these, only ACTION_TYPE_GAME is tested here, by isGameType.
     */
    public static final int ACTION_TYPE_LIVE = 0;  //直播
    public static final int ACTION_TYPE_LIVE_GAME = -1; //游戏直播
    public static final int ACTION_TYPE_GAME = -2; //全部的游戏

    //美食-户外-体育  不可用滤镜
    public static boolean isUseFilterNone(long gameId) {
        // For example, gameId 2165 matches the outdoor ID and gives true, while gameId 1 matches
        // none of the three and gives false.
        return isFood(gameId) || isHuwaiLive(gameId) || isPhysicalCulture(gameId);
    }

    public static boolean isFood(long gameId) {
        return BeautyChannelTypeConstant.FOOD_GAME_ID == gameId;
    }


    public static boolean isVoiceChatLive(long gameId) {
        return BeautyChannelTypeConstant.VOICE_CHAT_LIVE_GAME_ID == gameId;
    }

    public static boolean isAudioLive(long gameId) {
        return BeautyChannelTypeConstant.AUDIO_LIVE_GAME_ID == gameId;
    }


    public static boolean isFaceScoreLive(long gameId) {
        return BeautyChannelTypeConstant.FACE_SCORE_LIVE_GAME_ID == gameId;
    }

    public static boolean isGameType(final int channelType) {
        return ACTION_TYPE_GAME == channelType;
    }

    public static boolean isHuwaiLive(long gameId) {
        return BeautyChannelTypeConstant.HUWAI_LIVE_GAME_ID == gameId;
    }

    public static boolean isPhysicalCulture(long gameId) {
        return BeautyChannelTypeConstant.PHYSICAL_CULTURE == gameId;
    }

    public static boolean isComicLive(long gameId) {
        return BeautyChannelTypeConstant.COMIC_LIVE_GAME_ID == gameId;
    }

    /**
     * Audio and voice chat lives send no video, so they carry no text widgets.
     */
    public static boolean isEnableTextWidget(long gameId) {
        // For example, in a build where debuggable() is false, gameId 3799 is the audio ID, so
        // this returns false; an ID that matches neither check returns true.
        return !isAudioLive(gameId) && !isVoiceChatLive(gameId);
    }

}
