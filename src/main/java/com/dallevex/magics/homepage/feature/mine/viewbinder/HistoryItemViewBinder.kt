/*
 * Shows a static history row that opens WatchHistoryNewActivity on click when logged in, and
 * otherwise calls toLogin with the view's context. The click is wired once in the holder's init,
 * and binding sets nothing because the row shows no item data.
 */
package com.dallevex.magics.homepage.feature.mine.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.dallevex.magice.util.ViewUtil
import com.dallevex.magics.homepage.R
import com.dallevex.magics.homepage.feature.history.WatchHistoryNewActivity
import com.dallevex.magics.login.api.ILoginModule
import com.dallevex.oak.componentkit.service.ServiceCenter

/**
 * 播放历史的 Item ViewBinder
 */
class HistoryItemViewBinder : ItemViewBinder<History, HistoryItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.mine_history_viewed, parent, false)
        return ViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: ViewHolder, item: History) {

    }

    class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The login check runs on each click, not at bind time, so a login made after the row
            // is shown takes effect on the next tap.
            itemView.setOnClickListener {
                ViewUtil.setClickInterval(it)
                if (ServiceCenter.getService(ILoginModule::class.java).isLogin) {
                    WatchHistoryNewActivity.launch(it.context)
                } else {
                    ServiceCenter.getService(ILoginModule::class.java).toLogin(it.context)
                }
            }
        }
    }
}
