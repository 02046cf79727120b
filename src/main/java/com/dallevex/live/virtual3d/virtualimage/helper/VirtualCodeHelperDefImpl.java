/*
 * Supplies video encode settings by forwarding width, height, frame rate and bitrate to
 * VirtualLiveConfigDelegate. Audio DTS and codec are fixed values, and the PK frame rate comes
 * from VirtualProperties.
 */
package com.dallevex.live.virtual3d.virtualimage.helper;

import com.dallevex.live.virtual3d.virtualimage.cache.VirtualProperties;
import com.dallevex.live.virtual3d.virtualimage.delegate.VirtualLiveConfigDelegate;

public class VirtualCodeHelperDefImpl implements IVirtualCodeHelper{

    @Override
    public int getWidth() {
        return VirtualLiveConfigDelegate.getVideoWidth();
    }

    @Override
    public int getHeight() {
        return VirtualLiveConfigDelegate.getVideoHeight();
    }

    @Override
    public int getFps() {
        return VirtualLiveConfigDelegate.getVideoFrameRate();
    }


    /**
     * Always 0; no audio clock is tracked here.
     */
    @Override
    public long getCurAudioDts() {
        return 0;
    }

    @Override
    public int getVideoCodec() {
        return 28;
    }

    @Override
    public long getVideoBitrate() {
        return VirtualLiveConfigDelegate.getVideoBitrate();
    }

    // configured value when positive, otherwise 24
    @Override
    public int getVirtual3DFpsByPhoneInPk() {
        if (VirtualProperties.virtual3DFpsByPhoneInPk.get() > 0) {
            return VirtualProperties.virtual3DFpsByPhoneInPk.get();
        } else {
            return 24;
        }

    }
}
