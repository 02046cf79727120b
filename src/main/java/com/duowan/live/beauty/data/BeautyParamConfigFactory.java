/*
 * Captures the current beauty and camera settings as a BeautyParam, serializes it with Gson and
 * writes the JSON to beautyParam.json under the external storage log directory. getBeautyParamFile
 * drives the flow. createBeautyParam fills in the platform, the lowercased device model and the
 * app version, then adds sixteen beauty entries from the per-feature factory methods and four
 * camera entries. Each beauty entry reads a stored percent from ChannelBeautyConfig and converts
 * it through BeautyConfigManager. Both filter entries look up the last filter for the game id held
 * by BeautyPanelManager. The class keeps no state, and every call rebuilds the snapshot.
 */
package com.duowan.live.beauty.data;

import android.os.Build;
import android.os.Environment;

import com.duowan.auk.util.L;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyParam.BeautyConfig;
import com.duowan.live.beauty.data.BeautyParam.CameraConfig;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.networkmars.wup.WupHelper;
import com.google.gson.Gson;
import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BeautyParamConfigFactory {

    /**
     * Returns the written file, or null when any step fails, so callers must handle null; a
     * previous file at the same path is replaced.
     */
    public static File getBeautyParamFile() {
        FileWriter fileWriter;
        BufferedWriter bufferedWriter = null;
        File file = null;
        try {
            // The snapshot is built before any file work, so an exception from a config lookup
            // reaches the catch with file still null and nothing on disk touched.
            String json = new Gson().toJson(createBeautyParam());
            // The result of L.getLogPath() is appended directly to the storage root with no
            // separator added; only the final file name gets a "/" before it.
            final String pathname = Environment.getExternalStorageDirectory().getPath() + L.getLogPath() + "/" + "beautyParam.json";
            file = new File(pathname);
            // Removing the old file and creating a fresh one means the result holds only this
            // snapshot, with no bytes left over from a longer earlier write.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fileWriter = new FileWriter(file);
            bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(json, 0, json.length());
            // Closing flushes the buffered JSON to disk before the file is returned; without it
            // the file could be empty or partial.
            bufferedWriter.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            // A failure after the file exists deletes it, so a partly written JSON is not left
            // behind for a later reader.
            if (file != null && file.exists()) {
                file.delete();
            }
        }
        return null;
    }

    //获取美颜参数配置
    private static BeautyParam createBeautyParam() {
        BeautyParam param = new BeautyParam();
        param.setPlatform("android");
        param.setDevice(Build.MODEL.toLowerCase());
        param.setVersion(WupHelper.getVersion());

        //美颜参数
        List<BeautyConfig> beautyConfigList = new ArrayList<>();
        // List order follows these calls, not the ids: shave face (id "6") and small face ("7")
        // come before thin face ("5"), and big eyes ("4") follows thin nose ("9").
        beautyConfigList.add(createWhite());
        beautyConfigList.add(createMoPi());
        beautyConfigList.add(createFilterType());
        beautyConfigList.add(createFilterValue());
        beautyConfigList.add(createShaveFace());
        beautyConfigList.add(createSmallFace());
        beautyConfigList.add(createThinFace());
        beautyConfigList.add(createThinNose());
        beautyConfigList.add(createBigEyes());
        beautyConfigList.add(createBrightEyes());
        beautyConfigList.add(createThinChin());
        beautyConfigList.add(createEyeDistance());
        beautyConfigList.add(createEyeAngle());
        beautyConfigList.add(createMouthFrame());
        beautyConfigList.add(createNoseScale());
        beautyConfigList.add(createCheekBone());
        param.setBeautyConfig(beautyConfigList);

        //摄像头参数
        List<CameraConfig> cameraConfigList = new ArrayList<>();
        cameraConfigList.add(createISO());
        cameraConfigList.add(createLenDis());
        cameraConfigList.add(createWhiteBalance());
        cameraConfigList.add(createExposure());
        param.setCameraConfig(cameraConfigList);

        return param;
    }

    //创建美颜参数
    private static BeautyConfig createWhite() {
        // Each beauty entry passes an id string, a Chinese label, a dashed key and a float value
        // converted from the stored percent for one LiveBeautyKey.
        return new BeautyConfig("0", "美白", "beauty-config-white", beautyConfigPercentToValue(LiveBeautyKey.WHITE, ChannelBeautyConfig.beautyPercent(LiveBeautyKey.WHITE)));
    }

    private static BeautyConfig createMoPi() {
        return new BeautyConfig("1", "磨皮", "beauty-config-grind", beautyConfigPercentToValue(LiveBeautyKey.DERMADRASION, ChannelBeautyConfig.beautyPercent(LiveBeautyKey.DERMADRASION)));
    }

    private static BeautyConfig createFilterType() {
        // When there is no last filter for the current game id, the type falls back to the literal
        // id "filter_none".
        LiveBeautyFilterConfigBean filter = ChannelBeautyConfig.getLastFilter(BeautyPanelManager.getInstance().getGameId());
        String filterId = filter == null ? "filter_none" : filter.getId();
        return new BeautyConfig("2", "滤镜类型", "beauty-config-filterstye", filterId);
    }

    private static BeautyConfig createFilterValue() {
        // Repeats the lookup instead of sharing the result of createFilterType, so the type and
        // intensity entries come from two separate reads of the last filter.
        LiveBeautyFilterConfigBean filter = ChannelBeautyConfig.getLastFilter(BeautyPanelManager.getInstance().getGameId());
        String filterId = filter == null ? "filter_none" : filter.getId();
        // The percent is stored per filter id and per game id; "filter_none" is passed here too
        // when no filter was found.
        int percent = ChannelBeautyConfig.beautyFilterPercent(filterId, BeautyPanelManager.getInstance().getGameId());
        // Filter intensity goes through percentFilterToValue, not the per-key percentToValue used
        // by every other beauty entry.
        return new BeautyConfig("3", "滤镜强度", "beauty-config-filterintensity", BeautyConfigManager.getInstance().percentFilterToValue(percent));
    }

    private static BeautyConfig createBigEyes() {
        return new BeautyConfig("4", "大眼", "beauty-config-bigeye", beautyConfigPercentToValue(LiveBeautyKey.BIG_EYE, ChannelBeautyConfig.beautyPercent(LiveBeautyKey.BIG_EYE)));
    }

    private static BeautyConfig createThinFace() {
        return new BeautyConfig("5", "瘦脸", "beauty-config-face", beautyConfigPercentToValue(LiveBeautyKey.THIN_FACE, ChannelBeautyConfig.beautyPercent(LiveBeautyKey.THIN_FACE)));
    }

    private static BeautyConfig createShaveFace() {
        return new BeautyConfig("6", "削脸", "beauty-config-cutface", beautyConfigPercentToValue(LiveBeautyKey.SHAVED_FACE, ChannelBeautyConfig.beautyPercent(LiveBeautyKey.SHAVED_FACE)));
    }

    private static BeautyConfig createSmallFace() {
        return new BeautyConfig("7", "小脸", "beauty-config-smallface", beautyConfigPercentToValue(LiveBeautyKey.SMALL_FACE, ChannelBeautyConfig.beautyPercent(LiveBeautyKey.SMALL_FACE)));
    }

    private static BeautyConfig createThinChin() {
        return new BeautyConfig("8", "下巴", "beauty-config-chin", beautyConfigPercentToValue(LiveBeautyKey.FACE_CHIN, ChannelBeautyConfig.beautyPercent(LiveBeautyKey.FACE_CHIN)));
    }

    private static BeautyConfig createThinNose() {
        return new BeautyConfig("9", "瘦鼻", "beauty-config-thinnose", beautyConfigPercentToValue(LiveBeautyKey.THIN_NOSE, ChannelBeautyConfig.beautyPercent(LiveBeautyKey.THIN_NOSE)));
    }

    private static BeautyConfig createBrightEyes() {
        return new BeautyConfig("10", "亮眼", "beauty-config-brighteye", beautyConfigPercentToValue(LiveBeautyKey.BRIGHT_EYE, ChannelBeautyConfig.beautyPercent(LiveBeautyKey.BRIGHT_EYE)));
    }

    private static BeautyConfig createEyeDistance() {
        return new BeautyConfig("11", "眼距", "beauty-config-eyedistance", beautyConfigPercentToValue(LiveBeautyKey.EYE_DISTANCE, ChannelBeautyConfig.beautyPercent(LiveBeautyKey.EYE_DISTANCE)));
    }

    private static BeautyConfig createEyeAngle() {
        return new BeautyConfig("12", "眼角", "beauty-config-eyeangle", beautyConfigPercentToValue(LiveBeautyKey.EYE_ANGLE, ChannelBeautyConfig.beautyPercent(LiveBeautyKey.EYE_ANGLE)));
    }

    private static BeautyConfig createMouthFrame() {
        return new BeautyConfig("13", "嘴型", "beauty-config-mouthframe", beautyConfigPercentToValue(LiveBeautyKey.MONTH_FRAME, ChannelBeautyConfig.beautyPercent(LiveBeautyKey.MONTH_FRAME)));
    }

    private static BeautyConfig createNoseScale() {
        return new BeautyConfig("14", "长鼻", "beauty-config-nosescale", beautyConfigPercentToValue(LiveBeautyKey.LONG_NOSE, ChannelBeautyConfig.beautyPercent(LiveBeautyKey.LONG_NOSE)));
    }

    private static BeautyConfig createCheekBone() {
        return new BeautyConfig("15", "颧骨", "beauty-config-cheekbone", beautyConfigPercentToValue(LiveBeautyKey.CHEEKBONE, ChannelBeautyConfig.beautyPercent(LiveBeautyKey.CHEEKBONE)));
    }

    /**
     * Delegates to the BeautyConfigManager singleton and passes the key along with the percent, so
     * any per-feature scaling is decided there.
     */
    private static float beautyConfigPercentToValue(LiveBeautyKey beautyKey, int percent) {
        return BeautyConfigManager.getInstance().percentToValue(beautyKey, percent);
    }

    //创建摄像头参数
    private static CameraConfig createISO() {
        // Camera entries carry fixed values: all four use id "0" and value 0 and read no camera
        // state, differing only in label and key.
        return new CameraConfig("0", "iso", "camera-config-isoe", 0);
    }

    private static CameraConfig createLenDis() {
        return new CameraConfig("0", "焦距", "camera-config-len-dis", 0);
    }

    private static CameraConfig createWhiteBalance() {
        return new CameraConfig("0", "白平衡", "camera-config-bw", 0);
    }

    private static CameraConfig createExposure() {
        return new CameraConfig("0", "曝光速度", "camera-config-exposure-pos", 0);
    }
}
