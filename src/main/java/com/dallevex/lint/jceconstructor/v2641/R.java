package com.dallevex.lint.jceconstructor.v2641;

public final class R {
    private R() {
    }
}
