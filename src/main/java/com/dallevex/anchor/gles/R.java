package com.dallevex.anchor.gles;

public final class R {
    private R() {
    }
}
