/*
 * Decides, per tip and per signed-in user, whether a red badge should show, and draws or hides
 * small round badge views inside a target view's parent. checkRedPointShow compares a tip's
 * version, operator and show limit with values stored through HomeSpUtil. It then records the
 * outcome in two in-memory caches shared by every caller in the process. configRedPoint and bind
 * run that check and then add, hide or toggle views, while showRedPoint, isRedPointShow and
 * isRedPointConfigured only read the caches, so they reflect an earlier check. configRedPointClick
 * stores the version together with a count equal to the limit, and caches false, so the same
 * version stays hidden afterwards.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeSpUtil
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.RedTip
import com.didi.payment.wallet.global.wallet.view.view.home.v3.save
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil

/**
 * 红点显示工具
 */
class RedPointSpUtil {
    companion object {
        /**
         * One id is shared by every badge, so findViewById on a parent locates at most one badge,
         * and a second view under the same parent reuses that badge.
         */
        private val redPointId = View.generateViewId()

        /**
         * 缓存存储，保存显示过的redPoint
         */
        private val cacheMap = LinkedHashMap<String, Boolean>()
        /**
         * Holds the keys whose latest check ended in showing; a failed check, unbind and a click
         * remove them, and isRedPointShow reads them.
         */
        private val exposureCache = LinkedHashSet<String>()

        /**
         * 为view增加红点的方法
         */
        private fun addRedPointInner(
            viewGroup: ViewGroup,
            targetX: Float,
            targetY: Float,
            @ColorInt color: Int,
            size: Int
        ) {
            // The badge is a plain View with a filled oval background of size by size pixels,
            // positioned by setting x and y in the parent's coordinates.
            val view: View = View(viewGroup.context)
            val drawable = GradientDrawable()
            AssitHookUtil.setColor(drawable, color) //填充色
            drawable.shape = GradientDrawable.OVAL
            drawable.setSize(size, size)
            view.background = drawable

            view.x = targetX
            view.y = targetY

            view.id = redPointId
            viewGroup.addView(view, size, size)
        }

        /**
         * With write false nothing is stored, but both caches are still updated. Tips lacking an
         * id, version or operator are never shown.
         */
        private fun checkRedPointShow(redTip: RedTip?, write: Boolean = true): Boolean {
            if (redTip?.tipId.isNullOrEmpty() || redTip == null) {
                //true 显示红点  false
                return false // 没有红点或版本
            } else if (redTip.version.isNullOrEmpty() || redTip.operator.isNullOrEmpty()) {
                return false // 没有操作符或者版本号 不再显示
            }
            val id = redTip.tipId!!
            val newVersion = redTip.version!!
            val key = getSpRedPointVersionKey(id)
            var result: Boolean
            val preVersion: String? = HomeSpUtil.getString(key, null)
            val timesKey = getSpRedPointTimeKey(id)
            val showTimes = HomeSpUtil.getInt(timesKey, 0)
            val allowedTimes = redTip.showTimes

            // First sight of this tip for this user shows it and starts the count at 1, or at 0
            // when showTimes is negative, which means show until clicked.
            if (null == preVersion) {
                if (write) {
                    HomeSpUtil.editor()?.save(key, newVersion)?.save(timesKey, if (allowedTimes >= 0) 1 else 0)?.apply()
                }
                result = true // 没有版本则显示
            } else if (preVersion != newVersion) {
                // The version changed, so the operator decides. "!=" is tested first, then ">" and
                // "<", so ">=" acts as ">". Versions compare as doubles: stored "2" against new
                // "1.5" with ">" gives true, and a non-numeric version gives false.
                result = redTip.operator.orEmpty().let {
                    when {
                        it.contains("!=") -> true // 版本不一样则显示
                        it.contains(">") -> try {
                            preVersion.toDouble() > newVersion.toDouble()
                        } catch (e: Exception) {
                            false
                        }
                        it.contains("<") -> try {
                            preVersion.toDouble() < newVersion.toDouble()
                        } catch (e: Exception) {
                            false
                        }
                        else -> false
                    }
                }
                if (write) {
                    if (result) {
                        HomeSpUtil.editor()?.save(key, newVersion)?.save(timesKey, if (allowedTimes >= 0) 1 else 0)
                                ?.apply()
                    } else {
                        // When the tip is not shown, the count is set equal to the limit, so the
                        // same-version branch finds the limit reached; a negative limit stores a
                        // negative count, which fails the showTimes >= 0 test.
                        HomeSpUtil.editor()?.save(key, newVersion)?.save(timesKey, allowedTimes)
                                ?.apply()
                    }
                }
                // 判断是否有新的版本
            } else {
                // For the same version, a result already cached in this process wins, so the
                // stored count rises at most once per key per process.
                val cachedResult = cacheMap[key]
                if (null != cachedResult) {
                    result = cachedResult
                } else {
                    // The tip shows while the limit lies outside 0..count. With limit 3 and stored
                    // count 1, 3 is outside 0..1, so it shows and 2 is saved; with count 3 it
                    // stays hidden. A negative limit is always outside, so only a negative stored
                    // count hides it.
                    if (showTimes >= 0 && allowedTimes !in 0..showTimes) {
                        result = true
                        // allowedTimes 为负值表示点击之前一直显示, 所以满足其他条件就永远不需要再累加 只有点击才会清除
                        if (allowedTimes < 0) {
                            // disk data 为零表示刚刚上报 没有累加过, 所以不需要保存
                            // 需要额外保存的时候是从非负值变为负值时那一次
                            if (write && showTimes != 0) {
                                HomeSpUtil.editor()?.save(timesKey, 0)?.apply()
                            }
                        }
                        // 次数方面记录到达 . 没到的话, 根据条件认为符合显示 但是不额外增加 (有可能是点击清空了但是点击前上报过数据)
                        else if (write && cacheMap.containsKey(key).not()) {
                            HomeSpUtil.editor()?.save(timesKey, showTimes + 1)?.apply()
                        }
                    } else {
                        result = false
                    }
                }
            }
            // 走到这里 result 即为最终结果
            if (result) {
                // Only true is cached here; a false result is not, so the next call reads storage
                // again.
                cacheMap[key] = true
                exposureCache.add(key)
            } else {
                exposureCache.remove(key)
            }
            return result
        }

        /**
         * Both keys include the UID, so versions and counts are kept per user.
         */
        private fun getSpRedPointVersionKey(id: String) = "redPoint_${id}_${WalletCommonParamsUtil.getUID(ApplicationContextProvider.context)}_version"
        private fun getSpRedPointTimeKey(id: String) = "redPoint_${id}_${WalletCommonParamsUtil.getUID(ApplicationContextProvider.context)}_times"

        /**
         * @param absolute 若为true,直接使用targetX/Y作为红点坐标
         */
        fun addRedPoint(view: View?, size: Int = UIUtil.dp2px(6f), @ColorInt color: Int = Color.parseColor("#FF4060"), targetX: Float = -1f, targetY: Float = -1f, absolute: Boolean = false) {
            // Nothing happens when the view is null or has no ViewGroup parent.
            val parentView = view?.parent as? ViewGroup
            if (view != null && null != parentView) {
                val redPoint = parentView.findViewById<View>(redPointId)
                if (redPoint != null) {
                    redPoint.visibility = View.VISIBLE
                } else {
                    // Clipping is turned off on the parent and grandparent because the badge sits
                    // partly outside the view's corner.
                    parentView.clipToPadding = false
                    parentView.clipChildren = false
                    val grand = parentView.parent as? ViewGroup
                    if(grand!=null){
                        grand.clipChildren = false
                    }
                    // Default placement applies when absolute is false and either target is
                    // negative; with absolute true, even negative targets are used as given.
                    if (!absolute && (targetX < 0 || targetY < 0)) {
                        // 目标点所在oval左顶
                        if (view.width > 0) {
                            // Centers the badge on the view's top-right corner: view.x 100, width
                            // 40 and size 12 give x 134 and y equal to view.y minus 6. size / 2 is
                            // integer division.
                            addRedPointInner(parentView, view.x + view.width - (size / 2), view.y - (size / 2), color, size)
                        } else {
                            val vg = parentView
                            // Before layout the width is 0, so placement waits for a posted
                            // callback; the repeated lookup keeps a second badge from being added
                            // if another call already added one.
                            view.post {
                                if (vg.findViewById<View>(redPointId) == null) {
                                    addRedPointInner(vg, view.x + view.width - (size / 2), view.y - (size / 2), color, size)
                                }
                            }
                        }
                    } else {
                        val left = targetX
                        val top = targetY

                        addRedPointInner(parentView, left, top, color, size)
                    }
                }
            }
        }

        fun removeRedPoint(view: View?, delete: Boolean = false) {
            val parentView = view?.parent as? ViewGroup
            if (null != parentView) {
                val redPoint = parentView.findViewById<View>(redPointId)
                if (redPoint != null) {
                    // INVISIBLE rather than GONE keeps the view, so a later addRedPoint finds it
                    // and shows it again at its old position.
                    redPoint.visibility = View.INVISIBLE
                    if (delete) {
                        parentView.removeView(redPoint)
                    }
                }
            }
        }

        fun showRedPoint(view: View?, redTip: RedTip?): Boolean{
            // Reads only the exposure cache filled by an earlier check. It never adds a badge, and
            // it returns true even when the parent has none.
            if (isRedPointShow(redTip)) {
                val parentView = view?.parent as? ViewGroup
                val redPoint = parentView?.findViewById<View>(redPointId)
                if(redPoint!=null){
                    redPoint.visibility = View.VISIBLE
                }
                return true
            }else{
                hideRedPoint(view)
            }
            return false
        }

        /**
         * side effect:
         *    1. if !delete && point existed, and show again via `addRedPoint`,
         *    new point's size may be slightly different due to width ready or not.
         */
        fun hideRedPoint(view: View?) = removeRedPoint(view, false)

        fun configRedPoint(view: View?, redTip: RedTip?, size: Int = UIUtil.dp2px(6f), @ColorInt color: Int = Color.parseColor("#FF4060"), targetX: Float = -1f, targetY: Float = -1f): Boolean {
            if (view == null) return false
            // This check writes to storage and may raise the show count.
            if (checkRedPointShow(redTip)) {
                addRedPoint(view, size, color,targetX, targetY, false)
                return true
            }else{
                removeRedPoint(view)
            }
            return false
        }

        fun bind(view: View?, redTip: RedTip?): Boolean {
            if(view == null) return false
            if(checkRedPointShow(redTip)){
                // Here the passed view is itself the badge and switches between VISIBLE and GONE.
                view.visibility = View.VISIBLE
                return true
            }else{
                view.visibility = View.GONE
            }
            return false
        }

        fun unbind(view: View?, redTip: RedTip?) {
            if(view == null || redTip==null) return
            view.visibility = View.GONE
            val tipId = redTip.tipId
            if(tipId.isNullOrEmpty()) return
            // cacheMap is left unchanged, so a cached true still makes later same-version checks
            // return true in this process.
            exposureCache.remove(getSpRedPointVersionKey(tipId))
            val timesKey = getSpRedPointTimeKey(tipId)
            // Storing the limit as the count makes a later uncached check of the same version find
            // the limit reached.
            HomeSpUtil.editor()?.save(timesKey, redTip.showTimes)?.apply()
        }

        fun isRedPointShow(redTip: RedTip?): Boolean {
            val id = redTip?.tipId
            if(id != null){
                return exposureCache.contains(getSpRedPointVersionKey(id))
            }
            return false
        }

        fun isRedPointConfigured(redTip: RedTip?): Boolean{
            // True when either value is cached for the key, meaning the tip was shown or clicked
            // in this process.
            return cacheMap.contains(getSpRedPointVersionKey(redTip?.tipId?: return false))
        }

        fun configRedPointClick(view: View?, redTip: RedTip?) {
            // The badge is hidden before the tip is validated, so even an invalid tip hides it.
            removeRedPoint(view, false)
            val id = redTip?.tipId
            if (redTip == null || id.isNullOrEmpty() || redTip.version.isNullOrEmpty() || redTip.operator.isNullOrEmpty()) {
                return
            }
            val key = getSpRedPointVersionKey(id)
            exposureCache.remove(key)
            // no need to set to false when already false
            if (cacheMap[key] == false) {
                return
            }

            val timesKey = getSpRedPointTimeKey(id)
            // Caching false keeps the tip hidden for the rest of the process without reading
            // storage; the stored version and a count equal to the limit keep it hidden in later
            // sessions.
            cacheMap[key] = false
            HomeSpUtil.editor()?.save(key, redTip.version)?.save(timesKey, redTip.showTimes)?.apply()
        }
    }
}
