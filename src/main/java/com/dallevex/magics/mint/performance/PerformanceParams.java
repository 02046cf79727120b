/*
 * Plain holder of the stream figures shown by the performance panel.
 */
package com.dallevex.magics.mint.performance;

public class PerformanceParams {
    public int bitRate = 0;
    public int fps = 0;
    public int lossRate = 0;
}
