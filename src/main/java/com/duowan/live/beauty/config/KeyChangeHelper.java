/*
 * Moves a stored preference from an old key to a new key once per new key, and builds the
 * status-code string returned by getBeautyOldKey. changeKey first checks a done flag stored under
 * the new key plus "KeyChangeHelper". It copies the old value only when it differs from the
 * default, then sets the flag asynchronously. Every read and write goes through the Config
 * returned by LoginApi.config().
 */
package com.duowan.live.beauty.config;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.Config;
import com.duowan.live.helper.BeautyChannelTypeConstant;
import com.duowan.live.helper.BeautyPanelManager;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.downloadmanager.util.L;

import java.util.Set;

public class KeyChangeHelper {

    /**
     * Fetched again on each call and never cached in a field.
     */
    private static Config config(){
        return LoginApi.config();
    }
    public static final String TAG = "KeyChangeHelper";
    /**
     *
     * @param oldKey ：需要修改的旧Key
     * @param newKey ：修改后的新Key
     * @param defaultValueDesc defaultValue的类型描述：Integer、String、Boolean、Long、Float、StringSet
     * @param defaultValue 默认值，类型需与defaultValueDesc一致
     */
    public static void changeKey(String oldKey, String newKey, String defaultValueDesc, Object defaultValue){
        // Returns at once once the new key is marked as migrated, so later calls cannot overwrite
        // values written under the new key.
        if (getHasChangeKey(newKey)){
            return;
        }
        int index = -1;
        // An unrecognized description leaves index at -1, so no case runs: nothing is copied, no
        // flag is set, and the next call tries again.
        switch (defaultValueDesc){
            case "Integer":
                index = 0;
                break;
            case "String":
                index = 1;
                break;
            case "Boolean":
                index = 2;
                break;
            case "Long":
                index = 3;
                break;
            case "Float":
                index = 4;
                break;
            case "StringSet":
                index = 5;
                break;

        }
        switch (index){
            case 0:{
                // A default whose type does not match the description only logs an error and
                // leaves the flag unset, so the migration will run again later.
                if (defaultValue instanceof Integer){
                    int oldValue = config().getInt(oldKey, (Integer) defaultValue);
                    // Copies only a value that differs from the default. For example, a stored 0
                    // with default 0 is not copied and the new key keeps its own default, but the
                    // flag is set either way.
                    if (oldValue != (int)defaultValue){
                        config().setInt(newKey,oldValue);
                    }
                    setHasChangeKey(newKey, true);
                }else {
                    L.e(TAG, "defaultValue not instance of integer");
                }
                break;
            }
            case 1:{
                if (defaultValue instanceof String){
                    String old = config().getString(oldKey, (String) defaultValue);
                    if (!old.equals(defaultValue)){
                        config().setString(newKey,old);
                    }
                    setHasChangeKey(newKey, true);
                }else {
                    L.e(TAG, "defaultValue not instance of String");
                }
                break;
            }
            case 2:{
                if (defaultValue instanceof Boolean){
                    boolean old = config().getBoolean(oldKey, (Boolean) defaultValue);
                    if (old != (boolean)defaultValue){
                        config().setBoolean(newKey, old);
                    }
                    setHasChangeKey(newKey, true);
                }else{
                    L.e(TAG,"defaultValue not instance of Boolean");
                }
                break;
            }
            case 3:{
                if (defaultValue instanceof Long) {
                    long old = config().getLong(oldKey, (Long) defaultValue);
                    if (old != (long) defaultValue) {
                        config().setLong(newKey, old);
                    }
                    setHasChangeKey(newKey, true);
                }else{
                    L.e(TAG, "defaultValue not instance of Long");
                }
                break;
            }
            case 4:{
                if (defaultValue instanceof Float){
                    float old = config().getFloat(oldKey, (Float) defaultValue);
                    if (old != (float) defaultValue){
                        config().setFloat(newKey, old);
                    }
                    setHasChangeKey(newKey, true);
                }else {
                    L.e(TAG, "defaultValue not instance of Float");
                }
                break;
            }
            case 5:{
                if (defaultValue instanceof Set){
                    Set<String> old = config().getStringSet(oldKey, (Set<String>) defaultValue);
                    // String sets are not compared with the default; a set is copied only when it
                    // is non-empty.
                    if (old.size()!=0){
                        config().setStringSet(newKey, old);
                    }
                    setHasChangeKey(newKey, true);
                }else {
                    L.e(TAG, "defaultValue not instance of StringSet");
                }
                break;
            }
        }

    }


    /**
     * The flag is stored under the key followed by "KeyChangeHelper", for example
     * "beauty_percentKeyChangeHelper". The write is asynchronous.
     */
    public static void setHasChangeKey(String key, boolean hasChange){
        config().setBooleanAsync(key + "KeyChangeHelper", hasChange);
    }

    public static Boolean getHasChangeKey(String key){
        return config().getBoolean(key + "KeyChangeHelper", false);
    }

    /**
     * Adds up three parts: front camera gives -1 and back camera -2; a debuggable build gives -1
     * and otherwise -2; HD mode gives +1, the food game id +2, and anything else +3. For example,
     * front camera, release build and HD mode give -1 - 2 + 1 = -2, returned as "-2". Results
     * range from -3 to 1.
     */
    public static String getBeautyOldKey(){

        int statusCode = 0;
        statusCode += (BeautyPanelManager.getInstance().isFrontCamera()?-1:-2);
        if(ArkValue.debuggable()){
            statusCode -= 1;
        } else {
            statusCode -= 2;
        }

        statusCode += (BeautyConfigManager.getInstance().getIsHDMode()?1:(BeautyChannelTypeConstant.FOOD_GAME_ID == BeautyPanelManager.getInstance().getGameId()? 2 : 3));

        return statusCode + "";
    }
}
