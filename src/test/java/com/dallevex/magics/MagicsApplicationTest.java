/*
 * Runs the application's start after consent and checks the order in which its wrappers started,
 * the service registry, the crash handler's log file and the feedback archive. The test marks
 * consent, subscribes to the WrapperFinishMessage, calls onApplicationInit and pumps the main
 * looper until the message has come and the feedback wrapper is done. It then runs the sub
 * handler's delayed tasks, fires the uncaught-exception handler and polls the feedback folder for
 * the zip that sendFeedback writes. The finish field is the only state shared between the
 * subscriber and the test thread.
 */
package com.dallevex.magics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magics.base.FeedbackUtils;
import com.dallevex.mtp.feedback.wrapper.api.IFeedbackWrapper;
import com.dallevex.mtp.furion.core.Furion;
import com.dallevex.mtp.furion.core.message.WrapperFinishMessage;
import com.dallevex.mtp.furion.core.pojo.performance.InitializationInfo;
import com.dallevex.mtp.logger.wrapper.api.ILoggerWrapper;
import com.dallevex.mtp.logger.wrapper.impl.LoggerWrapper;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/** The start the manifest's application runs once the user has agreed. */
@RunWith(RobolectricTestRunner.class)
public class MagicsApplicationTest {
    /**
     * Volatile because the message may be posted from a worker thread while the test thread polls
     * the field.
     */
    private volatile WrapperFinishMessage finish;

    @Subscribe
    public void onFinish(WrapperFinishMessage message) {
        finish = message;
    }

    @Test
    public void startRunsWrappersInOrderAndLogsToTheFileCrashesAndFeedbackUse() throws Exception {
        MagicsApplication app = (MagicsApplication) RuntimeEnvironment.getApplication();
        PrivacyUtils.setPirvacyAgreed();
        // Registered before the start, so that the finish message cannot go out before anyone
        // listens.
        EventBus.getDefault().register(this);
        app.onApplicationInit();
        // Both are needed: the finish message and the feedback wrapper's done flag can come at
        // different times; 200 rounds of 10 ms give about two seconds.
        for (int i = 0; i < 200 && (finish == null || !Furion.isSDKInitDone(IFeedbackWrapper.class)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // OrderTree.json: crash first, the logger on it, the sign-in and settings on the logger,
        // the signal link on both, the mini apps on the link
        Map<String, InitializationInfo> started = finish.getMap();
        int log = started.get("LoggerWrapper").getSequence();
        int udb = started.get("UDBWrapper").getSequence();
        int config = started.get("DynamicConfigWrapper").getSequence();
        int ns = started.get("NSWrapper").getSequence();
        // Sequences count from 1, so the crash wrapper is the first to start and the logger the
        // second.
        assertEquals(1, started.get("CrashWrapper").getSequence());
        assertEquals(2, log);
        // Only the order is checked: the sign-in and settings wrappers both wait on the logger
        // alone and may start in either order.
        assertTrue(udb > log && config > log);
        assertTrue(ns > udb && ns > config);
        assertTrue(started.get("MiniAppSDKWrapper").getSequence() > ns);
        assertTrue(Furion.isSDKInitDone(IFeedbackWrapper.class));
        // the registry hands out the wrapper the kernel started
        ILoggerWrapper logger = ServiceCenter.getService(ILoggerWrapper.class);
        assertTrue(logger instanceof LoggerWrapper);
        assertSame(logger, Furion.getSDKService(ILoggerWrapper.class));

        // the crash callback, set up on the sub handler, writes beside the log
        shadowOf(RuntimeInfo.getSubHandler().getLooper()).idleFor(Duration.ofMillis(MagicsApplication.INIT_DELAY));
        // A known line logged before the crash, searched for later in the zip's log entries.
        KLog.info("MagicsApplicationTest", "before the crash");
        // The handler is called directly rather than through a thrown exception, so the test
        // thread goes on.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        File crashLog = new File(KLog.getLogPath(), MagicsApplication.DEFAULT_LOG_NAME);
        assertTrue(new String(Files.readAllBytes(crashLog.toPath()), StandardCharsets.UTF_8).contains("boom"));

        // feedback sends the log folder, the log and the crash file; the main looper is not run
        // again, as the start has queued the live module's init there
        FeedbackUtils.sendFeedback(app, "no sound", "13800000000", null, null);
        File outbox = new File(app.getFilesDir(), "feedback");
        List<String> names = new ArrayList<>();
        String logText = "";
        // An empty list means no readable zip yet; each round waits 10 ms, about two seconds at
        // most.
        for (int i = 0; i < 200 && names.isEmpty(); i++) {
            Thread.sleep(10);
            File[] packed = outbox.listFiles();
            if (packed == null || packed.length == 0) {
                continue;
            }
            // Only the first file in the folder is read; a zip that is still being written throws
            // IOException on opening or reading, and the names are then dropped so that the next
            // round tries again.
            try (ZipFile zip = new ZipFile(packed[0])) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    names.add(e.getName());
                    if (e.getName().startsWith("logs")) {
                        logText += new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    }
                }
            } catch (IOException notWrittenYet) {
                names.clear();
            }
        }
        // The entry names serve as the failure message, so a failed check shows what the zip held.
        assertTrue(names.toString(), names.contains(MagicsApplication.DEFAULT_LOG_NAME));
        assertTrue(logText.contains("before the crash"));
    }
}
