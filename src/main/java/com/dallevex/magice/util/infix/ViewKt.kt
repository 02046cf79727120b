package com.dallevex.magice.util.infix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Infix form lets callers write `view click { ... }`, and the clicked view is passed to the
 * listener.
 */
infix fun View.click(listener: (View) -> Unit) {
    setOnClickListener {
        listener.invoke(it)
    }
}

/**
 * Inflates the layout with this group as parent, without attaching it.
 */
fun ViewGroup.inflate(layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, this, false)
