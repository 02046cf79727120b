/*
 * Builds the launch argument strings sent with a cloud game start and resolves which game id and
 * app id to use. getGameTypeGame(boolean, boolean) produces a JSON object, while
 * getGameTypeGameNewPlatform fills a quoted text template with video settings, screen orientation
 * and client type. The game id comes from setGameId when one was set and otherwise from
 * VirtualProperties. The app id depends on whether the context is debuggable.
 */
package com.dallevex.live.virtual3d.virtualimage.constant;

import android.text.TextUtils;

import com.dallevex.live.virtual3d.virtualimage.cache.VirtualProperties;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

import org.json.JSONException;
import org.json.JSONObject;

public class VirtualImageConstant {

    private static final String TAG = "VirtualImageConstant";

    private static String GAME_TYPE_GAME = "{\"client_type\":\"1\"}";
    private static String GAME_TYPE_ZS = "{\"client_type\":\"0\"}";

    private static String SCREEN_TYPE_KEY = "screenType";
    private static String SCREEN_TYPE_LAND = "1";
    private static String SCREEN_TYPE_PORT = "0";

    public static String CLIENT_TYPE_SY = "1"; //使用
    public static String CLIENT_TYPE_ZS = "0";  //展示层

    //应用ID
    private static final int APP_ID_RELEASE = 66;
    private static final int APP_ID_TEST = 67;

    //正式和测试环境的游戏ID
    private static String GAME_ID_VIRTUAL_TEST = "17";
    private static String GAME_ID_VIRTUAL_RELEASE = "17";

    /**
     * Empty until setGameId is called. Setting it back to null or empty makes
     * getVirtualImageGameId fall back to the configured property again.
     */
    private static String GAME_ID = "";

    //云游戏启动异常提示
    public static String START_CLOUD_GAME_ERROR_MSG = "云游戏服务异常，请稍后重试";


    /**
     * Starts from the client_type "1" template, swaps to the client_type "0" one when isZs is
     * true, then adds screenType "1" for landscape or "0" for portrait. For example, (true, true)
     * yields an object with client_type "0" and screenType "1".
     */
    public static String getGameTypeGame(boolean isLandScreen, boolean isZs) {
        try {
            JSONObject jsonObject = new JSONObject(GAME_TYPE_GAME);
            if(isZs){
                jsonObject = new JSONObject(GAME_TYPE_ZS);
            }
            jsonObject.put(SCREEN_TYPE_KEY, isLandScreen ? SCREEN_TYPE_LAND : SCREEN_TYPE_PORT);

            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only if parsing or put throws, and returns the bare template without any
        // screenType.
        return GAME_TYPE_GAME;
    }

    /**
     * 拼接视频参数、横竖屏和客户端类型的启动参数
     * @param width
     * @param height
     * @param frameRate
     * @param bitRate
     * @param codec
     * @param isLandScreen
     * @param isZs
     * @return
     */
    public static String getGameTypeGameNewPlatform(int width, int height, int frameRate, long bitRate, String codec,boolean isLandScreen, boolean isZs) {

        // The whole template is wrapped in quote marks, and every key and value sits inside
        // escaped quotes, so the result is quoted text rather than a plain JSON object. The seven
        // %s slots are filled in the order codec, fps, width, height, kbps, screenType,
        // client_type.
        String tmp = "\"{\n" +
                "  \"\\\"video\\\"\" : {\n" +
                "    \"\\\"codec\\\"\" : \"\\\"%s\\\"\",\n" +  //String codec
                "    \"\\\"fps\\\"\" : \"\\\"%s\\\"\",\n" +  //int frameRate
                "    \"\\\"width\\\"\" : \"\\\"%s\\\"\",\n" +  //int width
                "    \"\\\"height\\\"\" : \"\\\"%s\\\"\",\n" +  //int height
                "    \"\\\"kbps\\\"\" : \"\\\"%s\\\"\"\n " +  //long bitRate
                " },\n" +
                "  \"\\\"screenType\\\"\" : \"\\\"%s\\\"\",\n" +
                "  \"\\\"client_type\\\"\" : \"\\\"%s\\\"\"\n" +
                "}\"";


        // Argument order must match the slot order above. The booleans become 1 or 0, so a
        // portrait call with isZs true puts screenType 0 and client_type 1.
        String result = String.format(tmp, codec, frameRate, width, height, bitRate, isLandScreen ? 1 : 0,isZs?1:0);
        VirtualLog.info(TAG,"getAddArgs result="+result);
        return result;
    }


    public static void setGameId(String virtualGameId) {
        GAME_ID = virtualGameId;
    }

    public static String getGameTypeGame() {
        return GAME_TYPE_GAME;
    }

    public static String getVirtualImageGameId() {
        if (!TextUtils.isEmpty(GAME_ID)) {
            return GAME_ID;
        }
        //未设置时使用配置的游戏ID
        return VirtualProperties.virtualGameId.get();
    }

    public static int getVirtualImageAppId() {
        if (VirtualContextDelegate.debuggable()) {
            //测试用67,正式用66
            return APP_ID_TEST;
        }
        return APP_ID_RELEASE;
    }


    public static String getPrefix() {
        return "virtual_";
    }

    public static boolean isLogCommon() {
        //基础模型日志全部强制显示
        return true;
    }

    public static boolean isConnectDebugUE() {
        //是否连接测试UE
        return false;
    }


}
