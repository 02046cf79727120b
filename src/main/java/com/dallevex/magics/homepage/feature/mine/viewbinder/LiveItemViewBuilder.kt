/*
 * Shows a static live-verification row marked @Deprecated, so any use of the class draws a
 * deprecation warning. On click, a logged-in user whose PersonalCenter.getUserInfo() has isCertify
 * equal to 0 is sent to FaceVerifyActivity, and a logged-out user is sent to login. Binding sets
 * nothing.
 */
package com.dallevex.magics.homepage.feature.mine.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.dallevex.facelight.FaceVerifyActivity
import com.dallevex.magice.util.ViewUtil
import com.dallevex.magics.homepage.PersonalCenter
import com.dallevex.magics.homepage.R
import com.dallevex.magics.login.api.ILoginModule
import com.dallevex.oak.componentkit.service.ServiceCenter

/**
 * 直播认证 Item ViewBinder
 */
@Deprecated("Old Version")
class LiveItemViewBuilder : ItemViewBinder<LiveStream, LiveItemViewBuilder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.mine_live_stream_viewed, parent, false)
        return ViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: ViewHolder, item: LiveStream) {

    }

    class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                ViewUtil.setClickInterval(it)
                if (ServiceCenter.getService(ILoginModule::class.java).isLogin()) {
                    // Requires non-null user info whenever the user is logged in, because !!
                    // throws otherwise. Any isCertify other than 0, for example 1, makes the click
                    // do nothing.
                    if (PersonalCenter.getUserInfo()!!.isCertify == 0) {
                        FaceVerifyActivity.launch(it.context)
                    }
                } else {
                    ServiceCenter.getService(ILoginModule::class.java).toLogin(it.context)
                }
            }
        }
    }
}
