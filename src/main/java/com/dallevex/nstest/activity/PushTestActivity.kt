/*
 * A test screen for joining and leaving push groups and watching the pushes that arrive. A push
 * listener writes the time and group id of the latest push into a text view, always through the
 * main-thread handler. Two buttons each join one chat group and leave the other, so pressing them
 * in turn swaps which group is joined. A switch sets the wrapper's default
 * synchronous-registration flag. A self-reposting handler task shows the wrapper's waiting-in,
 * waiting-out and current group lists, and onDestroy removes the listener and cancels every
 * pending handler task.
 */
package com.dallevex.nstest.activity

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import com.dallevex.hysignal.wrapper.HySignalWrapper
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSLongLinkApi
import com.dallevex.mtp.hyns.api.NSRegisterApi
import com.dallevex.mtpdemo.http.R

class PushTestActivity : Activity() {

    val TAG = "PushTestActivity"
    /**
     * Bound to the main looper; it moves push updates onto the UI thread and drives the 200 ms
     * polling loop, and onDestroy clears all of its posts at once.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * The listener is added when the activity object is constructed, before onCreate has set the
     * layout, and removed in onDestroy.
     */
    val pushListener = object : NSLongLinkApi.PushListener {
            // Only logs the link state; the screen does not show it.
            override fun onLinkStateChange(status: Int) {
                MTPApi.LOGGER.info(TAG, "onLinkStateChange " + status)
            }

            // The view is not touched here; the update is posted to the main-thread handler, so it
            // runs on the UI thread whatever thread delivers the push.
            override fun onPush(sHMsg: NSLongLinkApi.HySignalMessage?) {
                Log.e(TAG, "test push ")

                handler.post(object : Runnable {
                    override fun run() {
                        // A null message still updates the text, with the group shown as "null";
                        // the time is taken when the posted task runs, not when the push arrived.
                        findViewById<TextView>(R.id.tv_push_msg).setText("上一条消息\n时间：${System.currentTimeMillis()}\n推送group：${sHMsg?.sGroupId}")
                    }
                })
            }
        }

    /**
     * Runs in the constructor, so the listener is added once for each activity instance.
     */
    init {
        NS.get(NSLongLinkApi::class.java).addPushListener(pushListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_test)

        // Both branches pass the same value as isSyn, so the switch state becomes the wrapper's
        // default synchronous-registration flag as it stands.
        findViewById<Switch>(R.id.sw_push_test_register_syn_switch).setOnCheckedChangeListener { buttonView, isSyn
            ->
            if (isSyn) {
                HySignalWrapper.getInstance().setDefaultSynRegister(true)
            } else {
                HySignalWrapper.getInstance().setDefaultSynRegister(false)
            }
        }

        // One click sends a join for chat:1008612 and a leave for chat:1008613 back to back; each
        // result is only logged, and the polling loop shows the effect.
        findViewById<Button>(R.id.btn_push_test_register_12).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val addGroup = ArrayList<String>()
                addGroup.add("chat:1008612")
                NS.get(NSRegisterApi::class.java).registerGroup(addGroup, object : NSRegisterApi.RegisterPushMsgListener {
                    override fun onRegisterSucceed(registResultInfo: NSRegisterApi.RegistResultInfo?) {
                        MTPApi.LOGGER.info(TAG, "进组_12-succ =" + registResultInfo)
                    }

                    override fun onRegisterFailed(registResultInfo: NSRegisterApi.RegistResultInfo?) {
                        MTPApi.LOGGER.info(TAG, "进组_12-fail =" + registResultInfo)
                    }
                })

                val removeGroup = ArrayList<String>()
                removeGroup.add("chat:1008613")
                NS.get(NSRegisterApi::class.java).unRegisterGroup(removeGroup, object : NSRegisterApi.UnRegisterPushMsgListener {
                    override fun onUnRegisterSucceed(registResultInfo: NSRegisterApi.RegistResultInfo?) {
                        MTPApi.LOGGER.info(TAG, "退组_13-succ =" + registResultInfo)
                    }

                    override fun onUnRegisterFailed(registResultInfo: NSRegisterApi.RegistResultInfo?) {
                        MTPApi.LOGGER.info(TAG, "退组_13-fail =" + registResultInfo)
                    }
                })
            }
        })

        // Mirror of the other button: joins chat:1008613 and leaves chat:1008612.
        findViewById<Button>(R.id.btn_push_test_register_13).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val addGroup = ArrayList<String>()
                addGroup.add("chat:1008613")
                NS.get(NSRegisterApi::class.java).registerGroup(addGroup, object : NSRegisterApi.RegisterPushMsgListener {
                    override fun onRegisterSucceed(registResultInfo: NSRegisterApi.RegistResultInfo?) {
                        MTPApi.LOGGER.info(TAG, "进组_13-succ =" + registResultInfo)
                    }

                    override fun onRegisterFailed(registResultInfo: NSRegisterApi.RegistResultInfo?) {
                        MTPApi.LOGGER.info(TAG, "进组_13-fail =" + registResultInfo)
                    }
                })

                val removeGroup = ArrayList<String>()
                removeGroup.add("chat:1008612")
                NS.get(NSRegisterApi::class.java).unRegisterGroup(removeGroup, object : NSRegisterApi.UnRegisterPushMsgListener {
                    override fun onUnRegisterSucceed(registResultInfo: NSRegisterApi.RegistResultInfo?) {
                        MTPApi.LOGGER.info(TAG, "退组_12-succ =" + registResultInfo)
                    }

                    override fun onUnRegisterFailed(registResultInfo: NSRegisterApi.RegistResultInfo?) {
                        MTPApi.LOGGER.info(TAG, "退组_12-fail =" + registResultInfo)
                    }
                })
            }
        })

        // The task re-posts itself with postDelayed(this, 200), so the three lists refresh about
        // five times a second until onDestroy removes it. post queues the first run, so it happens
        // after onCreate returns.
        handler.post(object : Runnable {
            override fun run() {
                findViewById<TextView>(R.id.tv_push_test_waitting_add_id).setText("等待进组：" + HySignalWrapper.getInstance().waitInGroupList.toString())
                findViewById<TextView>(R.id.tv_push_test_waitting_remove_id).setText("等待退组：" + HySignalWrapper.getInstance().waitOutGroupList.toString())
                findViewById<TextView>(R.id.tv_push_currentId).setText("当前进组：" + HySignalWrapper.getInstance().currentGroupList.toString())
                handler.postDelayed(this, 200)
            }
        })
    }

    override fun onDestroy() {
        NS.get(NSLongLinkApi::class.java).removePushListener(pushListener)
        // The null token removes every queued task, which ends the polling loop and drops push
        // updates that have not yet run.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
