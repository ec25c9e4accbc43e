/*
 * A base RecyclerView adapter over a flat list of section-tagged items. update replaces the list,
 * maps each section name to the index of its first item, and then refreshes every row. Subclasses
 * create holders and bind each item's data, while the section map answers lookups for headers,
 * names and positions.
 */
package com.didi.global.fintech.cashier.ui.widget.indexview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class GlobalCashierAbsGroupAdapter<D> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected val mData: MutableList<GlobalCashierSectionWrapper<D?>> = mutableListOf<GlobalCashierSectionWrapper<D?>>()
    protected val mSections = mutableMapOf<String, Int>()

    fun update(data: MutableList<GlobalCashierSectionWrapper<D?>>) {
        mData.clear()
        mData.addAll(data)
        mSections.clear()
        data.forEachIndexed { index, item ->
            item.section?.let { section ->
                if (!mSections.containsKey(section)) {
                    // Only the first occurrence is kept, so sections A, A, B give A→0 and B→2.
                    // Items with a null section are skipped.
                    mSections.put(section, index)
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, mData[position].data)
    }

    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: D?)

    /**
     * 传入position,判断是否是组头
     * */
    fun isGroupHead(position: Int): Boolean {
        // A new set is built on each call.
        return sectionPoss().contains(position)
    }

    /**
     * 传入position,获取对应Item的组头显示文本
     * */
    fun sectionName(position: Int): String? {
        return mData[position].section;
    }

    /**
     * 传入组头名称, 获取对应Item所在位置
     * */
    fun sectionPos(section: String): Int {
        return if (mSections.containsKey(section)) {
            // Returns -1 for an unknown section.
            mSections[section] ?: -1
        } else {
            -1
        }
    }

    /**
     * 获取所有的分组item位置
     */
    fun sectionPoss(): Set<Int> {
        return mSections.values.toSet()
    }

    /**
     * 获取所有的分组文本
     */
    fun sections(): List<String> {
        // mutableMapOf keeps insertion order, so names come back in order of first appearance.
        return mSections.keys.toList()
    }

}
