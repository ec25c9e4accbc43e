/*
 * Plain holder; MultiSceneAdapter looks up the item's child views on each bind.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.startoff.v2.viewpager2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MultiSceneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
