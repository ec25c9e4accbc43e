/*
 * Validates and formats Pix key values: phone numbers, emails, CNPJ and CPF numbers with their
 * check digits, and lowercase UUID-style random keys. checkPixKeyPattern and checkFormat try the
 * validators in a fixed order (random key, email, CNPJ, CPF, phone), so the first match decides
 * how a value is treated. The remove helpers strip punctuation before digit checks. The format
 * helpers rebuild the punctuated display form through insertSymbol.
 */
package com.didi.payment.commonsdk.utils

import android.text.TextUtils
import java.util.regex.Pattern

/**
 * Accepts 11 or 13 digits once spaces, dashes, plus signs and parentheses are removed. An empty
 * result matches the digit regex but fails the length test.
 */
fun isValidPhone(value: String): Boolean {
    //验证是否为手机号
    val value = removePhoneSpecialChar(value)
    if (!value.matches(regex = Regex(pattern = "[0123456789]*"))) {
        return false
    }
    if (value.length == LEN_11 || value.length == LEN_13) {
        return true
    }
    return false
}

fun isValidEmail(value: String): Boolean {
    //验证是否为邮箱地址
    var pattern =
        Pattern.compile(VERIFY_EMAIL_PATTERN)
    var matcher = pattern.matcher(value)
    return matcher.matches()
}

/**
 * Check digits use mod 11. A remainder of 0 or 1 gives digit 0, and any other remainder r gives 11
 * - r.
 */
fun isValidCNPJ(value: String): Boolean {
    //验证是否为合法的 CNPJ
    if (TextUtils.isEmpty(value)) {
        return false
    }
    val cnpj = removeCNPJSpecialChar(value)
    val pattern = Pattern.compile(VERIFY_CNPJ_PATTERN)
    val match = pattern.matcher(cnpj)
    // The pattern requires exactly 14 digits, so the indexed reads below stay in range.
    if (!match.matches()) {
        return false
    }
    val digits = IntArray(LEN_14)
    for (i in 0 until LEN_14) {
        digits[i] = Character.getNumericValue(cnpj[i])
    }
    var sum = 0
    // The first check digit weights the 12 base digits as 5,4,3,2,9,8,7,6,5,4,3,2.
    var temp = 5
    for (i in 0..11) {
        if (i == 4) {
            temp = 9
        }
        sum += digits[i] * temp
        temp--
    }
    var mod = sum % 11
    val verifierFirstDigit = if (mod == 0 || mod == 1) 0 else 11 - mod
    if (verifierFirstDigit != digits[12]) {
        return false
    }
    sum = 0
    // The second check digit uses weights 6,5,4,3,2,9,...,3. After the loop temp has fallen to 2,
    // which then weights the first check digit.
    temp = 6
    for (i in 0..11) {
        if (i == 5) {
            temp = 9
        }
        sum += digits[i] * temp
        temp--
    }
    sum += verifierFirstDigit * temp
    mod = sum % 11
    return if (mod == 0 || mod == 1) 0 == digits[13] else 11 - mod == digits[13]
}

fun isValidCPF(str: String): Boolean {
    //验证是否为合法的 cpf
    if (TextUtils.isEmpty(str)) return false
    val cpf = removeCPFSpecialChar(str)
    if (!cpf.matches(regex = Regex(pattern = "[0123456789]*"))) {
        return false
    }
    if (cpf.length != LEN_11) {
        return false
    }
    val digits = IntArray(LEN_11)
    for (i in 0 until LEN_11) {
        digits[i] = Character.getNumericValue(cpf[i])
    }
    var sum = 0
    // The weights 100..20 are ten times 10..2. The remainder of the sum therefore already equals
    // the check digit, with 10 mapped to 0.
    var temp = 100
    for (i in 0..8) {
        sum += digits[i] * temp
        temp -= 10
    }
    var mod = sum % 11
    val verifierFirstDigit = if (mod == 10) 0 else mod
    if (verifierFirstDigit != digits[9]) {
        return false
    }
    sum = 0
    // The weights 110..20 cover all nine base digits plus the first check digit.
    temp = 110
    for (i in 0..9) {
        sum += digits[i] * temp
        temp -= 10
    }
    mod = sum % 11
    val verifierLastDigit = if (mod == 10) 0 else mod
    return verifierLastDigit == digits[10]
}

/**
 * Matches only lowercase hex in 8-4-4-4-12 groups. Uppercase or unhyphenated forms fail.
 */
fun isValidRandomKey(value: String): Boolean {
    //验证是否为随机值
    val pattern = Pattern.compile(VERIFY_RANDOM_KEY_PATTERN)
    val match = pattern.matcher(value)
    return match.matches()
}

/**
 * The order matters, because a value can satisfy several checks. For example, 11 digits with valid
 * CPF check digits would also pass as a phone number.
 */
fun checkPixKeyPattern(value: String): Boolean {
    //验证值是否为手机，邮箱，CNPJ，CPF, 随机值
    val isRandomKey = isValidRandomKey(value)
    if (isRandomKey) {
        return true
    }
    val isEmail = isValidEmail(value)
    if (isEmail) {
        return true
    }
    val isCnpj = isValidCNPJ(value)
    if (isCnpj) {
        return true
    }
    val isCpf = isValidCPF(value)
    if (isCpf) {
        return true
    }
    val isPhone = isValidPhone(value)
    if (isPhone) {
        return true
    }
    return false
}

/**
 * Strips punctuation only for CNPJ, CPF or phone values. Any other value is returned unchanged.
 */
fun removeSpecialChar(str: String): String {
    var formatStr = str
    if (isValidCNPJ(formatStr)) {
        formatStr = removeCNPJSpecialChar(formatStr)
    } else if (isValidCPF(formatStr)) {
        formatStr = removeCPFSpecialChar(formatStr)
    } else if (isValidPhone(formatStr)) {
        formatStr = removePhoneSpecialChar(formatStr)
    }
    return formatStr
}

fun removeCNPJSpecialChar(value: String?): String {
    //移除CNPJ的特殊符号
    return if (null == value || value.isEmpty()) {
        ""
    } else value.replace(STRING_DOT, "")
        .replace(STRING_SPACE, "")
        .replace(STRING_LINE, "")
        .replace(STRING_SLASH, "")
}

fun removeCPFSpecialChar(value: String?): String {
    //移除CPF的特殊符号
    return if (null == value || value.isEmpty()) {
        ""
    } else value.replace(STRING_DOT, "")
        .replace(STRING_SPACE, "")
        .replace(STRING_LINE, "")
}

fun removePhoneSpecialChar(value: String?): String {
    //移除手机号的特殊符号
    return if (null == value || value.isEmpty()) {
        ""
    } else value.replace(STRING_SPACE, "")
        .replace(STRING_LINE, "")
        .replace(STRING_PLUS, "")
        .replace(STRING_PARENTHESES_LEFT, "")
        .replace(STRING_PARENTHESES_RIGHT, "")
}

/**
 * Keeps the last 11 digits, so a 13-digit "5511987654321" becomes "11987654321", then
 * "(11)987654321", and then "(11)98765-4321" when the dash goes in at index 9.
 */
fun formatPhone(value: String): String? {
    if (!isValidPhone(value)) return null
    val value = removePhoneSpecialChar(value)
    var phone = value.substring(startIndex = value.length - LEN_11, endIndex = value.length)
    val builderPhone = StringBuilder(phone)
    phone = builderPhone.insert(2, STRING_PARENTHESES_RIGHT).insert(0, STRING_PARENTHESES_LEFT).toString()
    phone = StringBuilder(phone).insert(INSERT_INDEX_3 - 2, STRING_LINE).toString()
    return phone
}

/**
 * For example, "12345678909" becomes "123.456.789-09". Longer input is cut to 11 characters first.
 * Shorter input only gets the symbols whose positions it reaches, so "1234" becomes "123.4".
 */
fun formatCPF(str: String): String? {
    //格式化 CPF. XXX.XXX.XXX-XX
    var cpf = str
    cpf = cpf.replace(STRING_SPACE, "").replace(STRING_DOT, "").replace(
        STRING_LINE, ""
    )
    if (cpf.length > LEN_11) {
        cpf = cpf.substring(0, LEN_11)
    }
    val cpfBuilder = StringBuilder(cpf)
    insertSymbol(cpfBuilder, INSERT_INDEX_1, CHAR_DOT)
    insertSymbol(cpfBuilder, INSERT_INDEX_2, CHAR_DOT)
    insertSymbol(cpfBuilder, INSERT_INDEX_3, CHAR_LINE)
    return cpfBuilder.toString()
}

/**
 * For example, "11222333000181" becomes "11.222.333/0001-81". The symbols go in at 2, 6, 10 and
 * 15, each index already counting the symbols inserted before it.
 */
fun formatCNPJ(str: String): String? {
    //格式化 CNPJ XX.XXX.XXX/XXXX-XX
    var cnpj = str
    cnpj = cnpj.replace(STRING_SPACE, "").replace(STRING_DOT, "")
        .replace(STRING_LINE, "").replace(STRING_SLASH, "")
    if (cnpj.length > LEN_14) {
        cnpj = cnpj.substring(0, LEN_14)
    }
    val cnpjBuilder = StringBuilder(cnpj)
    insertSymbol(cnpjBuilder, 2, CHAR_DOT)
    insertSymbol(cnpjBuilder, 6, CHAR_DOT)
    insertSymbol(cnpjBuilder, INSERT_INDEX_3 - 1, CHAR_SLASH)
    insertSymbol(cnpjBuilder, INSERT_INDEX_3 + LEN_4, CHAR_LINE)
    return cnpjBuilder.toString()
}

/**
 * Emails are lowercased, CNPJ, CPF and phone values get their display form, and random keys or
 * unmatched values return null.
 */
fun checkFormat(value: String): String? {
    return if (isValidRandomKey(value)) {
        //不同PixKey类型，格式化方式不同
        null
    } else if (isValidEmail(value)) {
        value.lowercase()
    } else if (isValidCNPJ(value)) {
        formatCNPJ(value)
    } else if (isValidCPF(value)) {
        formatCPF(value)
    } else if (isValidPhone(value)) {
        formatPhone(value)
    } else null
    // 其它无格式操作的pixKey类型
}

/**
 * The symbol is appended when the text ends exactly at the index, which gives partial input its
 * trailing symbol. It is inserted mid-text only if that position does not already hold it. Shorter
 * text is left alone.
 */
private fun insertSymbol(builder: StringBuilder, index: Int, symbol: Char) {
    if (builder.length == index) {
        builder.insert(index, symbol)
    }
    if (builder.length > index && builder[index] != symbol) {
        builder.insert(index, symbol)
    }
}

const val VERIFY_RANDOM_KEY_PATTERN = "[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"

/**
 * Applied after removeCNPJSpecialChar, so only bare 14-digit strings pass.
 */
const val VERIFY_CNPJ_PATTERN = "^[0-9]{14}$"
const val LEN_32 = 32
const val LEN_14 = 14
const val LEN_13 = 13
const val LEN_11 = 11
private const val INSERT_INDEX_1 = 3
private const val INSERT_INDEX_2 = 7
private const val INSERT_INDEX_3 = 11
const val LEN_4 = 4

/**
 * The address must start with a letter or digit and end with a lowercase top-level part of at
 * least two letters.
 */
const val VERIFY_EMAIL_PATTERN = "^[a-z0-9A-Z]+[- | a-z0-9A-Z . _]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-z]{2,}$"
private const val CHAR_LINE = '-'
private const val STRING_LINE = "-"
private const val CHAR_DOT = '.'
private const val STRING_DOT = "."
private const val CHAR_SLASH = '/'
private const val STRING_SLASH = "/"
private const val STRING_PLUS = "+"
private const val STRING_SPACE = " "
private const val STRING_PARENTHESES_LEFT = "("
private const val STRING_PARENTHESES_RIGHT = ")"
