/*
 * Defines a message of five fields that also answers PingOrBuilder's getCount and isEnabled, on
 * the message itself and, by delegation, on its builder. The a method maps one-based operation
 * numbers to results. DEFAULT_INSTANCE is built during class initialization and seeds the builder,
 * and the parser is created once on demand.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class OptionsMessage extends ap_2<
    OptionsMessage, OptionsMessage.Builder> implements PingOrBuilder {
  private OptionsMessage() {
    // limit starts at 16 while strict, verbose, enabled and count keep Java defaults, so on a new
    // instance getCount returns 16 and isEnabled returns false.
    limit = 16;}
  public static final class Builder extends
      ap_2.b_2<
          OptionsMessage, OptionsMessage.Builder> implements PingOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);}
    @Override
    public final int getCount() {
      // Reads through the inherited b cast to OptionsMessage, so the builder reports what that
      // message holds.
      return ((OptionsMessage) b).getCount();}
    @Override
    public final boolean isEnabled() {
      return ((OptionsMessage) b).isEnabled();}}
  @Override
  protected final Object a(
      int method, Object arg0) {
    // Operation numbers are one-based.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
          // Five entries, the same count as the instance fields, go to the inherited static a.
          Object[] objects = new Object[]{
            "", "", "", "", ""
          };
        return a(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: {
        return new OptionsMessage();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        ct_2<OptionsMessage> parser = PARSER;
        if (parser == null) {
          synchronized (OptionsMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new ap_2.a_2<OptionsMessage>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default: {
        throw new UnsupportedOperationException();
      }}}
  public static final OptionsMessage DEFAULT_INSTANCE;
  static {
    OptionsMessage defaultInstance = new OptionsMessage();
    DEFAULT_INSTANCE = defaultInstance;
    a(OptionsMessage.class, defaultInstance);}
  private static volatile ct_2<OptionsMessage> PARSER;
  public int limit;
  public boolean strict;
  public boolean verbose;
  public boolean enabled;
  public int count;
  @Override
  public final int getCount() {
    // Reports limit. For a message with limit 16 and count 5, this yields 16.
    return limit;}
  @Override
  public final boolean isEnabled() {
    return enabled;}}
