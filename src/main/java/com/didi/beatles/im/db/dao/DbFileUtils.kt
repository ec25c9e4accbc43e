/*
 * Resolves the "im" directory under the app's files directory and creates it when missing.
 */
package com.didi.beatles.im.db.dao

import tracker.ErrorReporter

import imcontext.AppInfoHelper

import java.io.File

/**
 * description: 操作db文件的工具类.
 */
object DbFileUtils {
    const val DB_ENCRYPT_FILE_SUFFIX = ".im"
    const val DB_NEW_INNER_FILE_SUFFIX = ".im2"

    @JvmStatic
    fun getInnerPath(): String {
        val ctx = AppInfoHelper.getContext()
        val parent: String = ctx.getFilesDir().absolutePath
        val file = File(parent, "im")
        // When the directory is absent and cannot be created, the error is reported, but the path
        // is still returned, e.g. <filesDir>/im.
        if (!file.exists() && !file.mkdirs()) {
            ErrorReporter.create("inner_path")
                .reportError(IllegalStateException("get inner path fail " + file.absolutePath))
        }
        return file.absolutePath
    }
}
