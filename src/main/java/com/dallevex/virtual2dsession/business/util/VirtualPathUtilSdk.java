package com.dallevex.virtual2dsession.business.util;

import com.dallevex.live.virtualbase.bean.VirtualBeanBase;

import java.util.List;

/**
 * Names of the 2D models or backgrounds in list order, the form the Live2D renderer takes paths in.
 */
public class VirtualPathUtilSdk {

    public static String[] translatePathFromModel(List<? extends VirtualBeanBase> list) {
        if (list == null) {
            return null;
        }
        String[] paths = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            paths[i] = list.get(i).getName();
        }
        return paths;
    }
}
