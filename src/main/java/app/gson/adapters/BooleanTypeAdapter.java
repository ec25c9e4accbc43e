/*
 * Reads a JSON value leniently as a boolean. Null becomes false. A string is false when
 * NumberParser.isZero accepts it, and otherwise goes through Boolean.parseBoolean. A number is
 * true only when it equals one. Type mismatches and any exception are reported to
 * ParseErrorLogger, and the result falls back to false. Writing emits the value unchanged.
 */
package app.gson.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import tech.alsanix.adapter.NumberParser;
import tech.alsanix.adapter.ParseErrorLogger;

import java.io.IOException;

class BooleanTypeAdapter extends TypeAdapter<Boolean> {
  @Override public Boolean read(JsonReader reader) throws IOException {
    try {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return false;
      } else if (reader.peek() == JsonToken.STRING) {
        String s = reader.nextString();
        if (NumberParser.isZero(s)) {
          return false;
        }
        // Boolean.parseBoolean is true only for "true" in any letter case, so "1", "yes" or "" all
        // read as false.
        return Boolean.parseBoolean(s);
      } else if (reader.peek() == JsonToken.NUMBER) {
        ParseErrorLogger.reportNumberException(ParseErrorLogger.typeNames.get(JsonToken.BOOLEAN), ParseErrorLogger.typeNames.get(JsonToken.NUMBER));
        String n = reader.nextString();
        // Decimal or exponent forms are compared as doubles, so "1.0" and "1e0" give true and
        // "0.5" gives false. Plain integers must be exactly "1", so "01" and "2" give false.
        return n.contains(".") || n.contains("e") || n.contains("E") ? Double.compare(Double.parseDouble(n), 1.0) == 0 :
            n.equals("1");
      }
      // Only a BOOLEAN token is left as a valid case here. Any other token makes nextBoolean
      // throw, and the catch below handles that.
      return reader.nextBoolean();
    } catch (Exception e) {
      ParseErrorLogger.reportNumberException(ParseErrorLogger.typeNames.get(JsonToken.BOOLEAN), ParseErrorLogger.typeNames.get(JsonToken.NULL));
      ParseErrorLogger.reportOtherCrash(ParseErrorLogger.typeNames.get(JsonToken.BOOLEAN), e);
      reader.nextString();
    }
    return false;
  }

  @Override public void write(JsonWriter writer, Boolean value) throws IOException {
    // JsonWriter.value(Boolean) writes JSON null when the value is null.
    writer.value(value);
  }

}
