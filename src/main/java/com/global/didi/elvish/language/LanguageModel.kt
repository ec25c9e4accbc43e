/*
 * Serializable holder of language and locale strings, both shown by toString.
 */
package com.global.didi.elvish.language

import java.io.Serializable

class LanguageModel(
    val lang: String,
    val locale: String
) : Serializable {

    override fun toString(): String {
        return "[lang:$lang,locale:$locale]"
    }
}
