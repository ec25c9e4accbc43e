/*
 * Hides red-dot views on request through one shared PublishSubject. Each subscribeView call holds
 * a subscription that watches for its own view, and publish sends a view to every current
 * subscription. Only views published after subscribing are seen.
 */
package com.didiglobal.driver.core.support.manager

import android.app.Activity
import android.view.View
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable

class RedDotDismissManager private constructor() {

    private object InstanceHolder {
        private val manager = RedDotDismissManager()
        fun getInstance() = manager
    }


    companion object {
        @JvmField
        val instance = InstanceHolder.getInstance()
    }

    private val subject = PublishSubject.create<View>()

    fun subscribeView(view: View): Disposable {
        return subject
            .filter {
                // Hides the view only if it is not already gone and sits in an Activity that is
                // not finishing.
                return@filter it == view && view.visibility != View.GONE
                        && it.context is Activity && !(it.context as Activity).isFinishing
            }
            .subscribe(
                {
                    it.visibility = View.GONE
                },
                {
                    it.printStackTrace()
                })
    }

    fun publish(view: View) {
        subject.onNext(view)
    }
}
