/*
 * Serializable response model with a title, icon, tips, document entries and a description; every
 * field is nullable and mutable.
 */
package com.didi.payment.pix.net.response

import com.didi.payment.commonsdk.documentupload.DocumentInfo

import java.io.Serializable

data class MedOutInfo (
    var title : String?,
    var subTitle : String?,
    var icon : String?,
    var items : List<Tips>?,
    var documentInfoList : List<DocumentInfo>?,
    var desc : Desc?

): Serializable
