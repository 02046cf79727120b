/*
 * Stand-in for the media engine's ADTS framing of AAC: a 7-byte header (AAC LC, 44.1 kHz, stereo)
 * before each frame.
 */
package com.dallevex.mint.encode.api.audio;

public class AdtsPacket {
    public byte[] addAdtsTo(byte[] data, int size) {
        int frameLength = size + 7;
        byte[] packet = new byte[frameLength];
        int profile = 2; // AAC LC
        int freqIdx = 4; // 44.1 kHz
        int chanCfg = 2;
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF1;
        packet[2] = (byte) (((profile - 1) << 6) + (freqIdx << 2) + (chanCfg >> 2));
        packet[3] = (byte) (((chanCfg & 3) << 6) + (frameLength >> 11));
        packet[4] = (byte) ((frameLength & 0x7FF) >> 3);
        packet[5] = (byte) (((frameLength & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
        System.arraycopy(data, 0, packet, 7, size);
        return packet;
    }
}
