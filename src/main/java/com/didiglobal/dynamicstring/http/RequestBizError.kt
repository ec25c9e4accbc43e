/*
 * An exception that keeps an integer code and uses msg as its message.
 */
package com.didiglobal.dynamicstring.http

class RequestBizError(private val code: Int, private val msg: String) : Exception(msg)
