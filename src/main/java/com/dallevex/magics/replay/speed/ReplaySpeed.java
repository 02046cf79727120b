/*
 * Process-wide singleton holding the replay speed multipliers, loaded lazily from the speeds
 * string array, and the index of the selected one. Each index change posts a SwitchSpeedEvent
 * carrying the speed value.
 */
package com.dallevex.magics.replay.speed;

import com.dallevex.live.R;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magics.live.event.SwitchSpeedEvent;
import com.dallevex.mtp.logwrapper.KLog;

import java.util.ArrayList;
import java.util.List;

public class ReplaySpeed {
    public static final String TAG = ReplaySpeed.class.getName();
    /**
     * An index into the speed list, not a speed; it matches the initial mCurrentSpeedIndex.
     */
    private static final int DEFAULT_SPEED = 2;
    private int mCurrentSpeedIndex = 2;
    private List<Float> mSpeeds;

    private ReplaySpeed() {

    }

    public static ReplaySpeed getInstance() {
        return ReplaySpeedHolder.instance;
    }

    /**
     * The instance is created on the first getInstance call, when this holder class is
     * initialised, which the JVM does once.
     */
    private static class ReplaySpeedHolder {
        private static final ReplaySpeed instance = new ReplaySpeed();
    }



    public List getSpeeds() {
        if (mSpeeds != null) {
            return mSpeeds;
        }

        // Entries that fail to parse are logged and skipped, so the list can be shorter than the
        // array and indices count only valid entries.
        String[] speedStr = RuntimeInfo.getAppContext().getResources().getStringArray(R.array.speeds);
        List<Float> temp = new ArrayList<>();
        for (String s : speedStr) {
            try {
                temp.add(Float.valueOf(s));
            } catch (NumberFormatException e) {
                KLog.error(TAG, e);
            }
        }
        mSpeeds = temp;

        return mSpeeds;
    }

    public void setCurrentSpeedIndex(int index) {
        mCurrentSpeedIndex = index;
        sendSwitchSpeedEvent();
    }

    public void resetSpeedIndex() {
        mCurrentSpeedIndex = DEFAULT_SPEED;
        sendSwitchSpeedEvent();
    }

    public int getCurrentSpeedIndex() {
        return mCurrentSpeedIndex;
    }

    /**
     * Speed times 100, truncated to int: for a speed of 1.25 the result is 125. It reads mSpeeds,
     * so getSpeeds must have run first.
     */
    public int getCurrentSpeed() {
        return (int) (mSpeeds.get(mCurrentSpeedIndex)*100);
    }

    /**
     * Reads mSpeeds, which SpeedAdapter's constructor loads through getSpeeds.
     */
    private void sendSwitchSpeedEvent() {
        SwitchSpeedEvent switchSpeedEvent = new SwitchSpeedEvent(mSpeeds.get(mCurrentSpeedIndex));
        EventBusManager.post(switchSpeedEvent);
    }
}
