package com.dallevex.mtp.hyns.fsp.data;

/**
 * FspRequest
 * FSP的Req请求包类
 */
public class FspRequest {
    final int cmdId;
    final byte[] requestBody;

    /**
     * 构造函数
     * 通过BUILDER来完成初始化
     * @param cmdId
     * @param requestBody
     */
    private FspRequest(final int cmdId, final byte[] requestBody) {
        // The body array is kept by reference, so changing it after build also changes what is
        // sent.
        this.cmdId = cmdId;
        this.requestBody = requestBody;
    }

    /**
     * 返回命令码
     * @return
     */
    public int getCmdId() {
        return cmdId;
    }

    /**
     * 返回包数据
     * @return
     */
    public byte[] getRequestBody() {
        return requestBody;
    }

    /**
     * Builder
     * 构造Fsp请求包
     */
    public static class Builder {
        // 默认命令码
        int cmdId = 3;
        // 请求包体
        byte[] requestBody;

        /**
         * 设置命令码
         * @param cmdId
         * @return
         */
        public Builder setCmdId(final int cmdId) {
            this.cmdId = cmdId;
            return this;
        }

        /**
         * 设置请求包体
         * @param requestBody
         * @return
         */
        public Builder setRequestBody(final byte[] requestBody) {
            this.requestBody = requestBody;
            return this;
        }

        /**
         * 构造请求包
         * @return
         */
        public FspRequest build() {
            // Without setCmdId the command is 3. Without setRequestBody the body is null.
            return new FspRequest(cmdId, requestBody);
        }
    }
}
