/*
 * Describes one downloadable resource as a JCE struct: an int id at tag 0, six strings at tags 1
 * to 6 and two lists at tags 7 and 8. writeTo skips every null string or list, which leaves that
 * tag missing, and readFrom reads the tags back in the same ascending order. The two static lists
 * are one-element type templates, built on the first decode and shared across all instances, and
 * they tell the decoder which struct fills each list.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One presenter resource (a sticker, filter, gesture effect, ...): id, name, icon, file and its
 * md5, description, terminal content and tags.
 */
public class PresenterResourceConf extends JceStruct implements Cloneable {

    /**
     * Template for tag 7; its single ResourceTagInfo only fixes the element type and is never
     * handed out as data.
     */
    static ArrayList<ResourceTagInfo> cache_vTagInfo;
    /**
     * Template for tag 8, built the same way with a single ResourceExtFile.
     */
    static ArrayList<ResourceExtFile> cache_vExtFile;

    public int iId = 0;
    public String sName = "";
    public String sIconUrl = "";
    public String sFileUrl = "";
    public String sFileMD = "";
    public String sDesc = "";
    public String sTerminalContent = "";
    public ArrayList<ResourceTagInfo> vTagInfo = null;
    public ArrayList<ResourceExtFile> vExtFile = null;

    public PresenterResourceConf() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PresenterResourceConf t = (PresenterResourceConf) o;
        // Compares all nine fields, lists included, so two entries with the same id but different
        // files or tags are not equal.
        return JceUtil.equals(iId, t.iId)
                && JceUtil.equals(sName, t.sName)
                && JceUtil.equals(sIconUrl, t.sIconUrl)
                && JceUtil.equals(sFileUrl, t.sFileUrl)
                && JceUtil.equals(sFileMD, t.sFileMD)
                && JceUtil.equals(sDesc, t.sDesc)
                && JceUtil.equals(sTerminalContent, t.sTerminalContent)
                && JceUtil.equals(vTagInfo, t.vTagInfo)
                && JceUtil.equals(vExtFile, t.vExtFile);
    }

    @Override
    public int hashCode() {
        // Hashes the nine fields in equals order; changing the field set means updating equals,
        // hashCode, writeTo, readFrom and display together.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iId), JceUtil.hashCode(sName), JceUtil.hashCode(sIconUrl), JceUtil.hashCode(sFileUrl), JceUtil.hashCode(sFileMD), JceUtil.hashCode(sDesc), JceUtil.hashCode(sTerminalContent), JceUtil.hashCode(vTagInfo), JceUtil.hashCode(vExtFile)});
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
        // The id is always written, even when 0, while each reference field below is written only
        // when it is set.
        _os.write(iId, 0);
        if (null != sName) {
            _os.write(sName, 1);
        }
        if (null != sIconUrl) {
            _os.write(sIconUrl, 2);
        }
        if (null != sFileUrl) {
            _os.write(sFileUrl, 3);
        }
        if (null != sFileMD) {
            _os.write(sFileMD, 4);
        }
        if (null != sDesc) {
            _os.write(sDesc, 5);
        }
        if (null != sTerminalContent) {
            _os.write(sTerminalContent, 6);
        }
        if (null != vTagInfo) {
            _os.write(vTagInfo, 7);
        }
        if (null != vExtFile) {
            _os.write(vExtFile, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        iId = _is.read(iId, 0, false);
        // Unlike the id, the string tags are read without passing a default value.
        sName = _is.readString(1, false);
        sIconUrl = _is.readString(2, false);
        sFileUrl = _is.readString(3, false);
        sFileMD = _is.readString(4, false);
        sDesc = _is.readString(5, false);
        sTerminalContent = _is.readString(6, false);
        // Each template is created only on the first decode of any instance and is reused by every
        // decode after that.
        if (null == cache_vTagInfo) {
            ArrayList<ResourceTagInfo> _tmp_vTagInfo = new ArrayList<ResourceTagInfo>();
            _tmp_vTagInfo.add(new ResourceTagInfo());
            cache_vTagInfo = _tmp_vTagInfo;
        }
        vTagInfo = (ArrayList<ResourceTagInfo>) _is.read(cache_vTagInfo, 7, false);
        if (null == cache_vExtFile) {
            cache_vExtFile = new ArrayList<ResourceExtFile>();
            cache_vExtFile.add(new ResourceExtFile());
        }
        vExtFile = (ArrayList<ResourceExtFile>) _is.read(cache_vExtFile, 8, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iId, "iId");
        _ds.display(sName, "sName");
        _ds.display(sIconUrl, "sIconUrl");
        _ds.display(sFileUrl, "sFileUrl");
        _ds.display(sFileMD, "sFileMD");
        _ds.display(sDesc, "sDesc");
        _ds.display(sTerminalContent, "sTerminalContent");
        _ds.display(vTagInfo, "vTagInfo");
        _ds.display(vExtFile, "vExtFile");
    }
}
