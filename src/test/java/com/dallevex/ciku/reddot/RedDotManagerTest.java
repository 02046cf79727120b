package com.dallevex.ciku.reddot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.room.Room;

import com.dallevex.ciku.reddot.dao.RedDotData;
import com.dallevex.ciku.reddot.dao.RedDotDatabase;
import com.dallevex.server.MagicsServer;
import com.duowan.auk.ArkValue;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RedDotManagerTest {
    private boolean changed;

    @Test
    public void redDotsAreFetchedKeptAndReadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MagicsServer.pointApp(app);
        ArkValue.gContext = app;
        RedDotManager.getInstance().registerListener(() -> changed = true, 1);
        RedDotManager.getInstance().update(10001);
        long end = System.currentTimeMillis() + 10_000;
        while (!changed) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Parent 1 is kept as a NEW dot; its unconsumed child 2 makes it show as a plain dot.
        RedDotData parent = RedDotManager.getInstance().getRedDot(1, null).subscribeOn(Schedulers.io()).blockingFirst();
        assertTrue(parent.getValid());
        assertFalse(parent.getConsume());
        assertEquals(RedDotData.TYPE_DOT, parent.getType());

        // Kept in the user's Room database, as a later start reads it.
        RedDotDatabase database = Room.databaseBuilder(app, RedDotDatabase.class, "RedDot10001").build();
        List<RedDotData> rows = Observable.fromCallable(() -> database.redDotDao().queryAll())
                .subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(2, rows.size());
        assertEquals(RedDotData.TYPE_NEW, rows.get(rows.get(0).getId() == 1 ? 0 : 1).getType());
        database.close();
    }
}
