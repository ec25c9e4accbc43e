package com.google.android.libraries.navigation.internal.compat;

import android.annotation.SuppressLint;
import android.os.WorkSource;

import com.google.android.libraries.navigation.internal.model.ObjectWrapperUnwrapper;

import java.lang.reflect.Method;

/** Utility class for the {@link android.os.WorkSource} class. */
public final class WorkSourceCompat {
  /** Working version of WorkSource.add(int uid). Null if not available. */
  private static final Method addUidMethod;

  /** Working version of WorkSource.add(int uid,String tag). Null if not available. */
  private static final Method addNamedMethod;

  /** Working version of WorkSource.size(). Null if not available. */
  private static final Method sizeMethod;
  /** Working version of WorkSource.isEmpty. Null if not available. */
  private static final Method isEmptyMethod;

  static {
    // Cache the working methods.
    android.os.Process.myUid();
    // The unused lookups run only for their side effects; if any of them throws, class
    // initialization fails.
    addUidMethod = findAddUidMethod();
    addNamedMethod = findAddNamedMethod();
    sizeMethod = findSizeMethod();
    findGetMethod();
    findGetNameMethod();
    findCreateWorkChainMethod();
    findAddNodeMethod();
    isEmptyMethod = findIsEmptyMethod();
  }

  /**
   * Returns null when WorkSource has no public add(int), so callers must null-check before
   * invoking.
   */
  private static Method findAddUidMethod() {
    Method addMethod;
    try {
      addMethod = WorkSource.class.getMethod("add", int.class);
    } catch (Exception e) {
      addMethod = null;
    }
    return addMethod;
  }

  private static Method findSizeMethod() {
    Method sizeMethod;
    try {
      sizeMethod = WorkSource.class.getMethod("size");
    } catch (Exception e) {
      sizeMethod = null;
    }
    return sizeMethod;
  }

  private static int sizeOf(WorkSource ws) {
    if (sizeMethod != null) {
      try {
        // Any reflection failure or a non-Integer result makes this fall through to 0, which
        // isEmpty then reads as empty.
        return (Integer) ObjectWrapperUnwrapper.unwrap(sizeMethod.invoke(ws));
      } catch (Exception e) {
        // ignore
      }
    }
    // Zero is also returned when size() is unavailable, so an unknown size is reported as empty.
    return 0;
  }

  private static Method findGetMethod() {
    Method getMethod;
    try {
      getMethod = WorkSource.class.getMethod("get", int.class);
    } catch (Exception e) {
      getMethod = null;
    }
    return getMethod;
  }

  private static Method findAddNamedMethod() {
    Method addNamedMethod = null;
    // The lookup runs only on SDKs that report named WorkSource support; otherwise the result is
    // always null.
    if (SdkVersionChecks.supportsNamedWorkSource()) {
      try {
        addNamedMethod = WorkSource.class.getMethod("add", int.class, String.class);
      } catch (Exception e) {
        // ignore and return null
      }
    }
    return addNamedMethod;
  }

  private static Method findGetNameMethod() {
    Method getNameMethod = null;
    if (SdkVersionChecks.supportsNamedWorkSource()) {
      try {
        getNameMethod = WorkSource.class.getMethod("getName", int.class);
      } catch (Exception e) {
        // ignore and return null
      }
    }
    return getNameMethod;
  }

  private static Method findCreateWorkChainMethod() {
    Method createWorkChainMethod = null;
    if (SdkVersionChecks.supportsWorkChains()) {
      try {
        createWorkChainMethod = WorkSource.class.getMethod("createWorkChain");
      } catch (Exception e) {
        // ignore and return null
      }
    }
    return createWorkChainMethod;
  }

  /**
   * WorkChain is a nested class looked up by its binary name, so the '$' separator must stay.
   */
  @SuppressLint("PrivateApi")
  private static Method findAddNodeMethod() {
    Method addNodeMethod = null;
    if (SdkVersionChecks.supportsWorkChains()) {
      try {
        Class<?> workChainClass = Class.forName("android.os.WorkSource$WorkChain");
        addNodeMethod = workChainClass.getMethod("addNode", int.class, String.class);
      } catch (Exception e) {
        // ignore and return null
      }
    }
    return addNodeMethod;
  }

  private static Method findIsEmptyMethod() {
    Method isEmptyMethod = null;
    if (SdkVersionChecks.supportsWorkChains()) {
      try {
        isEmptyMethod = WorkSource.class.getMethod("isEmpty");
        // If setAccessible throws, the catch leaves the field holding the already-found method
        // rather than null.
        isEmptyMethod.setAccessible(true);
      } catch (Exception e) {
        // the method is not available, so return null
      }
    }
    return isEmptyMethod;
  }

  /**
   * Adds the given uid and tag to the destination.
   *
   * <p>Uses WorkSource.add(int uid,String tag) if available, otherwise WorkSource.add(int uid).
   *
   * <p>If neither is available, then does nothing.
   *
   * @param dest the WorkSource to append to
   * @param uid the app uid
   * @param tag the tag to use.
   */
  public static void add(WorkSource dest, int uid, String tag) {
    if (addNamedMethod != null) {
      try {
        // A null tag is replaced with the empty string before the call.
        String newTag = tag != null ? tag : "";
        addNamedMethod.invoke(dest, uid, newTag);
      } catch (Exception e) {
        // ignore
      }
      // Returns even when the named add threw, so a failed named add never retries with add(int).
      return;
    }
    if (addUidMethod != null) {
      try {
        addUidMethod.invoke(dest, uid);
      } catch (Exception e) {
        // ignore
      }
    }
  }

  /**
   * Returns true if the WorkSource is empty. Uses the isEmpty method of WorkSource if available,
   * otherwise calculates the result based on the size.
   *
   * @param workSource the WorkSource to check if it's empty.
   * @return whether the WorkSource is empty.
   */
  public static boolean isEmpty(WorkSource workSource) {
    if (isEmptyMethod != null) {
      try {
        // If the call throws, control falls through to the size check below.
        return (Boolean) ObjectWrapperUnwrapper.unwrap(isEmptyMethod.invoke(workSource));
      } catch (Exception e) {
        // in case of any exception, fall through to the size check.
      }
    }

    return sizeOf(workSource) == 0;
  }
}
