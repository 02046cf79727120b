package com.dallevex.live.virtual3d.virtualimage.helper;

/**
 * Video encoding parameters of the virtual 3D stream.
 */
public interface IVirtualCodeHelper {
    int getWidth();

    int getHeight();

    int getFps();

    long getCurAudioDts();

    int getVideoCodec();

    long getVideoBitrate();

    int getVirtual3DFpsByPhoneInPk();
}
