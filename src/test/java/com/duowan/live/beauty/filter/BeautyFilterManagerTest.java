package com.duowan.live.beauty.filter;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;

import com.dallevex.magics.live.LiveTestApp;
import com.duowan.live.common.CallbackFun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The filter list asked for by the filter panel, apart from a stream, whose start answers the upgrade map first. */
@RunWith(RobolectricTestRunner.class)
public class BeautyFilterManagerTest {

    @Test
    public void filterRequestBeforeTheUpgradeMapIsAnswered() {
        LiveTestApp.signedInAnchor();
        // no stream has started, so the request waits for the upgrade map and is sent when it comes
        boolean[] answered = new boolean[1];
        BeautyFilterManager.getInstance().requestBeautyFilter(new CallbackFun() {
            @Override
            public void onSuccess(Object data) {
                answered[0] = true;
            }

            @Override
            public void onFail(int errCode, String msg) {
            }
        });
        BeautyFilterManager.getInstance().requestUpgradeMapSuccess();
        waitFor(() -> answered[0]);
    }
}
