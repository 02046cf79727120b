package com.dallevex.live.beauty.base.properties;

import com.duowan.auk.asignal.Property;

/**
 * Values the beauty SDK sends with its requests: the client's UA and the app version that the
 * SDK is started with.
 */
public class LiveBeautyConst {
    public static final String HuYaUA = "adr&&1.0&&dev";

    public static final Property<String> sAppVersion = new Property<>("");
}
