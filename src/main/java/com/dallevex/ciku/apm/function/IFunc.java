package com.dallevex.ciku.apm.function;

public interface IFunc {
    /**
     * The function (feature) a code belongs to, e.g. "DOWNLOAD".
     */
    String func();
}
