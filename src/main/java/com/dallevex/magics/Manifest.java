/*
 * Gathers the app's custom permission name strings for push delivery and push provider access as
 * constants, so code can refer to them instead of repeating the literals. All but one are fixed
 * strings; that one is built by joining a prefix with the package name.
 */
package com.dallevex.magics;

public final class Manifest {

  public static final class permission {
    public static final String PUSH_PROVIDER = "com.dallevex.magics.permission.PUSH_PROVIDER";

    /**
     * 允许应用程序在进程中处理推送消息
     */
    public static final String PROCESS_PUSH_MSG = "com.dallevex.magics.permission.PROCESS_PUSH_MSG";

    /**
     * 推送写入权限
     */
    public static final String PUSH_WRITE_PROVIDER = "com.dallevex.magics.permission.PUSH_WRITE_PROVIDER";
    //---个推权限---
    public static final String magics = "getui.permission.GetuiService." + "com.dallevex.magics";

    /**
     * 接收消息的权限
     */
    public static final String MESSAGE = "com.dallevex.magics.push.permission.MESSAGE";

    /**
     * 小米推送的接收权限
     */
    public static final String MIPUSH_RECEIVE = "com.dallevex.magics.permission.MIPUSH_RECEIVE";
  }
}
