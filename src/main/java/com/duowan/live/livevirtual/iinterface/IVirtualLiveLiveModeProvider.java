package com.duowan.live.livevirtual.iinterface;

import com.duowan.live.virtual.data.VirtualModel2DConfig;

/**
 * 提供当虚拟2D和虚拟人3D选择后的，对应的操作接口
 */
public interface IVirtualLiveLiveModeProvider {

    /**
     * 动作：虚拟人直播，点赞、礼物、活动等等
     */
    void playMotion(String texName);

    /**
     * 2D 模型背后的背景图
     */
    void onUpdate2DModelBkg(String path);

    /**
     * Implementations are called through VirtualLiveLiveModeProviderManager, one listener after
     * another while the manager's class lock is held. A slow callback therefore delays every later
     * listener.
     */
    void onUpdate2DModelName(String modelName);

    void onUpdate2DModelConfig(VirtualModel2DConfig model2DConfig);

    void onUpdate2DModelTex(String[] paths);

    /**
     * package的参数为""时，表示选择camera模式。
     */
    void onUpdate3DBKPkgPath(String pkgPath);

    /**
     * @param aid 3d背景的频道名
     * @param pkgPath packagepath名字
     */
    void onSwitchToVirtual3DBKMode(String aid, String pkgPath);

    /**
     * 进入虚拟3D直播模式
     */
    void onSwitchToVirtual3DMode();

    /**
     * 进入虚拟2D直播模式
     * @param model2DName 模型名字
     * @param pkgPath 背景图地址
     * @param texPaths 皮肤地址，包括服饰、道具之类的
     */
    void onSwitchToVirtual2DMode(String model2DName, String pkgPath, String[] texPaths);

    /**
     * Returns the live room to the camera source. The manager broadcasts it to all listeners still
     * alive.
     */
    void onSwitchToCameraMode();

    /**
     * 虚拟3D、虚拟2D直播过程中，更新直播间背景
     * @param path 背景图的地址
     */
    void onUpdateVirtualBackground(String path);

}
