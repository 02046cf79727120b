package com.dallevex.lint.jcegettersetter.v2641;

public final class R {
    private R() {
    }
}
