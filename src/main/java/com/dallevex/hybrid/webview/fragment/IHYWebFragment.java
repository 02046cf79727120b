/*
 * Contract for a web fragment that takes a load listener and puts itself into, hides itself in, or
 * removes itself from a fragment container.
 */
package com.dallevex.hybrid.webview.fragment;

import android.app.FragmentManager;

import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;

public interface IHYWebFragment {
    void setLoadListener(IWebViewLoadListener loadListener);

    void show(FragmentManager manager, int containerResId);

    void hide(FragmentManager manager);

    void remove(FragmentManager manager);
}
