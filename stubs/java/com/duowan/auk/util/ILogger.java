/*
 * Stand-in for the Ark framework (com.duowan.auk): where L's lines go once L.setLogger is called.
 */
package com.duowan.auk.util;

public interface ILogger {

    void log(int priority, String tag, String msg);
}
