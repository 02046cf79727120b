package com.dallevex.wrapper.oldcloudmix;

import java.util.Objects;

/**
 * One user's stream and its place in the mixed picture. Two inputs are equal when every value
 * matches, which is how a new layout is told apart from the current one.
 */
public class MixMediaInput {
    public long uid;
    public int x;
    public int y;
    public int width;
    public int height;
    public int zOrder;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MixMediaInput)) {
            return false;
        }
        MixMediaInput that = (MixMediaInput) o;
        return uid == that.uid && x == that.x && y == that.y && width == that.width
                && height == that.height && zOrder == that.zOrder;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, x, y, width, height, zOrder);
    }

    @Override
    public String toString() {
        return "MixMediaInput{" +
                "uid=" + uid +
                ", x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                ", zOrder=" + zOrder +
                '}';
    }
}
