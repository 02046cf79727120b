/*
 * Callbacks for upload speed test progress and its final result.
 */
package com.dallevex.magics.mint.speed;

public interface IUploadSpeedTestListener {
    // 回调带宽测试结果,speed大于0表示测速成功，0表示失败
    void onSpeedTestStatus(int status, int speed);

    // useTime:毫秒，b:Bytes数据大小
    void onProcess(long useTime, int b);
}
