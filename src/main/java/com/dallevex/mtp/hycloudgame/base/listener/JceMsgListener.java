package com.dallevex.mtp.hycloudgame.base.listener;

import com.duowan.taf.jce.JceStruct;

/**
 * A decoded message of the cloud game socket: its command name and struct.
 */
public interface JceMsgListener {
    void onResponse(String command, JceStruct message);
}
