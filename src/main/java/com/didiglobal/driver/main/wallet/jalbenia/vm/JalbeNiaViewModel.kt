/*
 * Exposes LiveData holders for a bottom sheet and its load result; requestJalbeNia hands both
 * holders to the injected BottomSheetLoader, which fills them.
 */
package com.didiglobal.driver.main.wallet.jalbenia.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.load.LoadResult
import bottomsheet.BottomSheetLoader
import com.didiglobal.driver.component.bottomsheet.entity.BottomSheetResponse
import com.didiglobal.driver.main.wallet.jalbenia.view.WeekShowItemView

class JalbeNiaViewModel(private val repository: BottomSheetLoader): ViewModel() {
    var weekShowItemData = MutableLiveData<WeekShowItemView>()

    var bottomSheetData = MutableLiveData<BottomSheetResponse>()
    var startOffData = MutableLiveData<LoadResult>()

    /**
     * Results reach observers only through bottomSheetData and startOffData, which the loader
     * receives by reference.
     */
    fun requestJalbeNia(fromSource: String?) {
        repository.loadBottomSheet(fromSource, bottomSheetData, startOffData)
    }
}
