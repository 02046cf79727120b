/*
 * Base FrameLayout that shows or hides a red dot for one id, leaving the drawing to a subclass
 * through updateUI(isShow, type). While attached, it registers with RedDotManager under its id and
 * fetches RedDotData on an io thread, handling the result on the main thread. Any manager state
 * change triggers a refetch. Detaching cancels a pending fetch, unregisters and consumes a dot
 * whose vanish condition is SHOW, while consumeByClick does the same for CLICK dots. forceShow
 * overrides whatever data was loaded.
 */
package com.dallevex.ciku.reddot

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.duowan.auk.util.L
import com.dallevex.ciku.reddot.dao.RedDotData
import com.dallevex.live.ns.rxjava.WupObserver
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class AbsRedDotLayout : FrameLayout, RedDotManager.RedDotListener {
    /**
     * Gates registration so listeners are only added while attached; an id set earlier gets
     * registered in onAttachedToWindow.
     */
    private var mIsAttachToWindow: Boolean = false
    private var redDotId: Int = RedDotData.INVALID_ID
    private var filterChildIds: List<Int>? = null
    /**
     * Pending fetch, kept so that a newer fetch or a detach can cancel it.
     */
    private var disposable: Disposable? = null
    var redDotData: RedDotData? = null
    var forceShow: Boolean = false
        set(value) {
            // Only an actual change redraws.
            if (field != value) {
                field = value
                updateUI()
            }
        }

    constructor(context: Context) : this(context, null) {}

    /**
     * Every constructor reaches the three-argument one, which reads red_dot_id; without it,
     * redDotId stays INVALID_ID until setRedDotId.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HyzsAbsRedDotLayout)
        redDotId = typedArray.getInt(R.styleable.HyzsAbsRedDotLayout_red_dot_id, RedDotData.INVALID_ID)
        typedArray.recycle()
    }

    fun setRedDotId(id: Int) {
        setRedDotId(id, null)
    }

    fun setRedDotId(id: Int, filterChildIds: List<Int>?) {
        // Unregisters under the old id before redDotId changes, since the manager keys listeners
        // by id. redDotData is cleared so that consumeByClick cannot act on the previous id's
        // data.
        RedDotManager.getInstance().unRegisterListener(this, this.redDotId)
        this.redDotData = null
        this.redDotId = id
        this.filterChildIds = filterChildIds
        registerRedDotListener()
        updateRedDot()
    }

    private fun updateRedDot() {
        // Checks the View's own attached state; a fetch skipped here runs later from
        // onAttachedToWindow.
        if (!isAttachedToWindow) {
            L.info(TAG, "updateRedDot, isAttachedToWindow=$isAttachedToWindow")
            return
        }
        if (this.redDotId == RedDotData.INVALID_ID) {
            redDotData = null
            updateUI()
            L.info(TAG, "updateRedDot, redDotId == RedDotData.INVALID_ID")
            return
        }

        // Cancelling the previous request keeps an older response from overwriting a newer one.
        disposable?.dispose()

        RedDotManager.getInstance()
                .getRedDot(redDotId, filterChildIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : WupObserver<RedDotData>() {
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(redDot: RedDotData) {
                        Log.i(TAG, "onNext: ")
                        disposable = null
                        redDotData = redDot
                        updateUI()
                    }

                    override fun onError(e: Throwable) {
                        L.error(TAG, "setRedDotId failed, id = $redDotId, e = $e")
                        // A failed fetch hides the dot unless forceShow is set.
                        disposable = null
                        redDotData = null
                        updateUI()
                    }
                })
    }

    fun consumeByClick() {
        redDotData.let {
            // Consumes under redDotId, and only when the loaded data has a real id and a CLICK
            // vanish condition.
            if (it != null && it.id != RedDotData.INVALID_ID && it.vanishCond == RedDotData.VANISH_COND_CLICK) {
                RedDotManager.getInstance().consumeRedDot(redDotId, RedDotData.VANISH_COND_CLICK)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mIsAttachToWindow = true
        try {
            registerRedDotListener()
            updateRedDot()
        } catch (e: Throwable) {
            // If registering or fetching throws, a placeholder with INVALID_ID and TYPE_DOT is
            // set; whether it shows depends on its valid and consume fields in updateUI.
            redDotData = RedDotData(RedDotData.INVALID_ID, RedDotData.INVALID_ID, 0, RedDotData.TYPE_DOT, RedDotData.VANISH_COND_CLICK)
            updateUI()
        }
    }

    override fun onDetachedFromWindow() {
        disposable?.dispose()

        mIsAttachToWindow = false
        RedDotManager.getInstance().unRegisterListener(this, redDotId)
        redDotData.let {
            // Dots of the SHOW type are consumed when the view leaves the window.
            if (it != null && it.id != RedDotData.INVALID_ID && it.vanishCond == RedDotData.VANISH_COND_SHOW) {
                RedDotManager.getInstance().consumeRedDot(redDotId, RedDotData.VANISH_COND_SHOW)
            }
        }
        super.onDetachedFromWindow()
    }

    override fun onRedDotStateChange() {
        updateRedDot()
    }

    private fun registerRedDotListener() {
        if (mIsAttachToWindow) {
            RedDotManager.getInstance().registerListener(this, redDotId)
        }
    }

    private fun updateUI() {
        val redDotData = this.redDotData
        // forceShow wins and draws a plain dot. Otherwise, loaded data that is valid and not yet
        // consumed shows with its own type, and anything else, including null data, hides the dot.
        if (forceShow) {
            updateUI(true, RedDotData.TYPE_DOT)
        } else if (redDotData != null && redDotData.valid && !redDotData.consume) {
            updateUI(true, redDotData.type)
        } else {
            updateUI(false, RedDotData.TYPE_DOT)
        }
    }

    abstract fun updateUI(isShow: Boolean, type: Int)

    companion object {
        private const val TAG = "AbsRedDotLayout"
    }
}
