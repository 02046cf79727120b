/*
 * Keeps a vertical, right-aligned stack of InteractItem views ordered by each item's attribute,
 * and animates every insertion, removal and reorder. Items on screen live in frontQueue in the
 * same order as the child views. Items that lose out to the maxItemCount limit are parked in
 * backQueue, and popBack, updateWeight or an eviction brings them back or sends them there.
 * isAnimPlaying is set when an animator starts, addInteractItem calls that arrive meanwhile go to
 * waitQueue, and each end listener clears the flag and feeds the next waiting item through
 * checkItemAdd. An attribute of Int.MAX_VALUE pins an item to the top and Int.MIN_VALUE pins it to
 * the bottom.
 */
package com.dallevex.live.ui.interact

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.duowan.live.one.util.SystemUI
import java.util.LinkedList

class InteractChannelContainer: LinearLayout {
    /**
     * Shown items in the same order as the child views, so a queue index doubles as the child
     * index for addView and the animators; a heavier attribute comes first.
     */
    private val frontQueue = mutableListOf<InteractItem>()
    /**
     * Items held off screen in no particular order; popBack and updateWeight scan it for the
     * highest attribute.
     */
    private val backQueue = mutableListOf<InteractItem>()
    /**
     * Set when an animator is started and cleared in its end listener; while it is true,
     * addInteractItem defers to waitQueue.
     */
    private var isAnimPlaying = false
    /**
     * FIFO of deferred items: add appends to the tail and pop takes from the head.
     */
    private val waitQueue = LinkedList<InteractItem>()

    /**
     * Duration in milliseconds given to every animator built here.
     */
    var animDuration = 400L
    /**
     * Upper limit on frontQueue; when it is zero or negative, checkItemAdd discards new items
     * without storing them anywhere.
     */
    var maxItemCount = 4


    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        init()
    }


    //纵向排列
    private fun init() {
        //排列方向为纵向
        orientation = VERTICAL
        gravity = Gravity.RIGHT
        // The margin is applied only if layout params of this layout's LayoutParams type already
        // exist at construction; otherwise this step does nothing.
        val params = layoutParams
        if (params is LayoutParams) {
            //设置控件最右侧与父控件的距离
            params.marginEnd = SystemUI.dpToPx(10f)
            layoutParams = params
        }
    }

    /**
     * The item ends up in frontQueue or backQueue, or, while an animation runs, in waitQueue until
     * an end listener picks it up.
     */
    fun addInteractItem(item: InteractItem) {
        //动画正在播放中，加入到等待队列
        if (isAnimPlaying) {
            waitQueue.add(item)
        } else {
            checkItemAdd(item)
        }
    }

    /**
     * A null animator means the item was parked in backQueue with nothing drawn, so the next
     * waiting item is tried at once, recursively. A popped item already in frontQueue is dropped
     * and the chain stops, leaving later waiting items for the next end listener.
     */
    private fun checkItemAdd(item: InteractItem) {
        if (maxItemCount <= 0) return
        val anim = addItemImpl(item)
        if (anim == null) {
            //该channel没有渠道面板展示，不需要播放动画播放下一个
            if (waitQueue.isNotEmpty()) {
                val waitItem = waitQueue.pop()
                //不允许多次添加
                if (!containInFront(waitItem)) {
                    checkItemAdd(waitItem)
                } else {
                    isAnimPlaying = false
                }
            } else {
                isAnimPlaying = false
            }
        } else {
            // Insertion pushed frontQueue past the limit, e.g. a fifth item with limit 4. After
            // the slide-in, removeItemImpl evicts one item and its own listener drains waitQueue,
            // so this listener does not.
            if (frontQueue.size > maxItemCount) {
                //超出数量显示限制
                anim.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        isAnimPlaying = false
                        // The flag is cleared only for removeItemImpl to set it again as the
                        // eviction starts.
                        removeItemImpl(item)
                    }
                })
            } else {
                anim.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        isAnimPlaying = false
                        if (waitQueue.isNotEmpty()) {
                            val waitItem = waitQueue.pop()
                            //不允许多次添加
                            if (!containInFront(waitItem)) {
                                checkItemAdd(waitItem)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * 超出数量限制时，从frontQueue中移出一个渠道面板到backQueue
     */
    private fun removeItemImpl(item: InteractItem): AnimatorSet {
        // item is the one just inserted; the evicted item is picked by position, not by scanning
        // for the lightest.
        val last = frontQueue.last()
        val anim: AnimatorSet
        // A single item is simply moved to backQueue and animated out from the top slot.
        if (frontQueue.size == 1) {
            frontQueue.remove(last)
            backQueue.add(last)
            anim = removeViewWithAnim(last.mView, 0)
            isAnimPlaying = true
        } else if (last.attribute == Int.MIN_VALUE) {
            //最后一个固定显示，比较倒数第二个
            val index = frontQueue.lastIndex - 1
            // The bottom item is pinned, so the choice is between the second-to-last item and the
            // new one. E.g. limit 3, [9, 2, MIN] plus a new 5 gives [9, 5, 2, MIN]; 5 > 2, so the
            // 2 leaves. A new item not heavier than the second-to-last leaves itself.
            val beforeLast = frontQueue[index]
            if (item.attribute > beforeLast.attribute) {
                val removed = frontQueue.removeAt(index)
                backQueue.add(removed)
                anim = removeViewWithAnim(removed.mView, index)
                isAnimPlaying = true
            } else {
                backQueue.add(item)
                // The view index is read before the item leaves frontQueue, because indexOf
                // returns -1 afterwards.
                anim = removeViewWithAnim(item.mView, frontQueue.indexOf(item))
                frontQueue.remove(item)
                isAnimPlaying = true
            }
        } else {
            // The bottom item goes to backQueue; the index passed only decides whether the
            // top-slot exit style is used.
            frontQueue.remove(last)
            backQueue.add(last)
            anim = removeViewWithAnim(last.mView, frontQueue.lastIndex)
            isAnimPlaying = true
        }
        // Added after removeViewWithAnim's own listener, so the view is already detached when this
        // drains the next waiting item.
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isAnimPlaying = false
                if (waitQueue.isNotEmpty()) {
                    val waitItem = waitQueue.pop()
                    if (!containInFront(waitItem)) {
                        checkItemAdd(waitItem)
                    }
                }
            }
        })
        return anim
    }

    /**
     * 加入到frontQueue中
     */
    private fun addItemImpl(item: InteractItem): AnimatorSet? {
        //添加的渠道面板就是排在第一个
        return when {
            // Every drawing branch sets isAnimPlaying right after starting the animator; only a
            // parked item yields null and leaves the flag untouched.
            frontQueue.isEmpty() -> {
                frontQueue.add(item)
                val index = frontQueue.size - 1
                //播放添加渠道面板动画
                addViewWithAnim(item.mView, index).also {
                    isAnimPlaying = true
                }
            }
            // Int.MAX_VALUE always takes the top slot, even ahead of another Int.MAX_VALUE item
            // already there.
            item.attribute == Int.MAX_VALUE -> {
                frontQueue.add(0, item)
                //播放添加渠道面板动画
                addViewWithAnim(item.mView, 0).also {
                    isAnimPlaying = true
                }
            }
            item.attribute == Int.MIN_VALUE -> {
                //永远显示在最后一个
                frontQueue.add(item)
                val index = frontQueue.size - 1
                addViewWithAnim(item.mView, index).also {
                    isAnimPlaying = true
                }
            }
            else -> {
                // Finds the first shown item this one is at least as heavy as, so equal weights go
                // ahead of existing ones; size means append. E.g. [8, 5, 3] with a new 5 gives
                // index 1.
                var index = frontQueue.size
                for (it in frontQueue) {
                    //设置优先级比较
                    if (item.attribute >= it.attribute) {
                        index = frontQueue.indexOf(it)
                        break
                    }
                }
                //拦截面板，只有当插入的渠道拦截面板优先级高或者整个队列的数量没有满四个的时候，才允许插入
                //（新渠道优先级低,且当前队列item数量已经达到最大数量，则不允许插入渠道面板）
                //在backQueue中等待
                if (index > frontQueue.lastIndex - 1 && frontQueue.size >= maxItemCount) {
                    // Parked only when the item would land in the last slot or after it while the
                    // queue is full. E.g. limit 3 and [8, 5, 3]: a new 4 gets index 2, above
                    // lastIndex - 1 = 1, so it waits here, while a new 6 at index 1 is inserted
                    // and the overflow is evicted later.
                    backQueue.add(item)
                    return null
                }
                //允许插入
                frontQueue.add(index, item)
                addViewWithAnim(item.mView, index).also {
                    isAnimPlaying = true
                }
            }
        }
    }

    /**
     * 移除渠道面板
     * @param id
     * @return 被移除的渠道面板，未找到时返回null
     */
    fun removeInteractItem(id: Int): InteractItem? {
        // A shown item is animated out and replaced by the heaviest parked one; a parked item is
        // removed silently with no animation.
        val it = frontQueue.iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (item.mId == id) {
                val index = frontQueue.indexOf(item)
                it.remove()
                // The flag is set before popBack runs, so the promoted item goes into waitQueue
                // and enters only when this exit ends.
                removeViewWithAnim(item.mView, index).also {
                    isAnimPlaying = true
                }.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        isAnimPlaying = false
                        //移除渠道面板需要下一个，直接播放waitQueue
                        if (waitQueue.isNotEmpty()) {
                            val wait = waitQueue.pop()
                            if (!containInFront(wait)) {
                                checkItemAdd(wait)
                            }
                        }
                    }
                })
                //移除结束，从不显示队列中取出一个进入显示队列
                popBack()
                return item
            }
        }
        //移除不显示队列中item
        val iterator = backQueue.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.mId == id) {
                iterator.remove()
                return item
            }
        }

        //没有找到
        return null

    }

    /**
     * Matches by equals, while the id overloads compare mId.
     */
    fun containInFront(item: InteractItem): Boolean {
        return frontQueue.contains(item)
    }

    fun containInFront(id: Int): Boolean {
        for (item in frontQueue) {
            if (item.mId == id) return true
        }
        return false
    }

    fun containInBack(item: InteractItem): Boolean {
        return backQueue.contains(item)
    }

    fun containInBack(id: Int): Boolean {
        for (item in backQueue) {
            if (item.mId == id) return true
        }
        return false
    }

    fun getInteractItem(id: Int): InteractItem? {
        for (item in frontQueue) {
            if (item.mId == id) {
                return item
            }
        }

        for (item in backQueue) {
            if (item.mId == id) {
                return item
            }
        }

        return null
    }

    fun frontSize(): Int {
        return frontQueue.size
    }

    fun backSize(): Int {
        return backQueue.size
    }


    /**
     * Returns -1 when no shown item has that id.
     */
    fun getFrontIndex(id: Int): Int {
        for (i in frontQueue.indices) {
            if (frontQueue[i].mId == id) return i
        }
        return -1
    }

    /**
     * With only one shown item this returns null, not that item.
     */
    fun getLastFront(): InteractItem? {
        return if (frontQueue.size > 1) frontQueue[frontQueue.size-1] else null
    }

    /**
     * 更新混动渠道权重
     */
    fun updateWeight(id: Int, weight: Int): InteractItem? {
        // Stays null unless the reweighted item changes its position among the shown views.
        var anim: AnimatorSet? = null
        var moveItem: InteractItem? = null
        var moveTo = 0
        // Marks a move within the shown list, as opposed to an exit to backQueue.
        var previous = false


        var i = frontQueue.iterator()
        while (i.hasNext()) {
            val item = i.next()
            if (item.mId == id) {
                //已经在队列中
                val index = frontQueue.indexOf(item)
                moveItem = item
                moveItem.attribute = weight
                i.remove()
                // getTargetViewIndex puts the item back into frontQueue or backQueue as a side
                // effect, measured against the queue without it. Int.MAX_VALUE means it was
                // parked; that is never below childCount, so the exit branch runs.
                val nextIndex = getTargetViewIndex(item)
                // An unchanged index leaves anim null and no animation playing; the item is already
                // back in frontQueue, so it is not added again below.
                if (index != nextIndex) {
                    //是否需要轮询到下一个面板
                    if (nextIndex < childCount) {
                        previous = true
                        moveTo = nextIndex
                        // E.g. [9, 6, 3] with the 3 reweighted to 7: it leaves index 2, is
                        // reinserted at 1, and its view slides up one row.
                        anim = moveViewWithAnim(item.mView, index, nextIndex)
                    } else {
                        anim = removeViewWithAnim(item.mView, index)
                    }
                    isAnimPlaying = true
                }
                break
            }
        }
        // A parked front item is met here again, since getTargetViewIndex just put it in
        // backQueue, and is taken back out; u climbs to the heaviest back item that is strictly
        // heavier.
        i = backQueue.iterator()
        // u is null unless the id was found in frontQueue, so the swap below only follows a shown
        // item.
        var u: InteractItem? = moveItem
        //取出优先级最高的渠道面板，方便后面下一个轮询
        while (i.hasNext()) {
            val item = i.next()
            if (item.mId == id) {
                i.remove()
                moveItem = item
                moveItem.attribute = weight
            }
            if (u != null && u.attribute < item.attribute) u = item
        }
        // A back item that now outranks the reweighted one, when that one was parked, is taken out of
        // backQueue and becomes the item handed on, while the parked one waits in its place.
        if (u != null && moveItem != u && !containInFront(moveItem!!)) {
            backQueue.add(moveItem!!)
            moveItem = u
            backQueue.remove(u)
        }

        // With no animation the result is placed at once: an id found only in backQueue goes
        // through addInteractItem with its new weight, and an unknown id returns null.
        if (anim == null) {
            //不在队列中或者状态没有改变
            return moveItem?.also { if (!containInFront(it)) addInteractItem(it) }
        }

        // Runs after moveViewWithAnim's or removeViewWithAnim's own end listener.
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isAnimPlaying = false

                if (previous) {
                    //移动面板到目标位置
                    moveItem?.run {
                        // Detaching the view and reattaching it at moveTo brings the child order
                        // in line with frontQueue; the translations are already cleared.
                        removeView(mView)
                        addView(mView, moveTo)
                    }
                    if (waitQueue.isNotEmpty()) {
                        val waitItem = waitQueue.pop()
                        if (!containInFront(waitItem)) {
                            checkItemAdd(waitItem)
                        }
                    }
                    return
                }

                // After an exit, the item handed on goes through addInteractItem: either the
                // parked one or the heavier back item swapped in for it.
                moveItem?.run { addInteractItem(this) }
            }
        })

        return moveItem
    }

    /**
     * 从backQueue中取出优先级最高的item重新加入显示
     */
    private fun popBack() {
        if (backQueue.isEmpty()) return
        var item: InteractItem? = null
        backQueue.forEach {
            // The strict comparison keeps the earliest of equally heavy items.
            if (item == null || item!!.attribute < it.attribute) {
                item = it
            }
        }
        item?.let {
            backQueue.remove(it)
            addInteractItem(it)
        }
    }



    /**
     * Attaches view at index, which must match its position in frontQueue, and returns an animator
     * that is already started.
     */
    private fun addViewWithAnim(view: View, index: Int): AnimatorSet {
        var leftX = 0f
        var firstY = 0f

        // Clears transforms left by an earlier exit, since a parked view can be shown again.
        view.scaleX = 1f
        view.scaleY = 1f
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        addView(view, index)

        val holders = mutableListOf<Animator>()

        if (index > 0) {
            leftX = SystemUI.dpToPx(40f).toFloat()
            val leftIn =
                PropertyValuesHolder.ofFloat("translationX", leftX, 0f)
            val leftAlpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
            //渠道面板从右侧推入（40dp）
            val leftInAnim = ObjectAnimator.ofPropertyValuesHolder(view, leftIn, leftAlpha)
            holders.add(leftInAnim)
        } else {
            //第一个面板位移并缩放进入
            firstY = if (childCount - index <= 2) {
                ((childCount - index - 1) * SystemUI.dpToPx(40f)).toFloat()
            } else {
                ((childCount - index) * SystemUI.dpToPx(40f)).toFloat()
            }
            // childCount already includes the new view: three children give a drop of 3 × 40dp,
            // two give 40dp, and one gives none.
            val firstIn =
                PropertyValuesHolder.ofFloat("translationY", firstY, 0f)
            val firstScaleX = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f)
            val firstScaleY = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)
            val firstInAnim =
                ObjectAnimator.ofPropertyValuesHolder(view, firstIn, firstScaleX, firstScaleY)
            holders.add(firstInAnim)
        }

        //后面面板的滑动动画
        for (i in 0 until childCount) {
            // Only views above the inserted one move, each starting 40dp low and settling; for
            // index 0 the loop stops at once.
            if (getChildAt(i) == view) break
            val v = getChildAt(i)
            //从原来位置仰视下滑
            v.translationY = 0f
            val anim = ObjectAnimator.ofFloat(v, "translationY", SystemUI.dpToPx(40f).toFloat(), 0f)
            holders.add(anim)
        }

        val set = AnimatorSet().apply {
            playTogether(holders)
            duration = animDuration
        }
        // Callers attach their listeners to an animator that is already running.
        set.start()
        return set
    }


    /**
     * index is only checked for 0, to choose the shrink-and-drop exit over the slide-right fade.
     */
    private fun removeViewWithAnim(view: View, index: Int): AnimatorSet {
        var leftX = 0f
        var firstY = 0f

        val set = AnimatorSet()

        val holders = mutableListOf<Animator>()

        if (index == 0) {
            //移除的是第一个通道面板
            firstY = if (childCount - index <= 2) {
                ((childCount - index - 1) * SystemUI.dpToPx(40f)).toFloat()
            } else {
                ((childCount - index) * SystemUI.dpToPx(40f)).toFloat()
            }
            // childCount still counts the leaving view, so three children give 3 × 40dp and two
            // give 40dp.
            val firstOut = PropertyValuesHolder.ofFloat("translationY", 0f, firstY)
            val firstScaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f)
            val firstScaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0f)
            val firstOutAnim = ObjectAnimator.ofPropertyValuesHolder(
                view, firstOut, firstScaleX, firstScaleY
            )
            holders.add(firstOutAnim)
        } else {
            //向右推出
            leftX = SystemUI.dpToPx(40f).toFloat()
            val leftOut = PropertyValuesHolder.ofFloat("translationX", 0f, leftX)
            //设置动态透明度，渐渐消失
            val leftAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
            val leftOutAnim =
                ObjectAnimator.ofPropertyValuesHolder(view, leftOut, leftAlpha)
            holders.add(leftOutAnim)
        }

        //后面面板的滑动动画
        for (i in 0 until childCount) {
            // Views above the leaving one slide 40dp down; the layout itself reflows only when
            // removeView runs at the end.
            if (getChildAt(i) == view) break
            val v = getChildAt(i)
            val anim =
                ObjectAnimator.ofFloat(v, "translationY", 0f, SystemUI.dpToPx(40f).toFloat())
            holders.add(anim)
        }

        set.playTogether(holders)
        set.duration = animDuration
        // Added before any caller's listener, so the detach and reset happen before their end
        // handlers run.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                //先移除，删除错位的视图
                removeView(view)
                // Every remaining child is reset, since the slides left them offset until the
                // reflow.
                for (i in 0 until childCount) {
                    val v = getChildAt(i)
                    v.translationY = 0f
                }
                // After the top item leaves, the bottom child gets a short scale bounce.
                if (index == 0) {
                    val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f, 1f, 0.9f, 1f)
                    val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f, 1f, 0.9f, 1f)
                    ObjectAnimator.ofPropertyValuesHolder(getChildAt(childCount - 1), scaleX, scaleY)
                        .apply {
                            duration = animDuration
                        }.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        set.start()
        return set
    }

    /**
     * Reinserts item into one queue by the same rules as addItemImpl, without drawing, and returns
     * its new index, or Int.MAX_VALUE when it was parked in backQueue.
     */
    private fun getTargetViewIndex(item: InteractItem): Int {
        return when {
            frontQueue.isEmpty() -> {
                frontQueue.add(item)
                //播放添加渠道面板动画
                frontQueue.size - 1
            }
            item.attribute == Int.MAX_VALUE -> {
                frontQueue.add(0, item)
                //播放添加渠道面板动画
                0
            }
            item.attribute == Int.MIN_VALUE -> {
                // Int.MIN_VALUE always goes last, as in addItemImpl.
                frontQueue.add(item)
                (frontQueue.size - 1)
            }
            else -> {
                var index = frontQueue.size
                for (it in frontQueue) {
                    //设置优先级比较
                    if (item.attribute >= it.attribute) {
                        index = frontQueue.indexOf(it)
                        break
                    }
                }
                var hasLarge = false
                //拦截面板，只有当插入的渠道拦截面板优先级高或者整个队列的数量没有满四个的时候，才允许插入
                //（新渠道优先级低,且当前队列item数量已经达到最大数量，则不允许插入渠道面板）
                //在backQueue中等待
                backQueue.forEach {
                    // Any parked item at least as heavy keeps this one off screen. return@forEach
                    // only skips to the next element, so the whole queue is scanned.
                    if (it.attribute >= item.attribute) {
                        hasLarge = true
                        return@forEach
                    }
                }
                // The full-queue test counts frontQueue without the moving item, one fewer than
                // before the move.
                if ((index > frontQueue.lastIndex - 1 && frontQueue.size >= maxItemCount)
                    || hasLarge
                ) {
                    backQueue.add(item)
                    Int.MAX_VALUE
                } else {
                    frontQueue.add(index, item)
                    index
                }
            }
        }
    }

    /**
     * Shifts the view by whole 40dp rows toward to while the rows it crosses step the other way;
     * the child order is left to the caller. E.g. from 1 to 3: the view drops 80dp and children 2
     * and 3 rise 40dp.
     */
    private fun moveViewWithAnim(view: View, from: Int, to: Int): AnimatorSet {
        if (from < to) {
            //向下移动
            val set = AnimatorSet()
            val holders = mutableListOf<Animator>()
            //目标下移
            val srcAnim =
                ObjectAnimator.ofFloat(
                    view,
                    "translationY",
                    0f,
                    (SystemUI.dpToPx(40f) * (to - from)).toFloat()
                )
            holders.add(srcAnim)
            for (i in from + 1..to) {
                //其他上移
                val other =
                    ObjectAnimator.ofFloat(getChildAt(i), "translationY", 0f, -SystemUI.dpToPx(40f).toFloat())
                holders.add(other)
            }
            set.playTogether(holders)
            set.duration = animDuration

            set.start()
            //移动后重新赋值布局
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Clears offsets on all children, so the reorder in updateWeight's listener
                    // starts from the plain layout.
                    view.translationY = 0f
                    for (i in 0 until childCount) {
                        val v = getChildAt(i)
                        v.translationY = 0f
                    }
                }
            })

            return set
        } else {
            //目标上移
            //向上移动
            val set = AnimatorSet()
            val holders = mutableListOf<Animator>()
            val srcAnim =
                ObjectAnimator.ofFloat(
                    view,
                    "translationY",
                    0f,
                    (SystemUI.dpToPx(40f) * (to - from)).toFloat()
                )
            holders.add(srcAnim)
            // E.g. from 3 to 1: the view rises 80dp and children 1 and 2 drop 40dp.
            for (i in to until from) {
                //其他下移
                val other =
                    ObjectAnimator.ofFloat(getChildAt(i), "translationY", 0f, SystemUI.dpToPx(40f).toFloat())
                holders.add(other)
            }
            set.playTogether(holders)
            set.duration = animDuration

            set.start()
            //移动后重新赋值布局
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.translationY = 0f
                    for (i in 0 until childCount) {
                        val v = getChildAt(i)
                        v.translationY = 0f
                    }
                }

            })
            return set
        }

    }
}
