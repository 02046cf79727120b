package com.dallevex.oak.miniapp.core;

import com.dallevex.oak.miniapp.MiniAppInfo;

/**
 * Turns a listed mini app into the caller's item; null leaves it out.
 */
public interface MiniAppInfoAdapter<T> {
    T convert(MiniAppInfo info);
}
