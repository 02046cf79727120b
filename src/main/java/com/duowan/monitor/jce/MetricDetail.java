/*
 * Carries one metric report (name, time stamp, and lists of dimensions, values and extra log
 * entries) across the Jce stream. writeTo writes tags 0 to 4 in order, skipping null strings and
 * lists, and readFrom reads the same tags back. To tell the stream what element type each list
 * holds, readFrom passes static one-element template lists. The setters copy the given lists into
 * new ArrayLists, so later changes to the caller's list do not reach the report.
 */
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One metric report: its name, time stamp, dimensions and values.
 */
public class MetricDetail extends JceStruct implements Cloneable {

    /**
     * These are shared by all instances and filled on the first readFrom. Each holds one default
     * element that serves only as the element-type template.
     */
    static ArrayList<Dimension> cache_vDimension;
    static ArrayList<Field> cache_vFiled;

    public String sMetricName = "";
    public long iTS = 0;
    public ArrayList<Dimension> vDimension = null;
    public ArrayList<Field> vFiled = null;
    public ArrayList<Dimension> vExLog = null;

    public MetricDetail() {
    }

    public MetricDetail(String sMetricName, long iTS, ArrayList<Dimension> vDimension, ArrayList<Field> vFiled,
                        ArrayList<Dimension> vExLog) {
        this.sMetricName = sMetricName;
        this.iTS = iTS;
        this.vDimension = vDimension;
        this.vFiled = vFiled;
        this.vExLog = vExLog;
    }

    public long getITS() {
        return iTS;
    }

    public void setITS(long iTS) {
        this.iTS = iTS;
    }

    public void setSMetricName(String sMetricName) {
        this.sMetricName = sMetricName;
    }

    public void setVDimension(List<Dimension> vDimension) {
        // A null list stays null, which writeTo then leaves out of the stream.
        this.vDimension = vDimension == null ? null : new ArrayList<>(vDimension);
    }

    public void setVFiled(List<Field> vFiled) {
        this.vFiled = vFiled == null ? null : new ArrayList<>(vFiled);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MetricDetail t = (MetricDetail) o;
        return JceUtil.equals(sMetricName, t.sMetricName)
                && JceUtil.equals(iTS, t.iTS)
                && JceUtil.equals(vDimension, t.vDimension)
                && JceUtil.equals(vFiled, t.vFiled);
    }

    @Override
    public int hashCode() {
        // The four hashes combine as 31*(31*(31*(31+a)+b)+c)+d, where a is the name, b the time
        // stamp, c the dimensions and d the values.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMetricName), JceUtil.hashCode(iTS), JceUtil.hashCode(vDimension), JceUtil.hashCode(vFiled)});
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
        if (null != sMetricName) {
            _os.write(sMetricName, 0);
        }
        // The time stamp is a primitive long, so tag 1 is always written, as 0 when unset.
        _os.write(iTS, 1);
        if (null != vDimension) {
            _os.write(vDimension, 2);
        }
        if (null != vFiled) {
            _os.write(vFiled, 3);
        }
        if (null != vExLog) {
            _os.write(vExLog, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        sMetricName = _is.readString(0, false);
        iTS = _is.read(iTS, 1, false);
        // Built on first use and reused by every later read.
        if (null == cache_vDimension) {
            ArrayList<Dimension> _tmp_vDimension = new ArrayList<Dimension>();
            _tmp_vDimension.add(new Dimension());
            cache_vDimension = _tmp_vDimension;
        }
        vDimension = (ArrayList<Dimension>) _is.read(cache_vDimension, 2, false);
        if (null == cache_vFiled) {
            ArrayList<Field> _tmp_vFiled = new ArrayList<Field>();
            _tmp_vFiled.add(new Field());
            cache_vFiled = _tmp_vFiled;
        }
        vFiled = (ArrayList<Field>) _is.read(cache_vFiled, 3, false);
        // vExLog holds Dimensions too, so it reuses the Dimension template, which the steps above
        // have already created in this same call.
        vExLog = (ArrayList<Dimension>) _is.read(cache_vDimension, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sMetricName, "sMetricName");
        _ds.display(iTS, "iTS");
        _ds.display(vDimension, "vDimension");
        _ds.display(vFiled, "vFiled");
    }
}
