/*
 * Gives one reading interface over either a plain file or an app asset, for two uses: handing the
 * source to a MediaExtractor, and sequential byte reads and skips such as BoxHelper's box scan.
 * The constructor fixes the mode. A file is opened only by startRandomRead, while an asset's
 * descriptor and stream open at construction. Errors are logged or printed rather than thrown, so
 * callers see failures only as a -1 from read.
 */
package com.dallevex.mint.decode.vap;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaExtractor;

import com.dallevex.mint.common.logutils.MintLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileContainer {
    private static final String TAG = "FileContainer";
    private boolean isAssets;
    private File file;
    private RandomAccessFile randomAccessFile;
    private AssetFileDescriptor assetFd;
    private AssetManager.AssetInputStream assetsInputStream;

    /**
     * An unreadable file is only logged. The object is still built, and later reads return -1.
     */
    public FileContainer(File file) {
        this.isAssets = false;
        this.file = file;

        if (!file.exists() || !file.isFile() || !file.canRead()) {
            MintLog.error(TAG, "Unable to read" + file.getPath());
        }
    }

    /**
     * Opens the descriptor, used by setDataSource, and the random-access stream, used by read and
     * skip, right away. Asset mode therefore needs no startRandomRead.
     */
    public FileContainer(AssetManager assetManager, String fileName) {
        this.isAssets = true;
        try {
            this.assetFd = assetManager.openFd(fileName);
            this.assetsInputStream = (AssetManager.AssetInputStream) assetManager.open(fileName, AssetManager.ACCESS_RANDOM);
        } catch (IOException e) {
            MintLog.error(TAG, e);
        }
    }

    public final void setDataSource(MediaExtractor extractor) {
        try {
            if (this.isAssets) {
                if (this.assetFd == null) {
                    return;
                }

                // A negative declared length means the extent is unknown, so the whole descriptor
                // is passed. Otherwise the offset and length confine the extractor to the asset's
                // slice of the package file.
                if (assetFd.getDeclaredLength() < 0L) {
                    extractor.setDataSource(this.assetFd.getFileDescriptor());
                } else {
                    extractor.setDataSource(this.assetFd.getFileDescriptor(), this.assetFd.getStartOffset(), this.assetFd.getDeclaredLength());
                }
            } else if (file != null) {
                extractor.setDataSource(this.file.toString());
            }
        } catch (IOException e) {
            MintLog.error(TAG, e);
        }
    }

    /**
     * Only file mode opens anything here. In file mode this must come before read or skip, because
     * both do nothing until the RandomAccessFile exists.
     */
    public final void startRandomRead() {
        if (!this.isAssets && this.file != null) {
            try {
                randomAccessFile = new RandomAccessFile(this.file, "r");
            } catch (FileNotFoundException e) {
                MintLog.error(TAG, e);
            }
        }
    }

    /**
     * Returns the byte count, or -1 at end of data, when no source is open, or after an
     * IOException. BoxHelper treats any result other than the requested count as the end.
     */
    public final int read(byte[] buffer, int offset, int count) {
        int size = -1;
        try {
            if (this.isAssets) {
                if (assetsInputStream != null) {
                    size = assetsInputStream.read(buffer, offset, count);
                }
            } else {
                if (randomAccessFile != null) {
                    size = randomAccessFile.read(buffer, offset, count);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Advances whichever source is open without reading the bytes. The amount actually skipped is
     * not passed back to the caller.
     */
    public final void skip(long count) {
        try {
            if (this.isAssets) {
                if (assetsInputStream != null) {
                    assetsInputStream.skip(count);
                }
            } else {
                if (randomAccessFile != null) {
                    randomAccessFile.skipBytes((int) count);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * In file mode, this is the only call that releases the RandomAccessFile.
     */
    public final void closeRandomRead() {
        try {
            if (this.isAssets) {
                if (assetsInputStream != null) {
                    assetsInputStream.close();
                }
            } else {
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the asset descriptor and stream only. In file mode it does nothing, so file users
     * must call closeRandomRead.
     */
    public final void close() {
        try {
            if (this.isAssets) {
                if (assetFd != null) {
                    assetFd.close();
                }
                if (assetsInputStream != null) {
                    assetsInputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
