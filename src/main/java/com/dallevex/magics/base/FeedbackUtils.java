/*
 * Gathers diagnostic material and submits user feedback through the feedback library. init
 * registers a provider that hands the library the app's log files. sendFeedback recompresses the
 * user's images into JPEG files under the app files directory, zips them into image.zip, and
 * passes that zip with the text fields to FeedbackManager. The progress listener forwards the
 * outcome to the caller's callback and then deletes the temporary image folder and zip, so the
 * same fixed paths are reused on each submission.
 */
package com.dallevex.magics.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.dallevex.magice.util.ZipUtils;
import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.mtp.feedback.api.IFeedbackManager;
import com.dallevex.mtp.feedback.api.IGetLog;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.feedback.utils.FeedbackTransfer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FeedbackUtils {
    private static final String TAG = FeedbackUtils.class.getSimpleName();
    private static final String COMPRESS_IMAGE_DIR_NAME = "MagicsFeedbackImages";
    private static final String IMAGE_ZIP_FILE_NAME = "image.zip";
    /**
     * Set to the wall-clock time just before each submission is handed to the feedback manager,
     * and overwritten by every call.
     */
    public static long startTime;

    public static void init(Context context) {
        FeedbackTransfer.getInstance().setCustomLogs(new IGetLog() {
            @Override
            public List<String> getCustomFiles() {
                return getYCLogFileList();
            }
        });
    }

    /**
     * Lists the absolute paths of files in the feedback library's log directory whose names start
     * with "ycmedia-app". A missing or unreadable directory yields an empty list rather than null.
     */
    private static List<String> getYCLogFileList() {
        List<String> logFile = new ArrayList<>();
        String filepath = com.dallevex.mtp.feedback.utils.FeedbackUtils.getLogDirectory();
        File root = new File(filepath);
        File[] filelist = root.listFiles();
        if (filelist == null) {
            return logFile;
        }
        for (File f : filelist) {
            if (f == null) {
                continue;
            }
            if (f.getName().startsWith("ycmedia-app")) {
                logFile.add(f.getAbsolutePath());
            }
        }
        return logFile;
    }

    private static String getFeedbackAppId(Context context) {
        String feedbackId = CommonUtils.getStringMetaData(context, "furion_feedbackId");
        return feedbackId;
    }

    public static void sendFeedback(Context context, String descript, String contact, List<String> imageList, SendFeedbackCallback callback) {

        IProgressListener listener = new IProgressListener() {
            @Override
            public void onProgress(long finishedSize, long totalSize) {
                Log.i(TAG, "onProgress finishedSize: " + finishedSize + "   totalSize: " + totalSize);
                // A finished size larger than the total is treated as completion and routed
                // through onSuccess, which also notifies the callback and cleans up.
                if (finishedSize > totalSize) {
                    onSuccess();
                }
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "onSuccess");
                if (callback != null) {
                    callback.onSuccess();
                }
                deleteWasteFile(context);
            }

            @Override
            public void onFail(String message) {
                Log.i(TAG, "onFail: " + message);
            }

            @Override
            public void onFail(int errorCode, String message) {
                Log.i(TAG, errorCode + ": onFail: " + message);
                if (callback != null) {
                    callback.onFail(errorCode, message);
                }
                deleteWasteFile(context);
            }

            @Override
            public void onLogFileSizeTooLarge(long size) {
                Log.i(TAG, "onLogFileSizeTooLarge: " + size);
            }
        };

        // Stays empty when no images are given. Otherwise every decodable image is recompressed to JPEG and
        // zipped into one archive.
        String zipPath = "";
        if (imageList != null) {
            List<String> compressList = new ArrayList<>();
            for (int i = 0; i < imageList.size(); i++) {
                // Files that cannot be decoded are skipped, so compressList may be shorter than
                // imageList. An empty but non-null imageList still sets zipPath to image.zip.
                Bitmap bitmap = BitmapFactory.decodeFile(imageList.get(i), null);
                if (bitmap == null) {
                    continue;
                }
                compressList.add(getCompressBitmap(context, bitmap));
            }
            File zipFile = getImageZipFile(context);
            zipPath = zipFile.getAbsolutePath();
            // A zipping failure is only printed, and the zip path is still sent with the feedback.
            try {
                ZipUtils.zipFiles(compressList, zipPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        IFeedbackManager manager = FeedbackManager.getInstance();

        startTime = System.currentTimeMillis();
        manager.sendFeedback(descript, contact, "log", zipPath, listener);
    }

    private static void deleteWasteFile(Context context) {
        // Removes the per-image JPEG folder and the zip, both under the app files directory, so
        // leftovers from a submission do not pile up.
        File file = new File(context.getApplicationContext().getFilesDir() + "/" + COMPRESS_IMAGE_DIR_NAME);
        deleteFile(file);

        deleteFile(getImageZipFile(context));
    }


    /**
     * 删除目录或者文件
     */
    private static void deleteFile(File mFile) {
        if (!mFile.exists()) {
            return;
        }
        // Children are removed first because java.io.File.delete does not remove a non-empty
        // directory. A path that does not exist returns at once.
        if (mFile.isDirectory()) {
            File[] files = mFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteFile(file);
                }
            }
            mFile.delete();
        } else {
            mFile.delete();
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 70 into a fresh file, creating the folder if needed. It
     * returns the path even when writing failed, so the path may point at a partial or missing
     * file.
     */
    private static String getCompressBitmap(Context context, Bitmap bm) {
        File file = getCompressBitmapFile(context);
        File dir = file.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file.getPath())) {
            bm.compress(Bitmap.CompressFormat.JPEG, 70, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getPath();
    }

    private static File getCompressBitmapFile(Context context) {
        // The file is named by the System.nanoTime value under MagicsFeedbackImages.
        return new File(context.getApplicationContext().getFilesDir() + "/" + COMPRESS_IMAGE_DIR_NAME + "/" + System.nanoTime() + ".jpg");
    }

    private static File getImageZipFile(Context context) {
        return new File(context.getApplicationContext().getFilesDir(), IMAGE_ZIP_FILE_NAME);
    }

    public interface SendFeedbackCallback {
        void onSuccess();

        void onFail(int errorCode, String errorMsg);
    }
}
