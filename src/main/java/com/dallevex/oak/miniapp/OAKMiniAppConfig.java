/*
 * Holds nine delegates supplied by the host and is assembled through the nested Builder. Code in
 * the same package reads it through package-private fields. Each setter stores one delegate and
 * returns the builder for chaining. build copies the current values into a new config, so later
 * setter calls on that builder do not change configs already built. A delegate left unset stays
 * null, and OAKMiniAppSDK.setup then skips the matching MiniAppProxy setter.
 */
package com.dallevex.oak.miniapp;

import com.dallevex.oak.miniapp.delegate.IAuthUIDelegate;
import com.dallevex.oak.miniapp.delegate.IDynamicConfigDelegate;
import com.dallevex.oak.miniapp.delegate.IHostDelegate;
import com.dallevex.oak.miniapp.delegate.ILiveInfoDelegate;
import com.dallevex.oak.miniapp.delegate.ILoginDelegate;
import com.dallevex.oak.miniapp.delegate.IMiniAppLogDelegate;
import com.dallevex.oak.miniapp.delegate.IPushMessageDelegate;
import com.dallevex.oak.miniapp.delegate.IReportDelegate;
import com.dallevex.oak.miniapp.delegate.IUserIdDelegate;

/**
 * The configurator for SDK Setup.
 */
@SuppressWarnings("WeakerAccess")
public final class OAKMiniAppConfig {
    /**
     * Package-private, with no getters, so OAKMiniAppSDK.setup reads these fields directly.
     */
    final IAuthUIDelegate auth;
    final ILiveInfoDelegate liveInfo;
    final ILoginDelegate login;
    final IMiniAppLogDelegate log;
    final IReportDelegate report;
    final IUserIdDelegate userId;
    final IHostDelegate host;
    final IPushMessageDelegate push;
    final IDynamicConfigDelegate dynamic;

    /**
     * Copies every field from the builder as it is. Nothing is checked or given a default here, so
     * null means not supplied.
     */
    private OAKMiniAppConfig(Builder builder) {
        this.auth = builder.auth;
        this.liveInfo = builder.liveInfo;
        this.login = builder.login;
        this.log = builder.log;
        this.report = builder.report;
        this.userId = builder.userId;
        this.host = builder.host;
        this.push = builder.push;
        this.dynamic = builder.dynamic;
    }

    /**
     * Setters may be called in any order and more than once; the last value set for a delegate
     * wins.
     */
    public static class Builder {
        IAuthUIDelegate auth;
        ILiveInfoDelegate liveInfo;
        ILoginDelegate login;
        IMiniAppLogDelegate log;
        IReportDelegate report;
        IUserIdDelegate userId;
        IHostDelegate host;
        IPushMessageDelegate push;
        IDynamicConfigDelegate dynamic;

        public Builder() {}

        public Builder setAuthUIDelegate(IAuthUIDelegate delegate) {
            this.auth = delegate;
            return this;
        }

        public Builder setLiveInfoDelegate(ILiveInfoDelegate delegate) {
            this.liveInfo = delegate;
            return this;
        }

        public Builder setLoginDelegate(ILoginDelegate delegate) {
            this.login = delegate;
            return this;
        }

        public Builder setMiniAppLogDelegate(IMiniAppLogDelegate delegate) {
            this.log = delegate;
            return this;
        }

        public Builder setReportDelegate(IReportDelegate delegate) {
            this.report = delegate;
            return this;
        }

        public Builder setUserIdDelegate(IUserIdDelegate delegate) {
            this.userId = delegate;
            return this;
        }

        public Builder setHostDelegate(IHostDelegate host) {
            this.host = host;
            return this;
        }

        public Builder setPushMessageDelegate(IPushMessageDelegate delegate) {
            this.push = delegate;
            return this;
        }

        public Builder setDynamicConfigDelegate(IDynamicConfigDelegate delegate) {
            this.dynamic = delegate;
            return this;
        }

        /**
         * Can be called repeatedly. Each call yields a separate snapshot that shares the same
         * delegate objects with earlier snapshots.
         */
        public OAKMiniAppConfig build() {
            return new OAKMiniAppConfig(this);
        }
    }
}
