/*
 * Stand-in for the monitor SDK's disk cache contract (the SDK's own implementation is the first
 * commit's MetricDetailDBManager): metrics kept on disk until they are sent.
 */
package com.duowan.monitor.cache;

import java.util.Collection;
import java.util.List;

public interface IDiskCacheManager {
    void saveMetricData(MetricData data);

    void saveMetricList(List<MetricData> dataList);

    void setCacheValidTime(long validTime);

    void cleanExpiredData();

    void cleanOverSizeData();

    boolean updateDbMetricData(Object[] uuidArray, boolean isSuccess);

    boolean delete(Object[] uuidArray);

    Collection<MetricData> getMetricList(int limit, long lastCreateTime);

    long getCount();

    void setWriteDbEnable(boolean enable);
}
