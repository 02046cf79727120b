/*
 * Shows the not-logged-in row in a multitype RecyclerView list. onCreateViewHolder inflates the
 * layout, and the ViewHolder wires clicks to open login through the ILoginModule service from
 * ServiceCenter; binding reads nothing from the EmptyLogin item.
 */
package com.dallevex.magics.homepage.feature.mine.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.dallevex.magice.util.ViewUtil
import com.dallevex.magice.util.infix.click
import com.dallevex.magics.homepage.R
import com.dallevex.magics.login.api.ILoginModule
import com.dallevex.oak.componentkit.service.ServiceCenter

class NonLoginItemViewBinder : ItemViewBinder<EmptyLogin, NonLoginItemViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * The inflated layout must contain loginButton, because the non-null field makes
         * construction fail otherwise.
         */
        val loginButton: Button = itemView.findViewById(R.id.loginButton)
        init {
            loginButton.click {
                ViewUtil.setClickInterval(it)
                ServiceCenter.getService(ILoginModule::class.java).toLogin(it.context)
            }

            // Tapping anywhere on the row starts login too, not just the button.
            itemView.click {
                ViewUtil.setClickInterval(it)
                ServiceCenter.getService(ILoginModule::class.java).toLogin(it.context)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = inflater.inflate(R.layout.mine_info_not_login, parent, false)
        return ViewHolder(view);
    }

    /**
     * Left empty because the row's content does not change between items.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: EmptyLogin) {

    }
}
