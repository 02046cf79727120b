/*
 * Builds one log line from the caller's label and each material id, and logs it at info or debug
 * level.
 */
package com.duowan.live.virtual.dress.log;

import com.duowan.auk.util.L;
import com.dallevex.live.HUYA.dress.data.VirtualIdolSwitchableMaterialInfoLocalBean;

import java.util.List;

/**
 * Logs the materials a dress model wears.
 */
public class VirtualDebugLog {
    private static final String TAG = "VirtualDressDebug";

    public static void logMaterialInfoList(List<VirtualIdolSwitchableMaterialInfoLocalBean> list, String from, boolean info) {
        // For example, from "save" with ids 5 and 7 gives "save materials=5,7," with a trailing
        // comma. A null list gives "save materials=null", and a null entry prints "null".
        StringBuilder sb = new StringBuilder(from).append(" materials=");
        if (list == null) {
            sb.append("null");
        } else {
            for (VirtualIdolSwitchableMaterialInfoLocalBean bean : list) {
                sb.append(bean == null ? "null" : String.valueOf(bean.iMaterialId)).append(',');
            }
        }
        if (info) {
            L.info(TAG, sb.toString());
        } else {
            L.debug(TAG, sb.toString());
        }
    }
}
