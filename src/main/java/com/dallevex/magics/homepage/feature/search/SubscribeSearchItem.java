/*
 * Flat row model for the search list: a channel header row, a live-task row, or a single
 * placeholder row marking no results, told apart by type. The view model builds rows with the
 * static factories, and isEmpty lets the activity detect the placeholder.
 */
package com.dallevex.magics.homepage.feature.search;

import com.duowan.Thor.AnchorInfo;
import com.duowan.Thor.ChannelOverview;
import com.duowan.Thor.LiveTaskInfo;
import com.dallevex.magics.homepage.core.model.VideoType;
import com.dallevex.magics.live.LiveRoomConstant;
import com.dallevex.mtp.utils.TimeUtil;

import java.util.ArrayList;

public class SubscribeSearchItem {

  /**
   * Values stored in type.
   */
  public static final int TYPE_CHANNEL = 1;
  public static final int TYPE_TASKINFO = 2;
  public static final int TYPE_EMPTY = 3;
  public long lChannelId = 0L;
  public long lTaskId = 0L;
  public String sChannelName = "";
  public int iCompanyId = 0;
  public String sCoverUrl = "";
  //视频类型：回放，直播，默认：无
  public VideoType roomType = VideoType.NONE;
  //直播类型
  public int liveType = 0;
  //在线人数
  public int attention = 0;
  //直播任务标题
  public String sTaskName = "";
  //头像链接
  public String avatarUrl = "";
  //直播时间
  public String lStartTime;
  //直播任务
  public ArrayList<LiveTaskInfo> taskInfos = new ArrayList<>();
  //主播信息
  public AnchorInfo tAnchorInfo;
  // 当前item type
  public int type;

  /**
   * Copies only the channel's id, name, company and cover; task fields keep their defaults.
   */
  public static SubscribeSearchItem channelToSearchItem(ChannelOverview channel) {
    SubscribeSearchItem item = new SubscribeSearchItem();

    item.lChannelId = channel.lChannelId;
    item.sChannelName = channel.sChannelName;
    item.iCompanyId = channel.iCompanyId;
    item.sCoverUrl = channel.sCoverImageUrl;
    item.type = TYPE_CHANNEL;
    return item;
  }

  /**
   * Copies one task's fields, replacing a null task name with an empty string. lStartTime is
   * multiplied by 1000 before formatting, so a value of 5 is passed as 5000. The video type is
   * derived from status.
   */
  public static SubscribeSearchItem livaTaskToSearchItem(LiveTaskInfo taskInfo) {
    SubscribeSearchItem item = new SubscribeSearchItem();
    item.lChannelId = taskInfo.lChannelId;
    item.lTaskId = taskInfo.lTaskId;
    item.sChannelName = taskInfo.sChannelName;
    item.iCompanyId = taskInfo.iCompanyId;
    item.sCoverUrl = taskInfo.sImageUrl;
    item.sTaskName = (taskInfo.sTaskName != null) ? taskInfo.sTaskName : "";
    item.tAnchorInfo = taskInfo.tAnchorInfo;
    item.liveType = taskInfo.iLiveType;
    item.lStartTime = TimeUtil.parseTimeYMD(taskInfo.lStartTime * 1000);
    item.roomType = getTaskVideoType(taskInfo);
    item.attention = taskInfo.iOnlineUserCount;
    item.type = TYPE_TASKINFO;
    return item;
  }

  public static SubscribeSearchItem getEmptySearchItem() {
    SubscribeSearchItem item = new SubscribeSearchItem();
    item.type = TYPE_EMPTY;
    return item;
  }

  /**
   * 判断搜索结果是否为空，为空时列表只有一个Item，并且Type类型为TYPE_EMPTY
   */
  public static boolean isEmpty(ArrayList<SubscribeSearchItem> list) {
    return (list == null || list.isEmpty() ||
        (list.size() == 1 && (list.get(0).type == TYPE_EMPTY)));
  }

  /**
   * Playing status gives LIVE whatever isReplay says; a finished task is PLACKBACK only when
   * isReplay is 1; anything else is NONE.
   */
  private static VideoType getTaskVideoType(LiveTaskInfo taskInfo) {
    if (taskInfo.iStatus == LiveRoomConstant.LIVE_TASK_PLAYING) {
      return VideoType.LIVE;
    } else if (taskInfo.isReplay == 1 && taskInfo.iStatus == LiveRoomConstant.LIVE_TASK_FINISH) {
      return VideoType.PLACKBACK;
    }
    return VideoType.NONE;
  }
}
