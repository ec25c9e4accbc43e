/*
 * Tracks the selected passengers as a HashSet held in LiveData, so duplicates collapse and
 * observers can follow each add or remove.
 */
package orderflow.tripend.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feedback2.UserInfo2
import com.didi.gsui.orderflow.tripendv2.utils.refresh

class PassengerSelection {
    private val passengers = MutableLiveData<HashSet<UserInfo2>>()

    fun addPassenger(passengerInfo: UserInfo2) {
        // The first add creates the set, because the LiveData starts with no value.
        val set = passengers.value ?: HashSet()
        set.add(passengerInfo)
        passengers.value = set
        passengers.refresh()
    }

    fun removePassenger(passengerInfo: UserInfo2) {
        // Before any add the value is null, so removing does nothing; otherwise the set is changed
        // in place.
        passengers.value?.remove(passengerInfo)
        passengers.refresh()
    }

    fun getPassengerList(): List<UserInfo2>? {
        // Returns a list copy with no fixed order, or null if no passenger was ever added.
        return passengers.value?.toList()
    }

    fun getPassengersLiveData(): LiveData<HashSet<UserInfo2>> {
        return passengers
    }
}
