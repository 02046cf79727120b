/*
 * Calls RelationServant through the proxy from NS.get against MagicsServer, which pointApp sets up
 * for the app before each test. One test subscribes user 10001 to channel 101 with a blocking
 * execute and then finds that channel, with its name, in the subscription list. The other enqueues
 * a reminder for channel 999 and expects the failure to reach onError as an NSException whose
 * cause carries code 404.
 */
package com.dallevex.mtp.hyns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.server.MagicsServer;
import com.duowan.Thor.GetSubChannelListReq;
import com.duowan.Thor.GetSubChannelListRsp;
import com.duowan.Thor.SetChannelReminderReq;
import com.duowan.Thor.SetChannelReminderRsp;
import com.duowan.Thor.SetChannelSubscribeReq;
import com.duowan.Thor.SubChannelInfo;
import com.duowan.Thor.UserId;
import com.duowan.Thor.api.RelationServant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** Servant calls through NS.get's proxy, the link and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NSCallTest {
    /**
     * Shared by both tests; its uid is set in pointAtServer.
     */
    private final UserId user = new UserId();

    @Before
    public void pointAtServer() {
        MagicsServer.pointApp(RuntimeEnvironment.getApplication());
        user.lUid = 10001;
    }

    @Test
    public void subscribedChannelIsListed() throws Exception {
        RelationServant relation = NS.get(RelationServant.class);
        // execute blocks until the subscription is answered, so the listing below runs after it.
        relation.setChannelSubscribe(new SetChannelSubscribeReq(user,
                new ArrayList<>(Collections.singletonList(101L)), 1, 0L)).execute();

        GetSubChannelListRsp list = relation.getSubChannelList(new GetSubChannelListReq(user, 0, 10)).execute().getData();
        ArrayList<Long> ids = new ArrayList<>();
        // The ids are collected first, so the name check can find the 101 entry at any position in
        // the list.
        for (SubChannelInfo info : list.vChannelList) {
            ids.add(info.lChannelId);
        }
        assertTrue(ids.contains(101L));
        assertEquals("Product launches", list.vChannelList.get(ids.indexOf(101L)).sChannelName);
    }

    @Test
    public void errorAnswerReachesOnError() throws Exception {
        // The future carries the callback's result to the test thread; a successful answer
        // completes it exceptionally, which fails the test.
        CompletableFuture<NSException> error = new CompletableFuture<>();
        NS.get(RelationServant.class).setChannelReminder(new SetChannelReminderReq(user, 999L, 1))
                .enqueue(new NSCallback<SetChannelReminderRsp>() {
                    @Override
                    public void onResponse(NSResponse<SetChannelReminderRsp> response) {
                        error.completeExceptionally(new AssertionError("answered " + response.getData()));
                    }

                    @Override
                    public void onError(NSException e) {
                        error.complete(e);
                    }

                    @Override
                    public void onCancelled() {
                    }
                });
        // The NSException's cause is expected to be a WupError with code 404 for the reminder on
        // channel 999.
        assertEquals(404, ((WupError) error.get(10, TimeUnit.SECONDS).getCause()).mCode);
    }
}
