/*
 * Receives subtitle packets from the event bus on a background thread and keeps them in a list
 * where no two share a start timestamp. A 100 ms fixed-rate task reads the player's current time
 * and posts the text of the packet whose interval contains it to LiveData for observers. The
 * timestamp type of the newest packet picks the clock source (SEI DTS or render PTS) and decides
 * when the list is reset. init must run before packets arrive because the render task calls the
 * player, and the task stops itself when the clock is unavailable and restarts on the next packet.
 */
package com.dallevex.magics.live.subtitles;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.duowan.HUYA.MpsDeliverData;
import com.duowan.HUYA.MpsTsInterval;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magics.live.newplayer.NewPlayer;
import com.dallevex.sdk.api.HYConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SubtitlesViewModel extends ViewModel {

    private static final String TAG = SubtitlesViewModel.class.getSimpleName();

    /**
     * Render period of the fixed-rate task, in milliseconds.
     */
    private static final int SUBTITLE_INTERVAL = 100;

    private NewPlayer newPlayer;
    private ScheduledFuture<?> scheduledFuture;
    private Runnable subtitlesLogicRunnable;
    /**
     * Cleared by stopSubtitlesLogic, so the next incoming packet starts the task again.
     */
    private AtomicBoolean isSubtitleLogicStart = new AtomicBoolean(false);
    /**
     * Timestamp type of the last accepted packet; it stays -1 until the first one, so the
     * type-change check is skipped for that packet.
     */
    private AtomicInteger lastETsType = new AtomicInteger(-1);

    /**
     * Written from the event-bus thread and pruned and read from the scheduler thread.
     */
    private CopyOnWriteArrayList<MpsDeliverData> subtitleList = new CopyOnWriteArrayList<>();

    private MutableLiveData<String> subtitle = new MutableLiveData<>();

    /**
     * 初始化 注册EventBus
     * 需要 NewPlayer 接口 获取播放进度 来计算当前应渲染的字母
     * */
    public void init(NewPlayer newPlayer) {
        this.newPlayer = newPlayer;
        EventBusManager.register(this);
    }

    /**
     * 处理字母数据
     * */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public synchronized void onMpsDeliverData(MpsDeliverData data) {
        if (data != null && data.getMpsTsInterval() != null) {
            // Stored intervals mean nothing against a different clock, so a type change restarts
            // the list from this packet alone.
            if (lastETsType.get() != -1 && data.eTsType != lastETsType.get()) {
                subtitleList.clear();
                subtitleList.add(data);
            } else {
                if (subtitleList.size() == 0) {
                    subtitleList.add(data);
                } else {
                    addToListWithReplaceWhichSameStartTs(data);
                }
            }
            // Recorded after insertion so that getCurrentTime and the render loop switch to this
            // packet's clock.
            lastETsType.set(data.eTsType);

            if (!isSubtitleLogicStart.get()) {
                startSubtitlesLogic();
            }
        }

    }

    /**
     * 按照数据记录插入列表
     * 遇到开始时间相同的数据  向列表插入新数据时 删除同开始时间数据  并停止循环 保证列表内不会存在同开始时间的数据（以最新数据为准）
     * 没有同开始时间的数据时 新数据追加到列表末尾
     * 要求 mpsDeliverData 不可能为空  否则会导致出现空指针
     * */
    private void addToListWithReplaceWhichSameStartTs(MpsDeliverData mpsDeliverData) {
        boolean sameStart = false;
        // Example: the list holds starts 100, 200, 300 and the new data starts at 200. Index 1
        // matches and is removed, and i steps back. The next item, 300, differs while sameStart is
        // set, so the new item goes in at index 1, giving 100, 200 (new), 300.
        for (int i = 0; i < subtitleList.size(); i++) {
            MpsDeliverData item = subtitleList.get(i);

            long existingStartTs = item.getMpsTsInterval().lStartTs;
            long newStartTs = mpsDeliverData.getMpsTsInterval().lStartTs;

            if (existingStartTs != newStartTs) {
                if (sameStart) {
                    subtitleList.add(i, mpsDeliverData);
                    return;
                }
            } else {
                subtitleList.remove(i);
                // Stepping back keeps the loop on the item that shifted into the removed slot.
                i -= 1;

                sameStart = true;
            }
        }

        // Reached when no start matched or the matching items were last, so the new data is
        // appended.
        subtitleList.add(mpsDeliverData);
    }

    /**
     * 启动耗时任务 处理每次渲染的字母
     * */
    public void startSubtitlesLogic() {
        isSubtitleLogicStart.set(true);
        if (subtitlesLogicRunnable == null) {
            subtitlesLogicRunnable = new Runnable() {
                @Override
                public void run() {
                    if (isSubtitleLogicStart.get()) {
                        // cancel(true) may interrupt a running tick, and this check skips
                        // rendering in that case.
                        if (!Thread.currentThread().isInterrupted()) {
                            showSubtitles();
                        }
                    }
                }
            };
        }

        // An initial delay of 0 renders at once, then the task repeats every 100 ms.
        scheduledFuture = RuntimeInfo.getScheduledExecutorService().scheduleAtFixedRate(subtitlesLogicRunnable,
                0, SUBTITLE_INTERVAL, TimeUnit.MILLISECONDS);
    }

    /**
     * 停止耗时任务
     * 停止后需要清除数据
     * 停止时机：1.数据播放时间异常 2.数据类型切换 3.ViewModel 销毁
     * */
    public void stopSubtitlesLogic() {
        isSubtitleLogicStart.set(false);
        if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
            scheduledFuture.cancel(true);
        }
        // Posting null clears whatever subtitle observers are showing.
        subtitle.postValue(null);
        subtitleList.clear();
    }

    /**
     * 渲染字幕
     * 清除已过期的数据 展示当前时间所在区间的数据
     * */
    private synchronized void showSubtitles() {
        long currentTime = getCurrentTime();
        // getCurrentTime returns -1 for an unknown type or missing DTS info, which stops the task
        // and empties the list.
        if (currentTime <= 0) {
            stopSubtitlesLogic();
            return;
        }

        String res = null;

        for (int i = 0; i < subtitleList.size(); i++) {
            MpsDeliverData mpsDeliverData = subtitleList.get(i);

            // Any stored packet whose type differs from the latest recorded type ends rendering
            // and clears the list.
            if (lastETsType.get() != mpsDeliverData.getETsType()) {
                stopSubtitlesLogic();
                return;
            }

            MpsTsInterval mpsTsInterval = mpsDeliverData.getMpsTsInterval();
            // Bounds are strict: for an interval 1000..2000, time 1500 shows it, 2000 neither
            // removes nor shows it, and 2001 removes it.
            if (currentTime > mpsTsInterval.lEndTs) { // 已经过期
                subtitleList.remove(i);
                i -= 1;
            } else if (currentTime > mpsTsInterval.lStartTs && currentTime < mpsTsInterval.lEndTs) {
                // The first matching interval wins, and its payload bytes are decoded with the
                // platform default charset.
                res = new String(mpsDeliverData.vPayload);
                break;
            }
        }

        // Posts null when nothing matched, which hides the previous subtitle.
        subtitle.postValue(res);
    }

    /**
     * 获取当前时间
     * - 根据类型不同，获取方法也不同
     * @return 类型1 -> sei 时间戳
     *         类型0 -> 播放器渲染时间戳
     *         其它 -> -1
     * */
    private long getCurrentTime() {
        if (lastETsType.get() == 1) {
            HYConstant.HyDtsInfo hyDtsInfo = newPlayer.getVideoDtsInfo();
            if (hyDtsInfo != null) {
                return hyDtsInfo.seiDts;
            }
            return -1;
        } else if (lastETsType.get() == 0) {
            return newPlayer.getVideoRenderPts();
        }
        return -1;
    }

    /**
     * 数据更新监听
     * */
    public MutableLiveData<String> getSubtitle() {
        return subtitle;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops only if the task is running; stopping also clears the list and the shown subtitle.
        if (isSubtitleLogicStart.get()) {
            stopSubtitlesLogic();
        }
        EventBusManager.unRegister(this);
    }

}
