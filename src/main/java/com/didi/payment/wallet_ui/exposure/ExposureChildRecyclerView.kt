/*
 * Reports bound data items as exposed once scrolling settles. When the scroll state becomes idle,
 * exposure() posts to the main thread and passes onExposure one of three lists, chosen by
 * exposureType: every bound item, only the items that newly became visible, or the items now
 * visible. Subclasses supply bindDataList, indexed by the same positions the layout reports as
 * visible, and the onExposure sink. The diff and visible modes share preFirstPosition and
 * preLastPosition, so each call compares against the range the last of either mode stored.
 */
package com.didi.payment.wallet_ui.exposure

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.wallet_ui.findFirstVisibleItemPosition
import com.didi.payment.wallet_ui.findLastVisibleItemPosition

/**
 * 可以通过exposureType指定在最终完成滚动时上报的是哪些曝光数据。
 *
 */
abstract class ExposureChildRecyclerView<D> : RecyclerView {
    /**
     * Main-looper handler, so onExposure always runs on the UI thread after the current callback
     * returns.
     */
    private val mExposureHandler = Handler(Looper.getMainLooper())

    companion object {
        /**
         * 曝光所有当前已经绑定的数据
         */
        const val exposureAll = 0

        /**
         * 只曝光当次滚动时看到的数据
         */
        const val exposureDiff = 1

        /**
         * 只曝光当前可见的数据
         */
        const val exposureVisible = 2

    }

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    @ExposureType
    open val exposureType: Int
        get() = exposureAll

    /**
     * Source list for every mode; a null value makes each mode report an empty list.
     */
    abstract var bindDataList: List<D>?

    protected abstract fun onExposure(list: MutableList<D>)
    /**
     * Returns only the items that entered the visible range since the last stored range. Any
     * exception, such as an index past the end of a list shorter than the adapter, yields an empty
     * list and leaves the stored range untouched.
     */
    private fun getDiffVisibleList(): MutableList<D> {
        try {
            val dataList = bindDataList ?: return arrayListOf()
            if (adapter == null || adapter!!.itemCount == 0) {
                return arrayListOf()
            }
            val firstPosition = findFirstVisibleItemPosition(this)
            if (firstPosition == -1) {
                return arrayListOf()
            }
            val lastPosition = findLastVisibleItemPosition(this)
            if (lastPosition == -1 || firstPosition > lastPosition) {
                return arrayListOf()
            }
            var resultSubList: MutableList<D> = ArrayList()
            // No range is recorded, so everything visible counts as new.
            if (preFirstPosition == -1 || preLastPosition == -1) {
                resultSubList = subListFromTo(dataList, firstPosition, lastPosition)
            } else {
                // Example: previous 3..7, now 3..9 gives items 8..9; if the end did not grow,
                // nothing is reported.
                if (preFirstPosition == firstPosition) { //向下滚动 左侧曝光量不变 右侧增加
                    if (preLastPosition < lastPosition) {
                        resultSubList = subListFromTo(dataList, preLastPosition + 1, lastPosition)
                    }
                } else if (preLastPosition == lastPosition) { //向上滚动 右侧曝光量不变 左侧增加
                    if (firstPosition < preFirstPosition) {
                        resultSubList = subListFromTo(dataList, firstPosition, preFirstPosition - 1)
                    }
                } else if (lastPosition == preFirstPosition) { //快速向上滚动 右侧边缘对齐
                    resultSubList = subListFromTo(dataList, firstPosition, lastPosition - 1)
                } else if (firstPosition == preLastPosition) { //快速向下滚动 左侧边缘对齐
                    resultSubList = subListFromTo(dataList, firstPosition + 1, lastPosition)
                } else {
                    // Examples with previous 5..8: now 1..3 gives 1..3, now 2..6 gives 2..4, now
                    // 2..10 gives 2..4 plus 9..10.
                    if (firstPosition < preFirstPosition) { //首次显示不同 向上滚动
                        if (lastPosition < preFirstPosition) { //之前第一次的曝光区和这次肯定没有数据交集 所以整个列表都是需要记录的曝光数据
                            resultSubList = subListFromTo(dataList, firstPosition, lastPosition)
                        } else if (lastPosition < preLastPosition) {
                            resultSubList = subListFromTo(dataList, firstPosition, preFirstPosition - 1)
                        } else {
                            resultSubList.addAll(subListFromTo(dataList, firstPosition, preFirstPosition - 1))
                            resultSubList.addAll(subListFromTo(dataList, preLastPosition + 1, lastPosition))
                        }
                    } else { //首次显示不同 向下滚动
                        //上次显示最后面的一个item 在这次的列表可见区域内
                        if (firstPosition < preLastPosition) { //首次显示的item在这次的列表可见区域内
                            if (lastPosition > preLastPosition) {
                                resultSubList = subListFromTo(dataList, preLastPosition + 1, lastPosition)
                            }
                        } else {
                            //全部显示
                            resultSubList = subListFromTo(dataList, firstPosition, lastPosition)
                        }
                    }
                }
            }
            // This is stored only after a successful computation, so the next call diffs against
            // this range.
            preFirstPosition = firstPosition
            preLastPosition = lastPosition
            return resultSubList
        } catch (e: Exception) {
            return arrayListOf()
        }
    }

    // start 和 end 都包含在内
    private fun subListFromTo(list: List<D>, start: Int, end: Int): MutableList<D> {
        val temp = mutableListOf<D>()
        if (start > end || start == -1 || end == -1) {
            return temp
        }
        return list.subList(start, end + 1).toMutableList()
    }

    /**
     * Returns the items at the current visible positions. If those positions are -1, reversed or
     * beyond the list size, it returns a copy of the whole bound list instead. It always
     * overwrites the stored range, even with -1, so the next diff call then reports its full
     * visible range.
     */
    fun getVisibleList(): MutableList<D> {
        val firstPosition = findFirstVisibleItemPosition(this)
        val lastPosition = findLastVisibleItemPosition(this)
        val dataList = bindDataList ?: return arrayListOf()
        var visibleList: MutableList<D> = dataList.toMutableList()
        if (firstPosition >= 0 && lastPosition >= 0 && firstPosition <= lastPosition && lastPosition < dataList.size) {
            try {
                val resultList = mutableListOf<D>()
                when{
                    firstPosition == lastPosition -> {
                        resultList.add(dataList[firstPosition])
                    }
                    firstPosition < lastPosition -> {
                        for(index in firstPosition .. lastPosition){
                            resultList.add(dataList[index])
                        }
                    }
                }
                visibleList = resultList
            }catch (e: Exception){

            }
        }
        preFirstPosition = firstPosition
        preLastPosition = lastPosition
        return visibleList
    }


    /**
     * Positions are read when the posted block runs, not when exposure() is called. An
     * exposureType other than the three constants reports nothing.
     */
    fun exposure() {
        mExposureHandler.post {
            when(exposureType){
                exposureAll ->{
                    onExposure(bindDataList?.toMutableList() ?: arrayListOf())
                }
                exposureDiff ->{
                    onExposure(getDiffVisibleList())
                }
                exposureVisible ->{
                    onExposure(getVisibleList())
                }
            }
        }
    }

    /**
     * Only settling into idle triggers a report; dragging and settling states are ignored.
     */
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        when (state) {
            SCROLL_STATE_IDLE -> {
                exposure()
            }
        }
    }
    /**
     * -1 means no range is recorded yet.
     */
    private var preFirstPosition = -1 //记录最小的曝光
    private var preLastPosition = -1 //记录最大的曝光
}
