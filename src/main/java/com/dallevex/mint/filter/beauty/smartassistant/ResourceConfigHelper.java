/*
 * Reads a comma-separated resource table from rootPath/res/resourceName into ResourceConfig
 * objects. The first line is a header whose column names map each later value to a field by
 * position. The class also offers a lookup of a row by animation key and a 3D test (any row with a
 * node name). BkDrawItem uses these results to choose between VAP, 3D and script rendering.
 */
package com.dallevex.mint.filter.beauty.smartassistant;

import android.text.TextUtils;

import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.utils.FileUtil;
import com.dallevex.mint.filter.api.beatuty.smartassitant.ResourceConfig;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ResourceConfigHelper {
    private static final String TAG = "ResourceConfigHelper";

    public static List<ResourceConfig> parseResource(String rootPath, String resourceName){
        // E.g. rootPath "/a", resourceName "r.csv" gives "/a/res/r.csv".
        String resourcePath = rootPath+"/res/"+resourceName;
        // A missing file yields null, which BkDrawItem handles as having no resource table.
        if(!FileUtil.isExists(resourcePath)){
            MintLog.info(TAG,"parseResource fail: resourcePath="+resourcePath);
            return null;
        }
        BufferedReader reader = null;
        List<ResourceConfig> result = null;
        try {
            FileInputStream in = new FileInputStream(resourcePath);
            // The file is decoded as GBK.
            InputStreamReader isr =new InputStreamReader(in, "GBK");
            reader = new BufferedReader(isr);
            String lineStr;
            ResourceConfig config;
            result = new ArrayList<>();
            String[] rows = null;
            while ((lineStr = reader.readLine()) != null) {
                // String.split drops trailing empty values, so a row can be shorter than the
                // header; missing columns keep their defaults.
                String[] values = lineStr.split(",");
                // the first line holds the column names
                if(rows == null){
                    rows = values;
                    MintLog.info(TAG,lineStr);
                    continue;
                }
                config = new ResourceConfig();
                // Added before its fields are filled, so every line after the header yields a
                // config, even an empty line.
                result.add(config);
                for(int i=0;i< values.length;++i){
                    String v = values[i];
                    // Values match header columns by index, and unknown column names are ignored.
                    // A row with more values than header columns throws, which nulls the whole
                    // result.
                    switch (rows[i]){
                        case "resourceType":
                            config.resourceType = v;
                            break;
                        case "animationKey":
                            config.animationKey = v;
                            break;
                        case "loopCount":
                            try {
                                config.loopCount = Integer.parseInt(v);
                            }catch (NumberFormatException e){
                                MintLog.error(TAG,"loopCount error %s"+e);
                                // An unparsable loop count becomes -1.
                                config.loopCount = -1;
                            }
                            break;
                        case "nodeName":
                            config.nodeName = v;
                            break;
                        case "animationResName":
                            v = v.split(";")[0];//只取分号前的部分
                            if(v.contains(".mp4")){
                                // Video names become paths under rootPath, e.g. "a.mp4;x" gives
                                // rootPath + "/a.mp4". Other names stay bare for the script.
                                config.animationResName = rootPath +"/"+ v;
                            }else{
                                config.animationResName = v;
                            }
                            break;
                    }
                }
                MintLog.info(TAG,lineStr);
            }
        } catch(Exception e) {
            MintLog.error(TAG,"parseResource exception "+e);
            // Any failure returns null rather than a partial list.
            result = null;
        }finally {
            if(reader != null){
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
        return result;
    }

    public static ResourceConfig findConfigByKey(String key, List<ResourceConfig> configs){
        ResourceConfig result = null;
        if(configs != null){
            for(ResourceConfig config : configs){
                // The match ignores case and the first matching row wins. key must be non-null
                // because the comparison is called on it.
                if(key.equalsIgnoreCase(config.animationKey)){
                    result = config;
                    break;
                }
            }
        }
        return result;
    }

    public static boolean isAR3D(List<ResourceConfig> configs){
        boolean isAR3D = false;
        if(configs != null){
            for(ResourceConfig config : configs){
                // A single row with a non-empty nodeName is enough.
                if(!TextUtils.isEmpty(config.nodeName)){
                    isAR3D = true;
                    break;
                }
            }
        }
        return isAR3D;
    }
}
