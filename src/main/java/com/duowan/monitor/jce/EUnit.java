package com.duowan.monitor.jce;

/**
 * Enum-like constants: the unit of a metric's values. value is the wire number.
 */
public final class EUnit {

    public static final int _EUnit_Count = 1;

    public static final EUnit EUnit_Count = new EUnit(_EUnit_Count, "EUnit_Count");

    private final int __value;
    private final String __T;

    private EUnit(int val, String s) {
        __value = val;
        __T = s;
    }

    public int value() {
        return __value;
    }

    @Override
    public String toString() {
        return __T;
    }
}
