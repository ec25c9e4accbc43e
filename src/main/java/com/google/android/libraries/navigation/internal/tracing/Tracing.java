package com.google.android.libraries.navigation.internal.tracing;

import androidx.tracing.Trace;

import com.google.android.libraries.navigation.internal.providers.SpanName;
import com.google.android.libraries.navigation.internal.tracecontext.ApiPermission;
import com.google.android.libraries.navigation.internal.tracecontext.Permissions;

/** Creates trace {@link Span spans}. */
public final class Tracing {
  /**
   * One shared instance suffices because the no-op span has no state.
   */
  private static final Span noOpSpan = new NoOpSpan();

  /**
   * Begins a span named {@code label}: a restricted span if permitted, otherwise a system trace
   * section if tracing is enabled, otherwise a no-op span.
   */
  public static final Span begin(String label) {
    // Restricted permission is checked first, so system tracing is only used without it.
    return Permissions.isGranted(ApiPermission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
        ? beginRestricted(label)
        : Trace.isEnabled() ? TraceSpan.begin(label) : noOpSpan;
  }

  /**
   * Generates a span with a label based on the given {@code Object}.
   *
   * <p>A {@link Labeled} object supplies the label suffix; otherwise the object's class does.
   */
  public static Span begin2(String label, Object object) {
    // Unlike begin(String, Object), a non-Labeled object goes through begin(String, Class), which
    // under permission labels with the full class name.
    return object instanceof Labeled
        ? begin(label, ((Labeled) object).getLabel())
        : begin(label, object.getClass());
  }

  private static Span beginRestricted(String label) {
    return new DelegatingSpan(
        Permissions.beginSpan(label, ApiPermission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS));
  }

  /**
   * Generates a span with a label based on the given {@link SpanName}.
   *
   * <p>The span's label will be of the format {@code label + SpanName}.
   */
  public static Span begin(String label, SpanName spanName) {
    if (Permissions.isGranted(ApiPermission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
      // Label is the plain concatenation, for example "Load" + a name printing as "Tile" gives
      // "LoadTile".
      return beginRestricted(label + spanName);
    }
    return Trace.isEnabled() ? TraceSpan.begin(label + spanName) : noOpSpan;
  }

  /**
   * Generates a span with a label based on the given {@code Class<T>}.
   *
   * <p>The span's label is {@code label + clazz.getName()} for restricted spans and
   * {@code label + clazz.getSimpleName()} otherwise.
   */
  private static <T> Span begin(String label, Class<T> clazz) {
    if (Permissions.isGranted(ApiPermission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
      // Restricted spans get the fully qualified name, system sections the short one, for example
      // "a.b.Foo" against "Foo".
      return beginRestricted(label + clazz.getName());
    }
    return Trace.isEnabled() ? TraceSpan.begin(label + clazz.getSimpleName()) : noOpSpan;
  }

  /**
   * Generates a span with a label based on the name of the given {@link Enum}.
   *
   * <p>The span's label will be of the format {@code label + enumeration.name()}.
   */
  public static <E extends Enum<E>> Span begin(String label, Enum<E> enumeration) {
    if (Permissions.isGranted(ApiPermission.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
      return beginRestricted(label + enumeration.name());
    }
    return Trace.isEnabled() ? TraceSpan.begin(label + enumeration.name()) : noOpSpan;
  }

  /**
   * Generates a span with a label based on the simple name of the given {@code Object}.
   *
   * <p>The span's label will be of the format {@code label + object.getClass().getSimpleName()}.
   */
  public static Span begin(String label, Object object) {
    // Without a Labeled object this overload never takes the restricted path, even when permission
    // is granted.
    if (object instanceof Labeled) {
      return begin(label, ((Labeled) object).getLabel());
    }
    return Trace.isEnabled() ? TraceSpan.begin(label + object.getClass().getSimpleName()) : noOpSpan;
  }

  /**
   * Returns whether {@code permission} is granted.
   */
  public static boolean hasPermission(ApiPermission permission) {
    return Permissions.isGranted(permission);
  }
}
