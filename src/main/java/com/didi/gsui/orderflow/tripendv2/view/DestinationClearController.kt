/*
 * Supplies a destination-clearing popup: createView inflates its layout, and a two-button group
 * routes the user's choice to TripEndViewModel.
 */
package com.didi.gsui.orderflow.tripendv2.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.didi.gsui.orderflow.tripendv2.viewmodel.TripEndViewModel
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.createButtonGroup
import com.didiglobal.ui.widget.GlobalButtonGroup

class DestinationClearController(
    private val viewModel: TripEndViewModel)
    : PopupContent() {

    private lateinit var titleView: GlobalTextView

    override fun createView(context: Context): View {
        val root = LayoutInflater.from(context).inflate(R.layout.trip_end_popup_clear_destination, null)
        titleView = root.findViewById(R.id.title)
        return root
    }

    /**
     * Each button makes its own view-model call first and then advanceSceneState. The first
     * reports onPageReturn(true) and the second calls exitQuestionnaire, so the scene moves on
     * whichever button is chosen.
     */
    override fun createButtonGroup(context: Context): GlobalButtonGroup? {
        return context.createButtonGroup {
            setUnionStyle(2)
            setButton1Text(context.getString(R.string.global_destination_clear_positive))
            setButton1Listener {
                viewModel.onPageReturn(true)
                viewModel.advanceSceneState()
            }
            setButton2Text(context.getString(R.string.global_destination_clear_negative))
            setButton2Listener {
                viewModel.exitQuestionnaire()
                viewModel.advanceSceneState()
            }
        }
    }
}
