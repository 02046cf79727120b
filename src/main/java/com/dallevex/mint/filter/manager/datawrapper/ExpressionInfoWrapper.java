/*
 * Adapts a detection result to the expression-info interface by passing through its face count and
 * face map, and answers 0 or null when no result was given.
 */
package com.dallevex.mint.filter.manager.datawrapper;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IExpressionInfoWrapper;

public class ExpressionInfoWrapper implements IExpressionInfoWrapper {

    private HYDetectInfo detectInfo;

    public ExpressionInfoWrapper(HYDetectInfo detectInfo) {
        this.detectInfo = detectInfo;
    }

    @Override
    public int getFaceCount() {
        return detectInfo == null ? 0 : detectInfo.hFaceCount;
    }

    @Override
    public String[] getFaceMap() {
        return detectInfo == null ? null : detectInfo.hFaceMap;
    }


}
