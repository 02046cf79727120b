/*
 * Stand-in for the monitor SDK: the user that metrics are reported for.
 */
package com.duowan.monitor.core;

import com.duowan.monitor.jce.UserId;

public interface UserInfoProvider {
    UserId getUserId();
}
