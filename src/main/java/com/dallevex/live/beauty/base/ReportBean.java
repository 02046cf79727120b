/*
 * ReportBean carries the four strings LiveBeautySdk passes to ReportApi.init when reporting is
 * enabled: app key, product name, channel name and app version. It is created through
 * ReportBeanBuilder, whose private constructor leaves the static builder() method as the only way
 * to get one. Each build() makes a new bean, and any value not set stays null.
 */
package com.dallevex.live.beauty.base;

public class ReportBean {

    private String mAppKey;
    private String productName;
    private String channelName;
    private String appVersion;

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

    public static final class ReportBeanBuilder {
        private String mAppKey;
        private String mProductName;
        private String mChannelName;
        private String mAppVersion;

        /**
         * Private, so instances come only from builder().
         */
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
         * Values that were never set are copied as null and reach reportApi.init unchanged.
         */
        public ReportBean build() {
            ReportBean reportBean = new ReportBean();
            reportBean.setProductName(mProductName);
            reportBean.setChannelName(mChannelName);
            reportBean.setAppVersion(mAppVersion);
            reportBean.setAppKey(mAppKey);
            return reportBean;
        }
    }
}
