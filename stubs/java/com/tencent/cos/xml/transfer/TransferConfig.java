/*
 * Stand-in for Tencent COS: how transfers are cut into parts (one part here).
 */
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
