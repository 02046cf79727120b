/*
 * Stand-in for the barrage renderer's set-up: keeps the application context and the logger.
 */
package com.duowan.kiwi.barrage;

import android.content.Context;

import com.duowan.kiwi.barrage.config.BarrageContext;
import com.duowan.kiwi.barrage.config.BarrageLog;

public class BarrageIniter {

    public static void init(Context context, BarrageLog.IBarrageLog log) {
        BarrageContext.gContext = context.getApplicationContext();
        BarrageLog.setLog(log);
    }
}
