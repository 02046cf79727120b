package com.duowan.live.helper;

/**
 * Builds the beauty panel bean that the streaming screen starts with: front camera (the
 * stream's default camera), not yet living, no game. The caller sets mirror, orientation and
 * project before handing it to LiveBeautyControl.fetchLiveBeauty.
 */
public class LbBeautyPanelHelper {

    public static BeautyPanelBean getBeautyPanelBean() {
        return BeautyPanelBean.BeautyPanelBeanBuilder.Builder()
                .buildIsFrontCamera(true)
                .buildIsLiving(false)
                .buildProjectName(BeautyPanelBean.PROJECT_MAGICS)
                .build();
    }
}
