package com.dallevex.mint.filter.api.beatuty.datawrapper;

/**
 * 面具识别结果
 *
 */
public interface IExpressionInfoWrapper {
    /**
     * 面具个数
     */
    int getFaceCount();

    /**
     * JSON，脸上的面具
     * @return  json
     */
    String[] getFaceMap();
}
