/*
 * Stand-in for OkGo's file callback: writes the response body to folder/fileName, reporting
 * progress as it goes.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Unlike OkGo, which fills a null folder or file name with a default download folder or a name
 * from the response, this stub uses both exactly as given.
 */
public abstract class FileCallback extends Callback<File> {

    private final String mFolder;
    private final String mFileName;

    public FileCallback(String destFileDir, String destFileName) {
        mFolder = destFileDir;
        mFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response, final Progress progress) throws Exception {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        File dir = new File(mFolder);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + mFolder);
        }
        File file = new File(dir, mFileName);
        progress.totalSize = body.contentLength();
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                progress.currentSize += n;
                if (progress.totalSize > 0) {
                    progress.fraction = progress.currentSize * 1f / progress.totalSize;
                }
                HttpUtils.runOnUiThread(() -> downloadProgress(progress));
            }
        }
        return file;
    }
}
