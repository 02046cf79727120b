/*
 * Stand-in for the feedback SDK. The feedback service is not rebuilt: a feedback is packed, as it
 * would be sent, into files/feedback/feedback-<time>.zip: the description and contact
 * (feedback.txt), every file in the log folder, the app's further log files and the attached file.
 * Progress and the outcome are told on the main thread. Called members only.
 */
package com.dallevex.mtp.feedback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.api.IFeedbackInitListener;
import com.dallevex.mtp.feedback.api.IFeedbackManager;
import com.dallevex.mtp.feedback.api.IGetLog;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.feedback.utils.FeedbackTransfer;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FeedbackManager implements IFeedbackManager {

    /** Largest log attachment taken, as the service would take it. */
    private static final long MAX_LOG_SIZE = 50L * 1024 * 1024;
    private static final FeedbackManager sInstance = new FeedbackManager();

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private volatile boolean mInited;

    public static FeedbackManager getInstance() {
        return sInstance;
    }

    @Override
    public void init(IFeedbackInitListener listener) {
        mInited = true;
        if (listener != null) {
            listener.onInitResult(true);
        }
    }

    @Override
    public void sendFeedback(final String description, final String contact, final String logType,
                             final String filePath, final IProgressListener listener) {
        mExecutor.execute(() -> send(description, contact, logType, filePath, listener));
    }

    private void send(String description, String contact, String logType, String filePath, IProgressListener listener) {
        if (!mInited) {
            post(() -> listener.onFail(-1, "feedback not inited"));
            return;
        }
        List<File> files = new ArrayList<>();
        if ("log".equals(logType)) {
            String dir = FeedbackUtils.getLogDirectory();
            File[] logs = dir == null ? null : new File(dir).listFiles();
            if (logs != null) {
                for (File f : logs) {
                    if (f.isFile()) {
                        files.add(f);
                    }
                }
            }
            IGetLog custom = FeedbackTransfer.getInstance().getCustomLogs();
            if (custom != null && custom.getCustomFiles() != null) {
                for (String path : custom.getCustomFiles()) {
                    files.add(new File(path));
                }
            }
        }
        if (filePath != null && !filePath.isEmpty()) {
            files.add(new File(filePath));
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        if (total > MAX_LOG_SIZE) {
            final long size = total;
            post(() -> listener.onLogFileSizeTooLarge(size));
        }
        Context context = MTPApi.CONTEXT.getApplicationContext();
        File out = new File(new File(context.getFilesDir(), "feedback"), "feedback-" + System.currentTimeMillis() + ".zip");
        out.getParentFile().mkdirs();
        long done = 0;
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(out))) {
            zip.putNextEntry(new ZipEntry("feedback.txt"));
            zip.write(("description: " + description + "\ncontact: " + contact + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            for (File f : files) {
                if (!f.isFile()) {
                    continue;
                }
                zip.putNextEntry(new ZipEntry(f.getName()));
                Files.copy(f.toPath(), zip);
                zip.closeEntry();
                done += f.length();
                final long finished = done;
                final long all = total;
                post(() -> listener.onProgress(finished, all));
            }
        } catch (IOException e) {
            post(() -> listener.onFail(-2, e.toString()));
            return;
        }
        post(listener::onSuccess);
    }

    private void post(Runnable r) {
        mMain.post(r);
    }
}
