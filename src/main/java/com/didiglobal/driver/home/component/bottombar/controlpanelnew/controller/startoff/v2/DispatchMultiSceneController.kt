/*
 * Runs a vertical ViewPager2 carousel of dispatch scenes taken from DispatchStartOffLooper's
 * model, and counts down each scene's remaining time. The user cannot swipe it. setState builds
 * the adapter and starts a main-thread handler whose message 2 moves one page forward by a fake
 * drag and then queues itself again. requestState stops that loop, drops any pending adapter swap
 * and hides the pager. setState and refresh both go through reloadScenes. It starts per-scene
 * minute countdowns on a shared background thread, and when the model's list has changed it swaps
 * in a new adapter after 2 s.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.startoff.v2

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import app.controlpanel.AbstractRippleControlPanel
import app.controlpanel.DispatchDateItem
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.ControlPanelView
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.IStateController
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.startoff.v2.viewpager2.FadeOutPageTransformer
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.startoff.v2.viewpager2.MultiSceneAdapter

/**
 * 起点运营面板逻辑
 */
class DispatchMultiSceneController(view: ControlPanelView) : AbstractRippleControlPanel(view) {

    private val pager: ViewPager2
    private var adapter: MultiSceneAdapter? = null

    /** Delayed adapter swap posted by reloadScenes, if still pending. */
    private var pendingSwap: Runnable? = null

    var sceneList: List<DispatchDateItem>? = null
        private set
    var autoScrollHandler: Handler? = null
        private set

    init {
        pager = view.findViewById(R.id.pager)
    }

    override fun setState(lastState: IStateController.State) {
        super.setState(lastState)

        pager.visibility = View.VISIBLE

        pager.orientation = ViewPager2.ORIENTATION_VERTICAL

        // sceneList is kept so that reloadScenes can compare it with the model's list later; the
        // reloadScenes call at the end of this method finds the two equal, so no swap is posted.
        sceneList = DispatchStartOffLooper.instance.dispatchModel.dispatchList
        adapter = MultiSceneAdapter(sceneList)
        pager.adapter = adapter
        // With input disabled, the page changes only through the fake drags in smoothScrollPager.
        pager.setUserInputEnabled(false)

        // 前一个视图滑向上方伴随的效果
        // 前一个视图动画
        pager.setPageTransformer(FadeOutPageTransformer())

        // A showTime of 0 keeps the current interval.
        if (DispatchStartOffLooper.instance.dispatchModel.showTime != 0) {
            switchIntervalSeconds = (DispatchStartOffLooper.instance.dispatchModel.showTime)
        }

        // Each message 2 scrolls one page over 700 ms and queues the next one after the dwell time
        // plus those 700 ms. For example, showTime 3 gives 3700 ms between ticks, so each page
        // rests for 3 s. With one scene or none, nothing is queued again and the chain stops.
        autoScrollHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what != 2) {
                    return
                }
                if (sceneList != null && sceneList!!.size > 1) {
                    smoothScrollPager(pager, pager.currentItem + 1, 700)
                    autoScrollHandler?.sendEmptyMessageDelayed(2, (switchIntervalSeconds * 1000).toLong() + 700)
                }
            }
        }

        autoScrollHandler!!.sendEmptyMessageDelayed(2, (switchIntervalSeconds * 1000).toLong())
        //重新检测下场景列表
        reloadScenes()
    }

    override fun requestState(nextState: IStateController.State) {
        super.requestState(nextState)

        // 清除消息
        autoScrollHandler?.removeMessages(2)
        // The pending swap is removed because, if it ran later, it would restart message 2 after
        // the panel has left this state.
        pendingSwap?.let { autoScrollHandler?.removeCallbacks(it) }
        pendingSwap = null
        pager.visibility = View.GONE
    }

    /**
     * 外部流程，场景会变化。
     * 当场景更新时，需要更新pager
     */
    override fun refresh() {
        super.refresh()
        reloadScenes()
    }

    /** 后台线程：每分钟为场景扣减剩余时间 */
    private val sceneHandler = object : Handler(sceneThread.looper) {

        // what is the scene index. While the scene holds at least 60 s, each tick takes 60 off and
        // queues the next tick a minute later; the last partial minute goes to scheduleAutoScroll.
        // For example, 150 becomes 90 and then 30, which schedules a refresh 30 s later.
        override fun handleMessage(msg: Message) {
            if (sceneList != null && sceneList!!.size > msg.what) {
                if (hasEnoughTime(sceneList!![msg.what])) {
                    shiftSceneTime(msg.what)

                    if (hasEnoughTime(sceneList!![msg.what])) {
                        sendEmptyMessageDelayed(msg.what, 60 * 1000)
                    } else {
                        scheduleAutoScroll(msg.what)
                    }
                }
            }
        }
    }

    /** 最近一次拖拽滑动距离 */
    private var lastDragOffset = 0

    /** 轮播停留时间（秒），缺省值为2 */
    var switchIntervalSeconds = 2
        private set

    /**
     * [pager] 轮播
     * [position] 目标展示位置
     * [time] 移动花费的时间
     */
    fun smoothScrollPager(pager: ViewPager2, position: Int, time: Long) {
        // 重置：初始化最新一次滑动的位置
        lastDragOffset = 0

        // 计算此次滑动的动画启动值和结束值
        val animator: ValueAnimator =
            ValueAnimator.ofInt(
                0,
                (position - pager.currentItem) * pager.height
            )

        // 处理pager的offsetChange回调
        animator.addUpdateListener {
            // The animated value is the total distance so far, so only the step since the last
            // update is dragged. It is negated so the pager moves toward later pages. With a
            // height of 200, values 50 then 120 drag -50 then -70.
            val fakeDrag: Int = it.animatedValue as Int
            val changedOffset = fakeDrag - lastDragOffset
            pager.fakeDragBy(-changedOffset.toFloat())
            lastDragOffset = fakeDrag
        }

        // 监听动画的开始与结束，控制pager的拖拽
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                pager.endFakeDrag()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                pager.beginFakeDrag()
            }

        })

        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = time
        animator.start()

    }

    override fun getPriority(): Int = 7

    override fun isValid(): Boolean {
        return true
    }

    /**
     * 剩余时间减去一分钟
     */
    private fun shiftSceneTime(position: Int) {
        // Rest time is in seconds: one minute takes 60 off here, and scheduleAutoScroll turns the
        // remainder into milliseconds with ×1000.
        adapter?.data!!.get(position).let { it.setRestTime(it.getRestTime() - 60) }
    }

    /**
     * 剩余时间在 1 min 内时，到时后通知运营模型刷新一次数据
     */
    private fun scheduleAutoScroll(position: Int) {

        // Only a remainder of 1–59 s schedules the refresh, and it is posted to the main-thread
        // carousel handler.
        if (1 <= sceneList!![position].getRestTime() && sceneList!![position].getRestTime() < 60) {

            autoScrollHandler?.postDelayed(
                { DispatchStartOffLooper.instance.refresh() },
                (sceneList!![position].getRestTime() * 1000L)
            )
        }
    }

    /**
     * 重新检测场景数据是否存在变化
     */
    private fun reloadScenes() {
        // 需要为老的场景，添加消除倒计时
        scheduleExpiryChecks()

        // Kotlin's == compares the lists with equals, so an equal list leaves the current adapter
        // and the carousel running as they are.
        if (sceneList == DispatchStartOffLooper.instance.dispatchModel.dispatchList) return

        // The carousel stays paused until the delayed swap restarts it with the new interval.
        autoScrollHandler?.removeMessages(2)
        sceneList = DispatchStartOffLooper.instance.dispatchModel.dispatchList
        if (DispatchStartOffLooper.instance.dispatchModel.showTime != 0) {
            switchIntervalSeconds = (DispatchStartOffLooper.instance.dispatchModel.showTime)
        }
        // 延迟 2s 后再替换 adapter 并重启轮播
        pendingSwap = Runnable {
            pendingSwap = null
            adapter = MultiSceneAdapter(sceneList)
            pager.adapter = adapter
            autoScrollHandler!!.sendEmptyMessageDelayed(2, (switchIntervalSeconds * 1000).toLong())
        }.also { autoScrollHandler?.postDelayed(it, 2_000) }
    }

    private fun scheduleExpiryChecks() {
        if (sceneList.isNullOrEmpty()) return
        for ((index, item) in sceneList!!.withIndex()) {
            if (!item.isAvailable()) continue
            // 剩余时间不足一分钟的，不添加倒计时
            if (!hasEnoughTime(item)) continue
            // Removing the index first keeps repeated reloads from stacking several countdowns on
            // the same scene.
            sceneHandler.removeMessages(index)
            sceneHandler.sendEmptyMessageDelayed(index, 60 * 1000)
        }
    }

    /**
     * True when at least 60 s remain, so one more full minute can be taken off.
     */
    fun hasEnoughTime(date: DispatchDateItem): Boolean {
        if (date.getRestTime() < 60) return false
        return true
    }

    companion object {
        /** One background thread shared by all instances. */
        private val sceneThread = HandlerThread("DispatchMultiSceneController").apply { start() }
    }
}
