/*
 * Tells whether a list is just one placeholder item, so callers can tell a tips state from real
 * content.
 */
package com.dallevex.magics.homepage.feature.base;

import com.dallevex.magics.homepage.core.model.BaseData;
import com.dallevex.magics.homepage.core.model.LiveEmpty;
import com.dallevex.magics.homepage.core.model.LoadFail;
import com.dallevex.magics.homepage.core.model.NeedLogin;
import com.dallevex.magics.homepage.core.model.SubscribeEmpty;

import java.util.ArrayList;

public class BaseMVUtils {

    /**
     * Null, empty lists and a placeholder mixed with other items all return false.
     */
    public static boolean isTipsItem(ArrayList<BaseData> data) {
        if (data == null) {
            return false;
        }
        if (data.size() == 1 && (data.get(0) instanceof NeedLogin
                || data.get(0) instanceof LoadFail
                || data.get(0) instanceof SubscribeEmpty
                || data.get(0) instanceof LiveEmpty)) {
            return true;
        }
        return false;
    }
}
