/*
 * Names the scheme, hosts and query keys of magics deep links and the numeric jump kinds they map
 * to; both annotations limit String and int parameters to these values during lint checks and are
 * dropped from compiled classes.
 */
package com.dallevex.magics.homepage.deeplink;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DeepLinkConstant {
    public final static String SCHEME = "magics";
    public final static String ACTION = "action";
    public final static String CHANNLE_ID = "channelId";
    public final static String TASK_ID = "taskId";
    public final static String AUTH_TYPE = "authType";


    public final static String TYPE_LIVE = "live";
    public final static String TYPE_VOD = "vod";
    public final static String TYPE_LINK_MIC = "linkmic";

    @StringDef({DeepLinkConstant.TYPE_LIVE, TYPE_VOD, TYPE_LINK_MIC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DEEP_LINK_TYPE {

    }

    /**
     * Values stored in JumpData.type; parseUri maps the live, vod and linkmic hosts to 1, 2 and 3.
     */
    public final static int JUMP_TYPE_LIVE = 1;
    public final static int JUMP_TYPE_VOD = 2;
    public final static int JUMP_TYPE_LINK_MIC = 3;

    @IntDef({JUMP_TYPE_LIVE, JUMP_TYPE_VOD, JUMP_TYPE_LINK_MIC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface JumpType {

    }
}
