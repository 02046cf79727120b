package com.dallevex.magice.util.infix

import android.view.View

/**
 * Infix form lets callers write `view click { ... }`, and the clicked view is passed to the
 * listener.
 */
infix fun View.click(listener: (View) -> Unit) {
    setOnClickListener {
        listener.invoke(it)
    }
}
