/*
 * Plain mutable holder for one recorded file's path, size, duration and uploaded flag. The getters
 * return Java defaults (null, 0, false) until the matching setters have run.
 */
package recording2;

public class RecordFileInfo {

    private String filePath;
    private long fileSize;
    private long duration;
    private boolean uploaded;

    public long getDuration() {
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
