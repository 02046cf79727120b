/*
 * Defines a fixed set of numeric packet-type codes in two forms. The first form is plain int
 * constants, which work anywhere a compile-time number is needed, such as switch labels. The
 * second form is SecPackType instances, each pairing one of those numbers with its name as a
 * string. While the class initialises, every instance's constructor stores it in the shared
 * __values array at a slot given by hand, so the array is complete once class loading ends. The
 * two convert methods then find an instance by number or by name by scanning that array in slot
 * order, and return null when nothing matches.
 */
package com.duowan.HUYA;

/**
 * The class is final and its only constructor is private, so the instances declared below are the
 * only SecPackType objects that exist. Because convert hands back those same objects, two
 * references to the same type can be compared with ==. Adding a type means adding an int constant,
 * an instance with a fresh slot index, and room for it in __values.
 */
public final class SecPackType {
    /**
     * Constants whose names begin with an upper-case K are mixed in with the lower-case ones, and
     * each keeps its exact spelling. Every instance's string name is its field name without the
     * leading underscore, so convert(String) needs that exact case. For example,
     * "KSecPackTypeAdsChannelPush" finds the instance carrying 1502, while
     * "kSecPackTypeAdsChannelPush" matches nothing and returns null.
     */
    public static final int _KSecPackTypeAdsChannelPush = 1502;
    /**
     * The six values 6610 to 6615 belong to instances in slots 154 to 159, in the same numeric
     * order. A scan for 6612 therefore checks slots 0 through 156, which is 157 comparisons, and
     * returns at slot 156.
     */
    public static final int _KSecPackTypeHongBaoAllChannelNotify = 6612;
    public static final int _KSecPackTypeHongBaoFecthSubChannelNotify = 6613;
    public static final int _KSecPackTypeHongBaoFetchFinishNotify = 6614;
    public static final int _KSecPackTypeHongBaoInfoNotify = 6610;
    public static final int _KSecPackTypeHongBaoSubChannelNotify = 6611;
    public static final int _KSecPackTypeHongBaoTimeCountdownNotify = 6615;
    /**
     * Values 1000001 to 1000008 sit in slots 273 to 280 in ascending order. The slots after them
     * keep rising too: 281 to 284 hold 1000009 to 1000012, 285 to 287 hold 1000031 to 1000033, and
     * 288 to 297 hold 1000101 to 1000110. Within slots 273 to 297, the slot order and the numeric
     * order agree.
     */
    public static final int _KSecPackTypeMLiveComment = 1000001;
    public static final int _KSecPackTypeMLiveEndLive = 1000008;
    public static final int _KSecPackTypeMLiveEnterLive = 1000004;
    public static final int _KSecPackTypeMLiveFavor = 1000002;
    public static final int _KSecPackTypeMLiveLeaveLive = 1000005;
    public static final int _KSecPackTypeMLiveLiveInfo = 1000003;
    public static final int _KSecPackTypeMLivePresentGift = 1000006;
    public static final int _KSecPackTypeMLiveUserInteraction = 1000007;
    /**
     * 1025000 sits alone in slot 349. The next three values, 1025300, 1025301 and 1025302, take
     * slots 350, 351 and 352, so a number lookup meets them in ascending order.
     */
    public static final int _KSecPackTypeRMessageNotify = 1025000;
    /**
     * Numerically, 3100 and its partner _kSecPackTypeSubscribeEnd, which is 3199, enclose 3101 to
     * 3104 and 3140. In slot order the instance for 3140 comes at 21, after the 3199 instance at
     * 20. No method in this class checks whether a value falls inside such a pair; the bracket
     * exists only in the numbers.
     */
    public static final int _KSecPackTypeSubscribeBegin = 3100;
    public static final int _KSecPackTypeSupportCampInfo = 1025300;
    /**
     * 9012 is in slot 244, between 9011 in slot 243 and 10010 in slot 245. This is one link in a
     * run of slots, 227 to 257, whose values climb from 8000 to 10050.
     */
    public static final int _KSecPackTypeTelecomSpeedup = 9012;
    public static final int _KSecPackTypeUserChangeSupportCamp = 1025301;
    public static final int _KSecPackTypeUserLevelUpgradeNotice = 1000106;
    public static final int _KSecPackTypeUserNovieTaskComplete = 1000107;
    public static final int _KSecPackTypeUserSupportEffect = 1025302;
    /**
     * 10220251 is the largest code in the class. It sits in slot 343, right after the 10220051 to
     * 10220058 run. It is still far below Integer.MAX_VALUE (2147483647), so every code here fits
     * an int without overflow.
     */
    public static final int _kAdvertisementReleaseNotify = 10220251;
    /**
     * Its instance passes the literal 43000 rather than this constant, and takes slot 270. The two
     * agree only because they are kept equal by hand, so a change to either must be copied to the
     * other.
     */
    public static final int _kConfigurableChatNotice = 43000;
    /**
     * The seven values 5160 to 5166 fill slots 26 to 32 in ascending order. They are flanked by
     * 5151 and 5152 in slots 24 and 25, and by 5170 and 5171 in slots 33 and 34. Slots 24 through
     * 34 ascend as a whole.
     */
    public static final int _kPSecPackGlamourWeekRank10ChangeNotice = 5165;
    public static final int _kPSecPackPrincessUpgradeNotice = 5161;
    public static final int _kPSecPackRicherWeekRank10ChangeNotice = 5164;
    public static final int _kPSecPackStampUserListNotice = 5160;
    public static final int _kPSecPackTop10PrincessGlamourListNotice = 5162;
    public static final int _kPSecPackTop10RicherEnterNotice = 5166;
    public static final int _kPSecPackTop10RicherListNotice = 5163;
    public static final int _kPSecPackTourFieldPresenterNotice = 5152;
    /**
     * 1023000 is in slot 344. The next slots continue upward: 345 holds 1023100, 346 holds
     * 1023101, 347 holds 1023102 and 348 holds 1024000. A lookup for any of these scans at least
     * 345 entries first.
     */
    public static final int _kSecPacTypeWJBeginLiveNotice = 1023000;
    /**
     * 6337 and 6338 take slots 115 and 116, while 6241 to 6243 sit much earlier, in slots 67 to
     * 69. Constants that share a name prefix are not necessarily neighbours in slot order.
     */
    public static final int _kSecPackACBigOrderNotice = 6338;
    public static final int _kSecPackACRoomHourRankChangeNotice = 6243;
    public static final int _kSecPackACSmallOrderNotice = 6337;
    public static final int _kSecPackACWeekCTRankChangeNotice = 6242;
    public static final int _kSecPackACWeekMTRankChangeNotice = 6241;
    /**
     * 1100000 and 1100001 are in slots 458 and 459, and 1100002 and 1100003 are in slots 460 and
     * 461. 1110000 follows in slot 462 and 1120000 in slot 463. These slots ascend together near
     * the end of the array, so looking them up costs close to a full scan.
     */
    public static final int _kSecPackAIRecogAppletMsgNotice = 1110000;
    public static final int _kSecPackARDanceMsgNotice = 1100000;
    public static final int _kSecPackARFaceMsgNotice = 1100001;
    /**
     * The six values 1060001 to 1060006 occupy slots 434 to 439 in the same ascending order.
     * 1070001 follows in slot 440 and 1080000 in slot 441.
     */
    public static final int _kSecPackAccompanyCustomerDispatchOrderNotice = 1060004;
    public static final int _kSecPackAccompanyCustomerPurchaseInfoNotice = 1060005;
    public static final int _kSecPackAccompanyOrderInvitationNotice = 1060002;
    public static final int _kSecPackAccompanyOrderStatusNotice = 1060003;
    public static final int _kSecPackAccompanyQuickOrderReactiveNotice = 1060006;
    public static final int _kSecPackAccompanyRoomDispatchOrderNotice = 1060001;
    /**
     * 6650 is in slot 171, just before 7000 in slot 172. The run of slots starting at 133 stays in
     * ascending numeric order up to this point.
     */
    public static final int _kSecPackActivetyBarrageNotice = 6650;
    public static final int _kSecPackActivityStatusNotice = 6270;
    public static final int _kSecPackAdvanceUserEnterNotice = 6202;
    public static final int _kSecPackBannerNotice = 6291;
    public static final int _kSecPackCertifiedUserEnterNotice = 6550;
    public static final int _kSecPackChampionPresenterEnterChannel = 6260;
    public static final int _kSecPackCheckRoomInviteStatusNotice = 6341;
    public static final int _kSecPackCheckRoomStatusNotice = 6340;
    /**
     * 1032001 and 1032002 take slots 420 and 421. Their instances differ in form: the first passes
     * this constant, the second passes the literal 1032002. Both forms must stay equal to the
     * constants.
     */
    public static final int _kSecPackCloudGameEventNotify = 1032001;
    public static final int _kSecPackCloudGameQueueNotice = 1032002;
    /**
     * 1036000 is in slot 428, after 1035001 and 1035002 in slots 426 and 427 and before 1040000 in
     * slot 429.
     */
    public static final int _kSecPackCommChatRoomNotice = 1036000;
    public static final int _kSecPackEnterPushInfoNotice = 6200;
    /**
     * The three values 1037001 to 1037003 take slots 412 to 414 in ascending order, even though
     * their instances are declared in a different order: 1037002 appears first, then 1037003, then
     * 1037001.
     */
    public static final int _kSecPackFaceBoxPrizeNotice = 1037002;
    public static final int _kSecPackFaceBoxPrizeNoticeByUid = 1037003;
    public static final int _kSecPackFaceBoxScoreNotice = 1037001;
    /**
     * 6404 to 6417 fill slots 120 to 130, with 6401 just before them in slot 119. The numbers
     * 6402, 6403, 6407, 6408 and 6413 are skipped entirely, so convert(6413) finds no instance and
     * returns null after checking all 486 slots.
     */
    public static final int _kSecPackFaceHitCallBetaBannerPush = 6412;
    public static final int _kSecPackFaceHitCallBetaPannelChest = 6410;
    public static final int _kSecPackFaceHitCallBetaPannelPresenterTips = 6411;
    public static final int _kSecPackFaceHitCallBetaPannelPush = 6409;
    public static final int _kSecPackFaceHitCallGammaBannerPush = 6417;
    public static final int _kSecPackFaceHitCallGammaPannelChest = 6415;
    public static final int _kSecPackFaceHitCallGammaPannelPresenterTips = 6416;
    public static final int _kSecPackFaceHitCallGammaPannelPush = 6414;
    public static final int _kSecPackFaceHitCallPannel = 6406;
    public static final int _kSecPackFaceHitCallPresnterTips = 6404;
    public static final int _kSecPackFaceHitCallUserTips = 6405;
    public static final int _kSecPackFacePidFansEnterMsg = 6113;
    public static final int _kSecPackFaceRankNotice = 6401;
    /**
     * From slot 55 to slot 75 the values rise from 6223 to 6253. Along the way are 6230 to 6240 in
     * slots 56 to 66, 6241 to 6243 in slots 67 to 69, and 6245 and 6246 in slots 70 and 71. 6244
     * has no instance.
     */
    public static final int _kSecPackFansBadgeScoreChangedNotice = 6232;
    public static final int _kSecPackFansInfoNotice = 6233;
    public static final int _kSecPackFansRankListNotice = 6230;
    public static final int _kSecPackFansSupportListNotice = 6223;
    public static final int _kSecPackFansUsingBadgeInfoNotice = 6231;
    public static final int _kSecPackGameAdvertisementNotice = 6201;
    /**
     * The five values 10101 to 10105 fill slots 258 to 262 in ascending order. They fall
     * numerically between 10050 in slot 257 and 42005 in slot 263.
     */
    public static final int _kSecPackGamePKInviteeNotice = 10101;
    public static final int _kSecPackGamePKInviterRsp = 10102;
    public static final int _kSecPackGamePKProgressEvent = 10104;
    public static final int _kSecPackGamePKReadyNotice = 10103;
    public static final int _kSecPackGamePKResult = 10105;
    public static final int _kSecPackGeneralGameNotice = 6252;
    public static final int _kSecPackGiftBarNotice = 6250;
    /**
     * 1031001 to 1031005 take slots 407 to 411. 1031010 to 1031012 take slots 415 to 417, and
     * 1031020 and 1031021 take slots 418 and 419. The slots between, 412 to 414, hold the 1037001
     * group, so slot order here does not follow numeric order.
     */
    public static final int _kSecPackGiftBoxBigRecordNotice = 1031005;
    public static final int _kSecPackGiftBoxPrizeNotice = 1031001;
    public static final int _kSecPackGiftBoxPrizeNoticeByUid = 1031002;
    public static final int _kSecPackGiftBoxScoreNotice = 1031003;
    public static final int _kSecPackGiftBoxScoreNoticeV2 = 1031004;
    /**
     * Slots 393 to 403 carry 1030001 to 1030011 one after another. 1030005 to 1030010 are the six
     * in slots 397 to 402. Slots 404 to 406 then jump to 1030500, 1030501 and 1030502.
     */
    public static final int _kSecPackGiftInventBigAwardPoolCountDownNotice = 1030010;
    public static final int _kSecPackGiftInventBigAwardPoolInfoNotice = 1030009;
    public static final int _kSecPackGiftInventBigPrizeInfoNotice = 1030007;
    public static final int _kSecPackGiftInventBigPrizeInfoNoticeByUid = 1030008;
    public static final int _kSecPackGiftInventSmallPrizeInfoNotice = 1030005;
    public static final int _kSecPackGiftInventSmallPrizeInfoNoticeByUid = 1030006;
    /**
     * 6420 and 6421 take slots 131 and 132, and the run continues at slot 133 with 6500.
     */
    public static final int _kSecPackGiftVotePanel = 6420;
    public static final int _kSecPackGiftVoteUserInfo = 6421;
    public static final int _kSecPackGuestDissWeekRankChangeBanner = 6240;
    public static final int _kSecPackGuestDissWeekRankListNotice = 6238;
    public static final int _kSecPackGuestLoveWeekRankChangeBanner = 6239;
    public static final int _kSecPackGuestLoveWeekRankListNotice = 6237;
    /**
     * 6270, 6271 and 6272 take slots 77, 78 and 79. 6280 to 6282 follow in slots 80 to 82, and
     * 6285 to 6289 in slots 83 to 87.
     */
    public static final int _kSecPackH5ActivityHorizontalInfoChanged = 6271;
    public static final int _kSecPackH5ActivityPanelURL = 6272;
    public static final int _kSecPackInteractiveComInfo = 6645;
    public static final int _kSecPackInteractiveComInfoNewNotic = 6646;
    public static final int _kSecPackLotteryAggreData = 6287;
    public static final int _kSecPackLotteryAnnounce = 6289;
    public static final int _kSecPackLotteryData = 6286;
    public static final int _kSecPackLotteryDecoResultNotify = 6251;
    public static final int _kSecPackLotteryDecoStateNotify = 6253;
    public static final int _kSecPackLotteryEndNotice = 6288;
    public static final int _kSecPackLotteryPanel = 6285;
    public static final int _kSecPackLuckyCatAwardNotice = 6281;
    public static final int _kSecPackLuckyCatPannel = 6280;
    public static final int _kSecPackLuckyCatStateChanged = 6282;
    /**
     * 1034001 is in slot 425, between 1033202 in slot 424 and 1035001 in slot 426. 1093000,
     * declared nearby by name, is far off in slot 457.
     */
    public static final int _kSecPackMatchEndNotice = 1034001;
    public static final int _kSecPackMatchInfoChangeNotice = 1093000;
    public static final int _kSecPackMultiAudioRoomEnterMsg = 6115;
    /**
     * The fifteen values 1090000 to 1090014 fill slots 442 to 456 in ascending order. Only three
     * of their instances pass the named constants; the rest pass literals of the same value.
     */
    public static final int _kSecPackMultiPK3R2WGameNotice = 1090013;
    public static final int _kSecPackMultiPKCancelInviteNotice = 1090002;
    public static final int _kSecPackMultiPKChaosStartNotice = 1090014;
    public static final int _kSecPackMultiPKEndPKNotice = 1090007;
    public static final int _kSecPackMultiPKEndPKRoundNotice = 1090006;
    public static final int _kSecPackMultiPKKickMemberNotice = 1090004;
    public static final int _kSecPackMultiPKMatchResultNotice = 1090012;
    public static final int _kSecPackMultiPKMemberInfoNotice = 1090009;
    public static final int _kSecPackMultiPKMemberQuitNotice = 1090008;
    public static final int _kSecPackMultiPKNextRoundNotice = 1090010;
    public static final int _kSecPackMultiPKPanelInfoNotice = 1090000;
    public static final int _kSecPackMultiPKResponseInviteNotice = 1090003;
    public static final int _kSecPackMultiPKStartInviteNotice = 1090001;
    public static final int _kSecPackMultiPKStartPKRoundNotice = 1090005;
    public static final int _kSecPackMultiPKUpdateContextNotice = 1090011;
    /**
     * 6110 to 6115 are in slots 41 to 46 in ascending order. The run continues with 6200 to 6203
     * in slots 47 to 50, 6210 in slot 51, and 6220 to 6222 in slots 52 to 54.
     */
    public static final int _kSecPackNearbyNNTEnterNoticePid = 6112;
    public static final int _kSecPackNewsTickerNotice = 6290;
    public static final int _kSecPackNormalUsrEnterMsg = 6111;
    /**
     * The seven values 6294 to 6300 fill slots 92 to 98. They follow 6290 to 6293 in slots 88 to
     * 91.
     */
    public static final int _kSecPackOnTVAccompanyModePanel = 6300;
    public static final int _kSecPackOnTVAutoAwardNotice = 6299;
    public static final int _kSecPackOnTVBarrageNotice = 6298;
    public static final int _kSecPackOnTVData = 6296;
    public static final int _kSecPackOnTVEndNotice = 6297;
    public static final int _kSecPackOnTVPanel = 6295;
    public static final int _kSecPackOnTVSendItemModePanel = 6294;
    public static final int _kSecPackOnlineWeekRankNotice = 6292;
    /**
     * 6302 to 6309 take slots 99 to 106, and 6320 to 6322 take slots 107 to 109. Nothing uses 6301
     * or 6310 to 6319, so those numbers convert to null.
     */
    public static final int _kSecPackPKEndNotice = 6303;
    public static final int _kSecPackPKInfoNotice = 6320;
    public static final int _kSecPackPKInviteeNotice = 6306;
    public static final int _kSecPackPKInviterRsp = 6307;
    public static final int _kSecPackPKLotteryNotice = 6321;
    public static final int _kSecPackPKOpponentMsg = 6308;
    public static final int _kSecPackPKRoundEndNotice = 6305;
    public static final int _kSecPackPKRoundStartNotice = 6304;
    public static final int _kSecPackPKScreenShotNotice = 6309;
    public static final int _kSecPackPKSpeakNotice = 6322;
    public static final int _kSecPackPKStartNotice = 6302;
    /**
     * 1033001 is in slot 422. 1033201 and 1033202 follow in slots 423 and 424, even though their
     * instances are declared far apart in the source.
     */
    public static final int _kSecPackPayLiveRoomNotice = 1033001;
    public static final int _kSecPackPopupWindowNotice = 1050001;
    public static final int _kSecPackPrizeWheelPanelInfoNotice = 1030500;
    public static final int _kSecPackPrizeWheelUserAwardNotice = 1030501;
    public static final int _kSecPackPrizeWheelUserSendItemNotice = 1030502;
    public static final int _kSecPackPullDynamicConfigNotice = 1120000;
    public static final int _kSecPackRedBookUserExpRecordInfoNotice = 1030011;
    public static final int _kSecPackRedPacketPannelNotice = 1031012;
    public static final int _kSecPackRedPacketScoreNotice = 1031010;
    public static final int _kSecPackRedPacketUserNotice = 1031011;
    public static final int _kSecPackSetVBadgeInfoNotice = 6236;
    public static final int _kSecPackSpecialUserEnterMsg = 6114;
    public static final int _kSecPackSuperFansExtendNotice = 6245;
    public static final int _kSecPackToastNotice = 6293;
    public static final int _kSecPackTourFieldAudienceNotice = 5151;
    public static final int _kSecPackTreasureDurationNotice = 1031021;
    public static final int _kSecPackTreasureScoreNotice = 1031020;
    public static final int _kSecPackTrialFansBadgeScoreChangedNotice = 6246;
    /**
     * 1025500, 1025502 and 1025503 fill slots 369, 370 and 371. 1025501 sits apart in slot 383. A
     * number search for 1025501 therefore passes 1025502 and 1025503 first; slot order and numeric
     * order need not agree.
     */
    public static final int _kSecPackTypeADPushAISceneNotice = 1025502;
    public static final int _kSecPackTypeADPushIdleNotice = 1025503;
    public static final int _kSecPackTypeADPushRTBNotice = 1025500;
    /**
     * 7500 to 7513 fill slots 195 to 208 in ascending order, and 7550 follows in slot 209. This
     * continues a run of slots from 173 upward in which numbers only rise.
     */
    public static final int _kSecPackTypeActiveGameRspNotice = 7507;
    /**
     * The five values 1010001 to 1010005 sit in slots 298 to 302. 1010001 comes first in slot
     * order even though its constant is listed after 1010002 to 1010005.
     */
    public static final int _kSecPackTypeActivityCommon = 1010002;
    public static final int _kSecPackTypeActivityMsgNotice = 1010003;
    public static final int _kSecPackTypeActivityTorMsgNotice = 1010005;
    public static final int _kSecPackTypeActivityUserInfo = 1010004;
    public static final int _kSecPackTypeAddCdnLineNotice = 8901;
    /**
     * 1500 and _kSecPackTypeAdsEnd, which is 2000, enclose 1501 and 1502 numerically. Their
     * instances take slots 11, 12, 13 and 14, with 2000 last. The pairing is numeric only; no
     * method here tests membership in that range.
     */
    public static final int _kSecPackTypeAdsBegin = 1500;
    public static final int _kSecPackTypeAdsEnd = 2000;
    public static final int _kSecPackTypeAdsPush = 1501;
    /**
     * 1140000 is in slot 477, between 1130102 in slot 476 and 1150000 in slot 478.
     */
    public static final int _kSecPackTypeAppNobleResourceUpdateNotice = 1140000;
    public static final int _kSecPackTypeAttendeeCountNotice = 8006;
    /**
     * 10039 to 10044 fill slots 251 to 256 in ascending order, and 10050 follows in slot 257.
     */
    public static final int _kSecPackTypeAuditorEnterLiveNotice = 10040;
    public static final int _kSecPackTypeAuditorRoleChangeNotice = 10041;
    public static final int _kSecPackTypeAuditorWarningNotice = 10039;
    public static final int _kSecPackTypeAwardNotice = 7022;
    public static final int _kSecPackTypeBatchGameInfoNotice = 7500;
    public static final int _kSecPackTypeBeatMonstorResultNotice = 7023;
    /**
     * From slot 227 to slot 257 the values climb from 8000 through 8007, 8010, 8102, 8103, 8900 to
     * 8902, 9000, 9010 to 9012, 10010, 10020, 10021 and 10030 to 10032, then into the 10039 group.
     */
    public static final int _kSecPackTypeBeginLiveNotice = 8000;
    public static final int _kSecPackTypeBeginLivePopupNotify = 1023100;
    /**
     * 10000 and 10001 sit very early, in slots 22 and 23, even though 10010 is as far off as slot
     * 245. A number search for 10000 returns after only 23 comparisons.
     */
    public static final int _kSecPackTypeBlackWordBc = 10000;
    public static final int _kSecPackTypeBlackWordBcNew = 10001;
    public static final int _kSecPackTypeBlackWordsNotice = 10010;
    /**
     * Slots 303 to 311 hold 1020000, 1020001, 1020002, 1020100 to 1020104 and 1020200, rising
     * throughout.
     */
    public static final int _kSecPackTypeBoxTaskCleanBroadcast = 1020200;
    public static final int _kSecPackTypeBuyBetNotice = 7505;
    /**
     * 1160000 is in slot 480 and 1160001 in slot 481. Their instances are declared in the opposite
     * order, which shows again that slot order is set by the index argument and not by the
     * position of the declaration.
     */
    public static final int _kSecPackTypeCabinetDialogGoodsNotice = 1160001;
    public static final int _kSecPackTypeCabinetUpdateNotice = 1160000;
    public static final int _kSecPackTypeChangePushStreamNotice = 8902;
    public static final int _kSecPackTypeCharadesRankNotice = 10050;
    /**
     * The three values 1021101 to 1021103 take slots 329 to 331. They follow the 1021003 to
     * 1021019 group in slots 312 to 328.
     */
    public static final int _kSecPackTypeChiJiSelectItemNotice = 1021102;
    public static final int _kSecPackTypeChiJiSettleResultNotice = 1021103;
    public static final int _kSecPackTypeChiJiStartGuessNotice = 1021101;
    /**
     * Slots 173 to 194 carry 7010 to 7027, then 7030, 7050, 7054 and 7055, all ascending. Slots
     * 172 and 195 on either side hold 7000 and 7500.
     */
    public static final int _kSecPackTypeClickLuckBagNotice = 7020;
    public static final int _kSecPackTypeClickPraiseNotice = 7010;
    /**
     * 6630 to 6632 take slots 162 to 164. 6640 to 6643 follow in slots 165 to 168, and 6645 and
     * 6646 in slots 169 and 170.
     */
    public static final int _kSecPackTypeContributionPresenterNotify = 6630;
    public static final int _kSecPackTypeContributionRankChangeBanner = 6632;
    public static final int _kSecPackTypeContributionRankNotify = 6631;
    public static final int _kSecPackTypeCorpsMsg = 1010001;
    public static final int _kSecPackTypeCountDownNotice = 7024;
    public static final int _kSecPackTypeCoverHostPushConfig = 10032;
    public static final int _kSecPackTypeDailyPresentNotice = 1020002;
    /**
     * The three values 1040000 to 1040002 take slots 429 to 431 in ascending order, even though
     * their constants are listed 1070001 first and then 1040001, 1040000 and 1040002.
     */
    public static final int _kSecPackTypeDebugProxyLoginNotice = 1070001;
    public static final int _kSecPackTypeDevExtMessageProfile = 1040001;
    public static final int _kSecPackTypeDevExtMessagePush = 1040000;
    public static final int _kSecPackTypeDevExtMessageSystem = 1040002;
    /**
     * 42005 to 42012 fill slots 263 to 269, with no instance for 42007. Next come 43000 in slot
     * 270, 44000 in slot 271 and 100100 in slot 272.
     */
    public static final int _kSecPackTypeDirectorLMStatusChangeNotice = 42010;
    public static final int _kSecPackTypeDownPlaneNotice = 7603;
    public static final int _kSecPackTypeEndGameNotice = 1020102;
    public static final int _kSecPackTypeEndHistoryGameNotice = 7502;
    public static final int _kSecPackTypeEndLiveNotice = 8001;
    public static final int _kSecPackTypeEndMonstorNotice = 7026;
    public static final int _kSecPackTypeEnterLivePushConfig = 10031;
    public static final int _kSecPackTypeEventFocusNotice = 1170000;
    /**
     * 1420 and 1421 are in slots 9 and 10, right after 1400 in slot 8. Both of their instances
     * pass literals rather than these constants.
     */
    public static final int _kSecPackTypeExpressionEmoticonNotice = 1420;
    public static final int _kSecPackTypeExpressionEmoticonUpdate = 1421;
    /**
     * 1180000 is in slot 483. 1190000 and 1190001 close the array in slots 484 and 485.
     */
    public static final int _kSecPackTypeFGWelfareNotice = 1180000;
    public static final int _kSecPackTypeFaceWeekStarWeekChanged = 6101;
    public static final int _kSecPackTypeFansVideoSharedNotify = 1000108;
    public static final int _kSecPackTypeFastItemNotify = 6511;
    /**
     * 1130050 and 1130052 take slots 469 and 470, and no instance carries 1130051. After them,
     * 1130060, 1130070, 1130080 and 1130100 to 1130102 fill slots 471 to 476. The 1130000 to
     * 1130004 group sits just before, in slots 464 to 468.
     */
    public static final int _kSecPackTypeFloatBallNotice = 1130052;
    public static final int _kSecPackTypeFloatMomentNotice = 1130050;
    public static final int _kSecPackTypeForceChangeStreamSettingNotice = 8005;
    public static final int _kSecPackTypeGHManagerChangeNotice = 10043;
    public static final int _kSecPackTypeGambleMatchNotice = 7550;
    public static final int _kSecPackTypeGambleResultNoticePacket = 7012;
    public static final int _kSecPackTypeGameGetbackBeanFinishNotice = 7513;
    public static final int _kSecPackTypeGameInfoChangeNotice = 7501;
    public static final int _kSecPackTypeGameInfoNotice = 1020101;
    public static final int _kSecPackTypeGameResettlementFinishNotice = 7512;
    public static final int _kSecPackTypeGameResettlementNotice = 7511;
    public static final int _kSecPackTypeGameSettlementNotice = 7503;
    public static final int _kSecPackTypeGameStartNotice = 1020104;
    public static final int _kSecPackTypeGetFreePropNotice = 7027;
    public static final int _kSecPackTypeGrantBigLuckBagNotice = 7016;
    public static final int _kSecPackTypeGrantLuckBagNotice = 7015;
    public static final int _kSecPackTypeGuardianNoticeInfoList = 1020000;
    public static final int _kSecPackTypeGuardianPresenterInfoNotice = 1020001;
    public static final int _kSecPackTypeGuildPosNotice = 10044;
    /**
     * The eight values 10220051 to 10220058 fill slots 335 to 342 in ascending order. 10220251
     * follows in slot 343.
     */
    public static final int _kSecPackTypeHYUDBKickBan = 10220052;
    public static final int _kSecPackTypeHYUDBKickLogoff = 10220056;
    public static final int _kSecPackTypeHYUDBKickPasswordChange = 10220053;
    public static final int _kSecPackTypeHYUDBNewDeviceLogin = 10220057;
    public static final int _kSecPackTypeHYUDBNotify = 10220051;
    public static final int _kSecPackTypeHYUDBSafetyVerification = 10220054;
    public static final int _kSecPackTypeHYUDBSecureRiskInfo = 10220055;
    public static final int _kSecPackTypeHYUDBSongIdentifyResult = 10220058;
    public static final int _kSecPackTypeHidePrePictureNotify = 6643;
    public static final int _kSecPackTypeHideScreenSkinNotify = 6641;
    public static final int _kSecPackTypeHonourOfKingsBaseData = 1130000;
    public static final int _kSecPackTypeHonourOfKingsHeroPositionNotify = 1130004;
    public static final int _kSecPackTypeHonourOfKingsKillAction = 1130001;
    public static final int _kSecPackTypeHonourOfKingsMapOtherData = 1130002;
    public static final int _kSecPackTypeHonourOfKingsStatusNotify = 1130003;
    public static final int _kSecPackTypeHuyaClientInteractiveMsg = 1130100;
    public static final int _kSecPackTypeHuyaClientP2PMsg = 1130101;
    public static final int _kSecPackTypeIntegralTopThreeNotice = 7030;
    public static final int _kSecPackTypeInteractiveGameNotice = 1025513;
    public static final int _kSecPackTypeInterveneCountRsp = 44000;
    /**
     * Slots 133 to 172 run from 6500 up to 7000 without going back. 6501 to 6514 sit in slots 134
     * to 146, with no 6509; 6616 and 6617 sit in slots 160 and 161, after 6600 to 6615.
     */
    public static final int _kSecPackTypeItemActivitySubNotify = 6508;
    public static final int _kSecPackTypeItemConsumBegin = 6500;
    public static final int _kSecPackTypeItemConsumEnd = 7000;
    public static final int _kSecPackTypeItemConsumSubNotify = 6501;
    public static final int _kSecPackTypeItemConsumTopNotify = 6502;
    public static final int _kSecPackTypeItemGameTopNotify = 6507;
    public static final int _kSecPackTypeItemLotteryGameNotify = 6617;
    public static final int _kSecPackTypeItemLotterySubNotify = 6616;
    public static final int _kSecPackTypeItemOtherSubNotify = 6514;
    public static final int _kSecPackTypeItemPresenterNotify = 6504;
    public static final int _kSecPackTypeItemReloadNotify = 6505;
    public static final int _kSecPackTypeItemScreenNotify = 6506;
    public static final int _kSecPackTypeItemTallyNotify = 6510;
    public static final int _kSecPackTypeItemUpdateNotify = 6503;
    public static final int _kSecPackTypeLMInviteReq = 42005;
    public static final int _kSecPackTypeLMInviteResp = 42006;
    public static final int _kSecPackTypeLMPresenterListNotice = 42012;
    public static final int _kSecPackTypeLMRemovePresenterReq = 42009;
    public static final int _kSecPackTypeLMStatusChangeNotice = 42008;
    public static final int _kSecPackTypeLinkMicPresenterMessage = 9000;
    public static final int _kSecPackTypeLiveFavorNotify = 1000101;
    public static final int _kSecPackTypeLiveInfoChangedNotice = 8004;
    /**
     * The six values 1025601 to 1025606 fill slots 384 to 389 in ascending order. Four of their
     * six instances pass literals.
     */
    public static final int _kSecPackTypeLiveMeetingSyncNotice = 1025601;
    public static final int _kSecPackTypeLiveRoomTransferNotice = 1025605;
    public static final int _kSecPackTypeLiveSharedNotify = 1000104;
    public static final int _kSecPackTypeLivingStreamEndNotice = 8103;
    public static final int _kSecPackTypeLivingStreamInfoNotice = 8102;
    public static final int _kSecPackTypeLuckyUserNotice = 1020103;
    public static final int _kSecPackTypeMFGuardChangeEventNotice = 1025606;
    /**
     * 1025497, 1025498 and 1025499 take slots 372, 373 and 374. 1025500 follows directly in slot
     * 369 rather than 375, so the numbers and slots are interleaved in this area.
     */
    public static final int _kSecPackTypeMGGUSChannelNotice = 1025498;
    public static final int _kSecPackTypeMGGUSUpRequestListNotice = 1025499;
    public static final int _kSecPackTypeMGGUStatusNotice = 1025497;
    public static final int _kSecPackTypeMLinkMicSeatStatNotify = 1000010;
    public static final int _kSecPackTypeMLinkMicStatNotify = 1000012;
    public static final int _kSecPackTypeMLinkMicStatNotifyOld = 1000011;
    public static final int _kSecPackTypeMLinkMicSwitchNotify = 1000009;
    public static final int _kSecPackTypeMVideoLinkMicActionNotify = 1000032;
    public static final int _kSecPackTypeMVideoLinkMicStatNotify = 1000031;
    public static final int _kSecPackTypeMVideoLinkMicStatNotify2 = 1000033;
    public static final int _kSecPackTypeMaiXuChangeNotice = 8010;
    public static final int _kSecPackTypeMakeFriendsAuthNotice = 1025603;
    public static final int _kSecPackTypeMakeFriendsHatNotice = 1025602;
    public static final int _kSecPackTypeMakeFriendsPKInfoNotice = 1025604;
    /**
     * 1029000 to 1029002 fill slots 390 to 392. 1150000 and 1150001, declared under a similar
     * name, sit much later in slots 478 and 479.
     */
    public static final int _kSecPackTypeMatchMatchRecLiveInfo = 1029001;
    public static final int _kSecPackTypeMatchPlaybackPointUpdateNotice = 1150000;
    public static final int _kSecPackTypeMatchPlaybackPointUpdateNotice2 = 1150001;
    public static final int _kSecPackTypeMatchPresenterListNotice = 42011;
    public static final int _kSecPackTypeMatchPushLiveProfile = 1029000;
    public static final int _kSecPackTypeMessageNotice = 1400;
    public static final int _kSecPackTypeMonsterEntryNotice = 7021;
    /**
     * 1022000 to 1022002 take slots 332 to 334, while their instances are declared in descending
     * order.
     */
    public static final int _kSecPackTypeMsgMarkDelNotify = 1022002;
    public static final int _kSecPackTypeMsgMarkReadNotify = 1022001;
    public static final int _kSecPackTypeMsgPullNotify = 1022000;
    /**
     * The five values 1025401 to 1025405 fill slots 357 to 361 in ascending order, and every one
     * of their instances passes a literal.
     */
    public static final int _kSecPackTypeMultiAudioKickNotice = 1025402;
    public static final int _kSecPackTypeMultiAudioRoomChatNotice = 1025403;
    public static final int _kSecPackTypeMultiAudioRoomMessageTransmit = 1025405;
    public static final int _kSecPackTypeMultiAudioRoomSyncNotice = 1025401;
    public static final int _kSecPackTypeMultiAudioSystemNotice = 1025404;
    /**
     * Slots 0 to 7 hold 1000 to 1006 and then 1203. A lookup for the smallest code in the class is
     * the cheapest one, because it stops at the first comparison.
     */
    public static final int _kSecPackTypeNewNobleLevelNotice = 1006;
    public static final int _kSecPackTypeNewNobleNotice = 1001;
    public static final int _kSecPackTypeNobleEnd = 1203;
    public static final int _kSecPackTypeNobleEnterNotice = 1002;
    public static final int _kSecPackTypeNobleSpeak = 1003;
    public static final int _kSecPackTypeNobleSpeakNew = 1004;
    public static final int _kSecPackTypeNobleTips = 1000;
    /**
     * Slots 365 to 368 hold 1025493, 1025494, 1025496 and 1025495, in that order. 1025495 comes
     * after 1025496, so this is one place where slot order does not follow the numbers. Slots 362
     * to 364 before them hold 1025490 to 1025492.
     */
    public static final int _kSecPackTypePCPushADNotice = 1025495;
    public static final int _kSecPackTypePCPushADNoticeADR = 1025494;
    public static final int _kSecPackTypePCPushADNoticeIOS = 1025496;
    public static final int _kSecPackTypePCPushADNoticeWeb = 1025493;
    /**
     * 7600 to 7605 fill slots 210 to 215, and 7700 to 7710 fill slots 216 to 226. Of these, 7707
     * to 7710 are passed as literals.
     */
    public static final int _kSecPackTypePanelInfoNotice = 7600;
    public static final int _kSecPackTypePetardPanelInfoNotice = 7017;
    public static final int _kSecPackTypePetardRankInfoNotice = 7018;
    public static final int _kSecPackTypePhonePushNotice = 1025501;
    public static final int _kSecPackTypePlanePopupNotice = 7604;
    public static final int _kSecPackTypePlayPlaneRankChangeNotice = 7605;
    public static final int _kSecPackTypePopupWindowNotify = 1023102;
    public static final int _kSecPackTypePresenterEndBreakGameNotice = 7506;
    public static final int _kSecPackTypePresenterEndGameNotice = 7504;
    public static final int _kSecPackTypePresenterEndGameRspNotice = 7510;
    public static final int _kSecPackTypePresenterHighlightMomentCompleteNotice = 1030002;
    public static final int _kSecPackTypePresenterLevelInfoNotice = 7707;
    public static final int _kSecPackTypePresenterLevelNotice = 7708;
    public static final int _kSecPackTypePresenterLevelUpgradeNotice = 7709;
    public static final int _kSecPackTypePresenterListChangeNotice = 8007;
    public static final int _kSecPackTypePresenterPopupNotice = 7602;
    public static final int _kSecPackTypePresenterTaskChangeNotice = 7710;
    public static final int _kSecPackTypePresenterUpgradeNotice = 7700;
    public static final int _kSecPackTypePresenterVideoClipComplateNotice = 1030001;
    /**
     * 1025800 and 1025801 take slots 381 and 382, just before 1025501 in slot 383.
     */
    public static final int _kSecPackTypePugcListUpdateNotice = 1025800;
    public static final int _kSecPackTypePugcVipRedirectNotice = 1025801;
    public static final int _kSecPackTypePushDirectorNotice = 1130060;
    public static final int _kSecPackTypePushFaceDirectorCurrentProgram = 1130070;
    public static final int _kSecPackTypePushSessionInvitationNotice = 1130080;
    public static final int _kSecPackTypeQQVipEnterNotify = 6513;
    public static final int _kSecPackTypeQQVipListNotify = 6512;
    public static final int _kSecPackTypeRankChangeNotice = 7019;
    public static final int _kSecPackTypeRankInfoNotice = 7601;
    public static final int _kSecPackTypeRePushCdnNotice = 8900;
    public static final int _kSecPackTypeRecptionRankEnterNotice = 5171;
    public static final int _kSecPackTypeRecptionRankListNotice = 5170;
    public static final int _kSecPackTypeReplayMessage = 9011;
    public static final int _kSecPackTypeReplayPresenterInLive = 9010;
    public static final int _kSecPackTypeResumeGameRspNotice = 7509;
    public static final int _kSecPackTypeRevenueDayRankNotice = 1030004;
    public static final int _kSecPackTypeRevenueHourRankNotice = 1030003;
    public static final int _kSecPackTypeRoomAuditConfNotice = 10042;
    public static final int _kSecPackTypeShowPrePictureNotify = 6642;
    public static final int _kSecPackTypeShowScreenSkinNotify = 6640;
    public static final int _kSecPackTypeStandingsTopThreeNotice = 7025;
    public static final int _kSecPackTypeStreamEndNotice = 8003;
    public static final int _kSecPackTypeStreamSetting = 8002;
    public static final int _kSecPackTypeSubscribeEnd = 3199;
    public static final int _kSecPackTypeSubscribeInfoNotice = 3102;
    public static final int _kSecPackTypeSubscribeInfoNoticeTaf = 3104;
    public static final int _kSecPackTypeSubscribeInform = 3140;
    public static final int _kSecPackTypeSubscribePresenterNotice = 3101;
    public static final int _kSecPackTypeSubscribePresenterNoticeTaf = 3103;
    public static final int _kSecPackTypeSubscriberBeginLivePopup = 1024000;
    public static final int _kSecPackTypeSuspendGameRspNotice = 7508;
    public static final int _kSecPackTypeTMCupPushTeamInfo = 1029002;
    public static final int _kSecPackTypeTeamRechargeNotice = 1190000;
    public static final int _kSecPackTypeTeamRechargeTipsNotice = 1190001;
    public static final int _kSecPackTypeTexasActionNotice = 1021005;
    public static final int _kSecPackTypeTexasActionResp = 1021003;
    public static final int _kSecPackTypeTexasCardInfoNotice = 1021004;
    public static final int _kSecPackTypeTexasCountdownBroadcast = 1021018;
    public static final int _kSecPackTypeTexasDealCardsNotice = 1021008;
    public static final int _kSecPackTypeTexasDelPlayerBroadcast = 1021011;
    public static final int _kSecPackTypeTexasGameOverNotify = 1021009;
    public static final int _kSecPackTypeTexasGameResultNotify = 1021006;
    public static final int _kSecPackTypeTexasJoinGameBroadcast = 1021015;
    public static final int _kSecPackTypeTexasLiveInfoBroadcast = 1021013;
    public static final int _kSecPackTypeTexasNewGameBroadcast = 1021012;
    public static final int _kSecPackTypeTexasPlayerLeaveBroadcast = 1021014;
    public static final int _kSecPackTypeTexasPlayerStatusBroadcast = 1021016;
    public static final int _kSecPackTypeTexasRechargeBankrollBroadcast = 1021019;
    public static final int _kSecPackTypeTexasRoundOverNotice = 1021007;
    public static final int _kSecPackTypeTexasSpeakerBanBroadcast = 1021017;
    public static final int _kSecPackTypeTopicListNotice = 7050;
    public static final int _kSecPackTypeTransmitMsg = 10020;
    public static final int _kSecPackTypeTransmitMsgByUid = 10021;
    /**
     * 6600 to 6605 fill slots 148 to 153. 6600 is passed as a literal, and the other five use
     * their constants.
     */
    public static final int _kSecPackTypeTreasureLotteryResultBroadCast = 6605;
    public static final int _kSecPackTypeTreasureLotteryResultNotice = 6600;
    public static final int _kSecPackTypeTreasureNotice = 6601;
    public static final int _kSecPackTypeTreasureResultBroadcast = 6602;
    public static final int _kSecPackTypeTreasureSendNotice = 6604;
    public static final int _kSecPackTypeTreasureStatNotice = 6603;
    public static final int _kSecPackTypeUDBSafeNotify = 1000105;
    /**
     * 100100 sits in slot 272, between 44000 in slot 271 and 1000001 in slot 273.
     */
    public static final int _kSecPackTypeUploadLog = 100100;
    public static final int _kSecPackTypeUserCardNotice = 6001;
    public static final int _kSecPackTypeUserEnter = 1000102;
    public static final int _kSecPackTypeUserInfoChange = 6002;
    public static final int _kSecPackTypeUserLeave = 1000103;
    public static final int _kSecPackTypeUserStampListNoticePacket = 7013;
    public static final int _kSecPackTypeUserStampNotice = 7011;
    public static final int _kSecPackTypeUserTeaseRecordsBroadcast = 1020100;
    public static final int _kSecPackTypeVideoModeNoticePacket = 7014;
    /**
     * The six values 1025510 to 1025515 fill slots 375 to 380 in ascending order, and all their
     * instances pass literals.
     */
    public static final int _kSecPackTypeVirtualCrownGameDataNotify = 1025510;
    public static final int _kSecPackTypeVirtualInteractCommNotice = 1025514;
    public static final int _kSecPackTypeVirtualRolePlayGameStatusNotice = 1025515;
    public static final int _kSecPackTypeVirtualTravelEmpowermentGameNotice = 1025512;
    public static final int _kSecPackTypeVirtualTravelGuessWordsGameNotice = 1025511;
    public static final int _kSecPackTypeVoiceModelUpdateNotice = 1130102;
    public static final int _kSecPackTypeWCMATVCNotice = 1025492;
    public static final int _kSecPackTypeWCRRoomChatNotice = 1025491;
    public static final int _kSecPackTypeWCRRoomStateNotice = 1025490;
    public static final int _kSecPackTypeWebActMessagePush = 1080000;
    /**
     * 1025305 to 1025308 fill slots 353 to 356. They follow 1025302 in slot 352 and come before
     * 1025401 in slot 357.
     */
    public static final int _kSecPackTypeWebSocketCloseP2P = 1025308;
    public static final int _kSecPackTypeWebSocketOpenP2P = 1025307;
    public static final int _kSecPackTypeWebSocketRedirect = 1025305;
    public static final int _kSecPackTypeWebSocketRegisterGroup = 1025306;
    /**
     * 6100, 6101 and 6102 take slots 38, 39 and 40. 6110 follows in slot 41.
     */
    public static final int _kSecPackTypeWeekStarPropsWeekChanged = 6100;
    public static final int _kSecPackTypeWeekStarTab = 6102;
    public static final int _kSecPackTypeWelcomeTextNotice = 10030;
    public static final int _kSecPackTypeWelfarePackageEndNotice = 7706;
    public static final int _kSecPackTypeWelfarePackageNotice = 7704;
    public static final int _kSecPackTypeWelfarePackageStartNotice = 7703;
    public static final int _kSecPackTypeWelfareTaskNotice = 7701;
    public static final int _kSecPackTypeWelfareTaskResultNotice = 7702;
    public static final int _kSecPackTypeWelfareWinnersNotice = 7705;
    public static final int _kSecPackTypeZhixuPopupNotify = 1023101;
    public static final int _kSecPackTyperShowCardActionNotify = 1021010;
    /**
     * 6051 is in slot 37, after 6001 and 6002 in slots 35 and 36.
     */
    public static final int _kSecPackUserBarNotice = 6051;
    public static final int _kSecPackUserGetGiftNotice = 6234;
    public static final int _kSecPackVideoAiBarrageNotice = 1100003;
    public static final int _kSecPackVideoBackgroundDetectNotice = 1100002;
    public static final int _kSecPackViewerListNotice = 6203;
    public static final int _kSecPackVipBarListNotice = 6210;
    public static final int _kSecPackVipEnterBanner = 6110;
    /**
     * 1050000 and 1050001 take slots 432 and 433, even though their constants are listed far apart
     * in the source.
     */
    public static final int _kSecPackWSPushProxyPopup = 1050000;
    public static final int _kSecPackWatchTogetherVipRoomEventNotice = 1035001;
    public static final int _kSecPackWatchTogetherVipRoomTimeEventNotice = 1035002;
    public static final int _kSecPackWeekRankChangeBanner = 6222;
    public static final int _kSecPackWeekRankEnterBanner = 6221;
    public static final int _kSecPackWeekRankListNotice = 6220;
    public static final int _kSecPackWeekStarGiftInfo = 6235;
    /**
     * 6332 to 6336 fill slots 110 to 114. 6337 and 6338 follow in slots 115 and 116, and 6340 and
     * 6341 in slots 117 and 118.
     */
    public static final int _kSecPackXKShowGameOverNotice = 6336;
    public static final int _kSecPackXKShowGamePrepareNotice = 6334;
    public static final int _kSecPackXKShowGameStatusNotice = 6335;
    public static final int _kSecPackXKShowInviteeNotice = 6332;
    public static final int _kSecPackXKShowInviterRsp = 6333;
    public static final int _kSecPackYanZhiHourRankEffectNotice = 1033202;
    public static final int _kSecPackYanZhiHourRankNotice = 1033201;
    public static final int _kSecPacketRaffleResultNotice = 7055;
    public static final int _kSecPacketRaffleWinnerNotice = 7054;
    public static final int _kSecPresenterTurnBackground = 1000109;
    public static final int _kSecPresenterTurnForeground = 1000110;
    /**
     * The name begins with "kec" rather than "kSec", and its instance stores
     * "kecPackTypeNobleEnterSingle". convert(String) must be given that exact spelling to find the
     * instance carrying 1005 in slot 5.
     */
    public static final int _kecPackTypeNobleEnterSingle = 1005;
    /**
     * This array holds every instance, indexed by the slot each constructor receives, and both
     * convert methods scan it from slot 0 upward. It must be declared before the instances: static
     * fields initialise top to bottom, so if it came later it would still be null when the
     * constructors write into it, and class loading would fail. Its length of 486 must be larger
     * than every index used. An index of 486 or more throws ArrayIndexOutOfBoundsException during
     * initialisation. The JVM performs this initialisation once under its class-initialisation
     * lock, so other threads see the filled array.
     */
    private static SecPackType[] __values = new SecPackType[486];
    /**
     * Although this is the first instance declared, it takes slot 343, not slot 0. Declaration
     * order does not decide lookup order; only the index argument does. The index arguments below
     * cover 0 through 485, one instance per slot.
     */
    public static final SecPackType kAdvertisementReleaseNotify = new SecPackType(343, _kAdvertisementReleaseNotify, "kAdvertisementReleaseNotify");
    public static final SecPackType kSecPackActivetyBarrageNotice = new SecPackType(171, _kSecPackActivetyBarrageNotice, "kSecPackActivetyBarrageNotice");
    public static final SecPackType kSecPackActivityStatusNotice = new SecPackType(77, _kSecPackActivityStatusNotice, "kSecPackActivityStatusNotice");
    public static final SecPackType kSecPackAdvanceUserEnterNotice = new SecPackType(49, _kSecPackAdvanceUserEnterNotice, "kSecPackAdvanceUserEnterNotice");
    public static final SecPackType kSecPackBannerNotice = new SecPackType(89, _kSecPackBannerNotice, "kSecPackBannerNotice");
    public static final SecPackType kSecPackCertifiedUserEnterNotice = new SecPackType(147, _kSecPackCertifiedUserEnterNotice, "kSecPackCertifiedUserEnterNotice");
    public static final SecPackType kSecPackChampionPresenterEnterChannel = new SecPackType(76, _kSecPackChampionPresenterEnterChannel, "kSecPackChampionPresenterEnterChannel");
    public static final SecPackType kSecPackCheckRoomInviteStatusNotice = new SecPackType(118, _kSecPackCheckRoomInviteStatusNotice, "kSecPackCheckRoomInviteStatusNotice");
    public static final SecPackType kSecPackCheckRoomStatusNotice = new SecPackType(117, _kSecPackCheckRoomStatusNotice, "kSecPackCheckRoomStatusNotice");
    public static final SecPackType kSecPackEnterPushInfoNotice = new SecPackType(47, _kSecPackEnterPushInfoNotice, "kSecPackEnterPushInfoNotice");
    public static final SecPackType kSecPackFaceHitCallBetaBannerPush = new SecPackType(126, _kSecPackFaceHitCallBetaBannerPush, "kSecPackFaceHitCallBetaBannerPush");
    public static final SecPackType kSecPackFaceHitCallBetaPannelChest = new SecPackType(124, _kSecPackFaceHitCallBetaPannelChest, "kSecPackFaceHitCallBetaPannelChest");
    public static final SecPackType kSecPackFaceHitCallBetaPannelPresenterTips = new SecPackType(125, _kSecPackFaceHitCallBetaPannelPresenterTips, "kSecPackFaceHitCallBetaPannelPresenterTips");
    public static final SecPackType kSecPackFaceHitCallBetaPannelPush = new SecPackType(123, _kSecPackFaceHitCallBetaPannelPush, "kSecPackFaceHitCallBetaPannelPush");
    public static final SecPackType kSecPackFaceHitCallGammaBannerPush = new SecPackType(130, _kSecPackFaceHitCallGammaBannerPush, "kSecPackFaceHitCallGammaBannerPush");
    public static final SecPackType kSecPackFaceHitCallGammaPannelChest = new SecPackType(128, _kSecPackFaceHitCallGammaPannelChest, "kSecPackFaceHitCallGammaPannelChest");
    public static final SecPackType kSecPackFaceHitCallGammaPannelPresenterTips = new SecPackType(129, _kSecPackFaceHitCallGammaPannelPresenterTips, "kSecPackFaceHitCallGammaPannelPresenterTips");
    public static final SecPackType kSecPackFaceHitCallGammaPannelPush = new SecPackType(127, _kSecPackFaceHitCallGammaPannelPush, "kSecPackFaceHitCallGammaPannelPush");
    public static final SecPackType kSecPackFaceHitCallPannel = new SecPackType(122, _kSecPackFaceHitCallPannel, "kSecPackFaceHitCallPannel");
    public static final SecPackType kSecPackFaceHitCallPresnterTips = new SecPackType(120, _kSecPackFaceHitCallPresnterTips, "kSecPackFaceHitCallPresnterTips");
    public static final SecPackType kSecPackFaceHitCallUserTips = new SecPackType(121, _kSecPackFaceHitCallUserTips, "kSecPackFaceHitCallUserTips");
    public static final SecPackType kSecPackFaceRankNotice = new SecPackType(119, _kSecPackFaceRankNotice, "kSecPackFaceRankNotice");
    public static final SecPackType kSecPackFansBadgeScoreChangedNotice = new SecPackType(58, _kSecPackFansBadgeScoreChangedNotice, "kSecPackFansBadgeScoreChangedNotice");
    public static final SecPackType kSecPackFansInfoNotice = new SecPackType(59, _kSecPackFansInfoNotice, "kSecPackFansInfoNotice");
    public static final SecPackType kSecPackFansRankListNotice = new SecPackType(56, _kSecPackFansRankListNotice, "kSecPackFansRankListNotice");
    public static final SecPackType kSecPackFansSupportListNotice = new SecPackType(55, _kSecPackFansSupportListNotice, "kSecPackFansSupportListNotice");
    public static final SecPackType kSecPackFansUsingBadgeInfoNotice = new SecPackType(57, _kSecPackFansUsingBadgeInfoNotice, "kSecPackFansUsingBadgeInfoNotice");
    public static final SecPackType kSecPackGameAdvertisementNotice = new SecPackType(48, _kSecPackGameAdvertisementNotice, "kSecPackGameAdvertisementNotice");
    public static final SecPackType kSecPackGeneralGameNotice = new SecPackType(74, _kSecPackGeneralGameNotice, "kSecPackGeneralGameNotice");
    public static final SecPackType kSecPackGiftBarNotice = new SecPackType(72, _kSecPackGiftBarNotice, "kSecPackGiftBarNotice");
    public static final SecPackType kSecPackGiftVotePanel = new SecPackType(131, _kSecPackGiftVotePanel, "kSecPackGiftVotePanel");
    public static final SecPackType kSecPackGiftVoteUserInfo = new SecPackType(132, _kSecPackGiftVoteUserInfo, "kSecPackGiftVoteUserInfo");
    public static final SecPackType kSecPackGuestDissWeekRankChangeBanner = new SecPackType(66, _kSecPackGuestDissWeekRankChangeBanner, "kSecPackGuestDissWeekRankChangeBanner");
    public static final SecPackType kSecPackGuestDissWeekRankListNotice = new SecPackType(64, _kSecPackGuestDissWeekRankListNotice, "kSecPackGuestDissWeekRankListNotice");
    public static final SecPackType kSecPackGuestLoveWeekRankChangeBanner = new SecPackType(65, _kSecPackGuestLoveWeekRankChangeBanner, "kSecPackGuestLoveWeekRankChangeBanner");
    public static final SecPackType kSecPackGuestLoveWeekRankListNotice = new SecPackType(63, _kSecPackGuestLoveWeekRankListNotice, "kSecPackGuestLoveWeekRankListNotice");
    public static final SecPackType kSecPackH5ActivityHorizontalInfoChanged = new SecPackType(78, _kSecPackH5ActivityHorizontalInfoChanged, "kSecPackH5ActivityHorizontalInfoChanged");
    public static final SecPackType kSecPackH5ActivityPanelURL = new SecPackType(79, _kSecPackH5ActivityPanelURL, "kSecPackH5ActivityPanelURL");
    public static final SecPackType kSecPackInteractiveComInfo = new SecPackType(169, _kSecPackInteractiveComInfo, "kSecPackInteractiveComInfo");
    public static final SecPackType kSecPackInteractiveComInfoNewNotic = new SecPackType(170, _kSecPackInteractiveComInfoNewNotic, "kSecPackInteractiveComInfoNewNotic");
    public static final SecPackType kSecPackLotteryAggreData = new SecPackType(85, _kSecPackLotteryAggreData, "kSecPackLotteryAggreData");
    public static final SecPackType kSecPackLotteryAnnounce = new SecPackType(87, _kSecPackLotteryAnnounce, "kSecPackLotteryAnnounce");
    public static final SecPackType kSecPackLotteryData = new SecPackType(84, _kSecPackLotteryData, "kSecPackLotteryData");
    public static final SecPackType kSecPackLotteryDecoResultNotify = new SecPackType(73, _kSecPackLotteryDecoResultNotify, "kSecPackLotteryDecoResultNotify");
    public static final SecPackType kSecPackLotteryDecoStateNotify = new SecPackType(75, _kSecPackLotteryDecoStateNotify, "kSecPackLotteryDecoStateNotify");
    public static final SecPackType kSecPackLotteryEndNotice = new SecPackType(86, _kSecPackLotteryEndNotice, "kSecPackLotteryEndNotice");
    public static final SecPackType kSecPackLotteryPanel = new SecPackType(83, _kSecPackLotteryPanel, "kSecPackLotteryPanel");
    public static final SecPackType kSecPackLuckyCatAwardNotice = new SecPackType(81, _kSecPackLuckyCatAwardNotice, "kSecPackLuckyCatAwardNotice");
    public static final SecPackType kSecPackLuckyCatPannel = new SecPackType(80, _kSecPackLuckyCatPannel, "kSecPackLuckyCatPannel");
    public static final SecPackType kSecPackLuckyCatStateChanged = new SecPackType(82, _kSecPackLuckyCatStateChanged, "kSecPackLuckyCatStateChanged");
    public static final SecPackType kSecPackNearbyNNTEnterNoticePid = new SecPackType(43, _kSecPackNearbyNNTEnterNoticePid, "kSecPackNearbyNNTEnterNoticePid");
    public static final SecPackType kSecPackNewsTickerNotice = new SecPackType(88, _kSecPackNewsTickerNotice, "kSecPackNewsTickerNotice");
    public static final SecPackType kSecPackNormalUsrEnterMsg = new SecPackType(42, _kSecPackNormalUsrEnterMsg, "kSecPackNormalUsrEnterMsg");
    public static final SecPackType kSecPackOnTVAccompanyModePanel = new SecPackType(98, _kSecPackOnTVAccompanyModePanel, "kSecPackOnTVAccompanyModePanel");
    public static final SecPackType kSecPackOnTVAutoAwardNotice = new SecPackType(97, _kSecPackOnTVAutoAwardNotice, "kSecPackOnTVAutoAwardNotice");
    public static final SecPackType kSecPackOnTVBarrageNotice = new SecPackType(96, _kSecPackOnTVBarrageNotice, "kSecPackOnTVBarrageNotice");
    public static final SecPackType kSecPackOnTVData = new SecPackType(94, _kSecPackOnTVData, "kSecPackOnTVData");
    public static final SecPackType kSecPackOnTVEndNotice = new SecPackType(95, _kSecPackOnTVEndNotice, "kSecPackOnTVEndNotice");
    public static final SecPackType kSecPackOnTVPanel = new SecPackType(93, _kSecPackOnTVPanel, "kSecPackOnTVPanel");
    public static final SecPackType kSecPackOnTVSendItemModePanel = new SecPackType(92, _kSecPackOnTVSendItemModePanel, "kSecPackOnTVSendItemModePanel");
    public static final SecPackType kSecPackOnlineWeekRankNotice = new SecPackType(90, _kSecPackOnlineWeekRankNotice, "kSecPackOnlineWeekRankNotice");
    public static final SecPackType kSecPackPKEndNotice = new SecPackType(100, _kSecPackPKEndNotice, "kSecPackPKEndNotice");
    public static final SecPackType kSecPackPKInfoNotice = new SecPackType(107, _kSecPackPKInfoNotice, "kSecPackPKInfoNotice");
    public static final SecPackType kSecPackPKInviteeNotice = new SecPackType(103, _kSecPackPKInviteeNotice, "kSecPackPKInviteeNotice");
    public static final SecPackType kSecPackPKInviterRsp = new SecPackType(104, _kSecPackPKInviterRsp, "kSecPackPKInviterRsp");
    public static final SecPackType kSecPackPKLotteryNotice = new SecPackType(108, _kSecPackPKLotteryNotice, "kSecPackPKLotteryNotice");
    public static final SecPackType kSecPackPKOpponentMsg = new SecPackType(105, _kSecPackPKOpponentMsg, "kSecPackPKOpponentMsg");
    public static final SecPackType kSecPackPKRoundEndNotice = new SecPackType(102, _kSecPackPKRoundEndNotice, "kSecPackPKRoundEndNotice");
    public static final SecPackType kSecPackPKRoundStartNotice = new SecPackType(101, _kSecPackPKRoundStartNotice, "kSecPackPKRoundStartNotice");
    public static final SecPackType kSecPackPKScreenShotNotice = new SecPackType(106, _kSecPackPKScreenShotNotice, "kSecPackPKScreenShotNotice");
    public static final SecPackType kSecPackPKSpeakNotice = new SecPackType(109, _kSecPackPKSpeakNotice, "kSecPackPKSpeakNotice");
    public static final SecPackType kSecPackPKStartNotice = new SecPackType(99, _kSecPackPKStartNotice, "kSecPackPKStartNotice");
    public static final SecPackType kSecPackSetVBadgeInfoNotice = new SecPackType(62, _kSecPackSetVBadgeInfoNotice, "kSecPackSetVBadgeInfoNotice");
    public static final SecPackType kSecPackSpecialUserEnterMsg = new SecPackType(45, _kSecPackSpecialUserEnterMsg, "kSecPackSpecialUserEnterMsg");
    public static final SecPackType kSecPackSuperFansExtendNotice = new SecPackType(70, _kSecPackSuperFansExtendNotice, "kSecPackSuperFansExtendNotice");
    public static final SecPackType kSecPackToastNotice = new SecPackType(91, _kSecPackToastNotice, "kSecPackToastNotice");
    public static final SecPackType kSecPackTourFieldAudienceNotice = new SecPackType(24, _kSecPackTourFieldAudienceNotice, "kSecPackTourFieldAudienceNotice");
    public static final SecPackType kSecPackTrialFansBadgeScoreChangedNotice = new SecPackType(71, _kSecPackTrialFansBadgeScoreChangedNotice, "kSecPackTrialFansBadgeScoreChangedNotice");
    /**
     * The qualified form SecPackType._kSecPackType... reads the same static constant as the
     * unqualified form used elsewhere. The two styles behave identically.
     */
    public static final SecPackType kSecPackTypeADPushAISceneNotice = new SecPackType(370, SecPackType._kSecPackTypeADPushAISceneNotice, "kSecPackTypeADPushAISceneNotice");
    public static final SecPackType kSecPackTypeADPushIdleNotice = new SecPackType(371, SecPackType._kSecPackTypeADPushIdleNotice, "kSecPackTypeADPushIdleNotice");
    public static final SecPackType kSecPackTypeADPushRTBNotice = new SecPackType(369, SecPackType._kSecPackTypeADPushRTBNotice, "kSecPackTypeADPushRTBNotice");
    public static final SecPackType kSecPackTypeActiveGameRspNotice = new SecPackType(202, _kSecPackTypeActiveGameRspNotice, "kSecPackTypeActiveGameRspNotice");
    public static final SecPackType kSecPackTypeActivityCommon = new SecPackType(299, _kSecPackTypeActivityCommon, "kSecPackTypeActivityCommon");
    public static final SecPackType kSecPackTypeActivityMsgNotice = new SecPackType(300, _kSecPackTypeActivityMsgNotice, "kSecPackTypeActivityMsgNotice");
    public static final SecPackType kSecPackTypeActivityTorMsgNotice = new SecPackType(302, _kSecPackTypeActivityTorMsgNotice, "kSecPackTypeActivityTorMsgNotice");
    public static final SecPackType kSecPackTypeActivityUserInfo = new SecPackType(301, _kSecPackTypeActivityUserInfo, "kSecPackTypeActivityUserInfo");
    public static final SecPackType kSecPackTypeAddCdnLineNotice = new SecPackType(239, _kSecPackTypeAddCdnLineNotice, "kSecPackTypeAddCdnLineNotice");
    public static final SecPackType kSecPackTypeAdsBegin = new SecPackType(11, _kSecPackTypeAdsBegin, "kSecPackTypeAdsBegin");
    /**
     * Here the literal 2000 is passed rather than _kSecPackTypeAdsEnd. It matches today, but
     * changing the constant will not change this instance, so such literals have to be kept in
     * step by hand. The same applies to every instance that passes a bare number.
     */
    public static final SecPackType kSecPackTypeAdsEnd = new SecPackType(14, 2000, "kSecPackTypeAdsEnd");
    public static final SecPackType kSecPackTypeAdsPush = new SecPackType(12, 1501, "kSecPackTypeAdsPush");
    public static final SecPackType kSecPackTypeAppNobleResourceUpdateNotice = new SecPackType(477, SecPackType._kSecPackTypeAppNobleResourceUpdateNotice, "kSecPackTypeAppNobleResourceUpdateNotice");
    public static final SecPackType kSecPackTypeAttendeeCountNotice = new SecPackType(233, _kSecPackTypeAttendeeCountNotice, "kSecPackTypeAttendeeCountNotice");
    public static final SecPackType kSecPackTypeAuditorEnterLiveNotice = new SecPackType(252, _kSecPackTypeAuditorEnterLiveNotice, "kSecPackTypeAuditorEnterLiveNotice");
    public static final SecPackType kSecPackTypeAuditorRoleChangeNotice = new SecPackType(253, _kSecPackTypeAuditorRoleChangeNotice, "kSecPackTypeAuditorRoleChangeNotice");
    public static final SecPackType kSecPackTypeAuditorWarningNotice = new SecPackType(251, _kSecPackTypeAuditorWarningNotice, "kSecPackTypeAuditorWarningNotice");
    public static final SecPackType kSecPackTypeAwardNotice = new SecPackType(185, _kSecPackTypeAwardNotice, "kSecPackTypeAwardNotice");
    public static final SecPackType kSecPackTypeBatchGameInfoNotice = new SecPackType(195, _kSecPackTypeBatchGameInfoNotice, "kSecPackTypeBatchGameInfoNotice");
    public static final SecPackType kSecPackTypeBeatMonstorResultNotice = new SecPackType(186, _kSecPackTypeBeatMonstorResultNotice, "kSecPackTypeBeatMonstorResultNotice");
    public static final SecPackType kSecPackTypeBeginLiveNotice = new SecPackType(227, _kSecPackTypeBeginLiveNotice, "kSecPackTypeBeginLiveNotice");
    public static final SecPackType kSecPackTypeBeginLivePopupNotify = new SecPackType(345, SecPackType._kSecPackTypeBeginLivePopupNotify, "kSecPackTypeBeginLivePopupNotify");
    public static final SecPackType kSecPackTypeBlackWordBc = new SecPackType(22, _kSecPackTypeBlackWordBc, "kSecPackTypeBlackWordBc");
    public static final SecPackType kSecPackTypeBlackWordBcNew = new SecPackType(23, _kSecPackTypeBlackWordBcNew, "kSecPackTypeBlackWordBcNew");
    public static final SecPackType kSecPackTypeBlackWordsNotice = new SecPackType(245, _kSecPackTypeBlackWordsNotice, "kSecPackTypeBlackWordsNotice");
    public static final SecPackType kSecPackTypeBoxTaskCleanBroadcast = new SecPackType(311, 1020200, "kSecPackTypeBoxTaskCleanBroadcast");
    public static final SecPackType kSecPackTypeBuyBetNotice = new SecPackType(200, _kSecPackTypeBuyBetNotice, "kSecPackTypeBuyBetNotice");
    public static final SecPackType kSecPackTypeCabinetDialogGoodsNotice = new SecPackType(481, SecPackType._kSecPackTypeCabinetDialogGoodsNotice, "kSecPackTypeCabinetDialogGoodsNotice");
    public static final SecPackType kSecPackTypeCabinetUpdateNotice = new SecPackType(480, SecPackType._kSecPackTypeCabinetUpdateNotice, "kSecPackTypeCabinetUpdateNotice");
    public static final SecPackType kSecPackTypeCharadesRankNotice = new SecPackType(257, _kSecPackTypeCharadesRankNotice, "kSecPackTypeCharadesRankNotice");
    public static final SecPackType kSecPackTypeChiJiSelectItemNotice = new SecPackType(330, SecPackType._kSecPackTypeChiJiSelectItemNotice, "kSecPackTypeChiJiSelectItemNotice");
    public static final SecPackType kSecPackTypeChiJiSettleResultNotice = new SecPackType(331, SecPackType._kSecPackTypeChiJiSettleResultNotice, "kSecPackTypeChiJiSettleResultNotice");
    public static final SecPackType kSecPackTypeChiJiStartGuessNotice = new SecPackType(329, SecPackType._kSecPackTypeChiJiStartGuessNotice, "kSecPackTypeChiJiStartGuessNotice");
    public static final SecPackType kSecPackTypeClickLuckBagNotice = new SecPackType(183, _kSecPackTypeClickLuckBagNotice, "kSecPackTypeClickLuckBagNotice");
    public static final SecPackType kSecPackTypeClickPraiseNotice = new SecPackType(173, _kSecPackTypeClickPraiseNotice, "kSecPackTypeClickPraiseNotice");
    public static final SecPackType kSecPackTypeContributionPresenterNotify = new SecPackType(162, _kSecPackTypeContributionPresenterNotify, "kSecPackTypeContributionPresenterNotify");
    public static final SecPackType kSecPackTypeContributionRankChangeBanner = new SecPackType(164, _kSecPackTypeContributionRankChangeBanner, "kSecPackTypeContributionRankChangeBanner");
    public static final SecPackType kSecPackTypeContributionRankNotify = new SecPackType(163, _kSecPackTypeContributionRankNotify, "kSecPackTypeContributionRankNotify");
    public static final SecPackType kSecPackTypeCorpsMsg = new SecPackType(298, _kSecPackTypeCorpsMsg, "kSecPackTypeCorpsMsg");
    public static final SecPackType kSecPackTypeCountDownNotice = new SecPackType(187, _kSecPackTypeCountDownNotice, "kSecPackTypeCountDownNotice");
    public static final SecPackType kSecPackTypeCoverHostPushConfig = new SecPackType(250, _kSecPackTypeCoverHostPushConfig, "kSecPackTypeCoverHostPushConfig");
    public static final SecPackType kSecPackTypeDailyPresentNotice = new SecPackType(305, 1020002, "kSecPackTypeDailyPresentNotice");
    public static final SecPackType kSecPackTypeDebugProxyLoginNotice = new SecPackType(440, _kSecPackTypeDebugProxyLoginNotice, "kSecPackTypeDebugProxyLoginNotice");
    public static final SecPackType kSecPackTypeDevExtMessageProfile = new SecPackType(430, _kSecPackTypeDevExtMessageProfile, "kSecPackTypeDevExtMessageProfile");
    public static final SecPackType kSecPackTypeDevExtMessagePush = new SecPackType(429, _kSecPackTypeDevExtMessagePush, "kSecPackTypeDevExtMessagePush");
    public static final SecPackType kSecPackTypeDevExtMessageSystem = new SecPackType(431, _kSecPackTypeDevExtMessageSystem, "kSecPackTypeDevExtMessageSystem");
    public static final SecPackType kSecPackTypeDirectorLMStatusChangeNotice = new SecPackType(267, SecPackType._kSecPackTypeDirectorLMStatusChangeNotice, "kSecPackTypeDirectorLMStatusChangeNotice");
    public static final SecPackType kSecPackTypeDownPlaneNotice = new SecPackType(213, _kSecPackTypeDownPlaneNotice, "kSecPackTypeDownPlaneNotice");
    public static final SecPackType kSecPackTypeEndGameNotice = new SecPackType(308, _kSecPackTypeEndGameNotice, "kSecPackTypeEndGameNotice");
    public static final SecPackType kSecPackTypeEndHistoryGameNotice = new SecPackType(197, _kSecPackTypeEndHistoryGameNotice, "kSecPackTypeEndHistoryGameNotice");
    public static final SecPackType kSecPackTypeEndLiveNotice = new SecPackType(228, _kSecPackTypeEndLiveNotice, "kSecPackTypeEndLiveNotice");
    public static final SecPackType kSecPackTypeEndMonstorNotice = new SecPackType(189, _kSecPackTypeEndMonstorNotice, "kSecPackTypeEndMonstorNotice");
    public static final SecPackType kSecPackTypeEnterLivePushConfig = new SecPackType(249, _kSecPackTypeEnterLivePushConfig, "kSecPackTypeEnterLivePushConfig");
    public static final SecPackType kSecPackTypeEventFocusNotice = new SecPackType(482, SecPackType._kSecPackTypeEventFocusNotice, "kSecPackTypeEventFocusNotice");
    public static final SecPackType kSecPackTypeExpressionEmoticonNotice = new SecPackType(9, 1420, "kSecPackTypeExpressionEmoticonNotice");
    public static final SecPackType kSecPackTypeExpressionEmoticonUpdate = new SecPackType(10, 1421, "kSecPackTypeExpressionEmoticonUpdate");
    public static final SecPackType kSecPackTypeFGWelfareNotice = new SecPackType(483, SecPackType._kSecPackTypeFGWelfareNotice, "kSecPackTypeFGWelfareNotice");
    public static final SecPackType kSecPackTypeFaceWeekStarWeekChanged = new SecPackType(39, _kSecPackTypeFaceWeekStarWeekChanged, "kSecPackTypeFaceWeekStarWeekChanged");
    public static final SecPackType kSecPackTypeFansVideoSharedNotify = new SecPackType(295, _kSecPackTypeFansVideoSharedNotify, "kSecPackTypeFansVideoSharedNotify");
    public static final SecPackType kSecPackTypeFastItemNotify = new SecPackType(143, _kSecPackTypeFastItemNotify, "kSecPackTypeFastItemNotify");
    public static final SecPackType kSecPackTypeFloatBallNotice = new SecPackType(470, SecPackType._kSecPackTypeFloatBallNotice, "kSecPackTypeFloatBallNotice");
    public static final SecPackType kSecPackTypeFloatMomentNotice = new SecPackType(469, SecPackType._kSecPackTypeFloatMomentNotice, "kSecPackTypeFloatMomentNotice");
    public static final SecPackType kSecPackTypeForceChangeStreamSettingNotice = new SecPackType(232, _kSecPackTypeForceChangeStreamSettingNotice, "kSecPackTypeForceChangeStreamSettingNotice");
    public static final SecPackType kSecPackTypeGHManagerChangeNotice = new SecPackType(255, _kSecPackTypeGHManagerChangeNotice, "kSecPackTypeGHManagerChangeNotice");
    public static final SecPackType kSecPackTypeGambleMatchNotice = new SecPackType(209, _kSecPackTypeGambleMatchNotice, "kSecPackTypeGambleMatchNotice");
    public static final SecPackType kSecPackTypeGambleResultNoticePacket = new SecPackType(175, _kSecPackTypeGambleResultNoticePacket, "kSecPackTypeGambleResultNoticePacket");
    public static final SecPackType kSecPackTypeGameGetbackBeanFinishNotice = new SecPackType(208, _kSecPackTypeGameGetbackBeanFinishNotice, "kSecPackTypeGameGetbackBeanFinishNotice");
    public static final SecPackType kSecPackTypeGameInfoChangeNotice = new SecPackType(196, _kSecPackTypeGameInfoChangeNotice, "kSecPackTypeGameInfoChangeNotice");
    public static final SecPackType kSecPackTypeGameInfoNotice = new SecPackType(307, _kSecPackTypeGameInfoNotice, "kSecPackTypeGameInfoNotice");
    public static final SecPackType kSecPackTypeGameResettlementFinishNotice = new SecPackType(207, _kSecPackTypeGameResettlementFinishNotice, "kSecPackTypeGameResettlementFinishNotice");
    public static final SecPackType kSecPackTypeGameResettlementNotice = new SecPackType(206, _kSecPackTypeGameResettlementNotice, "kSecPackTypeGameResettlementNotice");
    public static final SecPackType kSecPackTypeGameSettlementNotice = new SecPackType(198, _kSecPackTypeGameSettlementNotice, "kSecPackTypeGameSettlementNotice");
    public static final SecPackType kSecPackTypeGameStartNotice = new SecPackType(310, _kSecPackTypeGameStartNotice, "kSecPackTypeGameStartNotice");
    public static final SecPackType kSecPackTypeGetFreePropNotice = new SecPackType(190, _kSecPackTypeGetFreePropNotice, "kSecPackTypeGetFreePropNotice");
    public static final SecPackType kSecPackTypeGrantBigLuckBagNotice = new SecPackType(179, _kSecPackTypeGrantBigLuckBagNotice, "kSecPackTypeGrantBigLuckBagNotice");
    public static final SecPackType kSecPackTypeGrantLuckBagNotice = new SecPackType(178, _kSecPackTypeGrantLuckBagNotice, "kSecPackTypeGrantLuckBagNotice");
    public static final SecPackType kSecPackTypeGuardianNoticeInfoList = new SecPackType(303, 1020000, "kSecPackTypeGuardianNoticeInfoList");
    public static final SecPackType kSecPackTypeGuardianPresenterInfoNotice = new SecPackType(304, 1020001, "kSecPackTypeGuardianPresenterInfoNotice");
    public static final SecPackType kSecPackTypeGuildPosNotice = new SecPackType(256, _kSecPackTypeGuildPosNotice, "kSecPackTypeGuildPosNotice");
    public static final SecPackType kSecPackTypeHYUDBKickBan = new SecPackType(336, SecPackType._kSecPackTypeHYUDBKickBan, "kSecPackTypeHYUDBKickBan");
    public static final SecPackType kSecPackTypeHYUDBKickLogoff = new SecPackType(340, SecPackType._kSecPackTypeHYUDBKickLogoff, "kSecPackTypeHYUDBKickLogoff");
    public static final SecPackType kSecPackTypeHYUDBKickPasswordChange = new SecPackType(337, SecPackType._kSecPackTypeHYUDBKickPasswordChange, "kSecPackTypeHYUDBKickPasswordChange");
    public static final SecPackType kSecPackTypeHYUDBNewDeviceLogin = new SecPackType(341, SecPackType._kSecPackTypeHYUDBNewDeviceLogin, "kSecPackTypeHYUDBNewDeviceLogin");
    public static final SecPackType kSecPackTypeHYUDBNotify = new SecPackType(335, SecPackType._kSecPackTypeHYUDBNotify, "kSecPackTypeHYUDBNotify");
    public static final SecPackType kSecPackTypeHYUDBSafetyVerification = new SecPackType(338, SecPackType._kSecPackTypeHYUDBSafetyVerification, "kSecPackTypeHYUDBSafetyVerification");
    public static final SecPackType kSecPackTypeHYUDBSecureRiskInfo = new SecPackType(339, SecPackType._kSecPackTypeHYUDBSecureRiskInfo, "kSecPackTypeHYUDBSecureRiskInfo");
    public static final SecPackType kSecPackTypeHYUDBSongIdentifyResult = new SecPackType(342, SecPackType._kSecPackTypeHYUDBSongIdentifyResult, "kSecPackTypeHYUDBSongIdentifyResult");
    public static final SecPackType kSecPackTypeHidePrePictureNotify = new SecPackType(168, _kSecPackTypeHidePrePictureNotify, "kSecPackTypeHidePrePictureNotify");
    public static final SecPackType kSecPackTypeHideScreenSkinNotify = new SecPackType(166, _kSecPackTypeHideScreenSkinNotify, "kSecPackTypeHideScreenSkinNotify");
    public static final SecPackType kSecPackTypeHonourOfKingsBaseData = new SecPackType(464, SecPackType._kSecPackTypeHonourOfKingsBaseData, "kSecPackTypeHonourOfKingsBaseData");
    public static final SecPackType kSecPackTypeHonourOfKingsHeroPositionNotify = new SecPackType(468, SecPackType._kSecPackTypeHonourOfKingsHeroPositionNotify, "kSecPackTypeHonourOfKingsHeroPositionNotify");
    public static final SecPackType kSecPackTypeHonourOfKingsKillAction = new SecPackType(465, SecPackType._kSecPackTypeHonourOfKingsKillAction, "kSecPackTypeHonourOfKingsKillAction");
    public static final SecPackType kSecPackTypeHonourOfKingsMapOtherData = new SecPackType(466, SecPackType._kSecPackTypeHonourOfKingsMapOtherData, "kSecPackTypeHonourOfKingsMapOtherData");
    public static final SecPackType kSecPackTypeHonourOfKingsStatusNotify = new SecPackType(467, SecPackType._kSecPackTypeHonourOfKingsStatusNotify, "kSecPackTypeHonourOfKingsStatusNotify");
    public static final SecPackType kSecPackTypeHuyaClientInteractiveMsg = new SecPackType(474, SecPackType._kSecPackTypeHuyaClientInteractiveMsg, "kSecPackTypeHuyaClientInteractiveMsg");
    public static final SecPackType kSecPackTypeHuyaClientP2PMsg = new SecPackType(475, SecPackType._kSecPackTypeHuyaClientP2PMsg, "kSecPackTypeHuyaClientP2PMsg");
    public static final SecPackType kSecPackTypeIntegralTopThreeNotice = new SecPackType(191, _kSecPackTypeIntegralTopThreeNotice, "kSecPackTypeIntegralTopThreeNotice");
    public static final SecPackType kSecPackTypeInteractiveGameNotice = new SecPackType(378, 1025513, "kSecPackTypeInteractiveGameNotice");
    public static final SecPackType kSecPackTypeInterveneCountRsp = new SecPackType(271, _kSecPackTypeInterveneCountRsp, "kSecPackTypeInterveneCountRsp");
    public static final SecPackType kSecPackTypeItemActivitySubNotify = new SecPackType(141, _kSecPackTypeItemActivitySubNotify, "kSecPackTypeItemActivitySubNotify");
    public static final SecPackType kSecPackTypeItemConsumBegin = new SecPackType(133, _kSecPackTypeItemConsumBegin, "kSecPackTypeItemConsumBegin");
    public static final SecPackType kSecPackTypeItemConsumEnd = new SecPackType(172, 7000, "kSecPackTypeItemConsumEnd");
    public static final SecPackType kSecPackTypeItemConsumSubNotify = new SecPackType(134, _kSecPackTypeItemConsumSubNotify, "kSecPackTypeItemConsumSubNotify");
    public static final SecPackType kSecPackTypeItemConsumTopNotify = new SecPackType(135, _kSecPackTypeItemConsumTopNotify, "kSecPackTypeItemConsumTopNotify");
    public static final SecPackType kSecPackTypeItemGameTopNotify = new SecPackType(140, _kSecPackTypeItemGameTopNotify, "kSecPackTypeItemGameTopNotify");
    public static final SecPackType kSecPackTypeItemLotteryGameNotify = new SecPackType(161, _kSecPackTypeItemLotteryGameNotify, "kSecPackTypeItemLotteryGameNotify");
    public static final SecPackType kSecPackTypeItemLotterySubNotify = new SecPackType(160, _kSecPackTypeItemLotterySubNotify, "kSecPackTypeItemLotterySubNotify");
    public static final SecPackType kSecPackTypeItemOtherSubNotify = new SecPackType(146, _kSecPackTypeItemOtherSubNotify, "kSecPackTypeItemOtherSubNotify");
    public static final SecPackType kSecPackTypeItemPresenterNotify = new SecPackType(137, _kSecPackTypeItemPresenterNotify, "kSecPackTypeItemPresenterNotify");
    public static final SecPackType kSecPackTypeItemReloadNotify = new SecPackType(138, _kSecPackTypeItemReloadNotify, "kSecPackTypeItemReloadNotify");
    public static final SecPackType kSecPackTypeItemScreenNotify = new SecPackType(139, _kSecPackTypeItemScreenNotify, "kSecPackTypeItemScreenNotify");
    public static final SecPackType kSecPackTypeItemTallyNotify = new SecPackType(142, _kSecPackTypeItemTallyNotify, "kSecPackTypeItemTallyNotify");
    public static final SecPackType kSecPackTypeItemUpdateNotify = new SecPackType(136, _kSecPackTypeItemUpdateNotify, "kSecPackTypeItemUpdateNotify");
    public static final SecPackType kSecPackTypeLMInviteReq = new SecPackType(263, 42005, "kSecPackTypeLMInviteReq");
    public static final SecPackType kSecPackTypeLMInviteResp = new SecPackType(264, 42006, "kSecPackTypeLMInviteResp");
    public static final SecPackType kSecPackTypeLMPresenterListNotice = new SecPackType(269, 42012, "kSecPackTypeLMPresenterListNotice");
    public static final SecPackType kSecPackTypeLMRemovePresenterReq = new SecPackType(266, 42009, "kSecPackTypeLMRemovePresenterReq");
    public static final SecPackType kSecPackTypeLMStatusChangeNotice = new SecPackType(265, 42008, "kSecPackTypeLMStatusChangeNotice");
    public static final SecPackType kSecPackTypeLinkMicPresenterMessage = new SecPackType(241, _kSecPackTypeLinkMicPresenterMessage, "kSecPackTypeLinkMicPresenterMessage");
    public static final SecPackType kSecPackTypeLiveFavorNotify = new SecPackType(288, _kSecPackTypeLiveFavorNotify, "kSecPackTypeLiveFavorNotify");
    public static final SecPackType kSecPackTypeLiveInfoChangedNotice = new SecPackType(231, _kSecPackTypeLiveInfoChangedNotice, "kSecPackTypeLiveInfoChangedNotice");
    public static final SecPackType kSecPackTypeLiveMeetingSyncNotice = new SecPackType(384, 1025601, "kSecPackTypeLiveMeetingSyncNotice");
    public static final SecPackType kSecPackTypeLiveRoomTransferNotice = new SecPackType(388, 1025605, "kSecPackTypeLiveRoomTransferNotice");
    public static final SecPackType kSecPackTypeLiveSharedNotify = new SecPackType(291, _kSecPackTypeLiveSharedNotify, "kSecPackTypeLiveSharedNotify");
    public static final SecPackType kSecPackTypeLivingStreamEndNotice = new SecPackType(237, _kSecPackTypeLivingStreamEndNotice, "kSecPackTypeLivingStreamEndNotice");
    public static final SecPackType kSecPackTypeLivingStreamInfoNotice = new SecPackType(236, _kSecPackTypeLivingStreamInfoNotice, "kSecPackTypeLivingStreamInfoNotice");
    public static final SecPackType kSecPackTypeLuckyUserNotice = new SecPackType(309, _kSecPackTypeLuckyUserNotice, "kSecPackTypeLuckyUserNotice");
    public static final SecPackType kSecPackTypeMFGuardChangeEventNotice = new SecPackType(389, 1025606, "kSecPackTypeMFGuardChangeEventNotice");
    public static final SecPackType kSecPackTypeMGGUSChannelNotice = new SecPackType(373, SecPackType._kSecPackTypeMGGUSChannelNotice, "kSecPackTypeMGGUSChannelNotice");
    public static final SecPackType kSecPackTypeMGGUSUpRequestListNotice = new SecPackType(374, SecPackType._kSecPackTypeMGGUSUpRequestListNotice, "kSecPackTypeMGGUSUpRequestListNotice");
    public static final SecPackType kSecPackTypeMGGUStatusNotice = new SecPackType(372, SecPackType._kSecPackTypeMGGUStatusNotice, "kSecPackTypeMGGUStatusNotice");
    public static final SecPackType kSecPackTypeMLinkMicSeatStatNotify = new SecPackType(282, 1000010, "kSecPackTypeMLinkMicSeatStatNotify");
    public static final SecPackType kSecPackTypeMLinkMicStatNotify = new SecPackType(284, _kSecPackTypeMLinkMicStatNotify, "kSecPackTypeMLinkMicStatNotify");
    public static final SecPackType kSecPackTypeMLinkMicStatNotifyOld = new SecPackType(283, 1000011, "kSecPackTypeMLinkMicStatNotifyOld");
    public static final SecPackType kSecPackTypeMLinkMicSwitchNotify = new SecPackType(281, _kSecPackTypeMLinkMicSwitchNotify, "kSecPackTypeMLinkMicSwitchNotify");
    public static final SecPackType kSecPackTypeMVideoLinkMicActionNotify = new SecPackType(286, _kSecPackTypeMVideoLinkMicActionNotify, "kSecPackTypeMVideoLinkMicActionNotify");
    public static final SecPackType kSecPackTypeMVideoLinkMicStatNotify = new SecPackType(285, 1000031, "kSecPackTypeMVideoLinkMicStatNotify");
    public static final SecPackType kSecPackTypeMVideoLinkMicStatNotify2 = new SecPackType(287, _kSecPackTypeMVideoLinkMicStatNotify2, "kSecPackTypeMVideoLinkMicStatNotify2");
    public static final SecPackType kSecPackTypeMaiXuChangeNotice = new SecPackType(235, _kSecPackTypeMaiXuChangeNotice, "kSecPackTypeMaiXuChangeNotice");
    public static final SecPackType kSecPackTypeMakeFriendsAuthNotice = new SecPackType(386, 1025603, "kSecPackTypeMakeFriendsAuthNotice");
    public static final SecPackType kSecPackTypeMakeFriendsHatNotice = new SecPackType(385, SecPackType._kSecPackTypeMakeFriendsHatNotice, "kSecPackTypeMakeFriendsHatNotice");
    public static final SecPackType kSecPackTypeMakeFriendsPKInfoNotice = new SecPackType(387, 1025604, "kSecPackTypeMakeFriendsPKInfoNotice");
    public static final SecPackType kSecPackTypeMatchMatchRecLiveInfo = new SecPackType(391, 1029001, "kSecPackTypeMatchMatchRecLiveInfo");
    public static final SecPackType kSecPackTypeMatchPlaybackPointUpdateNotice = new SecPackType(478, _kSecPackTypeMatchPlaybackPointUpdateNotice, "kSecPackTypeMatchPlaybackPointUpdateNotice");
    public static final SecPackType kSecPackTypeMatchPlaybackPointUpdateNotice2 = new SecPackType(479, SecPackType._kSecPackTypeMatchPlaybackPointUpdateNotice2, "kSecPackTypeMatchPlaybackPointUpdateNotice2");
    public static final SecPackType kSecPackTypeMatchPresenterListNotice = new SecPackType(268, _kSecPackTypeMatchPresenterListNotice, "kSecPackTypeMatchPresenterListNotice");
    public static final SecPackType kSecPackTypeMatchPushLiveProfile = new SecPackType(390, SecPackType._kSecPackTypeMatchPushLiveProfile, "kSecPackTypeMatchPushLiveProfile");
    public static final SecPackType kSecPackTypeMessageNotice = new SecPackType(8, _kSecPackTypeMessageNotice, "kSecPackTypeMessageNotice");
    public static final SecPackType kSecPackTypeMonsterEntryNotice = new SecPackType(184, _kSecPackTypeMonsterEntryNotice, "kSecPackTypeMonsterEntryNotice");
    public static final SecPackType kSecPackTypeMsgMarkDelNotify = new SecPackType(334, 1022002, "kSecPackTypeMsgMarkDelNotify");
    public static final SecPackType kSecPackTypeMsgMarkReadNotify = new SecPackType(333, 1022001, "kSecPackTypeMsgMarkReadNotify");
    public static final SecPackType kSecPackTypeMsgPullNotify = new SecPackType(332, 1022000, "kSecPackTypeMsgPullNotify");
    public static final SecPackType kSecPackTypeMultiAudioKickNotice = new SecPackType(358, 1025402, "kSecPackTypeMultiAudioKickNotice");
    public static final SecPackType kSecPackTypeMultiAudioRoomChatNotice = new SecPackType(359, 1025403, "kSecPackTypeMultiAudioRoomChatNotice");
    public static final SecPackType kSecPackTypeMultiAudioRoomMessageTransmit = new SecPackType(361, 1025405, "kSecPackTypeMultiAudioRoomMessageTransmit");
    public static final SecPackType kSecPackTypeMultiAudioRoomSyncNotice = new SecPackType(357, 1025401, "kSecPackTypeMultiAudioRoomSyncNotice");
    public static final SecPackType kSecPackTypeMultiAudioSystemNotice = new SecPackType(360, 1025404, "kSecPackTypeMultiAudioSystemNotice");
    public static final SecPackType kSecPackTypeNewNobleLevelNotice = new SecPackType(6, _kSecPackTypeNewNobleLevelNotice, "kSecPackTypeNewNobleLevelNotice");
    public static final SecPackType kSecPackTypeNewNobleNotice = new SecPackType(1, _kSecPackTypeNewNobleNotice, "kSecPackTypeNewNobleNotice");
    public static final SecPackType kSecPackTypeNobleEnd = new SecPackType(7, _kSecPackTypeNobleEnd, "kSecPackTypeNobleEnd");
    public static final SecPackType kSecPackTypeNobleEnterNotice = new SecPackType(2, _kSecPackTypeNobleEnterNotice, "kSecPackTypeNobleEnterNotice");
    public static final SecPackType kSecPackTypeNobleSpeak = new SecPackType(3, _kSecPackTypeNobleSpeak, "kSecPackTypeNobleSpeak");
    public static final SecPackType kSecPackTypeNobleSpeakNew = new SecPackType(4, _kSecPackTypeNobleSpeakNew, "kSecPackTypeNobleSpeakNew");
    /**
     * This instance holds slot 0 with the literal 1000. convert(1000) therefore returns on its
     * very first comparison.
     */
    public static final SecPackType kSecPackTypeNobleTips = new SecPackType(0, 1000, "kSecPackTypeNobleTips");
    public static final SecPackType kSecPackTypePCPushADNotice = new SecPackType(368, SecPackType._kSecPackTypePCPushADNotice, "kSecPackTypePCPushADNotice");
    public static final SecPackType kSecPackTypePCPushADNoticeADR = new SecPackType(366, SecPackType._kSecPackTypePCPushADNoticeADR, "kSecPackTypePCPushADNoticeADR");
    public static final SecPackType kSecPackTypePCPushADNoticeIOS = new SecPackType(367, SecPackType._kSecPackTypePCPushADNoticeIOS, "kSecPackTypePCPushADNoticeIOS");
    public static final SecPackType kSecPackTypePCPushADNoticeWeb = new SecPackType(365, SecPackType._kSecPackTypePCPushADNoticeWeb, "kSecPackTypePCPushADNoticeWeb");
    public static final SecPackType kSecPackTypePanelInfoNotice = new SecPackType(210, _kSecPackTypePanelInfoNotice, "kSecPackTypePanelInfoNotice");
    public static final SecPackType kSecPackTypePetardPanelInfoNotice = new SecPackType(180, SecPackType._kSecPackTypePetardPanelInfoNotice, "kSecPackTypePetardPanelInfoNotice");
    public static final SecPackType kSecPackTypePetardRankInfoNotice = new SecPackType(181, SecPackType._kSecPackTypePetardRankInfoNotice, "kSecPackTypePetardRankInfoNotice");
    public static final SecPackType kSecPackTypePhonePushNotice = new SecPackType(383, 1025501, "kSecPackTypePhonePushNotice");
    public static final SecPackType kSecPackTypePlanePopupNotice = new SecPackType(214, _kSecPackTypePlanePopupNotice, "kSecPackTypePlanePopupNotice");
    public static final SecPackType kSecPackTypePlayPlaneRankChangeNotice = new SecPackType(215, _kSecPackTypePlayPlaneRankChangeNotice, "kSecPackTypePlayPlaneRankChangeNotice");
    public static final SecPackType kSecPackTypePopupWindowNotify = new SecPackType(347, SecPackType._kSecPackTypePopupWindowNotify, "kSecPackTypePopupWindowNotify");
    public static final SecPackType kSecPackTypePresenterEndBreakGameNotice = new SecPackType(201, _kSecPackTypePresenterEndBreakGameNotice, "kSecPackTypePresenterEndBreakGameNotice");
    public static final SecPackType kSecPackTypePresenterEndGameNotice = new SecPackType(199, _kSecPackTypePresenterEndGameNotice, "kSecPackTypePresenterEndGameNotice");
    public static final SecPackType kSecPackTypePresenterEndGameRspNotice = new SecPackType(205, _kSecPackTypePresenterEndGameRspNotice, "kSecPackTypePresenterEndGameRspNotice");
    public static final SecPackType kSecPackTypePresenterHighlightMomentCompleteNotice = new SecPackType(394, 1030002, "kSecPackTypePresenterHighlightMomentCompleteNotice");
    public static final SecPackType kSecPackTypePresenterLevelInfoNotice = new SecPackType(223, 7707, "kSecPackTypePresenterLevelInfoNotice");
    public static final SecPackType kSecPackTypePresenterLevelNotice = new SecPackType(224, 7708, "kSecPackTypePresenterLevelNotice");
    public static final SecPackType kSecPackTypePresenterLevelUpgradeNotice = new SecPackType(225, 7709, "kSecPackTypePresenterLevelUpgradeNotice");
    public static final SecPackType kSecPackTypePresenterListChangeNotice = new SecPackType(234, _kSecPackTypePresenterListChangeNotice, "kSecPackTypePresenterListChangeNotice");
    public static final SecPackType kSecPackTypePresenterPopupNotice = new SecPackType(212, _kSecPackTypePresenterPopupNotice, "kSecPackTypePresenterPopupNotice");
    public static final SecPackType kSecPackTypePresenterTaskChangeNotice = new SecPackType(226, 7710, "kSecPackTypePresenterTaskChangeNotice");
    public static final SecPackType kSecPackTypePresenterUpgradeNotice = new SecPackType(216, _kSecPackTypePresenterUpgradeNotice, "kSecPackTypePresenterUpgradeNotice");
    public static final SecPackType kSecPackTypePresenterVideoClipComplateNotice = new SecPackType(393, 1030001, "kSecPackTypePresenterVideoClipComplateNotice");
    public static final SecPackType kSecPackTypePugcListUpdateNotice = new SecPackType(381, 1025800, "kSecPackTypePugcListUpdateNotice");
    public static final SecPackType kSecPackTypePugcVipRedirectNotice = new SecPackType(382, 1025801, "kSecPackTypePugcVipRedirectNotice");
    public static final SecPackType kSecPackTypePushDirectorNotice = new SecPackType(471, SecPackType._kSecPackTypePushDirectorNotice, "kSecPackTypePushDirectorNotice");
    public static final SecPackType kSecPackTypePushFaceDirectorCurrentProgram = new SecPackType(472, SecPackType._kSecPackTypePushFaceDirectorCurrentProgram, "kSecPackTypePushFaceDirectorCurrentProgram");
    public static final SecPackType kSecPackTypePushSessionInvitationNotice = new SecPackType(473, SecPackType._kSecPackTypePushSessionInvitationNotice, "kSecPackTypePushSessionInvitationNotice");
    public static final SecPackType kSecPackTypeQQVipEnterNotify = new SecPackType(145, _kSecPackTypeQQVipEnterNotify, "kSecPackTypeQQVipEnterNotify");
    public static final SecPackType kSecPackTypeQQVipListNotify = new SecPackType(144, _kSecPackTypeQQVipListNotify, "kSecPackTypeQQVipListNotify");
    public static final SecPackType kSecPackTypeRankChangeNotice = new SecPackType(182, _kSecPackTypeRankChangeNotice, "kSecPackTypeRankChangeNotice");
    public static final SecPackType kSecPackTypeRankInfoNotice = new SecPackType(211, _kSecPackTypeRankInfoNotice, "kSecPackTypeRankInfoNotice");
    public static final SecPackType kSecPackTypeRePushCdnNotice = new SecPackType(238, _kSecPackTypeRePushCdnNotice, "kSecPackTypeRePushCdnNotice");
    public static final SecPackType kSecPackTypeRecptionRankEnterNotice = new SecPackType(34, _kSecPackTypeRecptionRankEnterNotice, "kSecPackTypeRecptionRankEnterNotice");
    public static final SecPackType kSecPackTypeRecptionRankListNotice = new SecPackType(33, _kSecPackTypeRecptionRankListNotice, "kSecPackTypeRecptionRankListNotice");
    public static final SecPackType kSecPackTypeReplayMessage = new SecPackType(243, _kSecPackTypeReplayMessage, "kSecPackTypeReplayMessage");
    public static final SecPackType kSecPackTypeReplayPresenterInLive = new SecPackType(242, _kSecPackTypeReplayPresenterInLive, "kSecPackTypeReplayPresenterInLive");
    public static final SecPackType kSecPackTypeResumeGameRspNotice = new SecPackType(204, _kSecPackTypeResumeGameRspNotice, "kSecPackTypeResumeGameRspNotice");
    public static final SecPackType kSecPackTypeRevenueDayRankNotice = new SecPackType(396, 1030004, "kSecPackTypeRevenueDayRankNotice");
    public static final SecPackType kSecPackTypeRevenueHourRankNotice = new SecPackType(395, 1030003, "kSecPackTypeRevenueHourRankNotice");
    public static final SecPackType kSecPackTypeRoomAuditConfNotice = new SecPackType(254, _kSecPackTypeRoomAuditConfNotice, "kSecPackTypeRoomAuditConfNotice");
    public static final SecPackType kSecPackTypeShowPrePictureNotify = new SecPackType(167, _kSecPackTypeShowPrePictureNotify, "kSecPackTypeShowPrePictureNotify");
    public static final SecPackType kSecPackTypeShowScreenSkinNotify = new SecPackType(165, _kSecPackTypeShowScreenSkinNotify, "kSecPackTypeShowScreenSkinNotify");
    public static final SecPackType kSecPackTypeStandingsTopThreeNotice = new SecPackType(188, _kSecPackTypeStandingsTopThreeNotice, "kSecPackTypeStandingsTopThreeNotice");
    public static final SecPackType kSecPackTypeStreamEndNotice = new SecPackType(230, _kSecPackTypeStreamEndNotice, "kSecPackTypeStreamEndNotice");
    public static final SecPackType kSecPackTypeStreamSetting = new SecPackType(229, _kSecPackTypeStreamSetting, "kSecPackTypeStreamSetting");
    public static final SecPackType kSecPackTypeSubscribeEnd = new SecPackType(20, _kSecPackTypeSubscribeEnd, "kSecPackTypeSubscribeEnd");
    public static final SecPackType kSecPackTypeSubscribeInfoNotice = new SecPackType(17, _kSecPackTypeSubscribeInfoNotice, "kSecPackTypeSubscribeInfoNotice");
    public static final SecPackType kSecPackTypeSubscribeInfoNoticeTaf = new SecPackType(19, _kSecPackTypeSubscribeInfoNoticeTaf, "kSecPackTypeSubscribeInfoNoticeTaf");
    public static final SecPackType kSecPackTypeSubscribeInform = new SecPackType(21, 3140, "kSecPackTypeSubscribeInform");
    public static final SecPackType kSecPackTypeSubscribePresenterNotice = new SecPackType(16, _kSecPackTypeSubscribePresenterNotice, "kSecPackTypeSubscribePresenterNotice");
    public static final SecPackType kSecPackTypeSubscribePresenterNoticeTaf = new SecPackType(18, _kSecPackTypeSubscribePresenterNoticeTaf, "kSecPackTypeSubscribePresenterNoticeTaf");
    public static final SecPackType kSecPackTypeSubscriberBeginLivePopup = new SecPackType(348, SecPackType._kSecPackTypeSubscriberBeginLivePopup, "kSecPackTypeSubscriberBeginLivePopup");
    public static final SecPackType kSecPackTypeSuspendGameRspNotice = new SecPackType(203, _kSecPackTypeSuspendGameRspNotice, "kSecPackTypeSuspendGameRspNotice");
    public static final SecPackType kSecPackTypeTMCupPushTeamInfo = new SecPackType(392, SecPackType._kSecPackTypeTMCupPushTeamInfo, "kSecPackTypeTMCupPushTeamInfo");
    public static final SecPackType kSecPackTypeTeamRechargeNotice = new SecPackType(484, SecPackType._kSecPackTypeTeamRechargeNotice, "kSecPackTypeTeamRechargeNotice");
    public static final SecPackType kSecPackTypeTeamRechargeTipsNotice = new SecPackType(485, SecPackType._kSecPackTypeTeamRechargeTipsNotice, "kSecPackTypeTeamRechargeTipsNotice");
    public static final SecPackType kSecPackTypeTexasActionNotice = new SecPackType(314, SecPackType._kSecPackTypeTexasActionNotice, "kSecPackTypeTexasActionNotice");
    public static final SecPackType kSecPackTypeTexasActionResp = new SecPackType(312, SecPackType._kSecPackTypeTexasActionResp, "kSecPackTypeTexasActionResp");
    public static final SecPackType kSecPackTypeTexasCardInfoNotice = new SecPackType(313, SecPackType._kSecPackTypeTexasCardInfoNotice, "kSecPackTypeTexasCardInfoNotice");
    public static final SecPackType kSecPackTypeTexasCountdownBroadcast = new SecPackType(327, SecPackType._kSecPackTypeTexasCountdownBroadcast, "kSecPackTypeTexasCountdownBroadcast");
    public static final SecPackType kSecPackTypeTexasDealCardsNotice = new SecPackType(317, SecPackType._kSecPackTypeTexasDealCardsNotice, "kSecPackTypeTexasDealCardsNotice");
    public static final SecPackType kSecPackTypeTexasDelPlayerBroadcast = new SecPackType(320, SecPackType._kSecPackTypeTexasDelPlayerBroadcast, "kSecPackTypeTexasDelPlayerBroadcast");
    public static final SecPackType kSecPackTypeTexasGameOverNotify = new SecPackType(318, SecPackType._kSecPackTypeTexasGameOverNotify, "kSecPackTypeTexasGameOverNotify");
    public static final SecPackType kSecPackTypeTexasGameResultNotify = new SecPackType(315, SecPackType._kSecPackTypeTexasGameResultNotify, "kSecPackTypeTexasGameResultNotify");
    public static final SecPackType kSecPackTypeTexasJoinGameBroadcast = new SecPackType(324, SecPackType._kSecPackTypeTexasJoinGameBroadcast, "kSecPackTypeTexasJoinGameBroadcast");
    public static final SecPackType kSecPackTypeTexasLiveInfoBroadcast = new SecPackType(322, SecPackType._kSecPackTypeTexasLiveInfoBroadcast, "kSecPackTypeTexasLiveInfoBroadcast");
    public static final SecPackType kSecPackTypeTexasNewGameBroadcast = new SecPackType(321, SecPackType._kSecPackTypeTexasNewGameBroadcast, "kSecPackTypeTexasNewGameBroadcast");
    public static final SecPackType kSecPackTypeTexasPlayerLeaveBroadcast = new SecPackType(323, SecPackType._kSecPackTypeTexasPlayerLeaveBroadcast, "kSecPackTypeTexasPlayerLeaveBroadcast");
    public static final SecPackType kSecPackTypeTexasPlayerStatusBroadcast = new SecPackType(325, SecPackType._kSecPackTypeTexasPlayerStatusBroadcast, "kSecPackTypeTexasPlayerStatusBroadcast");
    public static final SecPackType kSecPackTypeTexasRechargeBankrollBroadcast = new SecPackType(328, SecPackType._kSecPackTypeTexasRechargeBankrollBroadcast, "kSecPackTypeTexasRechargeBankrollBroadcast");
    public static final SecPackType kSecPackTypeTexasRoundOverNotice = new SecPackType(316, SecPackType._kSecPackTypeTexasRoundOverNotice, "kSecPackTypeTexasRoundOverNotice");
    public static final SecPackType kSecPackTypeTexasSpeakerBanBroadcast = new SecPackType(326, SecPackType._kSecPackTypeTexasSpeakerBanBroadcast, "kSecPackTypeTexasSpeakerBanBroadcast");
    public static final SecPackType kSecPackTypeTopicListNotice = new SecPackType(192, 7050, "kSecPackTypeTopicListNotice");
    public static final SecPackType kSecPackTypeTransmitMsg = new SecPackType(246, _kSecPackTypeTransmitMsg, "kSecPackTypeTransmitMsg");
    public static final SecPackType kSecPackTypeTransmitMsgByUid = new SecPackType(247, 10021, "kSecPackTypeTransmitMsgByUid");
    public static final SecPackType kSecPackTypeTreasureLotteryResultBroadCast = new SecPackType(153, _kSecPackTypeTreasureLotteryResultBroadCast, "kSecPackTypeTreasureLotteryResultBroadCast");
    public static final SecPackType kSecPackTypeTreasureLotteryResultNotice = new SecPackType(148, 6600, "kSecPackTypeTreasureLotteryResultNotice");
    public static final SecPackType kSecPackTypeTreasureNotice = new SecPackType(149, _kSecPackTypeTreasureNotice, "kSecPackTypeTreasureNotice");
    public static final SecPackType kSecPackTypeTreasureResultBroadcast = new SecPackType(150, _kSecPackTypeTreasureResultBroadcast, "kSecPackTypeTreasureResultBroadcast");
    public static final SecPackType kSecPackTypeTreasureSendNotice = new SecPackType(152, _kSecPackTypeTreasureSendNotice, "kSecPackTypeTreasureSendNotice");
    public static final SecPackType kSecPackTypeTreasureStatNotice = new SecPackType(151, _kSecPackTypeTreasureStatNotice, "kSecPackTypeTreasureStatNotice");
    public static final SecPackType kSecPackTypeUDBSafeNotify = new SecPackType(292, _kSecPackTypeUDBSafeNotify, "kSecPackTypeUDBSafeNotify");
    public static final SecPackType kSecPackTypeUploadLog = new SecPackType(272, _kSecPackTypeUploadLog, "kSecPackTypeUploadLog");
    public static final SecPackType kSecPackTypeUserCardNotice = new SecPackType(35, 6001, "kSecPackTypeUserCardNotice");
    public static final SecPackType kSecPackTypeUserEnter = new SecPackType(289, _kSecPackTypeUserEnter, "kSecPackTypeUserEnter");
    public static final SecPackType kSecPackTypeUserInfoChange = new SecPackType(36, 6002, "kSecPackTypeUserInfoChange");
    public static final SecPackType kSecPackTypeUserLeave = new SecPackType(290, _kSecPackTypeUserLeave, "kSecPackTypeUserLeave");
    public static final SecPackType kSecPackTypeUserStampListNoticePacket = new SecPackType(176, 7013, "kSecPackTypeUserStampListNoticePacket");
    public static final SecPackType kSecPackTypeUserStampNotice = new SecPackType(174, _kSecPackTypeUserStampNotice, "kSecPackTypeUserStampNotice");
    public static final SecPackType kSecPackTypeUserTeaseRecordsBroadcast = new SecPackType(306, 1020100, "kSecPackTypeUserTeaseRecordsBroadcast");
    public static final SecPackType kSecPackTypeVideoModeNoticePacket = new SecPackType(177, 7014, "kSecPackTypeVideoModeNoticePacket");
    public static final SecPackType kSecPackTypeVirtualCrownGameDataNotify = new SecPackType(375, 1025510, "kSecPackTypeVirtualCrownGameDataNotify");
    public static final SecPackType kSecPackTypeVirtualInteractCommNotice = new SecPackType(379, 1025514, "kSecPackTypeVirtualInteractCommNotice");
    public static final SecPackType kSecPackTypeVirtualRolePlayGameStatusNotice = new SecPackType(380, 1025515, "kSecPackTypeVirtualRolePlayGameStatusNotice");
    public static final SecPackType kSecPackTypeVirtualTravelEmpowermentGameNotice = new SecPackType(377, 1025512, "kSecPackTypeVirtualTravelEmpowermentGameNotice");
    public static final SecPackType kSecPackTypeVirtualTravelGuessWordsGameNotice = new SecPackType(376, 1025511, "kSecPackTypeVirtualTravelGuessWordsGameNotice");
    public static final SecPackType kSecPackTypeVoiceModelUpdateNotice = new SecPackType(476, SecPackType._kSecPackTypeVoiceModelUpdateNotice, "kSecPackTypeVoiceModelUpdateNotice");
    public static final SecPackType kSecPackTypeWCMATVCNotice = new SecPackType(364, 1025492, "kSecPackTypeWCMATVCNotice");
    public static final SecPackType kSecPackTypeWCRRoomChatNotice = new SecPackType(363, SecPackType._kSecPackTypeWCRRoomChatNotice, "kSecPackTypeWCRRoomChatNotice");
    public static final SecPackType kSecPackTypeWCRRoomStateNotice = new SecPackType(362, SecPackType._kSecPackTypeWCRRoomStateNotice, "kSecPackTypeWCRRoomStateNotice");
    public static final SecPackType kSecPackTypeWebActMessagePush = new SecPackType(441, _kSecPackTypeWebActMessagePush, "kSecPackTypeWebActMessagePush");
    public static final SecPackType kSecPackTypeWebSocketCloseP2P = new SecPackType(356, SecPackType._kSecPackTypeWebSocketCloseP2P, "kSecPackTypeWebSocketCloseP2P");
    public static final SecPackType kSecPackTypeWebSocketOpenP2P = new SecPackType(355, SecPackType._kSecPackTypeWebSocketOpenP2P, "kSecPackTypeWebSocketOpenP2P");
    public static final SecPackType kSecPackTypeWebSocketRedirect = new SecPackType(353, SecPackType._kSecPackTypeWebSocketRedirect, "kSecPackTypeWebSocketRedirect");
    public static final SecPackType kSecPackTypeWebSocketRegisterGroup = new SecPackType(354, SecPackType._kSecPackTypeWebSocketRegisterGroup, "kSecPackTypeWebSocketRegisterGroup");
    public static final SecPackType kSecPackTypeWeekStarPropsWeekChanged = new SecPackType(38, _kSecPackTypeWeekStarPropsWeekChanged, "kSecPackTypeWeekStarPropsWeekChanged");
    public static final SecPackType kSecPackTypeWeekStarTab = new SecPackType(40, _kSecPackTypeWeekStarTab, "kSecPackTypeWeekStarTab");
    public static final SecPackType kSecPackTypeWelcomeTextNotice = new SecPackType(248, _kSecPackTypeWelcomeTextNotice, "kSecPackTypeWelcomeTextNotice");
    public static final SecPackType kSecPackTypeWelfarePackageEndNotice = new SecPackType(222, _kSecPackTypeWelfarePackageEndNotice, "kSecPackTypeWelfarePackageEndNotice");
    public static final SecPackType kSecPackTypeWelfarePackageNotice = new SecPackType(220, _kSecPackTypeWelfarePackageNotice, "kSecPackTypeWelfarePackageNotice");
    public static final SecPackType kSecPackTypeWelfarePackageStartNotice = new SecPackType(219, _kSecPackTypeWelfarePackageStartNotice, "kSecPackTypeWelfarePackageStartNotice");
    public static final SecPackType kSecPackTypeWelfareTaskNotice = new SecPackType(217, _kSecPackTypeWelfareTaskNotice, "kSecPackTypeWelfareTaskNotice");
    public static final SecPackType kSecPackTypeWelfareTaskResultNotice = new SecPackType(218, _kSecPackTypeWelfareTaskResultNotice, "kSecPackTypeWelfareTaskResultNotice");
    public static final SecPackType kSecPackTypeWelfareWinnersNotice = new SecPackType(221, _kSecPackTypeWelfareWinnersNotice, "kSecPackTypeWelfareWinnersNotice");
    public static final SecPackType kSecPackTypeZhixuPopupNotify = new SecPackType(346, SecPackType._kSecPackTypeZhixuPopupNotify, "kSecPackTypeZhixuPopupNotify");
    public static final SecPackType kSecPackTyperShowCardActionNotify = new SecPackType(319, SecPackType._kSecPackTyperShowCardActionNotify, "kSecPackTyperShowCardActionNotify");
    public static final SecPackType kSecPackUserBarNotice = new SecPackType(37, _kSecPackUserBarNotice, "kSecPackUserBarNotice");
    public static final SecPackType kSecPackUserGetGiftNotice = new SecPackType(60, _kSecPackUserGetGiftNotice, "kSecPackUserGetGiftNotice");
    public static final SecPackType kSecPackVideoAiBarrageNotice = new SecPackType(461, _kSecPackVideoAiBarrageNotice, "kSecPackVideoAiBarrageNotice");
    public static final SecPackType kSecPackVideoBackgroundDetectNotice = new SecPackType(460, _kSecPackVideoBackgroundDetectNotice, "kSecPackVideoBackgroundDetectNotice");
    public static final SecPackType kSecPackViewerListNotice = new SecPackType(50, _kSecPackViewerListNotice, "kSecPackViewerListNotice");
    public static final SecPackType kSecPackVipBarListNotice = new SecPackType(51, _kSecPackVipBarListNotice, "kSecPackVipBarListNotice");
    public static final SecPackType kSecPackVipEnterBanner = new SecPackType(41, _kSecPackVipEnterBanner, "kSecPackVipEnterBanner");
    public static final SecPackType kSecPackWatchTogetherVipRoomEventNotice = new SecPackType(426, 1035001, "kSecPackWatchTogetherVipRoomEventNotice");
    public static final SecPackType kSecPackWatchTogetherVipRoomTimeEventNotice = new SecPackType(427, 1035002, "kSecPackWatchTogetherVipRoomTimeEventNotice");
    public static final SecPackType kSecPackWeekRankChangeBanner = new SecPackType(54, _kSecPackWeekRankChangeBanner, "kSecPackWeekRankChangeBanner");
    public static final SecPackType kSecPackWeekRankEnterBanner = new SecPackType(53, _kSecPackWeekRankEnterBanner, "kSecPackWeekRankEnterBanner");
    public static final SecPackType kSecPackWeekRankListNotice = new SecPackType(52, _kSecPackWeekRankListNotice, "kSecPackWeekRankListNotice");
    public static final SecPackType kSecPackWeekStarGiftInfo = new SecPackType(61, _kSecPackWeekStarGiftInfo, "kSecPackWeekStarGiftInfo");
    public static final SecPackType kSecPackWSPushProxyPopup = new SecPackType(432, _kSecPackWSPushProxyPopup, "kSecPackWSPushProxyPopup");
    public static final SecPackType kSecPackXKShowGameOverNotice = new SecPackType(114, _kSecPackXKShowGameOverNotice, "kSecPackXKShowGameOverNotice");
    public static final SecPackType kSecPackXKShowGamePrepareNotice = new SecPackType(112, _kSecPackXKShowGamePrepareNotice, "kSecPackXKShowGamePrepareNotice");
    public static final SecPackType kSecPackXKShowGameStatusNotice = new SecPackType(113, _kSecPackXKShowGameStatusNotice, "kSecPackXKShowGameStatusNotice");
    public static final SecPackType kSecPackXKShowInviteeNotice = new SecPackType(110, _kSecPackXKShowInviteeNotice, "kSecPackXKShowInviteeNotice");
    public static final SecPackType kSecPackXKShowInviterRsp = new SecPackType(111, _kSecPackXKShowInviterRsp, "kSecPackXKShowInviterRsp");
    public static final SecPackType kSecPackYanZhiHourRankEffectNotice = new SecPackType(424, 1033202, "kSecPackYanZhiHourRankEffectNotice");
    public static final SecPackType kSecPacketRaffleResultNotice = new SecPackType(194, 7055, "kSecPacketRaffleResultNotice");
    public static final SecPackType kSecPacketRaffleWinnerNotice = new SecPackType(193, 7054, "kSecPacketRaffleWinnerNotice");
    public static final SecPackType kSecPresenterTurnBackground = new SecPackType(296, _kSecPresenterTurnBackground, "kSecPresenterTurnBackground");
    public static final SecPackType kSecPresenterTurnForeground = new SecPackType(297, _kSecPresenterTurnForeground, "kSecPresenterTurnForeground");
    public static final SecPackType kecPackTypeNobleEnterSingle = new SecPackType(5, _kecPackTypeNobleEnterSingle, "kecPackTypeNobleEnterSingle");
    /**
     * Declared after most of the list but placed in slot 270 with the literal 43000. Its name
     * starts with "kConfigurable", so a lookup by name must use that exact string.
     */
    public static final SecPackType kConfigurableChatNotice = new SecPackType(270, 43000, "kConfigurableChatNotice");
    public static final SecPackType kPSecPackPrincessUpgradeNotice = new SecPackType(27, _kPSecPackPrincessUpgradeNotice, "kPSecPackPrincessUpgradeNotice");
    public static final SecPackType kPSecPackRicherWeekRank10ChangeNotice = new SecPackType(30, _kPSecPackRicherWeekRank10ChangeNotice, "kPSecPackRicherWeekRank10ChangeNotice");
    public static final SecPackType kPSecPackStampUserListNotice = new SecPackType(26, _kPSecPackStampUserListNotice, "kPSecPackStampUserListNotice");
    public static final SecPackType kPSecPackTop10PrincessGlamourListNotice = new SecPackType(28, _kPSecPackTop10PrincessGlamourListNotice, "kPSecPackTop10PrincessGlamourListNotice");
    public static final SecPackType kPSecPackTourFieldPresenterNotice = new SecPackType(25, _kPSecPackTourFieldPresenterNotice, "kPSecPackTourFieldPresenterNotice");
    public static final SecPackType kPSecPackGlamourWeekRank10ChangeNotice = new SecPackType(31, _kPSecPackGlamourWeekRank10ChangeNotice, "kPSecPackGlamourWeekRank10ChangeNotice");
    public static final SecPackType kPSecPackTop10RicherEnterNotice = new SecPackType(32, _kPSecPackTop10RicherEnterNotice, "kPSecPackTop10RicherEnterNotice");
    public static final SecPackType kPSecPackTop10RicherListNotice = new SecPackType(29, _kPSecPackTop10RicherListNotice, "kPSecPackTop10RicherListNotice");
    public static final SecPackType kSecPacTypeWJBeginLiveNotice = new SecPackType(344, _kSecPacTypeWJBeginLiveNotice, "kSecPacTypeWJBeginLiveNotice");
    public static final SecPackType kSecPackACBigOrderNotice = new SecPackType(116, _kSecPackACBigOrderNotice, "kSecPackACBigOrderNotice");
    public static final SecPackType kSecPackACRoomHourRankChangeNotice = new SecPackType(69, _kSecPackACRoomHourRankChangeNotice, "kSecPackACRoomHourRankChangeNotice");
    public static final SecPackType kSecPackACSmallOrderNotice = new SecPackType(115, _kSecPackACSmallOrderNotice, "kSecPackACSmallOrderNotice");
    public static final SecPackType kSecPackACWeekCTRankChangeNotice = new SecPackType(68, _kSecPackACWeekCTRankChangeNotice, "kSecPackACWeekCTRankChangeNotice");
    public static final SecPackType kSecPackACWeekMTRankChangeNotice = new SecPackType(67, _kSecPackACWeekMTRankChangeNotice, "kSecPackACWeekMTRankChangeNotice");
    public static final SecPackType kSecPackAIRecogAppletMsgNotice = new SecPackType(462, _kSecPackAIRecogAppletMsgNotice, "kSecPackAIRecogAppletMsgNotice");
    public static final SecPackType kSecPackARDanceMsgNotice = new SecPackType(458, _kSecPackARDanceMsgNotice, "kSecPackARDanceMsgNotice");
    public static final SecPackType kSecPackARFaceMsgNotice = new SecPackType(459, _kSecPackARFaceMsgNotice, "kSecPackARFaceMsgNotice");
    public static final SecPackType kSecPackAccompanyCustomerDispatchOrderNotice = new SecPackType(437, _kSecPackAccompanyCustomerDispatchOrderNotice, "kSecPackAccompanyCustomerDispatchOrderNotice");
    public static final SecPackType kSecPackAccompanyCustomerPurchaseInfoNotice = new SecPackType(438, _kSecPackAccompanyCustomerPurchaseInfoNotice, "kSecPackAccompanyCustomerPurchaseInfoNotice");
    public static final SecPackType kSecPackAccompanyOrderInvitationNotice = new SecPackType(435, _kSecPackAccompanyOrderInvitationNotice, "kSecPackAccompanyOrderInvitationNotice");
    public static final SecPackType kSecPackAccompanyOrderStatusNotice = new SecPackType(436, _kSecPackAccompanyOrderStatusNotice, "kSecPackAccompanyOrderStatusNotice");
    public static final SecPackType kSecPackAccompanyQuickOrderReactiveNotice = new SecPackType(439, _kSecPackAccompanyQuickOrderReactiveNotice, "kSecPackAccompanyQuickOrderReactiveNotice");
    public static final SecPackType kSecPackAccompanyRoomDispatchOrderNotice = new SecPackType(434, _kSecPackAccompanyRoomDispatchOrderNotice, "kSecPackAccompanyRoomDispatchOrderNotice");
    public static final SecPackType kSecPackCommChatRoomNotice = new SecPackType(428, 1036000, "kSecPackCommChatRoomNotice");
    public static final SecPackType kSecPackCloudGameEventNotify = new SecPackType(420, _kSecPackCloudGameEventNotify, "kSecPackCloudGameEventNotify");
    public static final SecPackType kSecPackCloudGameQueueNotice = new SecPackType(421, 1032002, "kSecPackCloudGameQueueNotice");
    public static final SecPackType kSecPackFaceBoxPrizeNotice = new SecPackType(413, _kSecPackFaceBoxPrizeNotice, "kSecPackFaceBoxPrizeNotice");
    public static final SecPackType kSecPackFaceBoxPrizeNoticeByUid = new SecPackType(414, 1037003, "kSecPackFaceBoxPrizeNoticeByUid");
    public static final SecPackType kSecPackFaceBoxScoreNotice = new SecPackType(412, 1037001, "kSecPackFaceBoxScoreNotice");
    public static final SecPackType kSecPackFacePidFansEnterMsg = new SecPackType(44, _kSecPackFacePidFansEnterMsg, "kSecPackFacePidFansEnterMsg");
    public static final SecPackType kSecPackGiftBoxBigRecordNotice = new SecPackType(411, 1031005, "kSecPackGiftBoxBigRecordNotice");
    public static final SecPackType kSecPackGiftBoxPrizeNotice = new SecPackType(407, 1031001, "kSecPackGiftBoxPrizeNotice");
    public static final SecPackType kSecPackGiftBoxPrizeNoticeByUid = new SecPackType(408, 1031002, "kSecPackGiftBoxPrizeNoticeByUid");
    public static final SecPackType kSecPackGiftBoxScoreNotice = new SecPackType(409, 1031003, "kSecPackGiftBoxScoreNotice");
    public static final SecPackType kSecPackGiftBoxScoreNoticeV2 = new SecPackType(410, 1031004, "kSecPackGiftBoxScoreNoticeV2");
    public static final SecPackType kSecPackGiftInventBigAwardPoolCountDownNotice = new SecPackType(402, 1030010, "kSecPackGiftInventBigAwardPoolCountDownNotice");
    public static final SecPackType kSecPackGiftInventBigAwardPoolInfoNotice = new SecPackType(401, 1030009, "kSecPackGiftInventBigAwardPoolInfoNotice");
    public static final SecPackType kSecPackGiftInventBigPrizeInfoNotice = new SecPackType(399, 1030007, "kSecPackGiftInventBigPrizeInfoNotice");
    public static final SecPackType kSecPackGiftInventBigPrizeInfoNoticeByUid = new SecPackType(400, 1030008, "kSecPackGiftInventBigPrizeInfoNoticeByUid");
    public static final SecPackType kSecPackGiftInventSmallPrizeInfoNotice = new SecPackType(397, 1030005, "kSecPackGiftInventSmallPrizeInfoNotice");
    public static final SecPackType kSecPackGiftInventSmallPrizeInfoNoticeByUid = new SecPackType(398, 1030006, "kSecPackGiftInventSmallPrizeInfoNoticeByUid");
    public static final SecPackType kSecPackMatchEndNotice = new SecPackType(425, 1034001, "kSecPackMatchEndNotice");
    public static final SecPackType kSecPackMatchInfoChangeNotice = new SecPackType(457, _kSecPackMatchInfoChangeNotice, "kSecPackMatchInfoChangeNotice");
    public static final SecPackType kSecPackMultiAudioRoomEnterMsg = new SecPackType(46, _kSecPackMultiAudioRoomEnterMsg, "kSecPackMultiAudioRoomEnterMsg");
    public static final SecPackType kSecPackMultiPK3R2WGameNotice = new SecPackType(455, 1090013, "kSecPackMultiPK3R2WGameNotice");
    public static final SecPackType kSecPackMultiPKCancelInviteNotice = new SecPackType(444, 1090002, "kSecPackMultiPKCancelInviteNotice");
    public static final SecPackType kSecPackMultiPKChaosStartNotice = new SecPackType(456, _kSecPackMultiPKChaosStartNotice, "kSecPackMultiPKChaosStartNotice");
    public static final SecPackType kSecPackMultiPKEndPKNotice = new SecPackType(449, 1090007, "kSecPackMultiPKEndPKNotice");
    public static final SecPackType kSecPackMultiPKEndPKRoundNotice = new SecPackType(448, 1090006, "kSecPackMultiPKEndPKRoundNotice");
    public static final SecPackType kSecPackMultiPKKickMemberNotice = new SecPackType(446, 1090004, "kSecPackMultiPKKickMemberNotice");
    public static final SecPackType kSecPackMultiPKMatchResultNotice = new SecPackType(454, 1090012, "kSecPackMultiPKMatchResultNotice");
    public static final SecPackType kSecPackMultiPKMemberInfoNotice = new SecPackType(451, 1090009, "kSecPackMultiPKMemberInfoNotice");
    public static final SecPackType kSecPackMultiPKMemberQuitNotice = new SecPackType(450, 1090008, "kSecPackMultiPKMemberQuitNotice");
    public static final SecPackType kSecPackMultiPKNextRoundNotice = new SecPackType(452, 1090010, "kSecPackMultiPKNextRoundNotice");
    public static final SecPackType kSecPackMultiPKPanelInfoNotice = new SecPackType(442, 1090000, "kSecPackMultiPKPanelInfoNotice");
    public static final SecPackType kSecPackMultiPKResponseInviteNotice = new SecPackType(445, 1090003, "kSecPackMultiPKResponseInviteNotice");
    public static final SecPackType kSecPackMultiPKStartInviteNotice = new SecPackType(443, 1090001, "kSecPackMultiPKStartInviteNotice");
    public static final SecPackType kSecPackMultiPKStartPKRoundNotice = new SecPackType(447, 1090005, "kSecPackMultiPKStartPKRoundNotice");
    public static final SecPackType kSecPackMultiPKUpdateContextNotice = new SecPackType(453, 1090011, "kSecPackMultiPKUpdateContextNotice");
    public static final SecPackType kSecPackPayLiveRoomNotice = new SecPackType(422, _kSecPackPayLiveRoomNotice, "kSecPackPayLiveRoomNotice");
    public static final SecPackType kSecPackPopupWindowNotice = new SecPackType(433, _kSecPackPopupWindowNotice, "kSecPackPopupWindowNotice");
    public static final SecPackType kSecPackPrizeWheelPanelInfoNotice = new SecPackType(404, 1030500, "kSecPackPrizeWheelPanelInfoNotice");
    public static final SecPackType kSecPackPrizeWheelUserAwardNotice = new SecPackType(405, 1030501, "kSecPackPrizeWheelUserAwardNotice");
    public static final SecPackType kSecPackPrizeWheelUserSendItemNotice = new SecPackType(406, 1030502, "kSecPackPrizeWheelUserSendItemNotice");
    public static final SecPackType kSecPackPullDynamicConfigNotice = new SecPackType(463, _kSecPackPullDynamicConfigNotice, "kSecPackPullDynamicConfigNotice");
    public static final SecPackType kSecPackRedBookUserExpRecordInfoNotice = new SecPackType(403, 1030011, "kSecPackRedBookUserExpRecordInfoNotice");
    public static final SecPackType kSecPackRedPacketPannelNotice = new SecPackType(417, 1031012, "kSecPackRedPacketPannelNotice");
    public static final SecPackType kSecPackRedPacketScoreNotice = new SecPackType(415, 1031010, "kSecPackRedPacketScoreNotice");
    public static final SecPackType kSecPackRedPacketUserNotice = new SecPackType(416, 1031011, "kSecPackRedPacketUserNotice");
    public static final SecPackType kSecPackTreasureDurationNotice = new SecPackType(419, 1031021, "kSecPackTreasureDurationNotice");
    public static final SecPackType kSecPackTreasureScoreNotice = new SecPackType(418, 1031020, "kSecPackTreasureScoreNotice");
    /**
     * The stored name starts with an upper-case K, matching the field name. The lower-case form is
     * not registered.
     */
    public static final SecPackType KSecPackTypeAdsChannelPush = new SecPackType(13, _KSecPackTypeAdsChannelPush, "KSecPackTypeAdsChannelPush");
    public static final SecPackType KSecPackTypeSubscribeBegin = new SecPackType(15, _KSecPackTypeSubscribeBegin, "KSecPackTypeSubscribeBegin");
    public static final SecPackType KSecPackTypeHongBaoInfoNotify = new SecPackType(154, _KSecPackTypeHongBaoInfoNotify, "KSecPackTypeHongBaoInfoNotify");
    public static final SecPackType KSecPackTypeHongBaoSubChannelNotify = new SecPackType(155, _KSecPackTypeHongBaoSubChannelNotify, "KSecPackTypeHongBaoSubChannelNotify");
    public static final SecPackType KSecPackTypeHongBaoAllChannelNotify = new SecPackType(156, _KSecPackTypeHongBaoAllChannelNotify, "KSecPackTypeHongBaoAllChannelNotify");
    public static final SecPackType KSecPackTypeHongBaoFecthSubChannelNotify = new SecPackType(157, _KSecPackTypeHongBaoFecthSubChannelNotify, "KSecPackTypeHongBaoFecthSubChannelNotify");
    public static final SecPackType KSecPackTypeHongBaoFetchFinishNotify = new SecPackType(158, _KSecPackTypeHongBaoFetchFinishNotify, "KSecPackTypeHongBaoFetchFinishNotify");
    public static final SecPackType KSecPackTypeHongBaoTimeCountdownNotify = new SecPackType(159, _KSecPackTypeHongBaoTimeCountdownNotify, "KSecPackTypeHongBaoTimeCountdownNotify");
    public static final SecPackType kSecPackTypeChangePushStreamNotice = new SecPackType(240, _kSecPackTypeChangePushStreamNotice, "kSecPackTypeChangePushStreamNotice");
    public static final SecPackType KSecPackTypeTelecomSpeedup = new SecPackType(244, _KSecPackTypeTelecomSpeedup, "KSecPackTypeTelecomSpeedup");
    public static final SecPackType kSecPackGamePKInviteeNotice = new SecPackType(258, _kSecPackGamePKInviteeNotice, "kSecPackGamePKInviteeNotice");
    public static final SecPackType kSecPackGamePKInviterRsp = new SecPackType(259, _kSecPackGamePKInviterRsp, "kSecPackGamePKInviterRsp");
    public static final SecPackType kSecPackGamePKReadyNotice = new SecPackType(260, _kSecPackGamePKReadyNotice, "kSecPackGamePKReadyNotice");
    public static final SecPackType kSecPackGamePKProgressEvent = new SecPackType(261, _kSecPackGamePKProgressEvent, "kSecPackGamePKProgressEvent");
    public static final SecPackType kSecPackGamePKResult = new SecPackType(262, _kSecPackGamePKResult, "kSecPackGamePKResult");
    public static final SecPackType KSecPackTypeMLiveComment = new SecPackType(273, _KSecPackTypeMLiveComment, "KSecPackTypeMLiveComment");
    public static final SecPackType KSecPackTypeMLiveFavor = new SecPackType(274, _KSecPackTypeMLiveFavor, "KSecPackTypeMLiveFavor");
    public static final SecPackType KSecPackTypeMLiveLiveInfo = new SecPackType(275, _KSecPackTypeMLiveLiveInfo, "KSecPackTypeMLiveLiveInfo");
    public static final SecPackType KSecPackTypeMLiveEnterLive = new SecPackType(276, _KSecPackTypeMLiveEnterLive, "KSecPackTypeMLiveEnterLive");
    public static final SecPackType KSecPackTypeMLiveLeaveLive = new SecPackType(277, _KSecPackTypeMLiveLeaveLive, "KSecPackTypeMLiveLeaveLive");
    public static final SecPackType KSecPackTypeMLivePresentGift = new SecPackType(278, _KSecPackTypeMLivePresentGift, "KSecPackTypeMLivePresentGift");
    public static final SecPackType KSecPackTypeMLiveUserInteraction = new SecPackType(279, _KSecPackTypeMLiveUserInteraction, "KSecPackTypeMLiveUserInteraction");
    public static final SecPackType KSecPackTypeMLiveEndLive = new SecPackType(280, _KSecPackTypeMLiveEndLive, "KSecPackTypeMLiveEndLive");
    public static final SecPackType KSecPackTypeUserLevelUpgradeNotice = new SecPackType(293, _KSecPackTypeUserLevelUpgradeNotice, "KSecPackTypeUserLevelUpgradeNotice");
    public static final SecPackType KSecPackTypeUserNovieTaskComplete = new SecPackType(294, _KSecPackTypeUserNovieTaskComplete, "KSecPackTypeUserNovieTaskComplete");
    public static final SecPackType KSecPackTypeRMessageNotify = new SecPackType(349, _KSecPackTypeRMessageNotify, "KSecPackTypeRMessageNotify");
    public static final SecPackType KSecPackTypeSupportCampInfo = new SecPackType(350, _KSecPackTypeSupportCampInfo, "KSecPackTypeSupportCampInfo");
    public static final SecPackType KSecPackTypeUserChangeSupportCamp = new SecPackType(351, _KSecPackTypeUserChangeSupportCamp, "KSecPackTypeUserChangeSupportCamp");
    public static final SecPackType KSecPackTypeUserSupportEffect = new SecPackType(352, _KSecPackTypeUserSupportEffect, "KSecPackTypeUserSupportEffect");
    /**
     * This is the last instance declared, but it fills slot 423. The array is complete only after
     * this line runs, and convert should not be relied on before SecPackType has finished
     * initialising.
     */
    public static final SecPackType kSecPackYanZhiHourRankNotice = new SecPackType(423, _kSecPackYanZhiHourRankNotice, "kSecPackYanZhiHourRankNotice");
    /**
     * The name string, which toString() returns and convert(String) compares against. It is
     * assigned only in the constructor.
     */
    private String __T;
    /**
     * The numeric code, which value() returns and convert(int) compares against. It is assigned
     * only in the constructor.
     */
    private int __value;

    /**
     * Registers the new instance in __values at the given slot as a side effect of construction.
     * If two instances passed the same index, the later one would overwrite the earlier, which
     * would then be unreachable through convert. Slot choice therefore has to stay unique.
     */
    private SecPackType(int index, int value, String str) {
        this.__T = new String();
        this.__T = str;
        this.__value = value;
        // This store runs once per instance as class initialisation reaches each declaration. It
        // is what makes the instance visible to convert at all.
        __values[index] = this;
    }

    /**
     * Finds the instance whose numeric code equals i by walking __values from slot 0, costing up
     * to 486 comparisons. For example, convert(1021010) returns kSecPackTyperShowCardActionNotify
     * from slot 319, while a number with no instance, such as 6244, returns null. The scan calls
     * value() on each slot, so it relies on every slot being filled.
     */
    public static SecPackType convert(int i) {
        int i2 = 0;
        while (true) {
            SecPackType[] secPackTypeArr = __values;
            // Reaching the end of the array means no slot matched. Callers get null and have to
            // check for it before using the result.
            if (i2 >= secPackTypeArr.length) {
                return null;
            }
            // The scan returns at the first slot whose code matches. If two instances ever shared
            // a code, the one in the lower slot would always be the one found.
            if (secPackTypeArr[i2].value() == i) {
                return __values[i2];
            }
            i2++;
        }
    }

    /**
     * Finds the instance whose stored name equals str, scanning slots in the same order as
     * convert(int). The match is case-sensitive and exact, so "kSecPackTypeAdsPush" finds slot 12
     * but "ksecpacktypeadspush" returns null.
     */
    public static SecPackType convert(String str) {
        int i = 0;
        while (true) {
            SecPackType[] secPackTypeArr = __values;
            if (i >= secPackTypeArr.length) {
                return null;
            }
            // String.equals(null) is false, so a null argument matches nothing and the method
            // returns null rather than throwing.
            if (secPackTypeArr[i].toString().equals(str)) {
                return __values[i];
            }
            i++;
        }
    }

    /**
     * Returns the code stored at construction. For example, kSecPackTypeAdsEnd.value() is 2000,
     * which is the same number as the int constant _kSecPackTypeAdsEnd.
     */
    public int value() {
        return this.__value;
    }

    /**
     * Returns the stored name, which is the field name without the leading underscore.
     * convert(String) compares against this method's result, so changing what toString() returns
     * would also change which names convert(String) accepts.
     */
    public String toString() {
        return this.__T;
    }
}
