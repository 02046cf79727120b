package com.dallevex.hybrid.react.pkg;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.utils.ReactUriHelper;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One JS bundle: its module, version, md5, where it is (filePath, "assets://..." for a bundle in
 * the apk) and where to download it. A business bundle runs on its base bundle.
 */
public class HYRNAppBundleConfig {
    public String moduleName;
    public String entry;
    public String version;
    public String md5;
    public String filePath;
    public String downloadUrl;
    public String busi;
    public String origin;
    /** 1 for a mini app (ext app) bundle. */
    public int ext;
    /**
     * 1 means forced; any other value, including the default 0, is not (see isForce).
     */
    public int force;
    /**
     * Set by createWithUri only when rnpreload reads exactly 1.
     */
    public boolean preload;
    /**
     * Null unless set; createWithUri sets it only when rnbasemd5 is non-empty.
     */
    public HYRNAppBundleConfig baseBundle;

    /** A config's local base and business bundles. */
    public static class FullConfig {
        public final HYRNAppBundleConfig base;
        public final HYRNAppBundleConfig busi;

        public FullConfig(HYRNAppBundleConfig base, HYRNAppBundleConfig busi) {
            this.base = base;
            this.busi = busi;
        }
    }

    /** The assets list: a JSON array of configs, file paths relative to the assets bundle path. */
    public static List<HYRNAppBundleConfig> parse(String json) {
        // Gson returns null for empty input, which the list check below guards against. Each
        // config keeps every field Gson filled in.
        List<HYRNAppBundleConfig> list = new Gson().fromJson(json, new TypeToken<List<HYRNAppBundleConfig>>() {
        }.getType());
        List<HYRNAppBundleConfig> result = new ArrayList<>();
        if (list != null) {
            for (HYRNAppBundleConfig config : list) {
                if (config.filePath != null && !config.filePath.contains("://") && !config.filePath.startsWith("/")) {
                    config.filePath = HYReact.getAssetsBundlePath() + "/" + config.filePath;
                }
                result.add(config);
            }
        }
        return result;
    }

    /** Reads rnmodule, rnentry, rnversion, rnmd5, rnurl, rnext, rnbusi, rnforce, rnpreload, rnbasemd5, rnbaseurl. */
    public static HYRNAppBundleConfig createWithUri(Uri uri) {
        HYRNAppBundleConfig config = new HYRNAppBundleConfig();
        config.origin = uri.toString();
        config.moduleName = ReactUriHelper.readString(uri, "rnmodule");
        config.entry = ReactUriHelper.readString(uri, "rnentry");
        config.version = ReactUriHelper.readString(uri, "rnversion");
        config.md5 = ReactUriHelper.readString(uri, "rnmd5");
        config.downloadUrl = ReactUriHelper.readString(uri, "rnurl");
        config.busi = ReactUriHelper.readString(uri, "rnbusi");
        config.ext = ReactUriHelper.readInt(uri, "rnext", 0);
        config.force = ReactUriHelper.readInt(uri, "rnforce", 0);
        // Any value other than 1 gives false.
        config.preload = ReactUriHelper.readInt(uri, "rnpreload", 0) == 1;
        String baseMd5 = ReactUriHelper.readString(uri, "rnbasemd5");
        // The base config gets only a module name, md5 and download URL, so its version and file
        // path stay null.
        if (!TextUtils.isEmpty(baseMd5)) {
            HYRNAppBundleConfig base = new HYRNAppBundleConfig();
            // ext was already read above, so isExtApp reflects rnext here: an ext app gets the ext
            // SDK module as its base, and any other config gets the regular base module.
            base.moduleName = config.isExtApp() ? HYReact.getExtSDKModuleName() : HYReact.getBaseModuleName();
            base.md5 = baseMd5;
            base.downloadUrl = ReactUriHelper.readString(uri, "rnbaseurl");
            config.baseBundle = base;
        }
        return config;
    }

    public static boolean isConfigModuleMatch(HYRNAppBundleConfig a, HYRNAppBundleConfig b) {
        // True when both configs are non-null, their module names are equal (two null names count
        // as equal) and their ext flags are the same. Versions and md5s are not compared.
        return a != null && b != null && TextUtils.equals(a.moduleName, b.moduleName) && a.ext == b.ext;
    }

    public boolean isBaseModule() {
        // Either of the two base module names from HYReact counts, and a null name never does.
        return moduleName != null && (moduleName.equals(HYReact.getBaseModuleName()) || moduleName.equals(HYReact.getExtSDKModuleName()));
    }

    /** A base bundle runs alone; any other needs its base bundle loaded first. */
    public boolean isBaseBundle() {
        return isBaseModule();
    }

    public boolean isExtApp() {
        return ext == 1;
    }

    public boolean isForce() {
        return force == 1;
    }

    public boolean isFromAssets() {
        return filePath != null && filePath.startsWith("assets://");
    }

    public boolean isJsBundleExists() {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        if (isFromAssets()) {
            try (InputStream ignored = HYReact.getApplication().getAssets().open(filePath.substring("assets://".length()))) {
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return new File(filePath).exists();
    }

    public boolean isAllJsBundleExists() {
        // A null baseBundle counts as present, so a config without a base needs only its own file.
        return isJsBundleExists() && (baseBundle == null || baseBundle.isJsBundleExists());
    }

    @Override
    public String toString() {
        // The base is shown only as module/md5, not through its own toString.
        return "HYRNAppBundleConfig{moduleName=" + moduleName + ", version=" + version + ", md5=" + md5
                + ", filePath=" + filePath + ", downloadUrl=" + downloadUrl + ", ext=" + ext
                + ", base=" + (baseBundle == null ? null : baseBundle.moduleName + "/" + baseBundle.md5) + '}';
    }
}
