package com.dallevex.live.virtual3d.session.helper;

import com.dallevex.live.virtual3d.bean.HUYA.HuyaMyVirtualActorIdolInfo;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageServerBean;

/**
 * Turns the session's beans into what the 3D scene takes.
 */
public class VirtualSession3DParamHelper {

    /**
     * The saved actor data of an own or official image; null when there is none.
     */
    public static HuyaMyVirtualActorIdolInfo getActorDataFromServerBean(VirtualImageServerBean serverBean) {
        return serverBean == null ? null : serverBean.getIdolInfo();
    }
}
