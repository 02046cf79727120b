/*
 * Stand-in for the barrage renderer's context holder: the application context given to
 * BarrageIniter.init.
 */
package com.duowan.kiwi.barrage.config;

import android.content.Context;

public class BarrageContext {

    public static Context gContext;
}
