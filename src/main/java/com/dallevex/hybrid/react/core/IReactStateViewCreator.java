/*
 * Lets the host supply the loading and error views placed into a page's container.
 */
package com.dallevex.hybrid.react.core;

import android.view.ViewGroup;

public interface IReactStateViewCreator {
    void createLoadingView(ViewGroup container);

    void createErrorView(ViewGroup container);
}
