package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.hysignal.HyCloudGameImpl;

/**
 * The cloud game protocol: NSCloudGameApi over the cloud game socket (see {@link HyCloudGameImpl}).
 */
public class NSCloudGameProtocol extends HyCloudGameImpl {
}
