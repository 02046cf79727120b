package com.dallevex.mtp.hyns.fsp.socket;

/**
 * The settings an FSP socket is made with; it has none of its own yet.
 */
public class FspSocketInitParam {
}
