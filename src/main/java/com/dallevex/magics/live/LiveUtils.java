/*
 * Static helpers for the live screen. They check orientation, copy and label stream resolutions,
 * format a time label prefixed with a minus sign, and build and send a WeChat share for the
 * current channel. share and getShareUrl both read the channel info held by a LiveRoomViewModel.
 */
package com.dallevex.magics.live;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;

import com.duowan.Thor.GetLiveChannelInfoV2Rsp;
import com.duowan.monitor.utility.StringUtil;
import com.dallevex.live.R;
import com.dallevex.magice.util.env.UrlEnv;
import com.dallevex.magics.wxapi.WxSdkUtils;
import com.dallevex.wrapper.HYLivePlayerProxy.Resolution;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.ShareParams.Type;

import java.util.HashSet;

public class LiveUtils {


  public static boolean isFullScreen(Configuration newConfig) {
    // Only landscape counts as full screen; portrait, square and undefined orientations return
    // false.
    return Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation;
  }

  public static Resolution cloneResolution(Resolution resolution) {
    // The copy is made field by field into a new object, so changing it leaves the source
    // untouched. A null argument throws.
    Resolution resolution1 = new Resolution();
    resolution1.width = resolution.width;
    resolution1.height = resolution.height;
    resolution1.biteRate = resolution.biteRate;
    resolution1.disPlayName = resolution.disPlayName;
    resolution1.busiGearIndex = resolution.busiGearIndex;
    return resolution1;
  }

  public static String getResolutionShowStr(Resolution resolution) {
    String title = "";
    // Keys other than the six listed fall through and yield an empty title. A null key throws
    // NullPointerException from the string switch.
    switch (resolution.busiGearIndex) {
      case "STREAM_500":
        title = "标清";
        break;
      case "STREAM_1200":
        title = "高清";
        break;
      case "STREAM_2000":
        title = "超清";
        break;
      case "STREAM_3000":
        title = "蓝光";
        break;
      case "STREAM_4000":
        title = "蓝光4M";
        break;
      case "origin":
        title = "原画";
        break;
    }
    return title;
  }


  /**
   * Holds the same six keys the label switch recognizes, so keep both in step when adding a key.
   */
  public static HashSet<String> resolutions = new HashSet<>();

  static {
    resolutions.add("STREAM_500");
    resolutions.add("STREAM_1200");
    resolutions.add("STREAM_2000");
    resolutions.add("STREAM_3000");
    resolutions.add("STREAM_4000");
    resolutions.add("origin");

  }

  public static final String OriginBusiGearIndex = "origin";

  public static boolean contains(String key) {
    return resolutions.contains(key);
  }

  /**
   * Seconds per hour and per minute.
   */
  public static final int hh = 60 * 60;
  public static final int mi = 60;

  /**
   * Example: 3725 seconds gives 1 hour with 125 seconds left, then 2 minutes and 5 seconds, so
   * "-1:02:05". 65 seconds omits the hour and gives "-01:05". Hours are not zero-padded.
   */
  public static String getTimeLabel(long seconds) {
    final long HOURS = seconds / hh;
    seconds -= HOURS * hh;
    final long MINUTES = seconds / mi;
    final long SECONDS = seconds - MINUTES * mi;

    StringBuilder sb = new StringBuilder();
    sb.append("-");
    if (HOURS > 0) {
      sb.append(HOURS).append(":");
    }

    sb.append(MINUTES < 10 ? "0" + MINUTES : MINUTES).append(":");
    sb.append(SECONDS < 10 ? "0" + SECONDS : SECONDS);
    return sb.toString();
  }

  public static long LASTCLICKTIME = 0;

  public static void share(Activity activity, Type platform, LiveRoomViewModel model) {
    // Without an activity or an installed WeChat client, the call does nothing and reports
    // nothing.
    if (activity != null && WxSdkUtils.checkWechatClientExist(activity)) {
      ShareParams params = new ShareParams(platform);
      params.url = getShareUrl(model);
      // The channel info is read here without a null check, so it must already be loaded.
      String title = model.getLiveChannelInfoLiveDataV2().getValue().sTaskName;
      String desc = model.getLiveChannelInfoLiveDataV2().getValue().sIntroduction;
      title = title == null ? "" : title;
      desc = desc == null ? "" : desc;
      String logoUrl = model.getLiveChannelInfoLiveDataV2().getValue().sImageUrl;
      // A remote image URL is preferred. Otherwise the bundled default drawable is decoded and
      // sent as the thumbnail.
      if (!StringUtil.isEmpty(logoUrl)) {
        params.imageUrl = logoUrl;
      } else {
        params.thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.live_default_bg);
      }

      params.title = title;
      params.message = desc;

      WxSdkUtils.share(activity, params);
    }
  }

  public static String getShareUrl(LiveRoomViewModel model) {
    String shareUrl = "";
    GetLiveChannelInfoV2Rsp channelV2Rsp = model.getLiveChannelInfoLiveDataV2().getValue();
    // With no channel info loaded, the result is the empty string.
    if (channelV2Rsp != null) {
      shareUrl = UrlEnv.getChannelShareUrl(
          "live",
          "open",
          channelV2Rsp.lChannelId,
          channelV2Rsp.lTaskId,
          channelV2Rsp.iAuthType
      );
    }
    return shareUrl;
  }
}
