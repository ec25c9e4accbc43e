/*
 * Adds clearValue to DIndexInfoLiveData, resetting its held value to null through setValue.
 */
package livedata

import com.didiglobal.driver.viewmodel.DIndexInfoLiveData

fun DIndexInfoLiveData.clearValue() {
    setValue(null)
}
