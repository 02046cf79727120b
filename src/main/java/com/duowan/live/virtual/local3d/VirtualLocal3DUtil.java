/*
 * Helpers for locally downloaded 3D models: enqueueing a download, building its task key, and
 * deciding whether the local copy is current. A downloaded version is recorded as a text file
 * under the 3D cache root, in a folder named by getModelTypeName, and the current version is taken
 * from the file name in resourceFileUrl. hasDownLoadLocal3D and hasNewLocal3DModel both compare
 * these two strings; the first is true only when a cached value exists and does not differ.
 */
package com.duowan.live.virtual.local3d;

import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.dress.download.VirtualLoaderListenerSample;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.util.VirtualModelTranslateHelper;
import com.duowan.live.virtualsession.out.process.VirtualSession;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.virtualbase.constant.VirtualResourceConstant;
import com.dallevex.virtual2dsession.business.download.ModelItemDownloader;

import java.io.File;

public class VirtualLocal3DUtil {

    private static final String TAG = "VirtualLocal3DUtil";

    public static void startDownLoadLocal3D(ModelItem mItem, VirtualLoaderListenerSample listener) {
        L.info(TAG, "startDownLoadLocal3D resourceFileUrl=%s", mItem.resourceFileUrl);
        // De-duplicates by key: if a loader with this key is already registered, nothing is
        // enqueued and the given listener is not attached to the running task.
        if (DownloaderManager.getInstance().getLoaderByKey(getDownHasKeyLocal3D(mItem)) == null) {
            ModelItemDownloader.ModelItemDownloaderData modelItemData = VirtualModelTranslateHelper.translate(mItem);
            // Uses the same key as the lookup above, so a second call finds this task while it is
            // registered.
            modelItemData.hashKey = getDownHasKeyLocal3D(mItem);
            modelItemData.setDownLoadDir(VirtualResourceConstant.getVirtual3DCachePath());
            final ModelItemDownloader downloader = new ModelItemDownloader(modelItemData);
            //添加通用的监听器
            downloader.addRawLoaderListener(listener);
            //启动下载、解压缩
            DownloaderManager.getInstance().addTask(downloader);
        }
    }

    /**
     * 本地是否已下载
     */
    public static boolean hasDownLoadLocal3D(ModelItem modelItem) {
        if (modelItem == null) {
            return false;
        }
        String md5Cache = getMD5Cache(modelItem);
        L.info(TAG, "hasDownLoadLocal3D md5Cache=%s", md5Cache);
        // No recorded version file, or an empty one, counts as not downloaded.
        if (TextUtils.isEmpty(md5Cache)) {
            return false;
        }
        boolean newModel = hasNewLocal3DModel(modelItem);
        L.info(TAG, "hasDownLoadLocal3D hasNewLocal3DModel=%s", newModel);
        return !newModel;
    }


    /**
     * True means a download is needed: null item, missing cached version, or a cached version that
     * differs from the one in the URL; an empty current version yields false.
     */
    public static boolean hasNewLocal3DModel(ModelItem mItem) {
        if (mItem == null) {
            return true;
        }
        //本地已经缓存的md5关联
        String md5Cache = getMD5Cache(mItem);
        //文件不存在的情况
        if (TextUtils.isEmpty(md5Cache)) {
            return true;
        }
        String md5Cur = getModelItemMd5(mItem);
        L.info(TAG, "hasNewLocal3DModel md5Cur=%s", md5Cur);
        if (TextUtils.isEmpty(md5Cur)) {
            return false;
        }

        // Example: resourceFileUrl "dir/ab12.zip" gives md5Cur "ab12"; a cached "ab12" returns
        // false, so hasDownLoadLocal3D reports true.
        return !md5Cur.equals(md5Cache);
    }

    private static String getMD5Cache(ModelItem mItem) {
        // Path is <3D cache root>/<getModelTypeName()>/<version file name>, so dress-capable items
        // are keyed by sActorType and the others by name.
        String path = VirtualSession.getVirtual3DCacheRootPath() + File.separator + mItem.getModelTypeName() + File.separator + VirtualResourceConstant.getVersion3DMD5FileName();
        return VirtualModelManager.readFileAsString(path);
    }

    public static String getDownloadDirParent(ModelItem mItem) {
        return VirtualResourceConstant.getVirtual3DCachePath() + File.separator + mItem.name;
    }


    public static String getDownHasKeyLocal3D(ModelItem mItem) {
        // Example: name "Foo", sActorType "bar", iActorId 7 gives
        // "ModelItemFoo-sActorType=bar-iActorId=7"; the actor id keeps local 3D tasks for the same
        // name apart.
        return mItem.getHashKeyCommon() + "-iActorId=" + mItem.iActorId;
    }

    /**
     * Takes the text between the last '/' and the last '.', which must lie after that '/' and past
     * index 0; "dir/ab12.zip" gives "ab12", while "dir.v/file" has its '.' before the '/' and
     * falls back to "emptymd5", as does a null item or an empty URL.
     */
    public static String getModelItemMd5(ModelItem mItem) {
        if (mItem != null && !TextUtils.isEmpty(mItem.resourceFileUrl)) {
            String resourceUrl = mItem.resourceFileUrl;
            int startIndex = resourceUrl.lastIndexOf("/");
            int endIndex = resourceUrl.lastIndexOf(".");
            if (endIndex > 0 && endIndex > startIndex) {
                return resourceUrl.substring(startIndex + 1, endIndex);
            }
        }
        return "emptymd5";
    }

}
