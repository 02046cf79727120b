/*
 * Holds three host name constants, all set to one value.
 */
package com.dallevex.mtpdemo.http;

/**
 * 接口定义
 */
public interface ITransmit {

    String SHORTLINK_HOST = "wsapi.example";
    String LONGLINK_HOST = "wsapi.example";
    String DNS_HOST = "wsapi.example";

}
