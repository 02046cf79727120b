/*
 * Shows a static entry row in a MultiType list that opens AuthenticateActivity on click, or asks
 * the user to log in first. The binder inflates the layout, the ViewHolder wires the click once,
 * and binding sets nothing because the row shows no item data.
 */
package com.dallevex.magics.homepage.feature.mine.viewbinder

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.dallevex.magice.util.ToastUtil
import com.dallevex.magice.util.ViewUtil
import com.dallevex.magics.homepage.R
import com.dallevex.magics.homepage.authenticate.AuthenticateActivity
import com.dallevex.magics.login.api.ILoginModule
import com.dallevex.oak.componentkit.service.ServiceCenter

/**
 * 主播认证入口的 Item ViewBinder
 */
class AuthenticateItemViewBinder : ItemViewBinder<Authenticate, AuthenticateItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.mine_authenticate_viewed, parent, false)
        return ViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: ViewHolder, item: Authenticate) {

    }

    class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Set once in init, so it serves this holder for its whole life. When isLogin() is
            // false, a toast and the login screen take the place of the launch, and the early
            // return keeps AuthenticateActivity from starting.
            itemView.setOnClickListener {
                ViewUtil.setClickInterval(it)
                val loginService = ServiceCenter.getService(ILoginModule::class.java)
                if (!loginService.isLogin()) {
                    ToastUtil.showToast("请先登录")
                    ServiceCenter.getService(ILoginModule::class.java).toLogin(it.context)
                    return@setOnClickListener
                }
                val context = it.context
                context.startActivity(Intent(context, AuthenticateActivity::class.java))
            }

        }
    }
}
