// Stand-in for the YY open SDK (com.yy.open), which no registry serves: called members only.
package com.yy.open;

import org.json.JSONObject;

public interface OnUIListener {
    void onComplete(JSONObject response);

    void onError(UIError error);

    void onCancel();
}
