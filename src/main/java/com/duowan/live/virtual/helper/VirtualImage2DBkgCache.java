/*
 * Stores custom 2D background images that the user uploads, and keeps their list as JSON in a
 * per-user Config store. saveImage writes the original and a 165x165 copy as PNGs into a folder
 * named by the current millisecond timestamp. It does the file work on an io thread, then on the
 * main thread prepends the new entry to the stored list, hands the list to VirtualModelManager and
 * sends VirtualModelBkgNotice. init loads the stored list into the manager, and getCacheName
 * separates storage by debug or release build and by user uid.
 */
package com.duowan.live.virtual.helper;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.Config;
import com.duowan.live.base.utils.BitmapUtil;
import com.duowan.live.livevirtual.VirtualLiveUserContext;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.event.VirtualModelBkgNotice;
import com.duowan.live.virtual.model.VirtualCustomBkgModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.live.virtualbase.constant.VirtualResourceConstant;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VirtualImage2DBkgCache {
    /**
     * Prefix of the Config store name built in getCacheName.
     */
    public static final String CacheName = "virtualBkg";

    public static final String Key = "virtualBkgList";
    public static final String BIG_IMAGE = "bigImage.png";

    public static final String SMALL_IMAGE = "smallImage.png";


    /**
     * The folder is created synchronously on the caller's thread. The file writes and the naming
     * happen on an io thread, and the list update happens on the main thread.
     */
    public static void saveImage(final Bitmap originBitmap) {
        if (originBitmap == null) {
            return;
        }
        /**
         * 本地缓存的路径是：2D缓存目录
         *                    ./时间戳(文件夹)/bigImage.png
         *                                    smallImage.png
         */
        final Bitmap bitmap = BitmapUtil.sizeBitmap(originBitmap, 165, 165);
        String virtual2DCachePath = VirtualResourceConstant.getVirtual2DCachePath();
        // The timestamp names the folder and starts both relative paths, for example
        // "1700/bigImage.png".
        long timeStamp = System.currentTimeMillis();
        String s = virtual2DCachePath + File.separator;
        //文件夹地址绝对值
        String parentPathAbsolute = s + timeStamp;
        checkFileDirExists(parentPathAbsolute);

        //文件夹下的big_image 和small_image的绝对值
        final String parentPathabsolute = parentPathAbsolute + File.separator;

        //big_image 和small_image的对外相对值
        final String bigPath = timeStamp + File.separator + BIG_IMAGE;
        final String smallPath = timeStamp + File.separator + SMALL_IMAGE;

        //big_image 和small_image的绝对值
        final String bigPathAbsolute = parentPathabsolute + BIG_IMAGE;
        final String smallPathabsolute = parentPathabsolute + SMALL_IMAGE;

        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // Empty files are created first, then saveBitmap writes the original as the big
                // image and the resized copy as the small one.
                checkFileExists(bigPathAbsolute);
                checkFileExists(smallPathabsolute);
                BitmapUtil.saveBitmap(originBitmap, Bitmap.CompressFormat.PNG, bigPathAbsolute);
                BitmapUtil.saveBitmap(bitmap, Bitmap.CompressFormat.PNG, smallPathabsolute);
                // The name is computed from the list as stored before this entry is added, so it
                // is always one above the current highest number.
                String customBkgName = getCustomBkgName();
                VirtualCustomBkgModel bkgModel = new VirtualCustomBkgModel();
                bkgModel.bigImagePathAbsolute = bigPathAbsolute;
                bkgModel.smallImagePathAbsolute = smallPathabsolute;
                bkgModel.bigImagePath = bigPath;
                bkgModel.smallImagePath = smallPath;
                bkgModel.name = customBkgName;
                emitter.onNext(bkgModel);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }
            @Override
            public void onNext(Object o) {
                // The list, the selection and the render are updated on the main thread, as before.
                saveCustomBkg((VirtualCustomBkgModel) o);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // onComplete follows onNext, so listeners get the notice only after the list has
                // been stored and handed to the manager.
                ArkUtils.send(new VirtualModelBkgNotice());
            }
        });
    }

    /**
     * 给模型设置默认名字
     */
    private static String getCustomBkgName(){
        final List<VirtualCustomBkgModel>   virtualModelList = getCurCustomModelList();
        int curNum = 0;
        if (virtualModelList!=null && virtualModelList.size() >0){
            for (int i = 0,size =virtualModelList.size();i<size; i++){
                VirtualCustomBkgModel  model = virtualModelList.get(i);
                String name = model.name;
                String replace = name.replace("自定义", "");
                if (Integer.valueOf(replace) > curNum) {
                    curNum = Integer.valueOf(replace);
                }
            }
        }
        curNum = curNum+1;
        return "自定义" + curNum;
    }

    /**
     * The new model goes first and the stored entries follow, so the list is kept newest first. It
     * is written back as JSON and passed to the manager with true.
     */
    private static void saveCustomBkg(VirtualCustomBkgModel modelItem) {
        if (modelItem == null) {
            return;
        }
        List<VirtualCustomBkgModel> virtualModelList = new ArrayList<>();
        virtualModelList.add(modelItem);

        Config config = Config.getInstance(ArkValue.gContext, getCacheName());
        String dataJson = config.getString( Key, "");
        Type listType = new TypeToken<List<VirtualCustomBkgModel>>() {
        }.getType();
        Gson gson = new Gson();
        List<VirtualCustomBkgModel> curVirtualModelList = null;
        if (!TextUtils.isEmpty(dataJson)) {
            curVirtualModelList = gson.fromJson(dataJson, listType);
            if (curVirtualModelList != null && curVirtualModelList.size() > 0){
                virtualModelList.addAll(curVirtualModelList);
            }
        }
        final String json = gson.toJson(virtualModelList);
        config.setString( Key, json);
        VirtualModelManager.getInstance().setCustomBkgItems(virtualModelList,true);
    }

    /**
     * Replaces the whole stored list with the given one. null leaves storage untouched.
     */
    public static void saveAllCustomData(List<VirtualCustomBkgModel> models) {
        if (models == null) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(models);
        Config config = Config.getInstance(ArkValue.gContext, getCacheName());
        config.setString( Key, json);
    }

    /**
     * Returns null when nothing is stored, not an empty list.
     */
    public static List<VirtualCustomBkgModel> getCurCustomModelList() {
        Config config = Config.getInstance(ArkValue.gContext, getCacheName());
        Gson gson = new Gson();
        String dataJson = config.getString( Key, "");
        Type listType = new TypeToken<List<VirtualCustomBkgModel>>() {
        }.getType();
        if (TextUtils.isEmpty(dataJson)) {
            return null;
        }
        return gson.fromJson(dataJson, listType);
    }

    /**
     * No stored list clears the manager's custom backgrounds. Otherwise notClearList is passed
     * through unchanged.
     */
    public static void init(boolean notClearList) {
        List<VirtualCustomBkgModel> curCustomModelList = getCurCustomModelList();
        if (curCustomModelList == null) {
            VirtualModelManager.getInstance().clearCustomBkg();
            return;
        }
        VirtualModelManager.getInstance().setCustomBkgItems(curCustomModelList,notClearList);
    }

    /**
     * Example: a release build and uid 123 give "virtualBkgrelease123", so each user and build
     * type has its own list.
     */
    public static String getCacheName() {
        final String debug = ArkValue.debuggable() ? "debug" : "release";
        final String userUid = String.valueOf(VirtualLiveUserContext.getUid());
        String cacheHead = CacheName ;
        return cacheHead + debug + userUid;
    }
    public static void checkFileDirExists(String fileDir) {
        File file = new File(fileDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * An IOException is only printed, and the later bitmap save still runs.
     */
    public static void checkFileExists(String fileDir) {
        File file = new File(fileDir);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
}
