/*
 * Empty class with no fields, only a public no-argument constructor.
 */
package com.duowan.HUYA;

/**
 * 账号注销事件
 *
 */
public class OnAccountClosedEvent {


    public OnAccountClosedEvent() {
    }


}
