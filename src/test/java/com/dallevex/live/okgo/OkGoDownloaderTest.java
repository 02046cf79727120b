/*
 * Builds a zip in memory with one config.json entry, serves it locally and downloads it with
 * OkGoDownloader into an aimodule folder under the name "gesture". The test polls the main looper
 * until a callback fires or 20 s pass. It then checks that success reported the asked name, that
 * the entry was extracted into a gesture subfolder and that no gesture.zip.temp file is left.
 */
package com.dallevex.live.okgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallevex.live.common.api.download.DownloadCallback;
import com.dallevex.server.FilesHandler;
import com.dallevex.server.MagicsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class OkGoDownloaderTest {

    @Test
    public void downloadZipUnpacksUnderTheAskedName() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Closing the stream writes the zip's central directory; without it the bytes would not
        // form a complete archive.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("config.json"));
            out.write("{}".getBytes());
            out.closeEntry();
        }
        FilesHandler.put("gesture_model.zip", zip.toByteArray());
        String url = "http://127.0.0.1:" + MagicsServer.start() + "/files/gesture_model.zip";
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "aimodule");
        String[] result = new String[1];

        new OkGoDownloader().downloadZip(url, dir.getPath(), "gesture", "ai_module", new DownloadCallback() {
            @Override
            public void onSuccess(String url, String parentPath, String fileName) {
                result[0] = fileName;
            }

            @Override
            public void onFailed(String url, String parentPath, String fileName, Throwable throwable) {
                // Storing the failure text makes the assertion show the error instead of an
                // unexplained mismatch.
                result[0] = "failed: " + throwable;
            }

            @Override
            public void onProgress(String url, String parentPath, String fileName, int progress,
                                   long currentSize, long totalSize) {
            }
        });
        // If the deadline passes, result stays null and the name assertion fails.
        long end = System.currentTimeMillis() + 20_000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            // Lets callbacks posted to the main thread run between sleeps.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("gesture", result[0]);
        assertTrue(new File(dir, "gesture/config.json").isFile());
        assertTrue(!new File(dir, "gesture.zip.temp").exists());
    }
}
