package com.dallevex.mtp.hyns.api;

import com.duowan.taf.jce.JceStruct;

/**
 * A message of the cloud game socket: its command name and decoded struct.
 */
public interface GameJceMsgListener {
    void onResponse(String command, JceStruct message);
}
