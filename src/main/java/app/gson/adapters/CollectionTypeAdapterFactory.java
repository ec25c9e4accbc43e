/*
 * Gson factory whose collection adapter never fails on a non-array value. create declines, by
 * returning null, for a fixed list of scalar and library types, for arrays and for anything that
 * is not a Collection. For everything else it resolves the element type, gets that type's adapter
 * from gson, and pairs it with an ObjectConstructor. CollectionAdapter then reads a JSON array
 * element by element into a freshly constructed collection. Null or any other token kind yields an
 * empty collection instead, and mismatches are reported to ParseErrorLogger. Writing emits an
 * array, or JSON null for a null collection.
 */
package app.gson.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import tech.alsanix.adapter.GsonHolder;
import tech.alsanix.adapter.ParseErrorLogger;

import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public class CollectionTypeAdapterFactory implements TypeAdapterFactory {
  /**
   * Supplies the ObjectConstructor that makes each new collection instance returned by reads.
   */
  private final ConstructorConstructor constructorConstructor;

  public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
    this.constructorConstructor = constructorConstructor;
  }

  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    Type type = typeToken.getType();
    Class<? super T> rawType = typeToken.getRawType();

    // The list is rebuilt on every create call. contains compares by equals, so only these exact
    // classes match; subclasses are not covered by a listed parent, which is why Time, Timestamp
    // and java.sql.Date appear next to Date.
    List<Class> primitiveTypes = new ArrayList<Class>();
    primitiveTypes.add(String.class);
    primitiveTypes.add(Integer.class);
    primitiveTypes.add(Boolean.class);
    primitiveTypes.add(Byte.class);
    primitiveTypes.add(Short.class);
    primitiveTypes.add(Long.class);
    primitiveTypes.add(Double.class);
    primitiveTypes.add(Float.class);
    primitiveTypes.add(Number.class);
    primitiveTypes.add(AtomicInteger.class);
    primitiveTypes.add(AtomicBoolean.class);
    primitiveTypes.add(AtomicLong.class);
    primitiveTypes.add(AtomicLongArray.class);
    primitiveTypes.add(AtomicIntegerArray.class);

    primitiveTypes.add(Character.class);
    primitiveTypes.add(StringBuilder.class);
    primitiveTypes.add(StringBuffer.class);
    primitiveTypes.add(BigDecimal.class);
    primitiveTypes.add(BigInteger.class);
    primitiveTypes.add(URL.class);
    primitiveTypes.add(URI.class);

    primitiveTypes.add(UUID.class);
    primitiveTypes.add(Currency.class);
    primitiveTypes.add(Locale.class);
    primitiveTypes.add(InetAddress.class);
    primitiveTypes.add(BitSet.class);

    primitiveTypes.add(Date.class);
    primitiveTypes.add(GregorianCalendar.class);
    primitiveTypes.add(Calendar.class);
    primitiveTypes.add(Time.class);
    primitiveTypes.add(java.sql.Date.class);
    primitiveTypes.add(Timestamp.class);
    primitiveTypes.add(Class.class);

    // Returning null tells Gson this factory does not handle the type, so Gson moves on to its
    // other factories.
    if (primitiveTypes.contains(rawType)) {
      return null;
    }

    // Arrays show up in two forms: a GenericArrayType such as List<String>[], or a plain Class
    // whose isArray is true, such as String[].
    if ((typeToken.getType() instanceof GenericArrayType) ||
        (typeToken.getType() instanceof Class && ((Class) typeToken.getType())
            .isArray())) {
      return null; // 如果是数组对象，则不使用该自定义解析器
    }

    if (!Collection.class.isAssignableFrom(rawType)) {
      return null;
    }

    // Resolves the element type from the declared type, for example List<String> gives String,
    // while a raw List gives Object.
    Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
    // Element reading and writing go through whatever adapter gson has for the element type, so
    // any lenient element adapters registered with gson also apply inside collections.
    TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
    ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);

    // The element type is only known at runtime, so the adapter is built through a raw, unchecked
    // constructor call.
    @SuppressWarnings({"unchecked", "rawtypes"})
    TypeAdapter<T> result = new CollectionAdapter(gson, elementType, elementTypeAdapter, constructor);
    return result;
  }

  /**
   * Reads and writes one collection type. Its element adapter and constructor are fixed at
   * creation and reused for every value.
   */
  private static final class CollectionAdapter<E> extends TypeAdapter<Collection<E>> {
    private final TypeAdapter<E> elementAdapter;
    private final ObjectConstructor<? extends Collection<E>> constructor;

    public CollectionAdapter(Gson context, Type elementType,
                             TypeAdapter<E> elementAdapter,
                             ObjectConstructor<? extends Collection<E>> constructor) {
      // The delegate is wrapped so that writing can pick an adapter from each element's runtime
      // class. Reading passes straight through to the delegate.
      this.elementAdapter =
          new ElementTypeAdapter<E>(context, elementAdapter, elementType);
      this.constructor = constructor;
    }

    @Override
    public Collection<E> read(JsonReader in) throws IOException {
      // JSON null gives an empty collection rather than null, so a field read through this adapter
      // is not left null.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return constructor.construct();
      }

      // Each branch from here consumes the unexpected value and returns an empty collection. For
      // example, {"tags":"a"} makes the STRING branch read "a" and leaves tags empty.
      if (in.peek() == JsonToken.BEGIN_OBJECT) {
        GsonHolder.skipObject(in);
        ParseErrorLogger.reportNumberException(ParseErrorLogger.typeNames.get(JsonToken.BEGIN_ARRAY), ParseErrorLogger.typeNames.get(JsonToken.BEGIN_OBJECT));
        return constructor.construct(); // 出错，则返回空List，不做处理
      }

      if (in.peek() == JsonToken.NUMBER) {
        ParseErrorLogger.reportNumberException(ParseErrorLogger.typeNames.get(JsonToken.BEGIN_ARRAY), ParseErrorLogger.typeNames.get(JsonToken.NUMBER));
        in.nextDouble();
        return constructor.construct(); // 出错，则返回空List，不做处理
      }

      if (in.peek() == JsonToken.STRING) {
        ParseErrorLogger.reportNumberException(ParseErrorLogger.typeNames.get(JsonToken.BEGIN_ARRAY), ParseErrorLogger.typeNames.get(JsonToken.STRING));
        in.nextString();
        return constructor.construct(); // 出错，则返回空List，不做处理
      }

      if (in.peek() == JsonToken.NAME) {
        ParseErrorLogger.reportNumberException(ParseErrorLogger.typeNames.get(JsonToken.BEGIN_ARRAY), ParseErrorLogger.typeNames.get(JsonToken.NAME));
        in.nextName();
        return constructor.construct(); // 出错，则返回空List，不做处理
      }

      if (in.peek() == JsonToken.BOOLEAN) {
        ParseErrorLogger.reportNumberException(ParseErrorLogger.typeNames.get(JsonToken.BEGIN_ARRAY), ParseErrorLogger.typeNames.get(JsonToken.BOOLEAN));
        in.nextBoolean();
        return constructor.construct(); // 出错，则返回空List，不做处理
      }

      // Tokens that no branch above matched reach here, normally BEGIN_ARRAY. Any other token
      // makes beginArray throw. For [1,2], two elements are read and added in document order.
      Collection<E> collection = constructor.construct();
      in.beginArray();
      while (in.hasNext()) {
        E instance = elementAdapter.read(in);
        // Whether a duplicate element is kept depends on the constructed collection; for example,
        // a Set keeps only one copy.
        collection.add(instance);
      }
      in.endArray();
      return collection;
    }

    @Override
    public void write(JsonWriter out, Collection<E> collection) throws IOException {
      // This is asymmetric with read: a null collection is written as JSON null, but reading JSON
      // null yields an empty collection.
      if (collection == null) {
        out.nullValue();
        return;
      }

      out.beginArray();
      for (E element : collection) {
        elementAdapter.write(out, element);
      }
      out.endArray();
    }
  }
}
