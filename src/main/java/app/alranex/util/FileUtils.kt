/*
 * Provides static helpers for clearing, deleting, copying, reading and unzipping files through
 * java.io.File. Deletion is layered. clearDirectory passes each child to deleteFile, which calls
 * deleteDirectory for directories, and deleteDirectory clears the directory and then removes it.
 * These three recurse together and raise IOException on failure. copyRecursively and deleteExcept
 * delete more quietly and ignore individual delete results, partly through the private
 * deleteRecursive. unzip writes each entry into a target directory only after checking that its
 * resolved path stays inside that directory, and it reports setup problems as a false flag with a
 * message.
 */
package app.alranex.util

import app.logging.PkgLogger
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashSet
import java.util.zip.ZipInputStream

object FileUtils {

    /**
     * Logs and returns without error when the path is missing or is not a directory. Only a failed
     * listing or a failed child deletion raises IOException.
     */
    fun clearDirectory(directory: File) {
        if (!directory.exists()) {
            PkgLogger.log("$directory does not exist")
            return
        }

        if (!directory.isDirectory) {
            PkgLogger.log("$directory is not a directory")
            return
        }

        // listFiles returns null on an I/O error, so that case becomes an exception rather than
        // being treated as an empty directory.
        val files = directory.listFiles()
            ?: // an error occurred
            throw IOException("Failed to list contents of $directory")

        // Keeps only the latest failure, so with two failing children the caller sees the second
        // one.
        var exception: IOException? = null

        // Each child goes through deleteFile, which recurses into subdirectories via
        // deleteDirectory.
        for (file in files) {
            try {
                deleteFile(file)
            } catch (ioe: IOException) {
                // Store the exception, so we can throw it after trying to clear the rest
                // of the files
                exception = ioe
            }

        }

        if (exception != null) {
            throw exception
        }
    }

    /**
     * Reads the source into one buffer sized by available() and writes it to dst, which
     * FileOutputStream creates or truncates. Null or directory arguments raise
     * IllegalArgumentException, and I/O errors propagate once both streams are closed.
     */
    fun copyFile(src: File?, dst: File?): Boolean {

        if (src == null || dst == null || src.isDirectory || dst.isDirectory) {
            throw IllegalArgumentException("Failed requirement.")
        }

        var input: DataInputStream? = null
        var out: DataOutputStream? = null

        try {
            input = DataInputStream(BufferedInputStream(FileInputStream(src)))
            val buff = ByteArray(input!!.available())
            input!!.read(buff)
            out = DataOutputStream(BufferedOutputStream(FileOutputStream(dst)))
            out!!.write(buff)
        } finally {
            // Runs in finally so both handles are released even when opening dst or writing fails.
            StreamCloser.closeQuietly(input)
            StreamCloser.closeQuietly(out)
        }
        return true
    }

    /**
     * 递归复制文件或目录，子项复制失败时删除本次新建的目标目录。
     */
    fun copyRecursively(src: File?, dst: File?): Boolean {
        // A missing source is rejected up front instead of being copied as empty.
        if (src == null || dst == null || !src.exists()) {
            throw IllegalArgumentException("Failed requirement.")
        }

        if (src.isDirectory) {
            // A plain file sitting where the target directory should be is removed so mkdirs can
            // create the directory.
            if (dst.exists() && !dst.isDirectory) {
                deleteRecursive(dst)
            }

            // Records whether this call created dst, so a failed copy rolls back only a directory
            // it made and leaves a pre-existing one in place.
            var createDir = false
            if (!dst.exists()) {
                createDir = true
                dst.mkdirs()
            }
            var totalSuccess = true
            val children = src.listFiles()
            if (children != null) {
                for (copyFromChildFile in children) {
                    // Stops at the first child that returns false, and children copied before it
                    // stay unless the directory is removed below.
                    totalSuccess = copyRecursively(copyFromChildFile, File(dst, copyFromChildFile.name))
                    if (!totalSuccess) {
                        break
                    }
                }
            }

            if (createDir && !totalSuccess && dst.exists()) {
                deleteRecursive(dst)
            }

            return totalSuccess
        }

        // src is a file
        deleteRecursive(dst)
        // Whatever existed at dst was just removed. The parent chain is then created so that
        // copyFile can open the path for writing.
        val parentFile = dst.parentFile
        parentFile?.mkdirs()
        dst.createNewFile()

        // When copyFile reports false, the partial destination is deleted. Exceptions thrown by
        // copyFile propagate without this cleanup.
        return copyFile(src, dst).also {
            if (!it && dst.exists()) {
                deleteRecursive(dst)
            }
        }
    }

    /**
     * Does nothing for a missing path. Otherwise it empties the directory first, because
     * File.delete only removes empty directories.
     */
    fun deleteDirectory(directory: File) {
        if (!directory.exists()) {
            return
        }

        clearDirectory(directory)

        if (!directory.delete()) {
            val message = "Unable to delete directory " + directory + "."
            throw IOException(message)
        }
    }

    /**
     * 删除hashSet之外的文件，hashSet中是绝对路径。
     */
    fun deleteExcept(fileOrDirectory: File?, hashSet: HashSet<String>) {
        // Walks the tree depth-first and deletes every file whose absolutePath is not in hashSet,
        // so stored paths must use that same absolute form, e.g. "/data/a/b.txt".
        if (fileOrDirectory == null || !fileOrDirectory.exists()) {
            return
        }
        if (fileOrDirectory.isFile) {
            if (!hashSet.contains(fileOrDirectory.absolutePath)) {
                fileOrDirectory.delete()
            }
            return
        }
        // A null listing or an empty directory deletes the directory itself. A non-empty directory
        // is only descended into, and it stays even if all its children get deleted.
        val files = fileOrDirectory.listFiles()
        when {
            files == null -> {
                fileOrDirectory.delete()
                return
            }
            files.isEmpty() -> {
                fileOrDirectory.delete()
                return
            }
            else -> {
                for (child in files) {
                    deleteExcept(child, hashSet)
                }
            }
        }
    }

    /**
     * A missing non-directory path is skipped silently. A directory goes through deleteDirectory,
     * so a failure anywhere below it raises IOException.
     */
    fun deleteFile(file: File) {
        if (file.isDirectory) {
            deleteDirectory(file)
        } else {
            if (!file.exists()) {
                return
            }

            if (!file.delete()) {
                val message = "Unable to delete file: $file"
                throw IOException(message)
            }
        }
    }

    /**
     * 读取File文件的内容。
     */
    fun readFileToString(file: File?): String {

        // Copies the stream into memory in 1024-byte chunks until read returns -1 or 0, then
        // decodes the bytes with the platform default charset.
        val outputStream = ByteArrayOutputStream()
        val input = FileInputStream(file)

        val byteArray = ByteArray(1024)
        while (true) {
            val cur = input.read(byteArray)
            if (cur <= 0) {
                break
            }
            outputStream.write(byteArray, 0, cur)
        }
        outputStream.flush()
        val result = outputStream.toByteArray()
        outputStream.close()

        input.close()

        return String(result)
    }

    /**
     * Best-effort removal that never checks a File.delete result and never throws for a failed
     * delete. Null or missing paths are ignored.
     */
    private fun deleteRecursive(fileOrDir: File?) {
        if (fileOrDir != null && fileOrDir.exists()) {
            if (fileOrDir.isFile) {
                fileOrDir.delete()

            } else {
                // Checking list() first lets an empty or unlistable directory be deleted directly
                // without building File objects.
                val list = fileOrDir.list()
                if (list == null || list.isEmpty()) {
                    fileOrDir.delete()
                    return
                }
                val files = fileOrDir.listFiles()
                if (files == null) {
                    fileOrDir.delete()
                    return
                }
                for (child in files) {
                    deleteRecursive(child)
                    child.delete()
                }
                if (fileOrDir.exists()) {
                    fileOrDir.delete()
                }
            }
        }
    }

    /**
     * Returns (false, message) when the archive is missing, is not a regular file, or the output
     * directory cannot be created. Returns (true, "") after every entry is written. Path
     * violations and I/O errors are thrown instead, and use closes the zip stream in either case.
     */
    fun unzip(zipFile: File, outDir: File): Pair<Boolean, String> {
        if (!zipFile.exists()) {
            return Pair(false, "需要解压的压缩包不存在")
        }
        if (zipFile.isFile.not()) {
            return Pair(false, "需要解压的压缩包不是file类型")
        }
        if (outDir.exists().not() && outDir.mkdirs().not()) {
            return Pair(false, "创建解压路径失败")
        }
        return ZipInputStream(
            BufferedInputStream(
                FileInputStream(zipFile)
            )
        ).use { zip ->
            val outCanonical = outDir.canonicalFile
            // Entry data is copied through this 8 KB buffer, and existing files at an entry's path
            // are overwritten.
            val buff = ByteArray(8192)
            while (true) {
                val entry = zip.nextEntry ?: break
                var fileName = entry.name
                // 防止一些坏的zip，全路径是 ../../../../../../../../../../../etc/passwd
                if (fileName.contains("../")) {
                    throw Exception("insecurity zipFile!")
                }
                // Comparing canonical paths also catches escapes the "../" text check misses, such
                // as links resolving elsewhere. With outDir /x/out, an entry resolving to
                // /x/outside fails, because the prefix test appends the separator and requires
                // "/x/out/".
                val file = File(outDir, fileName)
                val fileCanonical = file.canonicalFile
                if (fileCanonical != outCanonical &&
                    !fileCanonical.path.startsWith(outCanonical.path + File.separator)
                ) {
                    throw Exception("insecurity zipFile!")
                }
                // Directory entries get their own path created and file entries get their parent
                // created, since an archive need not list a directory before the files inside it.
                val dir = if (entry.isDirectory) file else file.parentFile
                if (!dir.isDirectory && !dir.mkdirs()) {
                    throw FileNotFoundException("Failed to ensure directory: " + dir.absolutePath)
                }
                if (entry.isDirectory) {
                    continue
                }
                val fos = FileOutputStream(file)
                try {
                    var count = 0
                    // The lambda assigns count and returns it, so the loop ends when read returns
                    // -1 at the end of the current entry.
                    while ({ count = zip.read(buff); count }() != -1) {
                        fos.write(buff, 0, count)
                    }
                } finally {
                    fos.close()
                }
            }
            Pair(true, "")
        }
    }
}
