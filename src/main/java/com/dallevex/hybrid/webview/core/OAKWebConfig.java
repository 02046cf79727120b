/*
 * Holds one business type's settings: its name, an optional default type, the HYWebView subclass
 * its pages use, its JS module registry and its loading and error view creator. A config is made
 * once through Builder. Its fields are final and are read directly by OAKWebSdk in the same
 * package.
 */
package com.dallevex.hybrid.webview.core;

import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.fragment.view.IWebStateViewCreator;
import com.dallevex.hybrid.webview.jssdk.base.IWebModuleRegistry;

/**
 * Settings of one business type: the web view class its pages use and the JS modules they reach.
 */
public class OAKWebConfig {
    /**
     * The key under which OAKWebSdk stores this config and caches its modules.
     */
    final String mBusiType;
    /**
     * When not empty, setup makes this the global default type, replacing any earlier default.
     */
    final String mDefaultBusiType;
    final Class<? extends HYWebView> mWebViewClass;
    final IWebModuleRegistry mModuleRegistry;
    final IWebStateViewCreator mStateViewCreator;

    private OAKWebConfig(Builder builder) {
        mBusiType = builder.mBusiType;
        mDefaultBusiType = builder.mDefaultBusiType;
        mWebViewClass = builder.mWebViewClass;
        mModuleRegistry = builder.mModuleRegistry;
        mStateViewCreator = builder.mStateViewCreator;
    }

    public static Builder newBuilder(String busiType) {
        return new Builder(busiType);
    }

    public static class Builder {
        private final String mBusiType;
        private String mDefaultBusiType;
        /**
         * If setWebView is never called, pages use plain HYWebView.
         */
        private Class<? extends HYWebView> mWebViewClass = HYWebView.class;
        private IWebModuleRegistry mModuleRegistry;
        private IWebStateViewCreator mStateViewCreator;

        Builder(String busiType) {
            mBusiType = busiType;
        }

        public Builder setDefaultBusiType(String defaultBusiType) {
            mDefaultBusiType = defaultBusiType;
            return this;
        }

        public Builder setWebView(Class<? extends HYWebView> webViewClass) {
            mWebViewClass = webViewClass;
            return this;
        }

        public Builder setModuleRegistry(IWebModuleRegistry moduleRegistry) {
            mModuleRegistry = moduleRegistry;
            return this;
        }

        public Builder setStateViewCreator(IWebStateViewCreator stateViewCreator) {
            mStateViewCreator = stateViewCreator;
            return this;
        }

        /**
         * The builder's values are copied, so setter calls after build don't change a built
         * config.
         */
        public OAKWebConfig build() {
            return new OAKWebConfig(this);
        }
    }
}
