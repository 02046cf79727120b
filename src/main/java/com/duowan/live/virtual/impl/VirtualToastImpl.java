/*
 * Shows the virtual engine's toast messages through the host ToastUtil, passing the tip text
 * unchanged.
 */
package com.duowan.live.virtual.impl;

import com.duowan.live.one.util.ToastUtil;
import com.dallevex.live.virtualbase.delegate.IVirtualToast;

public class VirtualToastImpl  implements IVirtualToast {
    @Override
    public void showToast(String tip) {
        ToastUtil.showToast(tip);
    }
}
