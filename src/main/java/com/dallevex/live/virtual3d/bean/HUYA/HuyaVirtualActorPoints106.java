/*
 * Holds one frame's face tracking result for JCE: a frame counter, a list of HuyaTsInfo records, a
 * list of floats for the points, and seven floats for orientation and the face box. The fields map
 * to tags 0 to 9 in declaration order, and writeTo, readFrom, equals, hashCode and display all
 * walk them in that order. Nothing here checks how many values points holds.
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
 * The 106 face points of one camera frame with the face's orientation and box.
 */
public class HuyaVirtualActorPoints106 extends JceStruct implements Cloneable {

    /**
     * Template lists, each holding one sample element, are built on the first readFrom and shared
     * by every instance; the sample tells the stream what element type to decode for tags 1 and 2.
     */
    static ArrayList<HuyaTsInfo> cache_vecTsInfo;
    static ArrayList<Float> cache_points;

    /**
     * These defaults of 0 and null are what a fresh instance writes, and readFrom keeps the
     * numeric ones when their tag is absent.
     */
    public long iFrameIndex = 0;
    public ArrayList<HuyaTsInfo> vecTsInfo = null;
    public ArrayList<Float> points = null;
    public float faceOrientationX = 0;
    public float faceOrientationY = 0;
    public float faceOrientationZ = 0;
    public float faceX = 0;
    public float faceY = 0;
    public float faceCX = 0;
    public float faceCY = 0;

    public HuyaVirtualActorPoints106() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HuyaVirtualActorPoints106 t = (HuyaVirtualActorPoints106) o;
        // Compares the same ten fields that hashCode mixes, so equal objects get equal hashes.
        return JceUtil.equals(iFrameIndex, t.iFrameIndex)
                && JceUtil.equals(vecTsInfo, t.vecTsInfo)
                && JceUtil.equals(points, t.points)
                && JceUtil.equals(faceOrientationX, t.faceOrientationX)
                && JceUtil.equals(faceOrientationY, t.faceOrientationY)
                && JceUtil.equals(faceOrientationZ, t.faceOrientationZ)
                && JceUtil.equals(faceX, t.faceX)
                && JceUtil.equals(faceY, t.faceY)
                && JceUtil.equals(faceCX, t.faceCX)
                && JceUtil.equals(faceCY, t.faceCY);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the hashes as 31 * running + next, starting from 1; for just two
        // hashes 2 and 3 that gives 31 * (31 + 2) + 3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iFrameIndex), JceUtil.hashCode(vecTsInfo), JceUtil.hashCode(points), JceUtil.hashCode(faceOrientationX), JceUtil.hashCode(faceOrientationY), JceUtil.hashCode(faceOrientationZ), JceUtil.hashCode(faceX), JceUtil.hashCode(faceY), JceUtil.hashCode(faceCX), JceUtil.hashCode(faceCY)});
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
        _os.write(iFrameIndex, 0);
        // Null lists are left out of the stream; the false required flag in readFrom lets them be
        // missing.
        if (null != vecTsInfo) {
            _os.write(vecTsInfo, 1);
        }
        if (null != points) {
            _os.write(points, 2);
        }
        // The seven floats are always written, even when they are 0, so readers get tags 3 to 9
        // every time.
        _os.write(faceOrientationX, 3);
        _os.write(faceOrientationY, 4);
        _os.write(faceOrientationZ, 5);
        _os.write(faceX, 6);
        _os.write(faceY, 7);
        _os.write(faceCX, 8);
        _os.write(faceCY, 9);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in the same rising order writeTo used. The stream moves forward as it
        // searches for a tag, so reordering these reads could miss fields.
        iFrameIndex = _is.read(iFrameIndex, 0, false);
        if (null == cache_vecTsInfo) {
            ArrayList<HuyaTsInfo> _tmp_vecTsInfo = new ArrayList<HuyaTsInfo>();
            _tmp_vecTsInfo.add(new HuyaTsInfo());
            cache_vecTsInfo = _tmp_vecTsInfo;
        }
        vecTsInfo = (ArrayList<HuyaTsInfo>) _is.read(cache_vecTsInfo, 1, false);
        if (null == cache_points) {
            ArrayList<Float> _tmp_points = new ArrayList<Float>();
            _tmp_points.add(0f);
            cache_points = _tmp_points;
        }
        points = (ArrayList<Float>) _is.read(cache_points, 2, false);
        faceOrientationX = _is.read(faceOrientationX, 3, false);
        faceOrientationY = _is.read(faceOrientationY, 4, false);
        faceOrientationZ = _is.read(faceOrientationZ, 5, false);
        faceX = _is.read(faceX, 6, false);
        faceY = _is.read(faceY, 7, false);
        faceCX = _is.read(faceCX, 8, false);
        faceCY = _is.read(faceCY, 9, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iFrameIndex, "iFrameIndex");
        _ds.display(vecTsInfo, "vecTsInfo");
        _ds.display(points, "points");
        _ds.display(faceOrientationX, "faceOrientationX");
        _ds.display(faceOrientationY, "faceOrientationY");
        _ds.display(faceOrientationZ, "faceOrientationZ");
        _ds.display(faceX, "faceX");
        _ds.display(faceY, "faceY");
        _ds.display(faceCX, "faceCX");
        _ds.display(faceCY, "faceCY");
    }
}
