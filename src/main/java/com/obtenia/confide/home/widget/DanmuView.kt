/*
 * Scrolls barrage rows from right to left across a FrameLayout, one after another in an endless
 * loop. Beans wait in pendingQueue and move to showingQueue when their row is added. Each row's
 * animation spawns the next row once its tail has cleared the right edge, and when a row finishes
 * its bean is appended back to pendingQueue. viewWidth, kept current by onMeasure, is both the
 * entry offset and the base for the scroll speed. stopDanmu detaches the listeners, and restart
 * replays the rows that were on screen first.
 */
package com.obtenia.confide.home.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.obtenia.confide.home.bean.ConfideBarragesBean
import com.obtenia.ydlcommon.utils.ScreenUtils
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmOverloads

class DanmuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Beans not yet on screen, taken in FIFO order.
     */
    private val pendingQueue = LinkedList<ConfideBarragesBean>()
    /**
     * Beans whose rows are currently on screen; restart puts them back at the front of
     * pendingQueue.
     */
    private val showingQueue = LinkedList<ConfideBarragesBean>()

    /**
     * Zero means the view has not been measured yet, so no row may start.
     */
    private var viewWidth = 0
    private val stopped = AtomicBoolean(false)

    fun addDanmuView(danmu: ConfideBarragesBean) {
        // A destroyed Activity ends the loop here instead of adding a row.
        if (((context) as Activity).isDestroyed) {
            stopDanmu()
        } else {
            val danmuItem = DanmuItemView(context)
            danmuItem.setDanmuEntity(danmu)
            // Valid only because setDanmuEntity has already measured the row.
            val danmuWidth = danmuItem.measuredWidth
            val danmuHeight = danmuItem.measuredHeight
            val danmuLayoutParams = LayoutParams(danmuWidth, danmuHeight)

            danmuLayoutParams.gravity = Gravity.CENTER_VERTICAL
            // A leftMargin of viewWidth places the row just past the right edge, fully hidden,
            // before it scrolls in.
            danmuLayoutParams.leftMargin = viewWidth
            animateDanmu(danmuItem)
            addView(danmuItem, danmuLayoutParams)
        }
    }

    /**
     * 添加弹幕数据
     */
    fun addDanmuList(danMuList: MutableList<ConfideBarragesBean>) {
        if (danMuList.isEmpty()) {
            return
        }

        //弹幕较少时重复填充列表
        if (danMuList.size <= 3) {
            // Each call prepends the list's current contents, so three passes turn 3 items into 24
            // and keep the loop from showing the same row back to back. This changes the caller's
            // list.
            danMuList.addAll(0, danMuList)
            danMuList.addAll(0, danMuList)
            danMuList.addAll(0, danMuList)
        }

        pendingQueue.addAll(danMuList)

        // Before the first layout the width is unknown, so the first row waits for one global
        // layout pass. The listener removes itself so it runs once.
        if (viewWidth == 0) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewWidth = measuredWidth
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!stopped.get()) {
                        // Only one row is started here; every later row is started by the previous
                        // row's animation.
                        pendingQueue.poll()?.let {
                            showingQueue.add(it)
                            addDanmuView(it)
                        }
                    }
                }
            })
        } else {
            if (!stopped.get()) {
                pendingQueue.poll()?.let {
                    showingQueue.add(it)
                    addDanmuView(it)
                }
            }
        }

    }

    /**
     * 开启动画
     */
    fun animateDanmu(danmuItem: DanmuItemView) {
        var isInit = false
        // The distance runs from fully off the right edge to fully off the left edge.
        val danmuWidth = viewWidth + danmuItem.measuredWidth
        val totalTime = viewWidth / danmuWidth.toFloat()
        // Duration = 8000 * distance / viewWidth, so every row moves at the same speed of
        // viewWidth per 8 s. Example: width 1000 and row 250 give distance 1250, ratio 0.8 and
        // 10000 ms.
        danmuItem.animate().translationXBy(-danmuWidth.toFloat())
            .setDuration((8 * 1000 / totalTime).toLong())
            .setInterpolator(LinearInterpolator())
            .setUpdateListener { animation ->
                if ((viewWidth + danmuItem.measuredWidth) * (animation.animatedValue as Float) >= danmuItem.measuredWidth
                        .toFloat() + ScreenUtils.dp2px(4f).toFloat() && !isInit
                ) {
                    // isInit makes sure each row spawns at most one successor. The trigger is when
                    // distance * fraction reaches rowWidth + 4dp, meaning the tail is 4dp inside
                    // the edge. Example: a 250 px row with 4dp = 12 px fires at 262 px, or a
                    // fraction of 262/1250 ≈ 0.21.
                    isInit = true
                    pendingQueue.poll()?.let {
                        showingQueue.add(it)
                        addDanmuView(it)
                    }
                }
            }.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!stopped.get()) {
                        stopped.set(true)
                    }
                    val dm = danmuItem.danmu
                    if (dm != null) {
                        showingQueue.remove(dm)
                        // Re-queuing the bean at the tail is what makes the playback loop forever.
                        pendingQueue.add(dm)
                    }
                    // The row is removed once it has fully left the view.
                    removeView(danmuItem)
                }
            }).start()
    }

    /**
     * 停止弹幕
     */
    fun stopDanmu() {
        // The flag stops addDanmuList and the layout callback from starting a new chain.
        stopped.set(true)
        // Listeners go before the cancel, so a stopped item neither adds the next one nor goes
        // back to the pending queue; it stays in showingQueue for restart.
        for (i in 0 until childCount) getChildAt(i).animate().setUpdateListener(null).setListener(null).cancel()
        removeAllViews()
    }

    /**
     * 重新开始弹幕：从头播放已有的弹幕
     */
    fun restart() {
        stopDanmu()
        // Rows that were on screen go to the front in their original order, so they replay first.
        pendingQueue.addAll(0, showingQueue)
        showingQueue.clear()
        stopped.set(false)
        // If the view has not been measured yet, no row starts here.
        if (viewWidth > 0) {
            pendingQueue.poll()?.let {
                showingQueue.add(it)
                addDanmuView(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopDanmu()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps viewWidth in step with size changes for the rows added later.
        viewWidth = measuredWidth
    }
}
