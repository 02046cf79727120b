/*
 * Carries a single emotion id as a JCE struct. writeTo puts it under tag 0 and readFrom reads it
 * back from the same tag, keeping the current value as the fallback. equals, hashCode and display
 * all work from that one field.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Plays one of the avatar's emotions.
 */
public class HuyaVirtualActorChangeEmotion extends JceStruct implements Cloneable {

    public int emotionId = 0;

    public HuyaVirtualActorChangeEmotion() {
    }

    public int getEmotionId() {
        return emotionId;
    }

    public void setEmotionId(int emotionId) {
        this.emotionId = emotionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HuyaVirtualActorChangeEmotion t = (HuyaVirtualActorChangeEmotion) o;
        return JceUtil.equals(emotionId, t.emotionId);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 plus the field's JceUtil hash, so
        // equal ids hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(emotionId)});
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
        _os.write(emotionId, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 must match writeTo. Because the read is not required, passing emotionId as the
        // default leaves it unchanged when the tag is absent.
        emotionId = _is.read(emotionId, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(emotionId, "emotionId");
    }
}
