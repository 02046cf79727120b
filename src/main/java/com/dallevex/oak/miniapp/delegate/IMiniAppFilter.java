/*
 * Filter over MiniAppInfo items that OAKMiniAppModule passes to HyExtManager's addFilter and
 * removeFilter.
 */
package com.dallevex.oak.miniapp.delegate;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.utils.filter.Filter;

public interface IMiniAppFilter extends Filter<MiniAppInfo> {

    public boolean accept(MiniAppInfo t);
}
