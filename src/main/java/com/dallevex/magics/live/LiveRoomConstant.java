/*
 * Integer and string codes shared across the live room: authorization results, channel access
 * states, task phases, live types, and several kinds of notice and setting values. Nested classes
 * group the codes by kind. The same numbers recur across groups, so a value means something only
 * together with the group it came from.
 */
package com.dallevex.magics.live;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LiveRoomConstant {
  /**
   * Authorization outcomes, where zero is success.
   */
  public static final int AUTH_SUCCESS = 0;
  public static final int AUTH_PERSONAL = 1;
  public static final int AUTH_NEXT = 2;

  /**
   * Channel access results use zero for success and negative codes for refusal reasons. The
   * three-digit codes run from -101 to -109 and the four-digit ones from -1001 to -1004.
   */
  public static final int CHANNEL_STATE_SUCCESS = 0;
  public static final int CHANNEL_STATE_ERROR = -1001;
  /*下架*/
  public static final int CHANNEL_STATE_UNSUBSCRIBE = -101;
  public static final int CHANNEL_STATE_FINISH = -105;
  public static final int CHANNEL_STATE_NOT_PHONE_LIST = -107;
  public static final int NOT_YET_SIGNED_UP = -106;
  public static final int CHANNEL_STATE_NOT_WHITE_LIST = -104;
  public static final int CHANNEL_STATE_NOT_PASSWORD = -103;
  public static final int CHANNEL_STATE_PASSWORD_EMPTY = -109;
  public static final int CHANNEL_STATE_BLACKLIST = -1003;
  public static final int CHANNEL_STATE_ERR_PAY = -108;
  public static final int CHANNEL_STATE_NOT_LOGIN = -1002;
  /*公司认证*/
  public static final int CHANNEL_STATE_NOT_COMPANY_AUTH = -102;
  public static final int CHANNEL_STATE_BAND = -1004;

  /*任务状态*/
  public static final int LIVE_TASK_NOTSTART = 1;
  public static final int LIVE_TASK_PLAYING = 2;
  public static final int LIVE_TASK_INTERRUPT = 3;
  public static final int LIVE_TASK_FINISH = 4;
  public static final int LIVE_TASK_OVERDUE = 5;




  /*公开直播*/
  public static final int LIVE_TYPE_PUBLIC = 0;
  /*预约直播*/
  public static final int LIVE_TYPE_SUBSCRIBE = 1;
  /*内部直播*/
  public static final int LIVE_TYPE_STAFF = 2;
  /*密码直播*/
  public static final int LIVE_TYPE_PASSWORD = 3;
  /*加密直播1*/
  public static final int LIVE_TYPE_GROUP1 = 4;
  /*加密直播2*/
  public static final int LIVE_TYPE_GROUP2 = 5;

  public static final int COMPANY_AUTH_REQUEST_CODE=100;

  /**
   * Source-only retention means this annotation leaves no trace in compiled classes and cannot be
   * read by reflection. It has no members and lists no allowed values.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ChannelState {
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface LiveTaskState {
  }


  /**
   * LinkMicType, LinkInvitationType and LinkStatus all use 1 for video and 2 for audio. LinkStatus
   * adds 0 for disabled.
   */
  public static class LinkMicType {
    public static final int VIDEO = 1;
    public static final int AUDIO = 2;
  }

  public static class LinkInvitationType {
    public static final int VIDEO = 1;
    public static final int AUDIO = 2;
  }

  /**
   * Values below 1000 are message content kinds. Values from 1000 up mark an image message that is
   * sending, failed to upload, failed to send or was rejected.
   */
  public static class ChatMessageType {

    public static final int TEXT = 0;
    public static final int IMAGE = 1;
    public static final int EMOJI = 2 ;
    public static final int SENDING_IMAGE= 1000 ;
    public static final int UPLOAD_FAILED_IMAGE= 1001 ;
    public static final int SEND_FAILED_IMAGE= 1002 ;
    public static final int ILLEGAL_IMAGE= 1003 ;
  }

  public class ChatStatus{
    public static final int AVAILABLE = 0;//可发言
    public static final int PERSONAL_MUTE = 1;//个人禁言
    public static final int BLOCKED = 2;//个人封禁
    public static final int LIVEROOM_MUTE = 3;//直播间全体禁言
    /**
     * AUDIT_FAIL is -101, the same number as CHANNEL_STATE_UNSUBSCRIBE, so chat statuses and
     * channel states must not be compared with each other.
     */
    public static final int AUDIT_FAIL = -101;
  }

  public static class LinkStatus {
    public static final int DISABLED = 0;
    public static final int VIDEO = 1;
    public static final int AUDIO = 2;
  }

  public static class NoticeTaskOptionsChangeType {
    public static final int LIVE_DETAIL = 0;
    public static final int SignUp = 1;
    public static final int SpeakWordLimit = 2;
  }

  public static class OpenSignUpType {
    public static final int CLOSE = 0;
    public static final int BEFORE_LIVE = 1;
  }

  public static class McUserEvent {
    public static class Type {
      public static final int Microphone = 1;
      public static final int Camera = 2;
    }
    public static class Option {
      public static final int CLOSE = 0;
      public static final int OPEN = 1;
    }
  }

  /**
   * Each ban action has its reversal: 0 lifts a mute set by 1, and 3 lifts a block set by 2.
   */
  public class NoticeUserBanType{
    public static final int NO_MUTE = 0;//解除禁言
    public static final int MUTE = 1;//禁言
    public static final int BLOCKED = 2;//封禁
    public static final int REMOVE_BLOCKED = 3;//解除封禁
  }

  public static class ScreenStyle{
    public static final int LANDSCAPE = 0;
    public static final int PORTRAIT = 1;
  }

  public static class iSubtitlesType{
    public static final int NONE = 0;
    public static final int CHINESE = 1;
    public static final int ENGLISH = 2;
    public static final int CHINESE_AND_ENGLISH = 3;
  }
  public static class isWatermarkValue{
    public static final int CLOSE = 0;
    public static final int OPEN = 1;
  }
  /**
   * Codes 1 to 3 are 180-degree layouts and 4 to 6 are 360-degree ones. Each set comes in full,
   * top-bottom and side-by-side forms.
   */
  public interface VRModel {
    int NOT_VR = 0;
    // 180全景
    int FULL_180 = 1;
    int UP_DOWN_180 = 2;
    int LEFT_RIGHT_180 = 3;
    // 360全景
    int FULL_360 = 4;
    int UP_DOWN_360 = 5;
    int LEFT_RIGHT_360 = 6;
  }

  public static class InteractionType {
    public static final int MiniAppInfo = 1;
    public static final int LinkMicBtn = 2;
  }

    public static class NoticeExProConfChangeIType {
      public static final int isMiniAppOpen = 0;
    }

  /**
   * These values are strings, so compare them with equals rather than as numbers.
   */
  public static class NoticeExProConfChangeSValue {
    public static final String CLOSE = "0";
    public static final String OPEN ="1";

  }
}
