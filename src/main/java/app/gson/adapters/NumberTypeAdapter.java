/*
 * Reads a JSON value into a boxed number whose width is set by NumberType, and recovers from
 * mismatched tokens instead of failing. Null, objects, names, arrays and false give a zero of that
 * width, and true gives a one. Strings are parsed by NumberParser, and number tokens by the
 * matching JsonReader call. A NumberFormatException is reported to ParseErrorLogger and also
 * turned into zero. Writing passes the value through.
 */
package app.gson.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;
import com.garvidor.didi.tnet.bff.gsonadapter.NumberType;
import tech.alsanix.adapter.GsonHolder;
import tech.alsanix.adapter.NumberParser;
import tech.alsanix.adapter.ParseErrorLogger;

public class NumberTypeAdapter extends TypeAdapter<Number> {
  /**
   * Set by the creating factory. It chooses both the width of fallback values and which reader
   * call parses the value.
   */
  private NumberType numberType;

  public NumberTypeAdapter(NumberType type) {
    this.numberType = type;
  }

  /**
   * Boxes a zero of the matching width, so a float target receives Float 0.0f rather than an
   * Integer. Any NumberType not listed gets Integer 0.
   */
  private Number defaultValue(NumberType type) {
    switch (type) {
      case NUMBER_TYPE_INT:
        return 0;
      case NUMBER_TYPE_LONG:
        return 0L;
      case NUMBER_TYPE_FLOAT:
        return 0.0f;
      case NUMBER_TYPE_DOUBLE:
        return 0.0d;
      default:
        return 0;
    }
  }

  /** The boxed one of matching width, used for JSON true. */
  private Number oneValue(NumberType type) {
    // INT and any unlisted NumberType give Integer 1.
    switch (type) {
      case NUMBER_TYPE_LONG:
        return 1L;
      case NUMBER_TYPE_FLOAT:
        return 1.0f;
      case NUMBER_TYPE_DOUBLE:
        return 1.0d;
      default:
        return 1;
    }
  }

  @Override
  public Number read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
    // Every branch that needs a fallback only sets this flag, so a single return below produces
    // the typed zero.
    boolean defaultValue = false;

    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      defaultValue = true;
    } else if (in.peek() == JsonToken.BEGIN_OBJECT) { // 出错，则返回默认值，不做处理
      ParseErrorLogger.reportNumberException(ParseErrorLogger.typeNames.get(numberType), ParseErrorLogger.typeNames.get(JsonToken.BEGIN_OBJECT));
      GsonHolder.skipObject(in);
      defaultValue = true;
    } else if (in.peek() == JsonToken.NAME) {
      ParseErrorLogger.reportNumberException(ParseErrorLogger.typeNames.get(numberType), ParseErrorLogger.typeNames.get(JsonToken.NAME));
      in.nextName();
      defaultValue = true;
    } else if (in.peek() == JsonToken.BOOLEAN) {
      ParseErrorLogger.reportNumberException(ParseErrorLogger.typeNames.get(numberType), ParseErrorLogger.typeNames.get(JsonToken.BOOLEAN));
      if (in.nextBoolean()) {
        // Here true becomes a one of the target type, matching the typed zeros used elsewhere.
        return oneValue(numberType); // 1、代表类型对应的true，0 代表类型对应的false
      } else {
        defaultValue = true;
      }
    } else if (in.peek() == JsonToken.BEGIN_ARRAY) { // 出错，则返回默认值，不做处理
      ParseErrorLogger.reportNumberException(ParseErrorLogger.typeNames.get(numberType), ParseErrorLogger.typeNames.get(JsonToken.BEGIN_ARRAY));
      GsonHolder.skipArray(in);
      defaultValue = true;
    }

    if (defaultValue) {
      return defaultValue(numberType);
    }

    // Tokens not matched above reach here, normally STRING or NUMBER. Other kinds make the reader
    // calls throw IllegalStateException, which this catch does not handle.
    try {
      switch (numberType) {
        case NUMBER_TYPE_INT:
          if (in.peek() == JsonToken.STRING) {
            return NumberParser.parseInt(in.nextString());
          }
          // JsonReader.nextInt throws NumberFormatException when the value is not an exact int,
          // such as 1.5 or 3000000000, so these inputs end in the catch and yield 0.
          return in.nextInt();
        case NUMBER_TYPE_LONG:
          if (in.peek() == JsonToken.STRING) {
            return NumberParser.parseLong(in.nextString());
          }
          return in.nextLong();
        case NUMBER_TYPE_DOUBLE:
          if (in.peek() == JsonToken.STRING) {
            return NumberParser.parseDouble(in.nextString());
          }
          return in.nextDouble();
        case NUMBER_TYPE_FLOAT:
          if (in.peek() == JsonToken.STRING) {
            return NumberParser.parseFloat(in.nextString());
          }
          // Narrowing from double can lose precision. Magnitudes beyond the float range, such as
          // 1e39, become Infinity.
          return (float) in.nextDouble();
        default:
          // Any other NumberType is read as a long.
          return in.nextLong();
      }
    } catch (NumberFormatException e) {
      ParseErrorLogger.reportNumberException(ParseErrorLogger.typeNames.get(numberType), ParseErrorLogger.typeNames.get(JsonToken.NULL));
      in.nextString();
      ParseErrorLogger.reportOtherCrash(ParseErrorLogger.typeNames.get(numberType), e);
      // Returns a zero of the configured width, as the other fallbacks do.
      return defaultValue(numberType);
    }
  }

  @Override
  public void write(com.google.gson.stream.JsonWriter out, Number value) throws java.io.IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    // JsonWriter.value(Number) writes the number as given, with no conversion to the configured
    // width.
    out.value(value);
  }
}
