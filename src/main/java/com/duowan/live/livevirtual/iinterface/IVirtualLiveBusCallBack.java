package com.duowan.live.livevirtual.iinterface;

/**
 * What the avatar panels hear from the live: the star-show PK starting or ending.
 */
public interface IVirtualLiveBusCallBack {

    void StarShowEvent(boolean isPk);
}
