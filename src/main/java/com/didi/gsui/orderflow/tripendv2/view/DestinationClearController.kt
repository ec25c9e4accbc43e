package com.didi.gsui.orderflow.tripendv2.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.didi.gsui.orderflow.tripendv2.viewmodel.TripEndViewModel
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.ButtonGroupFactory
import com.didiglobal.ui.widget.GlobalButtonGroup

/**
 * Popup asking whether to clear the destination. Both buttons advance the scene; they differ only
 * in the view-model call made first.
 */
class DestinationClearController(
    private val viewModel: TripEndViewModel)
    : PopupContent() {

    private lateinit var titleView: GlobalTextView

    override fun createView(context: Context): View {
        val root = LayoutInflater.from(context).inflate(R.layout.trip_end_popup_clear_destination, null)
        titleView = root.findViewById(R.id.title)
        return root
    }

    override fun createButtonGroup(context: Context): GlobalButtonGroup? {
        return ButtonGroupFactory.create(context) {
            setUnionStyle(2)
            setButton1Text2(context.getString(R.string.global_destination_clear_positive))
            // onPageReturn runs before advanceSceneState so the return is recorded before the
            // scene moves on.
            setButton1Listener2 {
                viewModel.onPageReturn(true)
                viewModel.advanceSceneState()
            }
            setButton2Text2(context.getString(R.string.global_destination_clear_negative))
            // The negative choice leaves the questionnaire before advancing, instead of recording
            // a page return.
            setButton2Listener2 {
                viewModel.exitQuestionnaire()
                viewModel.advanceSceneState()
            }
        }
    }
}
