package com.dallevex.data;

import java.util.ArrayList;

/**
 * A metric as the app builds it before it becomes the monitor's MetricDetail: name, time,
 * dimensions (name and text), fields (name and number) and extra log lines.
 */
public class MonitorReqData {
    public String sMetricName = "";
    public long iTS = System.currentTimeMillis();
    public ArrayList<DimensionWrapper> vDimension = new ArrayList<>();
    public ArrayList<FieldWrapper> vField = new ArrayList<>();
    public ArrayList<DimensionWrapper> vExLog = new ArrayList<>();

    public static class DimensionWrapper {
        public String sName;
        public String sValue;

        public DimensionWrapper(String sName, String sValue) {
            this.sName = sName;
            this.sValue = sValue;
        }
    }

    public static class FieldWrapper {
        public String sName;
        public double fValue;

        public FieldWrapper(String sName, double fValue) {
            this.sName = sName;
            this.fValue = fValue;
        }
    }
}
