package download;

/** Hears how the download of a message's file ends. */
public interface DownloadCallback {
}
