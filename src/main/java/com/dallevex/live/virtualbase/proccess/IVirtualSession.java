package com.dallevex.live.virtualbase.proccess;

import android.content.Context;

import com.dallevex.live.virtualbase.bean.IVirtualInputParam;
import com.dallevex.live.virtualbase.bean.VirtualBeanBase;

/**
 * 归集虚拟管线使用接口
 */
public interface IVirtualSession {

    /**
     * 初始化管线
     *
     * @param context Application
     */
    void init(Context context);

    /**
     * 反初始化管线
     *
     * @param context
     */
    void unInit(Context context);

    /**
     * 启动
     *
     * @param inputParam
     * @return true成功 ，false失败
     */
    boolean start(IVirtualInputParam inputParam);

    /**
     * 停止
     *
     * @return true成功 ，false失败
     */
    boolean stop();

    /**
     * 选择背景
     *
     * @param bkgInfo
     * @return true成功 ，false失败
     */
    boolean selectBkg(VirtualBeanBase bkgInfo);

    /**
     * 选择表情
     *
     * @param expression
     * @return true成功 ，false失败
     */
    boolean selectEmotion(VirtualBeanBase expression);

    /**
     * 选择模型
     *
     * @param modelInfo
     * @return true成功 ，false失败
     */
    boolean selectModel(VirtualBeanBase modelInfo);

    /**
     * 更新声音大小
     *
     * @param soundGain
     * @return true成功 ，false失败
     */
    boolean updateSound(float soundGain);
}
