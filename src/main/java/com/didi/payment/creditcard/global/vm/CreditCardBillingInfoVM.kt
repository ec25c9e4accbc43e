/*
 * Validates a billing-info form of card name, phone, email and address and publishes a validity
 * flag for each field as LiveData. Each check method stores its result and then calls checkEnable,
 * which enables commit only when all four flags are true. A field that was never checked has a
 * null flag, so commit stays disabled until every field has passed once. commit re-runs all checks
 * and publishes an Intent with the values. loadData seeds the country display from the current or
 * default country.
 */
package com.didi.payment.creditcard.global.vm

import android.app.Application
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.unifylogin.base.net.pojo.response.CountryListResponse
import com.didi.unifylogin.country.CountryManager

import com.didi.payment.commonsdk.utils.isValidEmail
import com.didi.payment.commonsdk.utils.isValidPhone

class CreditCardBillingInfoVM(application: Application): WBaseViewModel(application){
    val commitEnableLiveData = MutableLiveData<Boolean>()

    val commitLiveData = MutableLiveData<Intent>()

    // The *ErrorLiveData values are true when the corresponding field is valid.
    val cardNameErrorLiveData = MutableLiveData<Boolean>()

    val phoneErrorLiveData = MutableLiveData<Boolean>()

    val emailErrorLiveData = MutableLiveData<Boolean>()

    val addressErrorLiveData = MutableLiveData<Boolean>()

    val countryCodeLiveData = MutableLiveData<String>()

    private var countryArea: String = ""
    private var countryCode: String = ""

    fun checkAddress(address: String?): Boolean{
        // Null or empty is invalid, and the upper bound is inclusive, so 255 characters pass and
        // 256 fail.
        val result = !(address.isNullOrEmpty() || address.length > 255)
        addressErrorLiveData.value = result

        checkEnable()

        return result
    }

    fun checkCardName(cardName: String?): Boolean{
        // Same rule as the address check, with a 128-character limit.
        val result = !(cardName.isNullOrEmpty() || cardName.length > 128)
        cardNameErrorLiveData.value = result

        checkEnable()

        return result
    }

    fun checkEmail(email: String?): Boolean{
        val result = !(email.isNullOrEmpty() || !isValidEmail(email))
        emailErrorLiveData.value = result

        checkEnable()

        return result
    }

    /**
     * A true argument only forces that field's flag to valid. A false argument leaves the stored
     * flag unchanged. A null flag compares unequal to true, so it counts as invalid.
     */
    fun checkEnable(cardNameError: Boolean = false
                    , phoneError: Boolean = false
                    , emailError: Boolean = false
                    , addressError: Boolean = false){
        if(cardNameError){
            cardNameErrorLiveData.value = true
        }
        if(phoneError){
            phoneErrorLiveData.value = true
        }
        if(emailError){
            emailErrorLiveData.value = true
        }
        if(addressError){
            addressErrorLiveData.value = true
        }
        commitEnableLiveData.value = cardNameErrorLiveData.value == true
                && phoneErrorLiveData.value == true
                && emailErrorLiveData.value == true
                && addressErrorLiveData.value == true
    }

    fun checkPhone(countryCode: String?, phone: String?): Boolean{
        // The country code must carry a leading plus: "+55" passes, "55" fails.
        val result =  !phone.isNullOrEmpty() && isValidPhone(phone!!) && countryCode?.startsWith("+") == true
        phoneErrorLiveData.value = result

        checkEnable()

        return result
    }

    fun commit(cardName: String?, countryCode: String?, phone: String?, email: String?, address: String?){
        // The && chain short-circuits, so after the first failure the later checks don't run and
        // their flags keep their old values.
        if(checkCardName(cardName)
                && checkPhone(countryCode, phone)
                && checkEmail(email)
                && checkAddress(address)){
            val intent = Intent()
            intent.putExtra("cardNameStr", cardName)
            // The code and number are joined with no separator, e.g. "+55" and "11987654321"
            // become "+5511987654321".
            intent.putExtra("phoneStr", countryCode + phone)
            intent.putExtra("email", email)
            intent.putExtra("address", address)

            commitLiveData.value = intent
        }
    }

    override fun loadData() {
        var countryRule: CountryListResponse.CountryRule? = CountryManager.getInstance().currentCountry
        if (countryRule == null) countryRule = CountryManager.getInstance().defaultCountry
        // If both the current and default countries are null, the !! throws.
        setCountryCode(countryRule!!.calling_code, countryRule.area)
    }

    fun setCountryCode(countryCode: String?, countryArea: String?){
        // Both values must be non-empty; otherwise the earlier country is kept.
        if(!countryCode.isNullOrEmpty() && !countryArea.isNullOrEmpty()){
            this.countryArea = countryArea!!
            this.countryCode = countryCode!!
            countryCodeLiveData.value = this.countryArea + this.countryCode
        }
    }
}
