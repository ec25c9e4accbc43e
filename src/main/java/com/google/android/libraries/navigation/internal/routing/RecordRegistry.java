/*
 * Gathers fourteen maps into one message, each keyed by Long and holding one record type. Each map
 * has a holder class whose metadata describes keys with en_2.FIXED64 and default 0L, and values
 * with en_2.MESSAGE and the value type's DEFAULT_INSTANCE. The description request of a(int,
 * Object) lists these metadata objects in field order, each one after an empty string. The
 * constructor starts every map at ce_2.a. The other requests follow the same pattern as the record
 * classes: memoized state, new instance, builder, default instance and double-checked parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class RecordRegistry extends ap_2<RecordRegistry, RecordRegistry.Builder> implements cl_2 {
  
  public ce_2<Long, IndexedNote> indexedNotes;
  /**
   * The holder's static field is built only when the holder class is first used. In the code
   * shown, that happens in the description request, so loading RecordRegistry alone does not start
   * IndexedNote's initialization.
   */
  private static final class IndexedNoteHolder {
    /**
     * Reading IndexedNote.DEFAULT_INSTANCE here first runs IndexedNote's static block, so the
     * value default exists before this metadata is made.
     */
    public static final cc_2<Long, IndexedNote> metadata =
        cc_2.a(en_2.FIXED64, 0L,
            en_2.MESSAGE, IndexedNote.DEFAULT_INSTANCE);
  }
  
  public ce_2<Long, IndexedRecord> indexedRecords;
  private static final class IndexedRecordHolder {
    public static final cc_2<Long, IndexedRecord> metadata =
        cc_2.a(en_2.FIXED64, 0L,
            en_2.MESSAGE, IndexedRecord.DEFAULT_INSTANCE);
  }
  
  public ce_2<Long, IndexedStep> indexedSteps;
  private static final class IndexedStepHolder {
    public static final cc_2<Long, IndexedStep> metadata =
        cc_2.a(en_2.FIXED64, 0L,
            en_2.MESSAGE, IndexedStep.DEFAULT_INSTANCE);
  }
  
  public ce_2<Long, IndexedTrace> indexedTraces;
  private static final class IndexedTraceHolder {
    public static final cc_2<Long, IndexedTrace> metadata =
        cc_2.a(en_2.FIXED64, 0L,
            en_2.MESSAGE, IndexedTrace.DEFAULT_INSTANCE);
  }
  
  public ce_2<Long, IndexedBlock> indexedBlocks;
  private static final class IndexedBlockHolder {
    public static final cc_2<Long, IndexedBlock> metadata =
        cc_2.a(en_2.FIXED64, 0L,
            en_2.MESSAGE, IndexedBlock.DEFAULT_INSTANCE);
  }
  
  public ce_2<Long, PlainRecordC> plainRecordsC;
  private static final class PlainRecordCHolder {
    public static final cc_2<Long, PlainRecordC> metadata =
        cc_2.a(en_2.FIXED64, 0L,
            en_2.MESSAGE, PlainRecordC.DEFAULT_INSTANCE);
  }
  
  public ce_2<Long, PlainRecordE> plainRecordsE;
  private static final class PlainRecordEHolder {
    public static final cc_2<Long, PlainRecordE> metadata =
        cc_2.a(en_2.FIXED64, 0L,
            en_2.MESSAGE, PlainRecordE.DEFAULT_INSTANCE);
  }
  
  public ce_2<Long, MappedRecord> mappedRecords;
  private static final class MappedRecordHolder {
    public static final cc_2<Long, MappedRecord> metadata =
        cc_2.a(en_2.FIXED64, 0L,
            en_2.MESSAGE, MappedRecord.DEFAULT_INSTANCE);
  }
  
  /**
   * This is the only map whose value type comes from the proto package rather than this routing
   * package.
   */
  public ce_2<Long, com.google.android.libraries.navigation.internal.proto.EmptyRequest> externalRecords;
  private static final class ExternalRecordHolder {
    public static final cc_2<Long, com.google.android.libraries.navigation.internal.proto.EmptyRequest> metadata =
        cc_2.a(en_2.FIXED64, 0L,
            en_2.MESSAGE, com.google.android.libraries.navigation.internal.proto.EmptyRequest.DEFAULT_INSTANCE);
  }
  
  public ce_2<Long, PlainRecordA> plainRecordsA;
  private static final class PlainRecordAHolder {
    public static final cc_2<Long, PlainRecordA> metadata =
        cc_2.a(en_2.FIXED64, 0L,
            en_2.MESSAGE, PlainRecordA.DEFAULT_INSTANCE);
  }
  
  public ce_2<Long, PlainRecordF> plainRecordsF;
  private static final class PlainRecordFHolder {
    public static final cc_2<Long, PlainRecordF> metadata =
        cc_2.a(en_2.FIXED64, 0L,
            en_2.MESSAGE, PlainRecordF.DEFAULT_INSTANCE);
  }
  
  public ce_2<Long, PlainRecordD> plainRecordsD;
  private static final class PlainRecordDHolder {
    public static final cc_2<Long, PlainRecordD> metadata =
        cc_2.a(en_2.FIXED64, 0L,
            en_2.MESSAGE, PlainRecordD.DEFAULT_INSTANCE);
  }
  
  public ce_2<Long, IndexedExtra> indexedExtras;
  private static final class IndexedExtraHolder {
    public static final cc_2<Long, IndexedExtra> metadata =
        cc_2.a(en_2.FIXED64, 0L,
            en_2.MESSAGE, IndexedExtra.DEFAULT_INSTANCE);
  }
  
  public ce_2<Long, PlainRecordB> plainRecordsB;
  private static final class PlainRecordBHolder {
    public static final cc_2<Long, PlainRecordB> metadata =
        cc_2.a(en_2.FIXED64, 0L,
            en_2.MESSAGE, PlainRecordB.DEFAULT_INSTANCE);
  }
  
  /**
   * Is 2 until a store request sets it to 0 or 1.
   */
  private byte memoizedIsInitialized = 2;
  public static final RecordRegistry DEFAULT_INSTANCE;
  /**
   * Volatile, so a parser assigned under the class lock is seen fully built by readers that skip
   * the lock.
   */
  private static volatile ct_2<RecordRegistry> PARSER;
  
  /**
   * Method values 1 to 7 map to cases 0 to 6 after the minus one; any other value throws
   * UnsupportedOperationException.
   */
  @Override
  protected final Object a(int method, Object arg) {
    // Generated-message operations, numbered from 1.
    switch (method - 1) {
      case 0: // memoized initialization state
        return memoizedIsInitialized;
      case 1: // store memoized initialization state
        // For example, a(2, null) stores 0, while any non-null argument stores 1.
        memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
        return null;
      case 2: // message info
        // Holds fourteen pairs, each an empty string followed by a holder's metadata, in the same
        // order as the field declarations. Each metadata read here is the first use of its holder,
        // so each holder initializes here once and is then reused.
        final Object[] objects = new Object[] {
          "",
          IndexedNoteHolder.metadata,
          "",
          IndexedRecordHolder.metadata,
          "",
          IndexedStepHolder.metadata,
          "",
          IndexedTraceHolder.metadata,
          "",
          IndexedBlockHolder.metadata,
          "",
          PlainRecordCHolder.metadata,
          "",
          PlainRecordEHolder.metadata,
          "",
          MappedRecordHolder.metadata,
          "",
          ExternalRecordHolder.metadata,
          "",
          PlainRecordAHolder.metadata,
          "",
          PlainRecordFHolder.metadata,
          "",
          PlainRecordDHolder.metadata,
          "",
          IndexedExtraHolder.metadata,
          "",
          PlainRecordBHolder.metadata,
        };
        String info = "";
        return ap_2.a(DEFAULT_INSTANCE, info, objects);
      case 3: // new instance
        return new RecordRegistry();
      case 4: // new builder
        return new Builder();
      case 5: // default instance
        return DEFAULT_INSTANCE;
      case 6: // lazily created parser
        ct_2<RecordRegistry> parser = PARSER;
        if (parser == null) {
          // Re-checking PARSER under the lock keeps two threads that both saw null from building
          // two parsers.
          synchronized (RecordRegistry.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ap_2.a_2<RecordRegistry>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }
  
  public static final class Builder extends ap_2.b_2<RecordRegistry, Builder>
      implements cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  
  /**
   * Gives all fourteen map fields the same static ce_2.a value. New instances and DEFAULT_INSTANCE
   * both come from here, so they start alike.
   */
  private RecordRegistry() {
    indexedNotes = ce_2.a;
    indexedRecords = ce_2.a;
    indexedSteps = ce_2.a;
    indexedTraces = ce_2.a;
    indexedBlocks = ce_2.a;
    plainRecordsC = ce_2.a;
    plainRecordsE = ce_2.a;
    mappedRecords = ce_2.a;
    externalRecords = ce_2.a;
    plainRecordsA = ce_2.a;
    plainRecordsF = ce_2.a;
    plainRecordsD = ce_2.a;
    indexedExtras = ce_2.a;
    plainRecordsB = ce_2.a;
  }
  
  static {
    // DEFAULT_INSTANCE is built through the private constructor, so it holds ce_2.a in every map
    // field.
    DEFAULT_INSTANCE = new RecordRegistry();
    ap_2.a(RecordRegistry.class, DEFAULT_INSTANCE);
  }
  
}
