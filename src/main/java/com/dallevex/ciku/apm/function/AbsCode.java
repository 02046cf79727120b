package com.dallevex.ciku.apm.function;

/**
 * A feature's result code with its text; subclasses name the feature. Sent as a metric unless a
 * subclass lowers the level.
 */
public abstract class AbsCode implements ICode {
    private final int code;
    private final String msg;

    public AbsCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public int level() {
        return LEVEL_APM;
    }

    @Override
    public int code() {
        return code;
    }

    @Override
    public String msg() {
        return msg;
    }
}
