/*
 * Declares the 2D operations a session adds to IVirtualSession: choosing a hair color, loading a
 * model's config, checking and starting downloads of model and background resources, finding a
 * queued download's listener, and setting the model's display matrix. The expression, gesture and
 * face methods take raw driving input.
 */
package com.dallevex.virtual2dsession.session.proccess;

import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.virtualbase.bean.VirtualBKG2DBean;
import com.dallevex.live.virtualbase.bean.VirtualBeanBase;
import com.dallevex.live.virtualbase.bean.VirtualModel2DBean;
import com.dallevex.live.virtualbase.bean.face.CL2DSubFace;
import com.dallevex.live.virtualbase.proccess.IVirtualSession;

public interface IVirtual2DSession extends IVirtualSession {

    public boolean selectHairColor(VirtualBeanBase hairColorBeanType);

    public boolean loadModelConfig(VirtualModel2DBean virtualModel2DBean);

    public String getDefBkgKey();

    boolean checkHasDownloadModel(VirtualModel2DBean virtualModel2DBean);

    boolean checkHasDownloadBkg(VirtualBKG2DBean bkg2DBean);

    /**
     * Returns the listener of a download already queued for this bean, or null when none is found.
     */
    AbstractLoader.LoaderListener findDownloadListener(VirtualBeanBase virtualBeanBase);

    boolean downLoad(VirtualBeanBase virtualBeanBase, AbstractLoader.LoaderListener loaderListener);

    public void useModelMatrix(VirtualModel2DBean modelBean, boolean isLand, int width, int height);

    public boolean initVirtualDraw(VirtualBeanBase virtualBeanBase, boolean debug);

    // 根据表情系数驱动虚拟形象
    void onFaceExpressionHyFromPCM(String key, float min, float range, float origin, boolean enable);

    /**
     * 切换手势动画
     */
    void playGesture(int gesture);

    /**
     * 处理人脸
     */
    void onHandleFace(CL2DSubFace face, boolean needHandleMouthOpen);
}
