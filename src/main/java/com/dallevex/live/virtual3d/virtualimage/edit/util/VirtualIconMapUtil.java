package com.dallevex.live.virtual3d.virtualimage.edit.util;

/**
 * The editor's icons by name, from the icon map that VirtualConfigDataManager builds from the
 * idol resource list.
 */
public class VirtualIconMapUtil {

    /**
     * The icon address of the name, or null when the map has none.
     */
    public static String getIconUrlByKey(String key) {
        return VirtualConfigDataManager.getIconUrlByKey(key);
    }
}
