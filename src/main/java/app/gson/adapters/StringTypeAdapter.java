/*
 * Reads any JSON value as a non-null String. Null becomes "", booleans become "true" or "false",
 * and numbers keep their literal text. Objects, names and arrays are reported to ParseErrorLogger,
 * skipped, and read as "". Unlike the numeric and boolean adapters, any exception is reported,
 * printed and then rethrown to the caller. Writing emits the value unchanged.
 */
package app.gson.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import tech.alsanix.adapter.GsonHolder;
import tech.alsanix.adapter.ParseErrorLogger;

import java.io.IOException;

class StringTypeAdapter extends TypeAdapter<String> {
  @Override public String read(JsonReader reader) throws IOException {
    try {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return "";
      } else if (reader.peek() == JsonToken.BOOLEAN) {
        return Boolean.toString(reader.nextBoolean());
      } else if (reader.peek() == JsonToken.NUMBER) {
        // nextString returns a number's literal text unchanged, so 1.50 reads as "1.50" and 1e3 as
        // "1e3".
        return reader.nextString();
      } else if (reader.peek() == JsonToken.BEGIN_OBJECT) {
        ParseErrorLogger.reportNumberException(ParseErrorLogger.typeNames.get(JsonToken.STRING), ParseErrorLogger.typeNames.get(JsonToken.BEGIN_OBJECT));
        GsonHolder.skipObject(reader);
        return "";
      } else if (reader.peek() == JsonToken.NAME) {
        ParseErrorLogger.reportNumberException(ParseErrorLogger.typeNames.get(JsonToken.STRING), ParseErrorLogger.typeNames.get(JsonToken.NAME));
        reader.nextName();
        return "";
      } else if (reader.peek() == JsonToken.BEGIN_ARRAY) {
        ParseErrorLogger.reportNumberException(ParseErrorLogger.typeNames.get(JsonToken.STRING), ParseErrorLogger.typeNames.get(JsonToken.BEGIN_ARRAY));
        GsonHolder.skipArray(reader);
        return "";
      }
      // STRING tokens return their content here. END_OBJECT, END_ARRAY and END_DOCUMENT make
      // nextString throw, which the catch reports and rethrows.
      return reader.nextString();
    } catch (Exception e) {
      ParseErrorLogger.reportOtherCrash(ParseErrorLogger.typeNames.get(JsonToken.STRING), e);
      e.printStackTrace();
      throw e;
    }
  }

  @Override public void write(JsonWriter writer, String value) throws IOException {
    // JsonWriter.value(String) writes JSON null when the value is null.
    writer.value(value);
  }


}
