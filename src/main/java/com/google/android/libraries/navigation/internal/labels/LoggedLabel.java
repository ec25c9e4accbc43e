/*
 * Value type wrapping a label's integer id within a label snapshot. equals matches any LabelHandle
 * with the same id, and hashCode depends only on that id.
 */
package com.google.android.libraries.navigation.internal.labels;

final class LoggedLabel extends LabelHandle {
  private final int idInsideLabelSnapshot;

  LoggedLabel(int idInsideLabelSnapshot) {
    this.idInsideLabelSnapshot = idInsideLabelSnapshot;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LabelHandle) {
      LabelHandle that = (LabelHandle) o;
      return this.idInsideLabelSnapshot == that.getIdInsideLabelSnapshot();
    }
    return false;
  }

  @Override
  public int getIdInsideLabelSnapshot() {
    return idInsideLabelSnapshot;
  }

  @Override
  public int hashCode() {
    // The result is 1000003 XOR the id; for example, id 0 hashes to 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= idInsideLabelSnapshot;
    return h$;
  }

  @Override
  public String toString() {
    return "LoggedLabel{" + "idInsideLabelSnapshot=" + idInsideLabelSnapshot + "}";
  }
}
