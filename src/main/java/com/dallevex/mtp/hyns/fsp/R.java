package com.dallevex.mtp.hyns.fsp;

/**
 *
 * R
 * 资源占位类
 */
public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f120027;
        private string() {}
    }
}
