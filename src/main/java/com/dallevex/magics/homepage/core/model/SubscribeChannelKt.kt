/*
 * Opens the room for a video through the ILiveModule service: LIVE and NONE videos go to the live
 * room with channel id, task id and anchor info, and playback videos go to the replay room with
 * channel and task ids only. Java calls it as SubscribeChannelKt.toLiveRoom(video, context).
 */
@file:JvmName("SubscribeChannelKt")

package com.dallevex.magics.homepage.core.model

import android.content.Context
import android.util.Log
import com.dallevex.magics.live.api.ILiveModule
import com.dallevex.oak.componentkit.service.ServiceCenter

fun VideoTaskInfo.toLiveRoom( context: Context){
       Log.d("VideoTaskInfo","========onclick ${this.lChannelId} ${this.taskName}")
       when(type){
           VideoType.LIVE -> {
               ServiceCenter.getService(ILiveModule::class.java).toLiveRoom(context,this.lChannelId,this.lTaskId,this.anchorInfo)
           }
           VideoType.PLACKBACK -> {
               ServiceCenter.getService(ILiveModule::class.java).toReplayRoom(context,this.lChannelId,this.lTaskId)
           }
           VideoType.NONE -> {
               ServiceCenter.getService(ILiveModule::class.java).toLiveRoom(context,this.lChannelId,this.lTaskId,this.anchorInfo)
           }
       }

}
