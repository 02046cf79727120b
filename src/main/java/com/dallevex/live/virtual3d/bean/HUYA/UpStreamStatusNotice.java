/*
 * A JCE struct of a stream name at tag 0 and three ints, status, width and height, at tags 1 to 3.
 * Getters and setters exist for the name, width and height; the status is reached only through its
 * public field. writeTo and readFrom walk the tags in the same order, and equals, hashCode and
 * display cover all four fields.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The state of the scene's published stream (VirtualActorPacket command 8).
 */
public class UpStreamStatusNotice extends JceStruct implements Cloneable {

    public String streamName = "";
    public int iStatus = 0;
    public int iWidth = 0;
    public int iHeight = 0;

    public UpStreamStatusNotice() {
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public int getIWidth() {
        return iWidth;
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public int getIHeight() {
        return iHeight;
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UpStreamStatusNotice t = (UpStreamStatusNotice) o;
        // All four fields take part, so two notices that differ only in status are not equal.
        return JceUtil.equals(streamName, t.streamName)
                && JceUtil.equals(iStatus, t.iStatus)
                && JceUtil.equals(iWidth, t.iWidth)
                && JceUtil.equals(iHeight, t.iHeight);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, which keeps equal notices hashing alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(streamName), JceUtil.hashCode(iStatus), JceUtil.hashCode(iWidth), JceUtil.hashCode(iHeight)});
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
        // Only the name can be skipped, and only when it is null; the three ints are always
        // written, even as 0.
        if (null != streamName) {
            _os.write(streamName, 0);
        }
        _os.write(iStatus, 1);
        _os.write(iWidth, 2);
        _os.write(iHeight, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        streamName = _is.readString(0, false);
        // Each int passes its current value as the default, so a tag missing from the input leaves
        // that field unchanged.
        iStatus = _is.read(iStatus, 1, false);
        iWidth = _is.read(iWidth, 2, false);
        iHeight = _is.read(iHeight, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(streamName, "streamName");
        _ds.display(iStatus, "iStatus");
        _ds.display(iWidth, "iWidth");
        _ds.display(iHeight, "iHeight");
    }
}
