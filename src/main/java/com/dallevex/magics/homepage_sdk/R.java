package com.dallevex.magics.homepage_sdk;

public final class R {
    private R() {
    }
}
