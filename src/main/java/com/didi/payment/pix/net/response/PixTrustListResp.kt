/*
 * Models a JSON response listing trusted Pix contacts, plus the texts and limit bounds for adding,
 * editing and deleting them. Gson fills the data field and its nested classes: Data holds
 * ContactCard entries, each with its edit, tag and limit-change parts. All fields are nullable
 * with null defaults, so absent keys stay null.
 */
package com.didi.payment.pix.net.response

import com.didi.payment.commonsdk.net.WBaseResp
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PixTrustListResp : WBaseResp() {

    /**
     * Only this field names its JSON key; nested classes map keys by property name, so renaming a
     * property changes the key read.
     */
    @SerializedName("data")
    var data: Data? = null

    data class Data(
        var pageTitle: String? = null,
        var pageSubTitle: String? = null,
        var addNewButton: String? = null,
        var nextIndex: Int? = null,
        var minLimitValue: Int? = null,
        var maxLimitValue: Int? = null,
        var maximumReachText: String? = null,
        var minimumReachText: String? = null,
        var deleteButtonPop: DeleteButtonPop? = null,
        var contactCards: MutableList<ContactCard>? = null
    ) : Serializable

    data class ContactCard(
        var contactName: String? = null,
        var documentId: String? = null,
        var pixKey: String? = null,
        var encodePixKey: String? = null,
        var bankInstitution: String? = null,
        var currentLimitText: String? = null,
        var editTag: EditTag? = null,
        var rightTag: RightTag? = null,
        var limitChanging: LimitChanging? = null
    ) : Serializable

    data class EditTag(
        var icon: String? = null,
        var editPopUp: EditPopUp? = null
    ) : Serializable

    data class EditPopUp(
        var popUpTitle: String? = null,
        var confirmButton: String? = null,
        var limitValue: String? = null,
        var minLimitValue: Int? = null,
        var maxLimitValue: Int? = null,
        var maximumReachText: String? = null,
        var minimumReachText: String? = null
    ) : Serializable

    data class RightTag(
        var text: String? = null,
        var bgColor: String? = null,
        var tagStatus: Int? = null
    ) : Serializable

    data class DeleteButtonPop(
        var popUpTitle: String? = null,
        var popUpSubTitle: String? = null,
        var confirmButton: String? = null,
    ) : Serializable

    data class LimitChanging(
        var changingText: String? = null,
        var color: String? = null,
    ) : Serializable
}
