/*
 * Mutable holder for segment and file details attached to a PDF417 result as extra metadata;
 * values arrive through setters, and in this class only the last-segment flag has a getter.
 */
package app.barcode.pdf417;

public final class PDF417ResultMetadata {
  
  private int segmentIndex;
  private String fileId;
  private boolean lastSegment;
  /**
   * -1 marks segment count, file size, checksum and timestamp as not set until their setter runs;
   * the other fields start at Java defaults.
   */
  private int segmentCount = -1;
  private String sender;
  private String addressee;
  private String fileName;
  private long fileSize = -1;
  private int checksum = -1;
  private long timestamp = -1;
  private int[] optionalData;

  public boolean isLastSegment() {
    return lastSegment;
  }
  
  public void setAddressee(String addressee) {
    this.addressee = addressee;
  }

  public void setChecksum(int checksum) {
    this.checksum = checksum;
  }

  public void setFileId(String fileId) {
    this.fileId = fileId;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setLastSegment(boolean lastSegment) {
    this.lastSegment = lastSegment;
  }

  @Deprecated
  public void setOptionalData(int[] optionalData) {
    // Stores the caller's array reference as is, so later changes to that array show through here.
    this.optionalData = optionalData;
  }

  public void setSegmentCount(int segmentCount) {
    this.segmentCount = segmentCount;
  }

  public void setSegmentIndex(int segmentIndex) {
    this.segmentIndex = segmentIndex;
  }

  public void setSender(String sender) {
    this.sender = sender;
  }

  public void setFileSize(long fileSize) {
    this.fileSize = fileSize;
  }

}
