package com.dallevex.live.utils.zero;

/**
 * Guards divisors: a zero value is replaced by the given one.
 */
public class ZeroEx {

    public static int notZero(int value, int replacement) {
        return value == 0 ? replacement : value;
    }
}
