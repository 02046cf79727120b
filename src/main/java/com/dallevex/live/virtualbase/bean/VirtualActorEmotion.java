package com.dallevex.live.virtualbase.bean;

/**
 * An avatar emotion: its key, label, icon, index and whether a gesture triggers it. The type is
 * 4 for a 2D and 5 for a 3D emotion.
 */
public class VirtualActorEmotion extends VirtualBeanBase implements Cloneable {
    public String emotionKey;
    public String emotionDesc;
    public int ResId;
    public int index;
    public boolean supportGesture;

    public String getEmotionKey() {
        return emotionKey;
    }

    public String getEmotionDesc() {
        return emotionDesc;
    }

    public int getResId() {
        return ResId;
    }

    public void setResId(int resId) {
        ResId = resId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
