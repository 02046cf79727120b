package com.dallevex.mtp.hyns.fsp;

import android.content.Context;

import com.dallevex.mtp.hyns.fsp.socket.FspSocketInitParam;
import com.dallevex.mtp.hyns.fsp.socket.IFspSocketManager;

/**
 * Makes FSP sockets: a websocket to the FSP server that carries requests and the pushes of the
 * groups joined on it.
 */
public interface NSFspSocketApi {
    IFspSocketManager newInstance(FspSocketInitParam param, Context context);
}
