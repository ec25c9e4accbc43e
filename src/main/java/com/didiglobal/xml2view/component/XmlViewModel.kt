/*
 * Holds one XmlModel in LiveData; setFlag changes its visibility in place and reassigns the same
 * object only when the flag actually differs, which notifies observers.
 */
package com.didiglobal.xml2view.component

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import visibility.XmlModel

class XmlViewModel: ViewModel() {
    private val model = MutableLiveData(XmlModel())

    fun setFlag(flag: Boolean) {
        model.value?.also {
            if (it.isVisible != flag) {
                it.isVisible = flag
                model.value = it
            }
        }
    }

    fun getModel(): MutableLiveData<XmlModel> {
        return model
    }
}
