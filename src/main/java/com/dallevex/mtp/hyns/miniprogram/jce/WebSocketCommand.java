package com.dallevex.mtp.hyns.miniprogram.jce;

/**
 * The command of a proxy signal socket: the same struct as the signal link's.
 */
public class WebSocketCommand extends com.dallevex.hysignal.jce.WebSocketCommand {
}
