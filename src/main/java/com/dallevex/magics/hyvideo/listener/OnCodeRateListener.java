/*
 * Callback interface whose single method receives a list of long rate values.
 */
package com.dallevex.magics.hyvideo.listener;

import java.util.List;

public interface OnCodeRateListener {

    void onCodeRate(List<Long> rate);
}
