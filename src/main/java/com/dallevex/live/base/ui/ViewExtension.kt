package com.dallevex.live.base.ui

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import kotlin.LazyThreadSafetyMode

/**
 * find activity's View by idRes only once
 */
fun <ViewT : View> Activity.bindView(@IdRes idRes: Int): Lazy<ViewT> {
    // NONE skips locking, so read the property only from the UI thread.
    return lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ViewT>(idRes)
    }
}

/**
 * find View's subView by idRes only once
 */
fun <ViewT: View> View.bindView(@IdRes idRes: Int): Lazy<ViewT> {
    return lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ViewT>(idRes)
    }
}

/**
 * find androidX fragment's View by idRes only once
 * should only call when fragment onViewCreated
 */
fun <ViewT : View> Fragment.bindView(@IdRes idRes: Int): Lazy<ViewT> {
    return lazy(LazyThreadSafetyMode.NONE) {
        // Lookup runs on first access, not at bindView; the found view is then cached, and a
        // recreated fragment view is not looked up again.
        val view = view ?: throw NullPointerException("must call after fragment onViewCreate")
        view.findViewById<ViewT>(idRes)
    }
}

/**
 * find fragment's View by idRes only once
 * should only call when fragment onViewCreated
 */
fun <ViewT : View> android.app.Fragment.bindView(@IdRes idRes: Int): Lazy<ViewT> {
    return lazy(LazyThreadSafetyMode.NONE) {
        // Same rule as the androidx version, for the platform Fragment.
        val view = view ?: throw NullPointerException("must call after fragment onViewCreate")
        view.findViewById<ViewT>(idRes)
    }
}
