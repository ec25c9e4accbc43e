/*
 * Holds an optional, mutable File reference that callers set and read.
 */
package com.didi.payment.commonsdk.utils

import java.io.File

internal class OutputFileTaker(public var file: File? = null)
