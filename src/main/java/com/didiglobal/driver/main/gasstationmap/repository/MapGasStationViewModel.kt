/*
 * Hands the gas station map's requests to the shared GasStationRepository singleton, and loaded
 * station lists reach the UI through stationsLiveData.
 */
package com.didiglobal.driver.main.gasstationmap.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didiglobal.driver.main.gasstationmap.model.GasStationNaviDistanceResponse
import com.garvidor.didi.tnet.ResponseCallback
import app.gasstation.GasStationList

class MapGasStationViewModel : ViewModel() {

    private val repository = GasStationRepository.instance
    val stationsLiveData = MutableLiveData<GasStationList?>()
    val titleLiveData = MutableLiveData<String>()

    fun loadStations(productType: String) {
        // Writes the product type on the singleton, so it applies to every later repository
        // request, tag retries included, not only to this view model's.
        repository.productType = productType
        repository.loadStations(stationsLiveData)
    }

    fun fetchNaviDistance(
        cnpj: String,
        lat: Double,
        lng: Double,
        callback: ResponseCallback<GasStationNaviDistanceResponse>,
    ) {
        repository.fetchNaviDistance(cnpj, lat, lng, callback)
    }

    fun fetchStationTypes() {
        repository.fetchStationTypes()
    }
}
