package com.didiglobal.driver.main.wallet.jalbenia.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import bottomsheet.BottomSheetLoader

class JalbeNiaViewModelFactory(private val repository: BottomSheetLoader) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Always builds JalbeNiaViewModel, whatever modelClass asks for. The cast is
     * unchecked, so requesting another type fails only where the caller uses it.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return JalbeNiaViewModel(repository) as T
    }
}
