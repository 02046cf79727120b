/*
 * Backend contract that GLog forwards to, with one method for each log level.
 */
package com.dallevex.anchor.gles.log;

public interface ILogImpl {
    void i(String inTag, String inMessage);
    void e(String inTag, String inMessage);
    void w(String inTag,String inMessage);
    void d(String inTag, String inMessage);
    void v(String inTag,String inMessage);
}
