/*
 * Holds the 2D model list and the background list in static volatile fields, so each thread sees
 * the list that a setter stored last. Each getter returns the stored reference itself, and it is
 * null until its setter has run.
 */
package com.dallevex.virtual2dsession.business.data;

import com.dallevex.live.virtualbase.bean.VirtualBKG2DBean;
import com.dallevex.live.virtualbase.bean.VirtualModel2DBean;

import java.util.List;

/**
 * The 2D session's model and background lists as the data service last handed them over.
 */
public class VirtualData2DCacheManager {

    /**
     * Volatile covers only the reference. The list's contents stay shared with whoever passed the
     * list in, because the setter keeps that same object.
     */
    private static volatile List<VirtualModel2DBean> sModel2DBeanList;
    private static volatile List<VirtualBKG2DBean> sVirtualBKG2DBeanList;

    public static List<VirtualModel2DBean> getModel2DBeanList() {
        return sModel2DBeanList;
    }

    public static void setModel2DBeanList(List<VirtualModel2DBean> list) {
        sModel2DBeanList = list;
    }

    public static List<VirtualBKG2DBean> getVirtualBKG2DBeanList() {
        return sVirtualBKG2DBeanList;
    }

    public static void setVirtualBKG2DBeanList(List<VirtualBKG2DBean> list) {
        sVirtualBKG2DBeanList = list;
    }
}
