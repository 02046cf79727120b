package com.duowan.live.aiwidget;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static org.junit.Assert.assertEquals;

import com.dallevex.magics.live.LiveTestApp;
import com.duowan.live.common.CallbackFun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AI effects list asked for apart from a stream, whose start answers the upgrade map first. */
@RunWith(RobolectricTestRunner.class)
public class AIWidgetContextTest {

    @Test
    public void requestFromNetBeforeTheUpgradeMapIsAnswered() {
        LiveTestApp.signedInAnchor();
        // no stream has started, so the request waits for the upgrade map and is sent when it comes
        boolean[] answered = new boolean[1];
        AIWidgetContext.getInstance().requestFromNet(new CallbackFun() {
            @Override
            public void onSuccess(Object data) {
                answered[0] = true;
            }

            @Override
            public void onFail(int errCode, String msg) {
            }
        });
        AIWidgetContext.getInstance().requestUpgradeMapSuccess();
        waitFor(() -> answered[0]);
        assertEquals("热门", AIWidgetContext.getInstance().getTagWidgetList().get(0).tagName);
    }
}
