/*
 * Holds one frame of face tracking data: a long frame index at tag 0, a list of HuyaTsInfo time
 * stamps at tag 1, and 58 floats at tags 2 to 59, named for face orientation, a look-at point and
 * features of the eyes, brows, jaw, mouth, cheeks, tongue and nose. writeTo and readFrom walk the
 * fields in declaration order, with each tag one higher than the last, and equals, hashCode and
 * display follow the same order, so a new field must be added to all five methods with the next
 * free tag. The floats are written and read with no range check or scaling, and the list is the
 * only field that can be null.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The face's orientation, gaze and expression blend shapes of one camera frame.
 */
public class HuyaVirtualActorAppleAnchors extends JceStruct implements Cloneable {

    /**
     * Shared by every instance and touched only by readFrom, which creates it if it is still null.
     */
    static ArrayList<HuyaTsInfo> cache_vecTsInfo;

    /**
     * Tag 0; a long that is always written, and that readFrom keeps when the stream lacks tag 0.
     */
    public long iFrameIndex = 0;
    /**
     * Tag 1, the only reference field; when it is null, writeTo leaves the tag out, and readFrom
     * replaces it with whatever the list read returns.
     */
    public ArrayList<HuyaTsInfo> vecTsInfo = null;
    /**
     * Tags 2 to 4 hold the three orientation components, in X, Y, Z order.
     */
    public float faceOrientationX = 0;
    public float faceOrientationY = 0;
    public float faceOrientationZ = 0;
    /**
     * Tags 5 to 7 hold the look-at components, in X, Y, Z order.
     */
    public float lookAtX = 0;
    public float lookAtY = 0;
    public float lookAtZ = 0;
    /**
     * The eye weights run from tag 8 to tag 21 in left/right pairs, with left always one tag below
     * right: blink 8/9, squint 10/11, look down 12/13, look in 14/15, wide 16/17, look out 18/19,
     * look up 20/21.
     */
    public float eyeBlinkLeft = 0;
    public float eyeBlinkRight = 0;
    public float eyeSquintLeft = 0;
    public float eyeSquintRight = 0;
    public float eyeLookDownLeft = 0;
    public float eyeLookDownRight = 0;
    public float eyeLookInLeft = 0;
    public float eyeLookInRight = 0;
    public float eyeWideLeft = 0;
    public float eyeWideRight = 0;
    public float eyeLookOutLeft = 0;
    public float eyeLookOutRight = 0;
    public float eyeLookUpLeft = 0;
    public float eyeLookUpRight = 0;
    /**
     * Brow weights take tags 22 to 26; browInnerUp at 24 has no left or right partner and sits
     * between the down pair and the outer-up pair.
     */
    public float browDownLeft = 0;
    public float browDownRight = 0;
    public float browInnerUp = 0;
    public float browOuterUpLeft = 0;
    public float browOuterUpRight = 0;
    /**
     * Jaw weights take tags 27 to 30, in the order forward, left, open, right.
     */
    public float jawForward = 0;
    public float jawLeft = 0;
    public float jawOpen = 0;
    public float jawRight = 0;
    /**
     * Mouth weights run from tag 31 to tag 50 and mix pairs with single values: the rolls at 41
     * and 42 are single upper and lower values, and funnel 47, pucker 48, shrug lower 49 and shrug
     * upper 50 close the block.
     */
    public float mouthLeft = 0;
    public float mouthRight = 0;
    public float mouthFrownLeft = 0;
    public float mouthFrownRight = 0;
    public float mouthSmileLeft = 0;
    public float mouthSmileRight = 0;
    public float mouthDimpleLeft = 0;
    public float mouthDimpleRight = 0;
    public float mouthStretchLeft = 0;
    public float mouthStretchRight = 0;
    public float mouthRollUpper = 0;
    public float mouthRollLower = 0;
    public float mouthUpperUpLeft = 0;
    public float mouthUpperUpRight = 0;
    public float mouthLowerDownLeft = 0;
    public float mouthLowerDownRight = 0;
    public float mouthFunnel = 0;
    public float mouthPucker = 0;
    public float mouthShrugLower = 0;
    public float mouthShrugUpper = 0;
    /**
     * Cheek weights take tags 51 to 53, puff first and then the squint pair.
     */
    public float cheekPuff = 0;
    public float cheekSquintLeft = 0;
    public float cheekSquintRight = 0;
    /**
     * tongueOut at 54 and mouthClose at 55 are single values placed after the cheeks rather than
     * with the other mouth weights, so their tags do not follow on from the mouth block.
     */
    public float tongueOut = 0;
    public float mouthClose = 0;
    /**
     * The mouth press pair takes tags 56 and 57, left below right as in the other pairs.
     */
    public float mouthPressLeft = 0;
    public float mouthPressRight = 0;
    /**
     * The nose sneer pair takes tags 58 and 59; 59 is the highest tag in the record, so a new
     * field would take 60.
     */
    public float noseSneerLeft = 0;
    public float noseSneerRight = 0;

    /**
     * Leaves every number at zero and the list null, so a record decoded from a stream that lacks
     * some tags keeps zero for those numbers.
     */
    public HuyaVirtualActorAppleAnchors() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HuyaVirtualActorAppleAnchors t = (HuyaVirtualActorAppleAnchors) o;
        // Compares the frame index, the time stamp list and all 58 floats in tag order; any one
        // difference makes the records unequal, and each float comparison goes through
        // JceUtil.equals.
        return JceUtil.equals(iFrameIndex, t.iFrameIndex)
                && JceUtil.equals(vecTsInfo, t.vecTsInfo)
                && JceUtil.equals(faceOrientationX, t.faceOrientationX)
                && JceUtil.equals(faceOrientationY, t.faceOrientationY)
                && JceUtil.equals(faceOrientationZ, t.faceOrientationZ)
                && JceUtil.equals(lookAtX, t.lookAtX)
                && JceUtil.equals(lookAtY, t.lookAtY)
                && JceUtil.equals(lookAtZ, t.lookAtZ)
                && JceUtil.equals(eyeBlinkLeft, t.eyeBlinkLeft)
                && JceUtil.equals(eyeBlinkRight, t.eyeBlinkRight)
                && JceUtil.equals(eyeSquintLeft, t.eyeSquintLeft)
                && JceUtil.equals(eyeSquintRight, t.eyeSquintRight)
                && JceUtil.equals(eyeLookDownLeft, t.eyeLookDownLeft)
                && JceUtil.equals(eyeLookDownRight, t.eyeLookDownRight)
                && JceUtil.equals(eyeLookInLeft, t.eyeLookInLeft)
                && JceUtil.equals(eyeLookInRight, t.eyeLookInRight)
                && JceUtil.equals(eyeWideLeft, t.eyeWideLeft)
                && JceUtil.equals(eyeWideRight, t.eyeWideRight)
                && JceUtil.equals(eyeLookOutLeft, t.eyeLookOutLeft)
                && JceUtil.equals(eyeLookOutRight, t.eyeLookOutRight)
                && JceUtil.equals(eyeLookUpLeft, t.eyeLookUpLeft)
                && JceUtil.equals(eyeLookUpRight, t.eyeLookUpRight)
                && JceUtil.equals(browDownLeft, t.browDownLeft)
                && JceUtil.equals(browDownRight, t.browDownRight)
                && JceUtil.equals(browInnerUp, t.browInnerUp)
                && JceUtil.equals(browOuterUpLeft, t.browOuterUpLeft)
                && JceUtil.equals(browOuterUpRight, t.browOuterUpRight)
                && JceUtil.equals(jawForward, t.jawForward)
                && JceUtil.equals(jawLeft, t.jawLeft)
                && JceUtil.equals(jawOpen, t.jawOpen)
                && JceUtil.equals(jawRight, t.jawRight)
                && JceUtil.equals(mouthLeft, t.mouthLeft)
                && JceUtil.equals(mouthRight, t.mouthRight)
                && JceUtil.equals(mouthFrownLeft, t.mouthFrownLeft)
                && JceUtil.equals(mouthFrownRight, t.mouthFrownRight)
                && JceUtil.equals(mouthSmileLeft, t.mouthSmileLeft)
                && JceUtil.equals(mouthSmileRight, t.mouthSmileRight)
                && JceUtil.equals(mouthDimpleLeft, t.mouthDimpleLeft)
                && JceUtil.equals(mouthDimpleRight, t.mouthDimpleRight)
                && JceUtil.equals(mouthStretchLeft, t.mouthStretchLeft)
                && JceUtil.equals(mouthStretchRight, t.mouthStretchRight)
                && JceUtil.equals(mouthRollUpper, t.mouthRollUpper)
                && JceUtil.equals(mouthRollLower, t.mouthRollLower)
                && JceUtil.equals(mouthUpperUpLeft, t.mouthUpperUpLeft)
                && JceUtil.equals(mouthUpperUpRight, t.mouthUpperUpRight)
                && JceUtil.equals(mouthLowerDownLeft, t.mouthLowerDownLeft)
                && JceUtil.equals(mouthLowerDownRight, t.mouthLowerDownRight)
                && JceUtil.equals(mouthFunnel, t.mouthFunnel)
                && JceUtil.equals(mouthPucker, t.mouthPucker)
                && JceUtil.equals(mouthShrugLower, t.mouthShrugLower)
                && JceUtil.equals(mouthShrugUpper, t.mouthShrugUpper)
                && JceUtil.equals(cheekPuff, t.cheekPuff)
                && JceUtil.equals(cheekSquintLeft, t.cheekSquintLeft)
                && JceUtil.equals(cheekSquintRight, t.cheekSquintRight)
                && JceUtil.equals(tongueOut, t.tongueOut)
                && JceUtil.equals(mouthClose, t.mouthClose)
                && JceUtil.equals(mouthPressLeft, t.mouthPressLeft)
                && JceUtil.equals(mouthPressRight, t.mouthPressRight)
                && JceUtil.equals(noseSneerLeft, t.noseSneerLeft)
                && JceUtil.equals(noseSneerRight, t.noseSneerRight);
    }

    @Override
    public int hashCode() {
        // Builds a 60-entry int array of field hashes in tag order and folds it with
        // Arrays.hashCode, which starts from 1 and, for each entry, multiplies by 31 and adds the
        // entry; with field hashes h0 to h59, the first two steps give 31 + h0 and then (31 + h0)
        // * 31 + h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iFrameIndex), JceUtil.hashCode(vecTsInfo), JceUtil.hashCode(faceOrientationX), JceUtil.hashCode(faceOrientationY), JceUtil.hashCode(faceOrientationZ), JceUtil.hashCode(lookAtX), JceUtil.hashCode(lookAtY), JceUtil.hashCode(lookAtZ), JceUtil.hashCode(eyeBlinkLeft), JceUtil.hashCode(eyeBlinkRight), JceUtil.hashCode(eyeSquintLeft), JceUtil.hashCode(eyeSquintRight), JceUtil.hashCode(eyeLookDownLeft), JceUtil.hashCode(eyeLookDownRight), JceUtil.hashCode(eyeLookInLeft), JceUtil.hashCode(eyeLookInRight), JceUtil.hashCode(eyeWideLeft), JceUtil.hashCode(eyeWideRight), JceUtil.hashCode(eyeLookOutLeft), JceUtil.hashCode(eyeLookOutRight), JceUtil.hashCode(eyeLookUpLeft), JceUtil.hashCode(eyeLookUpRight), JceUtil.hashCode(browDownLeft), JceUtil.hashCode(browDownRight), JceUtil.hashCode(browInnerUp), JceUtil.hashCode(browOuterUpLeft), JceUtil.hashCode(browOuterUpRight), JceUtil.hashCode(jawForward), JceUtil.hashCode(jawLeft), JceUtil.hashCode(jawOpen), JceUtil.hashCode(jawRight), JceUtil.hashCode(mouthLeft), JceUtil.hashCode(mouthRight), JceUtil.hashCode(mouthFrownLeft), JceUtil.hashCode(mouthFrownRight), JceUtil.hashCode(mouthSmileLeft), JceUtil.hashCode(mouthSmileRight), JceUtil.hashCode(mouthDimpleLeft), JceUtil.hashCode(mouthDimpleRight), JceUtil.hashCode(mouthStretchLeft), JceUtil.hashCode(mouthStretchRight), JceUtil.hashCode(mouthRollUpper), JceUtil.hashCode(mouthRollLower), JceUtil.hashCode(mouthUpperUpLeft), JceUtil.hashCode(mouthUpperUpRight), JceUtil.hashCode(mouthLowerDownLeft), JceUtil.hashCode(mouthLowerDownRight), JceUtil.hashCode(mouthFunnel), JceUtil.hashCode(mouthPucker), JceUtil.hashCode(mouthShrugLower), JceUtil.hashCode(mouthShrugUpper), JceUtil.hashCode(cheekPuff), JceUtil.hashCode(cheekSquintLeft), JceUtil.hashCode(cheekSquintRight), JceUtil.hashCode(tongueOut), JceUtil.hashCode(mouthClose), JceUtil.hashCode(mouthPressLeft), JceUtil.hashCode(mouthPressRight), JceUtil.hashCode(noseSneerLeft), JceUtil.hashCode(noseSneerRight)});
    }

    @Override
    public Object clone() {
        // Because the class declares Cloneable, super.clone is not expected to throw here; the
        // null return is reached only if it does.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Writes all 60 fields in tag order; only vecTsInfo may be skipped, so a float left at
        // zero is still written and reaches the reader as zero.
        _os.write(iFrameIndex, 0);
        // A null list leaves tag 1 out; an empty list is still written.
        if (null != vecTsInfo) {
            _os.write(vecTsInfo, 1);
        }
        // From here on, every float is written unconditionally, with tag n + 2 for the float field
        // at position n counting from zero: faceOrientationX is float 0 at tag 2, and
        // noseSneerRight is float 57 at tag 59.
        _os.write(faceOrientationX, 2);
        _os.write(faceOrientationY, 3);
        _os.write(faceOrientationZ, 4);
        _os.write(lookAtX, 5);
        _os.write(lookAtY, 6);
        _os.write(lookAtZ, 7);
        // The eye pairs start here; left stays one tag below right, in the order that readFrom
        // expects.
        _os.write(eyeBlinkLeft, 8);
        _os.write(eyeBlinkRight, 9);
        _os.write(eyeSquintLeft, 10);
        _os.write(eyeSquintRight, 11);
        _os.write(eyeLookDownLeft, 12);
        _os.write(eyeLookDownRight, 13);
        _os.write(eyeLookInLeft, 14);
        _os.write(eyeLookInRight, 15);
        _os.write(eyeWideLeft, 16);
        _os.write(eyeWideRight, 17);
        _os.write(eyeLookOutLeft, 18);
        _os.write(eyeLookOutRight, 19);
        _os.write(eyeLookUpLeft, 20);
        _os.write(eyeLookUpRight, 21);
        _os.write(browDownLeft, 22);
        _os.write(browDownRight, 23);
        _os.write(browInnerUp, 24);
        _os.write(browOuterUpLeft, 25);
        _os.write(browOuterUpRight, 26);
        // The jaw block, tags 27 to 30, must keep the same order as the reads at the same tags.
        _os.write(jawForward, 27);
        _os.write(jawLeft, 28);
        _os.write(jawOpen, 29);
        _os.write(jawRight, 30);
        _os.write(mouthLeft, 31);
        _os.write(mouthRight, 32);
        _os.write(mouthFrownLeft, 33);
        _os.write(mouthFrownRight, 34);
        _os.write(mouthSmileLeft, 35);
        _os.write(mouthSmileRight, 36);
        _os.write(mouthDimpleLeft, 37);
        _os.write(mouthDimpleRight, 38);
        _os.write(mouthStretchLeft, 39);
        _os.write(mouthStretchRight, 40);
        _os.write(mouthRollUpper, 41);
        _os.write(mouthRollLower, 42);
        _os.write(mouthUpperUpLeft, 43);
        _os.write(mouthUpperUpRight, 44);
        _os.write(mouthLowerDownLeft, 45);
        _os.write(mouthLowerDownRight, 46);
        _os.write(mouthFunnel, 47);
        _os.write(mouthPucker, 48);
        _os.write(mouthShrugLower, 49);
        _os.write(mouthShrugUpper, 50);
        _os.write(cheekPuff, 51);
        _os.write(cheekSquintLeft, 52);
        _os.write(cheekSquintRight, 53);
        // tongueOut and mouthClose are written at 54 and 55, between the cheek and mouth press
        // blocks, matching their field order.
        _os.write(tongueOut, 54);
        _os.write(mouthClose, 55);
        _os.write(mouthPressLeft, 56);
        _os.write(mouthPressRight, 57);
        _os.write(noseSneerLeft, 58);
        _os.write(noseSneerRight, 59);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current value as the fallback means a stream without tag 0 keeps the
        // existing frame index instead of resetting it.
        iFrameIndex = _is.read(iFrameIndex, 0, false);
        // A static prototype with one HuyaTsInfo element, built on the first read by any instance,
        // which gives the stream the element type of the list.
        if (null == cache_vecTsInfo) {
            ArrayList<HuyaTsInfo> _tmp_vecTsInfo = new ArrayList<HuyaTsInfo>();
            _tmp_vecTsInfo.add(new HuyaTsInfo());
            cache_vecTsInfo = _tmp_vecTsInfo;
        }
        // The cast is unchecked; the element type comes from the prototype's single entry.
        vecTsInfo = (ArrayList<HuyaTsInfo>) _is.read(cache_vecTsInfo, 1, false);
        // Each float read passes the field's current value as its fallback, so a record reused for
        // several frames keeps the previous frame's value for any tag that a stream leaves out.
        faceOrientationX = _is.read(faceOrientationX, 2, false);
        faceOrientationY = _is.read(faceOrientationY, 3, false);
        faceOrientationZ = _is.read(faceOrientationZ, 4, false);
        lookAtX = _is.read(lookAtX, 5, false);
        lookAtY = _is.read(lookAtY, 6, false);
        lookAtZ = _is.read(lookAtZ, 7, false);
        // Eye reads, tags 8 to 21, in the same left-then-right order as writeTo.
        eyeBlinkLeft = _is.read(eyeBlinkLeft, 8, false);
        eyeBlinkRight = _is.read(eyeBlinkRight, 9, false);
        eyeSquintLeft = _is.read(eyeSquintLeft, 10, false);
        eyeSquintRight = _is.read(eyeSquintRight, 11, false);
        eyeLookDownLeft = _is.read(eyeLookDownLeft, 12, false);
        eyeLookDownRight = _is.read(eyeLookDownRight, 13, false);
        eyeLookInLeft = _is.read(eyeLookInLeft, 14, false);
        eyeLookInRight = _is.read(eyeLookInRight, 15, false);
        eyeWideLeft = _is.read(eyeWideLeft, 16, false);
        eyeWideRight = _is.read(eyeWideRight, 17, false);
        eyeLookOutLeft = _is.read(eyeLookOutLeft, 18, false);
        eyeLookOutRight = _is.read(eyeLookOutRight, 19, false);
        eyeLookUpLeft = _is.read(eyeLookUpLeft, 20, false);
        eyeLookUpRight = _is.read(eyeLookUpRight, 21, false);
        browDownLeft = _is.read(browDownLeft, 22, false);
        browDownRight = _is.read(browDownRight, 23, false);
        browInnerUp = _is.read(browInnerUp, 24, false);
        browOuterUpLeft = _is.read(browOuterUpLeft, 25, false);
        browOuterUpRight = _is.read(browOuterUpRight, 26, false);
        jawForward = _is.read(jawForward, 27, false);
        jawLeft = _is.read(jawLeft, 28, false);
        jawOpen = _is.read(jawOpen, 29, false);
        jawRight = _is.read(jawRight, 30, false);
        // Mouth reads run from tag 31 to tag 50; a tag out of step with writeTo here would put one
        // weight into another float field without any error, since both have the same type.
        mouthLeft = _is.read(mouthLeft, 31, false);
        mouthRight = _is.read(mouthRight, 32, false);
        mouthFrownLeft = _is.read(mouthFrownLeft, 33, false);
        mouthFrownRight = _is.read(mouthFrownRight, 34, false);
        mouthSmileLeft = _is.read(mouthSmileLeft, 35, false);
        mouthSmileRight = _is.read(mouthSmileRight, 36, false);
        mouthDimpleLeft = _is.read(mouthDimpleLeft, 37, false);
        mouthDimpleRight = _is.read(mouthDimpleRight, 38, false);
        mouthStretchLeft = _is.read(mouthStretchLeft, 39, false);
        mouthStretchRight = _is.read(mouthStretchRight, 40, false);
        mouthRollUpper = _is.read(mouthRollUpper, 41, false);
        mouthRollLower = _is.read(mouthRollLower, 42, false);
        mouthUpperUpLeft = _is.read(mouthUpperUpLeft, 43, false);
        mouthUpperUpRight = _is.read(mouthUpperUpRight, 44, false);
        mouthLowerDownLeft = _is.read(mouthLowerDownLeft, 45, false);
        mouthLowerDownRight = _is.read(mouthLowerDownRight, 46, false);
        mouthFunnel = _is.read(mouthFunnel, 47, false);
        mouthPucker = _is.read(mouthPucker, 48, false);
        mouthShrugLower = _is.read(mouthShrugLower, 49, false);
        mouthShrugUpper = _is.read(mouthShrugUpper, 50, false);
        cheekPuff = _is.read(cheekPuff, 51, false);
        cheekSquintLeft = _is.read(cheekSquintLeft, 52, false);
        cheekSquintRight = _is.read(cheekSquintRight, 53, false);
        tongueOut = _is.read(tongueOut, 54, false);
        mouthClose = _is.read(mouthClose, 55, false);
        mouthPressLeft = _is.read(mouthPressLeft, 56, false);
        mouthPressRight = _is.read(mouthPressRight, 57, false);
        noseSneerLeft = _is.read(noseSneerLeft, 58, false);
        noseSneerRight = _is.read(noseSneerRight, 59, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends every field with its name to the builder at the given indent level, in tag
        // order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iFrameIndex, "iFrameIndex");
        _ds.display(vecTsInfo, "vecTsInfo");
        _ds.display(faceOrientationX, "faceOrientationX");
        _ds.display(faceOrientationY, "faceOrientationY");
        _ds.display(faceOrientationZ, "faceOrientationZ");
        _ds.display(lookAtX, "lookAtX");
        _ds.display(lookAtY, "lookAtY");
        _ds.display(lookAtZ, "lookAtZ");
        _ds.display(eyeBlinkLeft, "eyeBlinkLeft");
        _ds.display(eyeBlinkRight, "eyeBlinkRight");
        _ds.display(eyeSquintLeft, "eyeSquintLeft");
        _ds.display(eyeSquintRight, "eyeSquintRight");
        _ds.display(eyeLookDownLeft, "eyeLookDownLeft");
        _ds.display(eyeLookDownRight, "eyeLookDownRight");
        _ds.display(eyeLookInLeft, "eyeLookInLeft");
        _ds.display(eyeLookInRight, "eyeLookInRight");
        _ds.display(eyeWideLeft, "eyeWideLeft");
        _ds.display(eyeWideRight, "eyeWideRight");
        _ds.display(eyeLookOutLeft, "eyeLookOutLeft");
        _ds.display(eyeLookOutRight, "eyeLookOutRight");
        _ds.display(eyeLookUpLeft, "eyeLookUpLeft");
        _ds.display(eyeLookUpRight, "eyeLookUpRight");
        _ds.display(browDownLeft, "browDownLeft");
        _ds.display(browDownRight, "browDownRight");
        _ds.display(browInnerUp, "browInnerUp");
        _ds.display(browOuterUpLeft, "browOuterUpLeft");
        _ds.display(browOuterUpRight, "browOuterUpRight");
        _ds.display(jawForward, "jawForward");
        _ds.display(jawLeft, "jawLeft");
        _ds.display(jawOpen, "jawOpen");
        _ds.display(jawRight, "jawRight");
        _ds.display(mouthLeft, "mouthLeft");
        _ds.display(mouthRight, "mouthRight");
        _ds.display(mouthFrownLeft, "mouthFrownLeft");
        _ds.display(mouthFrownRight, "mouthFrownRight");
        _ds.display(mouthSmileLeft, "mouthSmileLeft");
        _ds.display(mouthSmileRight, "mouthSmileRight");
        _ds.display(mouthDimpleLeft, "mouthDimpleLeft");
        _ds.display(mouthDimpleRight, "mouthDimpleRight");
        _ds.display(mouthStretchLeft, "mouthStretchLeft");
        _ds.display(mouthStretchRight, "mouthStretchRight");
        _ds.display(mouthRollUpper, "mouthRollUpper");
        _ds.display(mouthRollLower, "mouthRollLower");
        _ds.display(mouthUpperUpLeft, "mouthUpperUpLeft");
        _ds.display(mouthUpperUpRight, "mouthUpperUpRight");
        _ds.display(mouthLowerDownLeft, "mouthLowerDownLeft");
        _ds.display(mouthLowerDownRight, "mouthLowerDownRight");
        _ds.display(mouthFunnel, "mouthFunnel");
        _ds.display(mouthPucker, "mouthPucker");
        _ds.display(mouthShrugLower, "mouthShrugLower");
        _ds.display(mouthShrugUpper, "mouthShrugUpper");
        _ds.display(cheekPuff, "cheekPuff");
        _ds.display(cheekSquintLeft, "cheekSquintLeft");
        _ds.display(cheekSquintRight, "cheekSquintRight");
        _ds.display(tongueOut, "tongueOut");
        _ds.display(mouthClose, "mouthClose");
        _ds.display(mouthPressLeft, "mouthPressLeft");
        _ds.display(mouthPressRight, "mouthPressRight");
        _ds.display(noseSneerLeft, "noseSneerLeft");
        // The last entry; display covers the same 60 fields as writeTo, so a new field belongs
        // here too.
        _ds.display(noseSneerRight, "noseSneerRight");
    }
}
