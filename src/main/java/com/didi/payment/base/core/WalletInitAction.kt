/*
 * Runs startup code from every WalletInitAction implementation that ServiceLocator returns,
 * calling doInit on each in turn.
 */
package com.didi.payment.base.core

import android.app.Application

import app.services.ServiceLocator

interface WalletInitAction {
    fun doInit(application: Application)

    companion object {
        fun init(application: Application) {
            // The !! throws if the lookup returns null.
            val services = ServiceLocator.getServices(WalletInitAction::class.java)!!
            for (service in services) {
                service.doInit(application)
            }
        }
    }
}
