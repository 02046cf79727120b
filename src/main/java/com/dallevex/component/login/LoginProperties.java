package com.dallevex.component.login;

import com.dallevex.component.login.api.LoginApi;
import com.duowan.auk.asignal.Property;

/**
 * The signed-in uid and the uid that signed in last, as properties: both are read from LoginApi.
 */
public class LoginProperties {

    public static final Property<Long> uid = new Property<Long>(0L) {
        @Override
        public Long get() {
            return LoginApi.getUid();
        }
    };

    public static final Property<Long> lastLoginUid = new Property<Long>(0L) {
        @Override
        public Long get() {
            return LoginApi.getLastLoginUid();
        }
    };
}
