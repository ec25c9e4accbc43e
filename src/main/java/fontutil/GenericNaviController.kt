package fontutil

/** The fonts being downloaded: a font is downloaded once at a time, until its download finishes. */
class GenericNaviController {
    private val downloading = HashSet<String>()

    /** True, and the font marked as downloading, unless its download is already under way. */
    @Synchronized
    fun canDownload(fontName: String): Boolean = downloading.add(fontName)

    @Synchronized
    fun finishDownload(fontName: String) {
        downloading.remove(fontName)
    }
}
