/*
 * Decides from the files in the virtual cache whether a 2D model or background is downloaded, and
 * records the answer on the bean's check flags. For a model it reads name.model3.json in
 * getModelDir and uses its FileReferences object. The Moc entry must name an existing file, and
 * the Textures entry fills the bean's texture list in loadModelConfig.
 */
package com.dallevex.virtual2dsession.business.modelutil;

import android.text.TextUtils;

import com.dallevex.live.virtualbase.bean.VirtualBKG2DBean;
import com.dallevex.live.virtualbase.bean.VirtualBean2DBase;
import com.dallevex.live.virtualbase.bean.VirtualModel2DBean;
import com.dallevex.live.virtualbase.constant.VirtualResourceConstant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Whether a 2D model or background is in the virtual cache, and the model's textures from its
 * model3.json.
 */
public class VirtualModel2DDownSdk {

    /**
     * A model counts when its folder holds name.model3.json and the moc file that it names.
     */
    public static boolean isDownloaded(VirtualModel2DBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getName())) {
            return false;
        }
        // A bean already checked and found present is answered from its flags without any disk
        // access. A bean that was checked and found missing gets checked again.
        if (bean.isHasCheckAllFileExits() && bean.isAllFileExits()) {
            return true;
        }
        JSONObject refs = readReferences(bean);
        boolean exists = false;
        if (refs != null) {
            String moc = refs.optString("Moc");
            exists = !TextUtils.isEmpty(moc) && new File(getModelDir(bean), moc).isFile();
        }
        // The result, true or false, is stored on the bean, so a later true answer can skip the
        // file read.
        bean.setHasCheckAllFileExits(true);
        bean.setAllFileExits(exists);
        return exists;
    }

    /**
     * A background counts when its folder holds name.png.
     */
    public static boolean isDownLoaded2DBkg(VirtualBKG2DBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getName())) {
            return false;
        }
        // Backgrounds are looked up under the background cache path, not under getModelDir. Unlike
        // models, they are checked on disk on every call.
        File dir = new File(VirtualResourceConstant.getVirtualBkgCachePath(), bean.getName());
        boolean exists = new File(dir, bean.getName() + ".png").isFile();
        bean.setHasCheckAllFileExits(true);
        bean.setAllFileExits(exists);
        return exists;
    }

    /**
     * Reads the texture list of the downloaded model into the bean; false when the model isn't
     * there.
     */
    public static boolean loadModelConfig(VirtualModel2DBean bean) {
        JSONObject refs = readReferences(bean);
        if (refs == null) {
            return false;
        }
        JSONArray textures = refs.optJSONArray("Textures");
        // A missing Textures array gives an empty array rather than null, so after a true return
        // the bean always has a texture array.
        String[] texStrings = new String[textures == null ? 0 : textures.length()];
        for (int i = 0; i < texStrings.length; i++) {
            texStrings[i] = textures.optString(i);
        }
        bean.setTexStrings(texStrings);
        return true;
    }

    public static String getModelDir(VirtualBean2DBase bean) {
        return VirtualResourceConstant.getVirtual2DCachePath() + File.separator + bean.getName();
    }

    private static JSONObject readReferences(VirtualModel2DBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getName())) {
            return null;
        }
        File json = new File(getModelDir(bean), bean.getName() + ".model3.json");
        if (!json.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(json)) {
            // The whole file is read into one buffer sized by its length. Reading stops early if
            // the stream ends first, and only the bytes actually read are decoded.
            byte[] bytes = new byte[(int) json.length()];
            int off = 0;
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new JSONObject(new String(bytes, 0, off, "UTF-8")).optJSONObject("FileReferences");
        } catch (Exception e) {
            return null;
        }
    }
}
