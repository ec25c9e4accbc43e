/*
 * Holds the server-described content of a survey dialog: its texts, images, question list, time
 * picker, buttons and title variants, plus a few input fields that can change after construction.
 * Every class here implements Serializable, which Java serialization requires of each object
 * reachable from a serialized field, so the whole tree can be serialized together, including a
 * question's nested holdPopup dialog.
 */
package com.didi.global.wallet.service.function.surveydialog

import java.io.Serializable

class CommonSurveyDialogData(
    val title: String? = null,
    val bgImg: String? = null,
    val type: Int? = null,
    val headIcon: String? = null,
    val subTitle: String? = null,
    val xcancel: Boolean = true,
    val pic: String? = null,
    val questions: List<Question>? = null,
    val selectComponents: TimeSelectDetail? = null,
    val buttons: Button? = null,
    val tag: String? = null,
    val titleList: TitleList? = null,
    val questionId: String? = null,
    var contentOfInput: String? = null,
    var lengthOfInput :Int? = null,
    var completeToast :String? = null,
    val rewardText : String? = null

) : Serializable {
    /**
     * Returns xcancel unchanged, so it is true unless the constructor was given false.
     */
    val isXcancel: Boolean get() = xcancel

    /**
     * The nested classes declare only val properties set to null and take no constructor
     * parameters, so the shown code never gives them values; isSelected is the one field meant to
     * be changed in place.
     */
    class Question : Serializable {
        val content: String? = null
        val holdPopup: CommonSurveyDialogData? = null
        val qid: Int? = null
        val questionInfoType: Int? = null
        val toast: String? = null
        var isSelected = false
    }

    class Button : Serializable {
        val elements: List<Element>? = null
        val layout: String? = null
    }

    class Element : Serializable {
        val action: String? = null
        val linkUrl: String? = null
        val text: String? = null
        val theme: String? = null
    }

    class TitleList : Serializable {
        val titleOfDefault: String? = null
        val titleOfNo: String? = null
        val titleOfYes: String? = null
    }

    class HourData : Serializable {
        val display: String? = null
        val time: Long? = null
    }

    class TimeSelectDetail : Serializable {
        val data: List<TimeData>? = null
        val innerTitle: String? = null

        private val canSetUp: Boolean? = null
        private val title: String? = null
    }

    class TimeData : Serializable {
        val display: String? = null
        val hour: List<HourData>? = null
    }

}
