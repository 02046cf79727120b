/*
 * Wraps one float under JCE tag 0 and offers a constructor that sets it, so a sender can build and
 * write in one step. The field is always written, so readers see tag 0 even when the value is 0.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The loudness of the presenter's voice, which drives the avatar's mouth.
 */
public class HuyaVirtualActorSoundDetectAnchors extends JceStruct implements Cloneable {

    /**
     * Units and range are not checked here; any float, including a negative one, is written as
     * given.
     */
    public float soundDb = 0;

    public HuyaVirtualActorSoundDetectAnchors() {
    }

    public HuyaVirtualActorSoundDetectAnchors(float soundDb) {
        this.soundDb = soundDb;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HuyaVirtualActorSoundDetectAnchors t = (HuyaVirtualActorSoundDetectAnchors) o;
        // Equality rests on the single float via JceUtil, and hashCode mixes the same value, so
        // equal instances hash alike.
        return JceUtil.equals(soundDb, t.soundDb);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(soundDb)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(soundDb, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Keeps the current value when tag 0 is absent, so an instance made with the value
        // constructor retains that value on such input.
        soundDb = _is.read(soundDb, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(soundDb, "soundDb");
    }
}
