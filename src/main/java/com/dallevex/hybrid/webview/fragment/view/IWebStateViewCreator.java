/*
 * Builds the loading or error view into the given container.
 */
package com.dallevex.hybrid.webview.fragment.view;

import android.view.ViewGroup;

public interface IWebStateViewCreator {
    void createLoadingView(ViewGroup container);

    void createErrorView(ViewGroup container);
}
