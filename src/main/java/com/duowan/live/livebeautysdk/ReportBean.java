/*
 * Holds the four strings LiveBeautySdk passes to ReportApi.init, in the order app key, product
 * name, channel name and app version. Build it with plain setters or with ReportBeanBuilder, whose
 * build copies the collected values into a new bean.
 */
package com.duowan.live.livebeautysdk;

public class ReportBean {
    private String mAppKey;
    private String channelName;
    private String appVersion;
    private String productName;

    public String getAppKey() {
        return mAppKey;
    }

    public void setAppKey(String appKey) {
        mAppKey = appKey;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * The constructor is private, so instances come only from builder(). Each build-prefixed
     * method stores one value and returns the same builder for chaining.
     */
    public final static class ReportBeanBuilder {
        private String mAppKey;
        private String mProductName;
        private String mChannelName;
        private String mAppVersion;

        private ReportBeanBuilder() {
        }

        public static ReportBeanBuilder builder() {
            return new ReportBeanBuilder();
        }

        public ReportBeanBuilder buildAppKey(String appKey) {
            mAppKey = appKey;
            return this;
        }

        public ReportBeanBuilder buildProductName(String productName) {
            mProductName = productName;
            return this;
        }

        public ReportBeanBuilder buildChannelName(String channelName) {
            mChannelName = channelName;
            return this;
        }

        public ReportBeanBuilder buildAppVersion(String appVersion) {
            mAppVersion = appVersion;
            return this;
        }

        /**
         * Values never set stay null and reach ReportApi.init as null. Each call returns a new
         * bean from the builder's current values.
         */
        public ReportBean build() {
            ReportBean report = new ReportBean();
            report.setProductName(mProductName);
            report.setChannelName(mChannelName);
            report.setAppVersion(mAppVersion);
            report.setAppKey(mAppKey);
            return report;
        }
    }
}
