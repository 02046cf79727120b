/*
 * Shows a login prompt row: bind ignores its item and only makes loginButton run the optional
 * toLogin callback, so a null toLogin makes clicks do nothing.
 */
package com.dallevex.magics.homepage.core.model

import android.view.View
import com.dallevex.magice.util.infix.click
import com.dallevex.magics.homepage.R

class NeedLoginViewHolder(itemView: View, val toLogin: (()->Unit)?): BaseViewHolder(itemView) {

    companion object {
        const val TYPE: Int = 10002
    }

    override fun bind(item: BaseData) {
        itemView.findViewById<View>(R.id.loginButton).click {
            toLogin?.invoke()
        }
    }
}
