package com.duowan.live.common.framework;

/**
 * The presenter of a view container, created and destroyed with it.
 */
public class BasePresenter extends AbsPresenter {
}
