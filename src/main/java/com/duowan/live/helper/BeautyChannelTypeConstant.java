/*
 * Game and channel IDs shared as constants, which are implicitly public static final as interface
 * fields. Several IDs pick between two values through ArkValue.debuggable(). The choice is made
 * once, when the interface is first initialised, and cannot change while the process runs.
 */
package com.duowan.live.helper;

import com.duowan.auk.ArkValue;

public interface BeautyChannelTypeConstant {
    long BS_GAME_ID = 4613;
    /**
     * 王者荣耀直播 id
     */
    long KING_GAME_ID = 2336;

    /**
     * 娱乐频道体育
     */
    long PHYSICAL_CULTURE = 2356;

    /**
     * If ArkValue.debuggable() returns true, OTHER_GAME_ID is 200017; otherwise it is 2530. Each
     * ternary below picks its value the same way.
     */
    long OTHER_GAME_ID = ArkValue.debuggable() ? 200017 : 2530;
    long FOOD_GAME_ID = ArkValue.debuggable() ? 3215 : 2752;
    long STAR_SHOW_LIVE_GAME_ID = 1663;
    /**
     * 和平精英游戏 id
     */
    long PUBG_ALL_GAME_ID = ArkValue.debuggable() ? 2453 : 3307;
    /**
     * 和平精英对战直播 游戏id
     */
    long PUBG_WAR_GAME_ID = ArkValue.debuggable() ? 2454 : 2793;
    /**
     * Plain int literals such as this one widen to long. The L-suffixed literals below give the
     * same type.
     */
    long LOL_GAME_ID = 1;
    long HUWAI_LIVE_GAME_ID = 2165;
    /**
     * 颜值频道游戏ID
     */
    long FACE_SCORE_LIVE_GAME_ID = 2168;

    long CF_MOBILE_GAME_ID = 2413;


    /**
     * 漫画频道直播
     */
    long COMIC_LIVE_GAME_ID =
            ArkValue.debuggable() ? 2452L : 2633L;
    /**
     * 皇室战争频道直播
     */
    long CLASH_ROYALE_GAME_ID=ArkValue.debuggable() ? 2429L:2439L;

    long WAR_GAME_ID = 3203;

    /**
     * 歌唱频道
     */
    long MUSIC_GAME_ID = 3793;

    /**
     * 电台频道
     */
    long AUDIO_LIVE_GAME_ID = ArkValue.debuggable() ? 3003 : 3799;

    /**
     * 语吧频道
     */
    long VOICE_CHAT_LIVE_GAME_ID = ArkValue.debuggable() ? 3205 : 4079;

    /**
     * 学习频道直播
     */
    long STUDY_GAME_ID = ArkValue.debuggable() ? 200011 : 5883;
}
