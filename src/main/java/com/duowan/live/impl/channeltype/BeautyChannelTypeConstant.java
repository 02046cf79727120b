/*
 * Game category IDs that BeautyChannelTypeHelper compares with a room's game ID. Several IDs
 * depend on ArkValue.debuggable(): the first value applies when it returns true and the second
 * otherwise. For example, AUDIO_LIVE_GAME_ID is 3003 when debuggable and 3799 otherwise. Interface
 * fields are implicitly static final, so the values that call debuggable() are fixed once, when
 * the interface is initialized.
 */
package com.duowan.live.impl.channeltype;

import com.duowan.auk.ArkValue;

public interface BeautyChannelTypeConstant {
    long FACE_SCORE_LIVE_GAME_ID = 2168;//颜值直播
    long HUWAI_LIVE_GAME_ID = 2165;//户外
    long LOL_GAME_ID = 1;//英雄联盟
    long KING_GAME_ID = 2336;//王者荣耀
    long CF_MOBILE_GAME_ID = 2413;//穿越火线：枪战王者
    long STAR_SHOW_LIVE_GAME_ID = 1663;// 明星秀场
    long WAR_GAME_ID = 3203;// 战争游戏
    long AUDIO_LIVE_GAME_ID = ArkValue.debuggable() ? 3003 : 3799;//语音
    long VOICE_CHAT_LIVE_GAME_ID = ArkValue.debuggable() ? 3205 : 4079;//语聊
    long BS_GAME_ID = 4613;//变身
    long COMIC_LIVE_GAME_ID = ArkValue.debuggable() ? 2452 : 2633;//说唱
    long FOOD_GAME_ID = ArkValue.debuggable() ? 3215 : 2752;//美食 测试id 3215
    long MUSIC_GAME_ID = 3793;//音乐
    long CLASH_ROYALE_GAME_ID = ArkValue.debuggable() ? 2429 : 2439;//皇室战争
    long PUBG_ALL_GAME_ID = ArkValue.debuggable() ? 2453 : 3307;//全部绝地求生
    long PUBG_WAR_GAME_ID = ArkValue.debuggable() ? 2454 : 2793;//绝地求生：战场行动
    long PHYSICAL_CULTURE = 2356;//体育
    long OTHER_GAME_ID = ArkValue.debuggable() ? 200017 : 2530;//测试的游戏id
    long STUDY_GAME_ID = ArkValue.debuggable() ? 200011 : 5883;//学习分类ID

}
