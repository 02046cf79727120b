package com.dallevex.magics.core.view.data;

/**
 * Results of a view model's requests, handed to the screen that shows them.
 */
public interface RequestResultListener {
    /**
     * A page request ended: pos is the position for the next page, requestId tells which request.
     */
    void onResult(int pos, boolean success, int requestId);

    /**
     * Any other request ended; command names it.
     */
    void onCommonResult(String command, boolean isOk);
}
