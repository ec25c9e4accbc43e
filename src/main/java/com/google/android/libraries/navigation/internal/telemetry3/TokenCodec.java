/*
 * Converts between string tokens and Waypoint2 messages. The first character picks the format: 0
 * or 2 means the remainder is a Base64 serialized message, 1 means comma-separated flag:value
 * text, and anything else is rejected. Every parse failure returns null rather than throwing.
 * encode only produces the serialized form, choosing the 2 prefix when bit 4 of bitField0_ is set.
 */
package com.google.android.libraries.navigation.internal.telemetry3;

import com.google.android.libraries.navigation.internal.aaz.a_2;
import com.google.android.libraries.navigation.internal.style.ae;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bj_2;
import com.google.android.libraries.navigation.internal.keys.KeyCodec;
import com.google.android.libraries.navigation.internal.logging.LogHelper;
import com.google.android.libraries.navigation.internal.navstate.Geo;
import com.google.android.libraries.navigation.internal.routing.Route.Waypoint2;

/**
 * Encodes and decodes waypoint tokens.
 */
public final class TokenCodec {

  public static Waypoint2 parse(String token) {

    // A null token, an empty token, or one with an unknown first character all yield null.
    if (token == null) {
      return null;
    }

    // Both prefixes decode the same way, so the prefix encode chose does not affect parsing.
    if (token.startsWith("0") || token.startsWith("2")) {
      return decodeProto(token.substring(1));
    }

    if (token.startsWith("1")) {
      return parseParts(token.substring(1));
    }

    return null;
  }

  private static Waypoint2 decodeProto(String encoded64) {
    try {
      // Malformed Base64 raises IllegalArgumentException, which is logged; a bj_2 failure from
      // parsing returns null without logging.
      byte[] protoBytes = a_2.b.b(encoded64);
      ae registry = ae.a();
      return ap_2.a(Waypoint2.DEFAULT_INSTANCE, protoBytes, registry);
    } catch (bj_2 nevermind) {
      // Not a valid proto; fall through to null.
    } catch (IllegalArgumentException m) {
      // The given string is not valid Base64.
      LogHelper.warn("Bad Base64 string: %s %s", encoded64, m);
    }
    return null;
  }

  // Parses comma separated "<flag>:<value>" parts.
  private static Waypoint2 parseParts(String encoded) {
    Waypoint2.Builder builder = (Waypoint2.Builder) Waypoint2.DEFAULT_INSTANCE.o();

    // Parts look like i:5,t:120. The flags i, e, t, y, s and r set startIndex, speed, distance,
    // duration, count and heading, each with its own presence bit. The flag p sets a segment
    // decoded by KeyCodec. Repeated flags overwrite earlier values.
    for (String part : encoded.split(",")) {
      // A part shorter than 3 characters or without a colon second rejects the whole token; this
      // also catches an empty remainder, since splitting an empty string yields one empty part.
      if (part.length() < 3 || part.charAt(1) != ':') {
        return null;
      }
      char flag = part.charAt(0);
      String value = part.substring(2);
      try {
        switch (flag) {
          case 'i': {
            // Integer.parseInt accepts a sign but rejects overflow or non-digits, and the
            // NumberFormatException is turned into null below.
            int parsed = Integer.parseInt(value);
            if (!builder.b.y()) {
              builder.o();
            }
            Waypoint2 waypoint = (Waypoint2) builder.b;
            waypoint.bitField0_ |= 1;
            waypoint.startIndex_ = parsed;
            break;
          }
          case 'e': {
            int parsed = Integer.parseInt(value);
            if (!builder.b.y()) {
              builder.o();
            }
            Waypoint2 waypoint = (Waypoint2) builder.b;
            waypoint.bitField0_ |= 0x20;
            waypoint.speed_ = parsed;
            break;
          }
          case 't': {
            int parsed = Integer.parseInt(value);
            if (!builder.b.y()) {
              builder.o();
            }
            Waypoint2 waypoint = (Waypoint2) builder.b;
            waypoint.bitField0_ |= 8;
            waypoint.distance_ = parsed;
            break;
          }
          case 'y': {
            int parsed = Integer.parseInt(value);
            if (!builder.b.y()) {
              builder.o();
            }
            Waypoint2 waypoint = (Waypoint2) builder.b;
            waypoint.bitField0_ |= 0x10;
            waypoint.duration_ = parsed;
            break;
          }
          case 's': {
            int parsed = Integer.parseInt(value);
            if (!builder.b.y()) {
              builder.o();
            }
            Waypoint2 waypoint = (Waypoint2) builder.b;
            waypoint.bitField0_ |= 0x80;
            waypoint.count_ = parsed;
            break;
          }
          case 'r': {
            int parsed = Integer.parseInt(value);
            if (!builder.b.y()) {
              builder.o();
            }
            Waypoint2 waypoint = (Waypoint2) builder.b;
            waypoint.bitField0_ |= 0x40;
            waypoint.heading_ = parsed;
            break;
          }
          case 'p': {
            Geo.Segment2 segment = KeyCodec.decodeSegment(value);
            // An undecodable segment rejects the whole token rather than being skipped.
            if (segment == null) {
              return null;
            }
            if (!builder.b.y()) {
              builder.o();
            }
            Waypoint2 waypoint = (Waypoint2) builder.b;
            waypoint.segment_ = segment;
            waypoint.bitField0_ |= 0x800;
            break;
          }
          default:
            return null;
        }
      } catch (NumberFormatException nfe) {
        return null;
      }
    }

    return (Waypoint2) builder.m();
  }

  public static String encode(Waypoint2 wayPointProto) {

    // Bit 4 marks location_ as present, as set by ClientEvent.toFullProto.
    boolean isExtended = (wayPointProto.bitField0_ & 0x4) != 0;

    return (isExtended ? "2" : "0")
        + a_2.b.a().a(wayPointProto.m());
  }
}
