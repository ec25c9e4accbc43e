package com.didiglobal.xml2view.component

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.FlagModel

class XmlViewModel: ViewModel() {
    private val model = MutableLiveData(FlagModel())

    fun setFlag(flag: Boolean) {
        model.value?.also {
            // Only a real change touches the model, so observers are not notified for repeated
            // identical values.
            if (it.isFlag() != flag) {
                it.setFlag(flag)
                // The same object is set again so LiveData notifies observers of the in-place
                // change; this must run on the main thread.
                model.value = it
            }
        }
    }

    fun getModel(): MutableLiveData<FlagModel> {
        return model
    }
}
