/*
 * Runs the download manager against a local HTTP server under Robolectric. The first test
 * throttles a download and pauses it, then reads its saved per-thread progress from the database.
 * It then starts the same download again so it resumes and finishes, and finally cancels a third
 * download part-way. The second test serves a 302 while automatic redirects are off and checks the
 * file still arrives from the redirect target. Both tests register a binder for the download
 * service before init and rely on waitFor, which idles the main looper and hands queued service
 * intents to the download service.
 */
package com.dallevex.downloadmanager;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;

import org.robolectric.RuntimeEnvironment;

import com.dallevex.downloadmanager.callback.DummyCallback;
import com.dallevex.downloadmanager.config.DownloadConfiguration;
import com.dallevex.downloadmanager.db.DownloadThreadInfo;
import com.dallevex.downloadmanager.db.ThreadInfoDao;
import com.dallevex.downloadmanager.service.NewDownloadService;
import com.dallevex.server.FilesHandler;
import com.dallevex.server.MagicsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class NewDownloadManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Collects what the manager reports for one download. */
    private static class Events extends DummyCallback {
        /**
         * The fields are volatile so that values written by a callback on another thread are seen
         * by the waitFor lambdas polling from the test thread.
         */
        volatile long progress;
        volatile boolean continued, paused, canceled, success;

        @Override
        public void onConnected(NewDownloadInfo info, long total, boolean isContinue) {
            // Only the resumed download checks this flag, and it expects true.
            continued = isContinue;
        }

        @Override
        public void onProgress(NewDownloadInfo info, long current, long total) {
            // Keeps the latest byte count, so waiting for it to pass zero proves data has started
            // to flow.
            progress = current;
        }

        @Override
        public void onSuccess(NewDownloadInfo info, String dir, String name) {
            success = true;
        }

        @Override
        public void onPause(NewDownloadInfo info) {
            paused = true;
        }

        @Override
        public void onCancel(NewDownloadInfo info) {
            canceled = true;
        }
    }

    @Test
    public void downloadPausesResumesAndCancels() throws Exception {
        // 300,000 random bytes with fixed seed 7 make the content repeatable and large enough for
        // the throttled download to be paused before it ends.
        byte[] data = new byte[300_000];
        new Random(7).nextBytes(data);
        FilesHandler.put("sample.bin", data);
        String url = "http://127.0.0.1:" + MagicsServer.start() + "/files/sample.bin";
        File dir = new File(app.getCacheDir(), "downloads");

        // Lets a bindService call for the download service resolve under Robolectric, returning a
        // plain Binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NewDownloadService.class), new Binder());
        NewDownloadManager.init(app, false, new DownloadConfiguration.Builder().setEnableLog(true).createDownloadConfiguration());
        // Throttles the download so it is still running when the pause request arrives.
        NewDownloadManager.setGlobalSpeedLimit(app, 200_000);
        Events first = new Events();
        NewDownloadManager.download(app, info(url, dir, first));
        waitFor(() -> first.progress > 0);
        // Pauses by the id "sample" that info() sets.
        NewDownloadManager.pause(app, "sample");
        waitFor(() -> first.paused);

        // The progress is kept in the database while the download is paused.
        List<DownloadThreadInfo> rows = new ThreadInfoDao(app).getThreadInfoList(String.valueOf("sample".hashCode()));
        long saved = 0;
        for (DownloadThreadInfo row : rows) {
            saved += row.getFinished();
        }
        // Partial progress means more than zero and fewer than the 300,000 bytes served.
        assertTrue(saved > 0 && saved < data.length);

        NewDownloadManager.stopGlobalSpeedLimit(app);
        Events second = new Events();
        // Same url, directory, file name and id as the paused download, so the manager continues
        // it, which the continued flag then confirms.
        NewDownloadManager.download(app, info(url, dir, second));
        waitFor(() -> second.success);
        assertTrue(second.continued);
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "sample.bin").toPath()));
        // Once the download succeeds, its thread rows must be gone from the database.
        assertTrue(new ThreadInfoDao(app).getThreadInfoList(String.valueOf("sample".hashCode())).isEmpty());

        // A lower limit keeps the third download running long enough to cancel.
        NewDownloadManager.setGlobalSpeedLimit(app, 100_000);
        Events third = new Events();
        NewDownloadManager.download(app, new NewDownloadInfo.Builder(url, dir.getPath(), "other.bin")
                .setId("other").setDownloadCallback(third).createDownloadInfo());
        waitFor(() -> third.progress > 0);
        NewDownloadManager.cancel(app, "other");
        waitFor(() -> third.canceled);
        // Cancelling must remove both the target file and any partial file ending in "-temp".
        assertFalse(new File(dir, "other.bin").exists());
        assertEquals(0, dir.list((d, name) -> name.endsWith("-temp")).length);
    }

    @Test
    public void redirectNotFollowedByTheConnectionIsDownloadedFromItsTarget() throws Exception {
        // 50,000 random bytes from seed 3.
        byte[] data = new byte[50_000];
        new Random(3).nextBytes(data);
        FilesHandler.put("moved.bin", data);
        String target = "http://127.0.0.1:" + MagicsServer.start() + "/files/moved.bin";
        // A redirect from http to https is not followed by HttpURLConnection; the probe sees the 302.
        HttpServer moved = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path on this server answers 302 with no body (length -1) and a Location header
        // pointing at the real file.
        moved.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Location", target);
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        moved.start();
        // This switch is global, so the finally block turns redirects back on for later tests even
        // if an assertion fails.
        HttpURLConnection.setFollowRedirects(false);
        try {
            File dir = new File(app.getCacheDir(), "moved");
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NewDownloadService.class), new Binder());
            NewDownloadManager.init(app, false, new DownloadConfiguration.Builder().createDownloadConfiguration());
            Events events = new Events();
            // The URL names the redirecting server, so success here means the manager fetched the
            // Location target itself.
            NewDownloadManager.download(app, new NewDownloadInfo.Builder("http://127.0.0.1:" + moved.getAddress().getPort() + "/moved.bin",
                    dir.getPath(), "moved.bin").setId("moved").setDownloadCallback(events).createDownloadInfo());
            waitFor(() -> events.success);
            assertArrayEquals(data, Files.readAllBytes(new File(dir, "moved.bin").toPath()));
        } finally {
            HttpURLConnection.setFollowRedirects(true);
            moved.stop(0);
        }
    }

    /**
     * Fixes the id to "sample" and the name to "sample.bin", so the paused and resumed downloads
     * share one record.
     */
    private NewDownloadInfo info(String url, File dir, Events events) {
        return new NewDownloadInfo.Builder(url, dir.getPath(), "sample.bin").setId("sample")
                .setDownloadCallback(events).createDownloadInfo();
    }
}
