/*
 * A contract for feeding detection results, by type or as gesture data, into a beauty render
 * wrapper.
 */
package com.dallevex.mint.filter.manager.datawrapper;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.mint.filter.api.beatuty.IBKRenderWrapper;

public interface IBeautyKitAiDetectDataAdapter {
    void setDetectResultData(int type, IBKRenderWrapper renderWrapper, HYDetectInfo info);
    int setGestureData(IBKRenderWrapper renderWrapper, HYDetectInfo info);
}
