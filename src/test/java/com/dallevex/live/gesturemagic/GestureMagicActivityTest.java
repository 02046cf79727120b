/*
 * Opens the gesture magic activity from the streaming screen and waits until a fragment's recycler
 * view has an adapter with data. It downloads the first item's zip through GestureMagicDownload
 * and expects it to unzip and report progress 100. A second task with a missing file and md5 "0"
 * must end in a download error. The callback writes each outcome as a string into a one-element
 * array that waitFor polls.
 */
package com.dallevex.live.gesturemagic;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.beauty.BeautyTestApp;
import com.dallevex.live.gesturemagic.base.BaseZipDownload;
import com.dallevex.live.gesturemagic.bean.MagicItem;
import com.dallevex.live.gesturemagic.model.GestureMagicDownload;
import com.dallevex.live.gesturemagic.view.GestureMagicActivity;
import com.dallevex.live.gesturemagic.view.adapter.GestureAdapter;
import com.dallevex.live.sub.gesturemagic.R;
import com.dallevex.magics.mint.activity.LiveStreamActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GestureMagicActivityTest {

    @After
    public void stop() {
        BeautyTestApp.stop();
    }

    @Test
    public void screenLoadsTheListAndAnItemIsDownloadedAndUnzipped() {
        LiveStreamActivity stream = BeautyTestApp.streamingScreen();
        Intent intent = new Intent(stream, GestureMagicActivity.class);
        // Confirms the activity is declared in the manifest, which building it directly would not
        // check.
        assertNotNull(stream.getPackageManager().resolveActivity(intent, 0));
        GestureMagicActivity activity = Robolectric.buildActivity(GestureMagicActivity.class, intent).setup().get();

        // A one-element array lets the lambda hand the adapter back to the test.
        GestureAdapter[] adapter = new GestureAdapter[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only fragments whose views exist are searched, and the last one found wins.
                if (f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.recycler_view);
                    adapter[0] = (GestureAdapter) list.getAdapter();
                }
            }
            return adapter[0] != null && !adapter[0].getDataList().isEmpty();
        });
        // Takes the first magic item of the first group in the list.
        MagicItem item = adapter[0].getDataList().get(0).getMagicBeans().get(0);
        // Before any download, the item is not marked as present.
        assertFalse(GestureMagicDownload.setItemProgress(item));

        String[] result = new String[1];
        new GestureMagicDownload().startTask(item.getId() + "", item.getFileUrl(), item.getFileMd5(), callback(result));
        waitFor(() -> result[0] != null);
        assertEquals("unzipped", result[0]);
        // After unzipping, the item counts as downloaded and its progress is set to 100.
        assertTrue(GestureMagicDownload.setItemProgress(item));
        assertEquals(100, item.getProgress());

        // A file the server doesn't have ends in a download error, and nothing counts as downloaded.
        result[0] = null;
        // Uses id 999 and a URL the server lacks, so this task cannot touch the first item's
        // files.
        new GestureMagicDownload().startTask("999", item.getFileUrl() + ".missing", "0", callback(result));
        waitFor(() -> result[0] != null);
        assertEquals("download error", result[0]);
    }

    private static BaseZipDownload.OnCallback callback(String[] result) {
        return new BaseZipDownload.OnCallback() {
            @Override
            public void onUnZipError(String errorInfo) {
                result[0] = "unzip error";
            }

            @Override
            public void onDownloadError() {
                result[0] = "download error";
            }

            @Override
            public void onUnZipSuccess() {
                result[0] = "unzipped";
            }

            @Override
            public void onProgress(float fraction) {
            }
        };
    }
}
