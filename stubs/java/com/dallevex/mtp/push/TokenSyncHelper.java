/*
 * Stand-in for the push SDK: binding push tokens to the signed-in user. The bindings are kept in
 * the app's preferences (push_token_sync); there is no push server to tell.
 */
package com.dallevex.mtp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class TokenSyncHelper {

    private static final String SP_NAME = "push_token_sync";
    private static SharedPreferences sSp;

    public static void saveAndSyncToken(Context context, PushEnum pushEnum, byte[] token, UserIdBean user) {
        sSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sSp.edit().putString("token_" + pushEnum.name(), Base64.encodeToString(token, Base64.NO_WRAP)).apply();
        syncAllToken(context, user);
    }

    public static void syncAllToken(Context context, UserIdBean user) {
        sSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sSp.edit().putLong("uid", user.lUid).putString("guid", user.sGuid).apply();
    }

    public static void unbindAllToken() {
        if (sSp != null) {
            sSp.edit().remove("uid").remove("guid").apply();
        }
    }
}
