/*
 * Shows an optional layout from the red_dot_layout attribute while the dot is active. It stays
 * hidden by default and shows or hides based on isShow alone, without any custom drawing.
 */
package com.dallevex.ciku.reddot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

class RedDotTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsRedDotLayout(context, attrs, defStyleAttr) {

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.HyzsRedDotTipsView
        )
        val redDotLayoutId =
            typedArray.getResourceId(R.styleable.HyzsRedDotTipsView_red_dot_layout, 0)
        typedArray.recycle()
        // A resource id of 0 means the attribute is unset, so nothing is inflated and the view is
        // an empty container.
        if (redDotLayoutId != 0) {
            val layoutInflater = LayoutInflater.from(context)
            layoutInflater.inflate(redDotLayoutId, this)
        }
        // Starts hidden until updateUI reports the dot as shown.
        setVisibility(View.GONE)
    }

    override fun updateUI(isShow: Boolean, type: Int) {
        // type is ignored, so TYPE_DOT and TYPE_NEW both show the same inflated layout.
        setVisibility(if (isShow) View.VISIBLE else View.GONE)
    }
}
