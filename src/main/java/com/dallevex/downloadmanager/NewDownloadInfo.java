/*
 * Describes one download request as an immutable, parcelable value that the manager hands to the
 * download service inside an Intent. Callers fill a Builder and call createDownloadInfo, which
 * runs the private constructor. That constructor stamps a per-process sequence number and derives
 * the temp file name from the target file name. The Parcel constructor and writeToParcel must read
 * and write the same fields in the same order, because the service side rebuilds the object from
 * the Parcel. Only downloadStartTime is mutable, and NewDownloadManager sets it just before
 * sending.
 */
package com.dallevex.downloadmanager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Base64;

import com.dallevex.downloadmanager.callback.NewDownloadCallback;
import com.dallevex.downloadmanager.callback.NewDownloadResultReceiver;
import com.dallevex.downloadmanager.util.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 每次下载对应一个DownloadInfo
 **/
public class NewDownloadInfo implements Parcelable {
    /**
     * Source-retention marker only: it declares no value range, so nothing checks that an int
     * annotated with it is one of the constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NewDownloadPriority {
    }

    /**
     * Priority levels are stored in priority as a plain int; the Builder defaults to NORMAL.
     */
    public static final int LOW = 0;
    public static final int NORMAL = 1;
    public static final int HIGH = 2;
    public static final int VERY_HIGH = 3;
    public static final int HIGH_4 = 4;
    public static final int HIGH_5 = 5;

    private final String id;
    private final String url;
    private final int priority;
    private final String downloadDirPath;
    private final boolean needClearOldFile;
    private final String downloadFileName;
    private final String fileMd5;
    /**
     * A ResultReceiver is parcelled as a binder, so the service can send results back to the
     * Handler thread chosen in the Builder; it is null when no callback was set.
     */
    private final ResultReceiver downloadResultReceiver;
    /**
     * Derived from downloadFileName in the constructor and then parcelled as is, so the receiving
     * side does not recompute it.
     */
    private final String tempFileName;
    /**
     * Boxed so it can stay null when setCheckLocalFile was never called, which keeps it distinct
     * from an explicit true or false.
     */
    private final Boolean checkLocalFile;
    private final Bundle extraBundle;
    /**
     * Process-wide sequence number drawn from atomicInteger; a parcelled copy keeps the sender's
     * value rather than drawing a new one.
     */
    final private int genId;

    /**
     * Package-private and non-final so NewDownloadManager.download can stamp the send time; it is
     * zero until then and is left out of equals and hashCode.
     */
    long downloadStartTime;
    /**
     * Shared counter behind genId that starts at 0 and is incremented once per Builder-created
     * instance, so the first info built in a process gets genId 0 and the next gets 1.
     */
    private static final AtomicInteger atomicInteger = new AtomicInteger();

    private NewDownloadInfo(String id, String url, @NewDownloadPriority int priority, String downloadDirPath,
                            boolean needClearOldFile, String downloadFileName, String fileMd5,
                            ResultReceiver downloadReceiver, Boolean checkLocalFile, Bundle extraBundle) {
        this.id = id;
        this.url = url;
        this.priority = priority;
        this.downloadDirPath = downloadDirPath;
        this.needClearOldFile = needClearOldFile;
        this.downloadFileName = downloadFileName;
        this.fileMd5 = fileMd5;
        this.downloadResultReceiver = downloadReceiver;
        this.checkLocalFile = checkLocalFile;
        this.extraBundle = extraBundle;
        genId = atomicInteger.getAndIncrement();
        // A null or empty file name yields an empty temp name. Otherwise the name's bytes, in the
        // platform default charset, are Base64 encoded on a single line, since NO_WRAP keeps line
        // breaks out of the file name, and "-temp" is appended.
        if (StringUtils.isEmpty(downloadFileName)) {
            tempFileName = "";
        } else {
            tempFileName = Base64.encodeToString(downloadFileName.getBytes(), Base64.NO_WRAP) + "-temp";
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field. genId is read back here rather than drawn from the counter.
     */
    protected NewDownloadInfo(Parcel in) {
        id = in.readString();
        url = in.readString();
        priority = in.readInt();
        downloadDirPath = in.readString();
        needClearOldFile = in.readByte() != 0;
        downloadFileName = in.readString();
        fileMd5 = in.readString();
        // The receiver's class loader is used to unparcel the ResultReceiver written by
        // writeToParcel.
        downloadResultReceiver = in.readParcelable(NewDownloadResultReceiver.class.getClassLoader());
        tempFileName = in.readString();
        downloadStartTime = in.readLong();
        // writeSerializable and readSerializable round-trip a null Boolean, which preserves the
        // unset state.
        checkLocalFile = (Boolean) in.readSerializable();
        extraBundle = in.readParcelable(Bundle.class.getClassLoader());
        genId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeInt(priority);
        dest.writeString(downloadDirPath);
        dest.writeByte((byte) (needClearOldFile ? 1 : 0));
        dest.writeString(downloadFileName);
        dest.writeString(fileMd5);
        dest.writeParcelable(downloadResultReceiver, flags);
        dest.writeString(tempFileName);
        dest.writeLong(downloadStartTime);
        dest.writeSerializable(checkLocalFile);
        dest.writeParcelable(extraBundle, flags);
        dest.writeInt(genId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract; the download_info Intent extra is rebuilt through it.
     */
    public static final Creator<NewDownloadInfo> CREATOR = new Creator<NewDownloadInfo>() {
        @Override
        public NewDownloadInfo createFromParcel(Parcel in) {
            return new NewDownloadInfo(in);
        }

        @Override
        public NewDownloadInfo[] newArray(int size) {
            return new NewDownloadInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    /**
     * Falls back to url when id is null or empty, so downloads without an explicit id are keyed by
     * their address; it returns null only if both are null.
     */
    public String getNonNullId() {
        return TextUtils.isEmpty(id) ? url : id;
    }

    public String getUrl() {
        return url;
    }

    public int getPriority() {
        return priority;
    }

    public String getDownloadDirPath() {
        return downloadDirPath;
    }

    public boolean isNeedClearOldFile() {
        return needClearOldFile;
    }

    public String getDownloadFileName() {
        return downloadFileName;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public ResultReceiver getDownloadResultReceiver() {
        return downloadResultReceiver;
    }

    public String getTempFileName() {
        return tempFileName;
    }


    public Boolean getCheckLocalFile() {
        return checkLocalFile;
    }

    public Bundle getExtraBundle() {
        return extraBundle;
    }

    public int getGenId() {
        return genId;
    }

    @Override
    public String toString() {
        return "NewDownloadInfo{" +
                "id='" + id + '\'' +
                ", url='" + url + '\'' +
                ", priority=" + priority +
                ", downloadDirPath='" + downloadDirPath + '\'' +
                ", needClearOldFile=" + needClearOldFile +
                ", downloadFileName='" + downloadFileName + '\'' +
                ", fileMd5='" + fileMd5 + '\'' +
                ", tempFileName='" + tempFileName + '\'' +
                ", downloadStartTime='" + downloadStartTime + '\'' +
                ", checkLocalFile='" + checkLocalFile + '\'' +
                ", extraBundle='" + extraBundle + '\'' +
                ", genId='" + genId + '\'' +
                '}';
    }

    /**
     * Compares only the request fields. genId, downloadStartTime, the result receiver and
     * extraBundle are ignored, so two infos built from identical Builder settings are equal even
     * though their genId values differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NewDownloadInfo that = (NewDownloadInfo) o;
        return priority == that.priority && needClearOldFile == that.needClearOldFile &&
                Objects.equals(id, that.id) &&
                Objects.equals(url, that.url) &&
                Objects.equals(downloadDirPath, that.downloadDirPath) &&
                Objects.equals(downloadFileName, that.downloadFileName) &&
                Objects.equals(fileMd5, that.fileMd5) &&
                Objects.equals(tempFileName, that.tempFileName) &&
                Objects.equals(checkLocalFile, that.checkLocalFile);
    }

    /**
     * Hashes exactly the fields that equals compares, which keeps equal objects on the same hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, url, priority, downloadDirPath, needClearOldFile,
                downloadFileName, fileMd5, tempFileName, checkLocalFile);
    }

    /**
     * Collects settings before construction: url, directory and file name are fixed when the
     * Builder is created, and the rest keep their defaults unless set.
     */
    public static class Builder {
        private final String url;
        private final String downloadDirPath;
        private final String downloadFileName;
        private String id;
        private int priority = NORMAL;
        private boolean needClearOldFile = false;
        private String fileMd5;
        private ResultReceiver downloadResultReceiver;
        private Boolean checkLocalFile = null;
        private Bundle extraBundle = null;

        /**
         * @param url 下载地址
         * @param downloadDirPath 下载目录地址
         * @param downloadFileName 下载文件名
         */
        public Builder(String url, String downloadDirPath, String downloadFileName) {
            this.url = url;
            this.downloadDirPath = downloadDirPath;
            this.downloadFileName = downloadFileName;
        }

        /**
         * 可用于外部调用进行下载管理，非必要
         */
        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * 下载优先级，0-5，默认为1
         */
        public Builder setPriority(@NewDownloadPriority int priority) {
            // Stored as given, without a range check.
            this.priority = priority;
            return this;
        }

        /**
         * 是否需要清除旧的数据，默认为false
         */
        public Builder setNeedClearOldFile(boolean needClearOldFile) {
            this.needClearOldFile = needClearOldFile;
            return this;
        }

        /**
         * 文件的md5
         */
        public Builder setFileMd5(String fileMd5) {
            this.fileMd5 = fileMd5;
            return this;
        }

        /**
         * 下载回调接口，注意：此接口回调线程为主线程，可能会因为阻塞导致主线程卡顿，请在回调中做一些最小化处理
         */
        public Builder setDownloadCallback(NewDownloadCallback newDownloadCallback) {
            // Wraps the callback in a ResultReceiver bound to a main-thread Handler; a later
            // setDownloadCallback call replaces this receiver.
            this.downloadResultReceiver = new NewDownloadResultReceiver(new Handler(Looper.getMainLooper()), newDownloadCallback);
            return this;
        }

        /**
         * 下载回调接口，需要自行定义接收线程，为空时使用主线程
         */
        public Builder setDownloadCallback(Handler handler, NewDownloadCallback newDownloadCallback) {
            // A null handler falls back to the main looper, the same as the single-argument
            // overload.
            this.downloadResultReceiver = new NewDownloadResultReceiver(handler == null ? new Handler(Looper.getMainLooper()) : handler, newDownloadCallback);
            return this;
        }

        /**
         * 是否需要检测本地文件
         */
        public Builder setCheckLocalFile(boolean checkLocalFile) {
            this.checkLocalFile = checkLocalFile;
            return this;
        }

        /**
         * 提供的额外参数
         */
        public Builder setExtraBundle(Bundle extraBundle) {
            this.extraBundle = extraBundle;
            return this;
        }

        public NewDownloadInfo createDownloadInfo() {
            Bundle bundle = extraBundle;
            // Substitutes an empty Bundle so a Builder-created info never holds a null
            // extraBundle; a Bundle that was passed in is stored as the same object, not copied.
            if (bundle == null) {
                bundle = new Bundle();
            }
            return new NewDownloadInfo(id, url, priority, downloadDirPath, needClearOldFile, downloadFileName,
                    fileMd5, downloadResultReceiver, checkLocalFile, bundle);
        }
    }
}
