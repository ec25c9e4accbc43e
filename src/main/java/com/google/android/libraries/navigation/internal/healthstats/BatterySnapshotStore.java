/*
 * Persists one BatterySnapshot under the key "primes.battery.snapshot" in a ProtoPrefsStore by
 * converting it to and from a StoredSnapshot message. writeSnapshot copies each non-null field
 * into the message and sets that field's presence bit. readSnapshot restores a field only when its
 * bit is set, so a field written as null comes back as null. clearSnapshot removes the entry under
 * the same key, and all three methods must keep using that one key.
 */
package com.google.android.libraries.navigation.internal.healthstats;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.protoprefs.ProtoPrefsStore;
import com.google.android.libraries.navigation.internal.snapshot.SnapshotProtos.StoredSnapshot;
import com.google.android.libraries.navigation.internal.tracing2.Extensions;
import com.google.android.libraries.navigation.internal.tracing2.LaneCodes;

/** Reads, writes and clears the {@link BatterySnapshot} kept in a {@link ProtoPrefsStore}. */
final class BatterySnapshotStore {

  /**
   * Shared by all three methods, which address the same single entry in this store.
   */
  private final ProtoPrefsStore primesClient;

  BatterySnapshotStore(ProtoPrefsStore primesClient) {
    this.primesClient = primesClient;
  }

  public final BatterySnapshot readSnapshot() {
    ProtoPrefsStore primesClient = this.primesClient;
    ap_2 defaultInstance = StoredSnapshot.DEFAULT_INSTANCE;
    StoredSnapshot saved =
        (StoredSnapshot)
            primesClient.load(
                "primes.battery.snapshot",
                (ct_2) defaultInstance.a(ap_2.g_2.g, null));
    // A missing or unreadable entry gives a null snapshot rather than an empty one, so callers
    // must handle null.
    if (saved == null) {
      return null;
    }
    LaneCodes.StatusInfo.Status status = null;
    // Bit 32 marks status. A stored number that forNumber does not recognise becomes UNKNOWN, so
    // status is null only when the bit is clear.
    if ((saved.presenceBits & 32) != 0) {
      status = LaneCodes.StatusInfo.Status.forNumber(saved.status);
      if (status == null) {
        status = LaneCodes.StatusInfo.Status.UNKNOWN;
      }
    }
    // Bit 1 is not checked here: an absent info message is replaced by the default BatteryInfo, so
    // a read snapshot never has null info.
    LaneCodes.BatteryInfo batteryTimes = saved.info;
    if (batteryTimes == null) {
      batteryTimes = LaneCodes.BatteryInfo.DEFAULT_INSTANCE;
    }
    Extensions.Extension extension = null;
    // Bit 256 marks the extension. If the bit is set but the field is null, the default Extension
    // is used.
    if ((saved.presenceBits & 256) != 0) {
      extension = saved.extension;
      if (extension == null) {
        extension = Extensions.Extension.DEFAULT_INSTANCE;
      }
    }
    // Each optional value is boxed only when its bit is set. For example, presenceBits 518 (512 +
    // 4 + 2) yields timeA, timeB and count, while timeC, timeD and tag come back null.
    return new BatterySnapshot(
        batteryTimes,
        (saved.presenceBits & 2) == 0 ? null : Long.valueOf(saved.timeA),
        (saved.presenceBits & 4) == 0 ? null : Long.valueOf(saved.timeB),
        (saved.presenceBits & 8) != 0 ? Long.valueOf(saved.timeC) : null,
        (saved.presenceBits & 16) != 0 ? Long.valueOf(saved.timeD) : null,
        status,
        (saved.presenceBits & 64) != 0 ? saved.tag : null,
        extension,
        (saved.presenceBits & 512) != 0 ? Integer.valueOf(saved.count) : null);
  }

  /**
   * Returns the result of save. The bit values set here must stay in step with the bits that
   * readSnapshot tests.
   */
  public final boolean writeSnapshot(BatterySnapshot snapshot) {
    ap_2.b_2 createBuilder = (StoredSnapshot.Builder) StoredSnapshot.DEFAULT_INSTANCE.o();
    LaneCodes.BatteryInfo batteryTimes = snapshot.info;
    if (batteryTimes != null) {
      // This check and call come before every write into the builder's message in each block
      // below; keep the pair when adding a field.
      if (!createBuilder.b.y()) {
        createBuilder.o();
      }
      StoredSnapshot saved = (StoredSnapshot) createBuilder.b;
      batteryTimes.getClass();
      saved.info = batteryTimes;
      saved.presenceBits |= 1;
    }
    Long timeAtLevel1 = snapshot.timeA;
    if (timeAtLevel1 != null) {
      long timeAtLevel = timeAtLevel1;
      if (!createBuilder.b.y()) {
        createBuilder.o();
      }
      StoredSnapshot saved = (StoredSnapshot) createBuilder.b;
      saved.presenceBits |= 2;
      saved.timeA = timeAtLevel;
    }
    Long timeAtLevel2 = snapshot.timeB;
    if (timeAtLevel2 != null) {
      long timeAtLevel22 = timeAtLevel2;
      if (!createBuilder.b.y()) {
        createBuilder.o();
      }
      StoredSnapshot saved = (StoredSnapshot) createBuilder.b;
      saved.presenceBits |= 4;
      saved.timeB = timeAtLevel22;
    }
    Long timeAtLevel3 = snapshot.timeC;
    if (timeAtLevel3 != null) {
      long timeAtLevel32 = timeAtLevel3;
      if (!createBuilder.b.y()) {
        createBuilder.o();
      }
      StoredSnapshot saved = (StoredSnapshot) createBuilder.b;
      saved.presenceBits |= 8;
      saved.timeC = timeAtLevel32;
    }
    Long timeAtLevel4 = snapshot.timeD;
    if (timeAtLevel4 != null) {
      long timeAtLevel42 = timeAtLevel4;
      if (!createBuilder.b.y()) {
        createBuilder.o();
      }
      StoredSnapshot saved = (StoredSnapshot) createBuilder.b;
      saved.presenceBits |= 16;
      saved.timeD = timeAtLevel42;
    }
    LaneCodes.StatusInfo.Status status = snapshot.status;
    if (status != null) {
      // The status is stored as its number, and readSnapshot maps it back with forNumber.
      int statusCode = status.number;
      if (!createBuilder.b.y()) {
        createBuilder.o();
      }
      StoredSnapshot saved = (StoredSnapshot) createBuilder.b;
      saved.presenceBits |= 32;
      saved.status = statusCode;
    }
    String str = snapshot.tag;
    if (str != null) {
      if (!createBuilder.b.y()) {
        createBuilder.o();
      }
      StoredSnapshot saved = (StoredSnapshot) createBuilder.b;
      str.getClass();
      saved.presenceBits |= 64;
      saved.tag = str;
    }
    Extensions.Extension extension = snapshot.extension;
    if (extension != null) {
      if (!createBuilder.b.y()) {
        createBuilder.o();
      }
      StoredSnapshot saved = (StoredSnapshot) createBuilder.b;
      extension.getClass();
      saved.extension = extension;
      saved.presenceBits |= 256;
    }
    Integer countVal = snapshot.count;
    if (countVal != null) {
      int count = countVal;
      if (!createBuilder.b.y()) {
        createBuilder.o();
      }
      StoredSnapshot saved = (StoredSnapshot) createBuilder.b;
      saved.presenceBits |= 512;
      saved.count = count;
    }
    // Saves under the same key that readSnapshot and clearSnapshot use.
    return primesClient.save("primes.battery.snapshot", (StoredSnapshot) createBuilder.m());
  }

  public final void clearSnapshot() {
    primesClient.remove2("primes.battery.snapshot");
  }
}
