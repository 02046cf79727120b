/*
 * Holds the settings for an FSP connection: a test-environment flag, an overseas-user flag and a
 * map of request headers. Instances are made only through the nested Builder, because the
 * constructor is private. Builder setters can be chained in any order, and build() copies their
 * current values into a new FspConfig.
 */
package com.dallevex.mtp.hyns.fsp.config;

import java.util.HashMap;

/**
 * FspConfig
 * fsp配置文件
 */
public class FspConfig {
    // 是否是测试环境
    boolean isTest;
    // 请求头
    HashMap<String, String> header;
    // 是否是海外用户
    boolean isOverSea;

    /**
     * 通过Builder创建实例
     * @param isTest
     * @param isOverSea
     * @param header
     */
    private FspConfig(final boolean isTest, final boolean isOverSea, final HashMap<String, String> header) {
        this.isTest = isTest;
        this.isOverSea = isOverSea;
        // The header map is kept by reference, so the Builder and this config share one map
        // instance.
        this.header = header;
    }

    public boolean isTest() {
        return isTest;
    }

    public HashMap<String, String> getHeader() {
        // Returns the stored map itself, so changes made by a caller show up in this config.
        return header;
    }

    public boolean isOverSea() {
        return isOverSea;
    }

    @Override
    public String toString() {
        return "FspConfig{" +
                "isTest=" + isTest +
                ", isOverSea=" + isOverSea +
                ", header=" + header +
                '}';
    }


    /**
     * Builder
     * FspConfig建造类
     */
    public static class Builder {
        // 是否是测试
        boolean isTest;
        // 是否是海外用户
        boolean isOverSea;
        // Header
        HashMap<String, String> header;

        public Builder setTest(final boolean test) {
            this.isTest = test;
            return this;
        }

        public Builder setHeader(final HashMap<String, String> header) {
            this.header = header;
            return this;
        }

        public Builder setOverSea(final boolean overSea) {
            isOverSea = overSea;
            return this;
        }

        public FspConfig build() {
            // Any setter that was never called leaves its default: false for both flags and null
            // for the header. Repeated build() calls produce separate configs that share the same
            // header map.
            return new FspConfig(isTest, isOverSea, header);
        }
    }
}
