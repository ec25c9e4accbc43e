/*
 * Describes one picker contact: Gson maps name and phone from JSON, while the transient type and
 * checked fields hold list-only state that serialization skips.
 */
package com.didiglobal.driver.core.sdk.hybrid.module.contacts.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/*
 * 联系人数据类
 * */
data class ContactsModel(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("phone")
    val phoneNum: String? = null,
    @Transient
    var type: Int = TYPE_DEFAULT,
    @Transient
    var checked: Boolean = false
) : Serializable {

    companion object {
        const val TYPE_DEFAULT = 1
        const val TYPE_SORT = 2
    }
}
