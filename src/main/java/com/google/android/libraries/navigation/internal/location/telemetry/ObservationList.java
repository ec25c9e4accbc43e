/*
 * Defines a message that carries a list of ObservationEvent messages, plus a builder whose two
 * addObservations overloads append to it. Every new instance starts with the shared
 * ProtobufArrayList.EMPTY_LIST. Each append calls ensureMutable, which swaps in a mutableCopy when
 * the list's c() check fails, and only then adds. The index-dispatched method a supplies schema
 * info, instances, builders, the default instance and a lazily created parser.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

public final class ObservationList
    extends GeneratedMessageLite<ObservationList, ObservationList.Builder>
    implements MessageLiteOrBuilder {

  private static volatile Parser<ObservationList> PARSER;
  public static final ObservationList DEFAULT_INSTANCE;

  /**
   * Starts as the raw shared empty list cast to the element type. All fresh instances, the default
   * one included, refer to this same list object until ensureMutable replaces it.
   */
  public ProtobufList<ObservationEvent> observations =
      (ProtobufList<ObservationEvent>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;

  static {
    ObservationList defaultInstance = new ObservationList();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ObservationList.class, defaultInstance);
  }

  private ObservationList() {}

  public static final class Builder
      extends GeneratedMessageLite.Builder<ObservationList, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(ObservationList.DEFAULT_INSTANCE);
    }

    public Builder addObservations(ObservationEvent value) {
      if (!this.b.y()) {
        o();
      }
      ObservationList instance = (ObservationList) this.b;
      // getClass() is called only for its side effect. A null value throws NullPointerException
      // here, before the list is touched, so a null never enters the list.
      value.getClass();
      instance.ensureMutable();
      instance.observations.add(value);
      return this;
    }

    public Builder addObservations(ObservationEvent.Builder builderForValue) {
      if (!this.b.y()) {
        o();
      }
      ObservationList instance = (ObservationList) this.b;
      // The result of builderForValue.m() is cast to ObservationEvent. It then goes through the
      // same null check and append as the other overload.
      ObservationEvent value = (ObservationEvent) (GeneratedMessageLite) builderForValue.m();
      value.getClass();
      instance.ensureMutable();
      instance.observations.add(value);
      return this;
    }
  }

  @Override
  protected final Object a(int n, Object arg) {
    // Generated-message operations selected by index.
    switch (n - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE, 
            "",
            new Object[] { "", ObservationEvent.class });
      case 3:
        return new ObservationList();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        var p = PARSER;
        if (p == null) {
          synchronized (ObservationList.class) {
            p = PARSER;
            if (p == null) {
              p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = p;
            }
          }
        }
        return p;
      default:
        throw new UnsupportedOperationException();
    }
  }

  final void ensureMutable() {
    var thisList = this.observations;
    // This must run before every add. Appending straight to observations would write into whatever
    // list the field holds, which for a fresh instance is the shared empty list.
    if (!thisList.c()) {
      this.observations = mutableCopy(thisList);
    }
  }
}
