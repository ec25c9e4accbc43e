/*
 * Waits for questionnaire data, then shows it in the quiz hummer popup. Each non-null emission is
 * wrapped with the order id in a QuestionBody, flattened to a field map, and loaded with the
 * questionnaire URL. The URL is read once, before observing. Every emission reloads the content
 * and binds dismiss and the callback again.
 */
package com.didi.gsui.orderflow.tripendv2.view

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.core.log.DriverLogger
import com.didi.gsui.orderflow.tripendv2.entity.QuestionBody
import com.didi.gsui.orderflow.tripendv2.utils.ObjectFieldMapper
import com.didi.gsui.orderflow.tripendv2.viewmodel.TripEndViewModel

class QuizModule @JvmOverloads constructor(private val viewModel: TripEndViewModel) : QuizHummerPopup(viewModel) {

    override fun setupContent(context: Context) {
        val quizUrl = viewModel.getQuestionnaireUrl()
        DriverLogger.getInstance().debugMessageWithTag("coffer_tag", "quizUrl : $quizUrl")
        // Observation is tied to the context, which must be a LifecycleOwner, or the cast throws.
        viewModel.getQuestionnaireLiveData().observe(context as LifecycleOwner, Observer {
            // Emissions with no data are skipped.
            val questionModel = it?.data ?: return@Observer
            val questionBody = QuestionBody().apply {
                setOid(viewModel.getOrderId())
                setResponse(questionModel)
            }
            // Read without using the result.
            questionModel.questions
            val fieldMap = ObjectFieldMapper.toFieldMap(questionBody)

            quizHummer.load(quizUrl, fieldMap)

            bindNativeDismiss(quizHummer)

            // Same handling as the keyboard module: a bad argument clears the amount and params,
            // and the scene still advances.
            quizHummer.bindCallback("QuestionModule.toNextPage") {
                try {
                    val url = it[0] as String
                    DriverLogger.getInstance().debugMessageWithTag("Coffer_tag", " var1[0] url : $url")

                    val params = it[1] as MutableMap<String, Any>
                    viewModel.setDriverInputAmount(url)
                    viewModel.setCashBackParams(params)
                    viewModel.advanceSceneState()
                } catch (e: Exception) {
                    viewModel.setDriverInputAmount(null)
                    viewModel.setCashBackParams(null)
                    viewModel.advanceSceneState()
                }
                null
            }
        })
    }

}
