/*
 * Runs content-provider queries and turns their failures into this package's checked exceptions. b
 * wraps ContentResolver.query in a lambda and hands it to a, which runs it and rethrows
 * InvocationTargetException or SecurityException as d_2 and SQLiteException as c_2; other runtime
 * exceptions pass through unchanged.
 */
package com.google.android.libraries.navigation.internal.hj;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import java.lang.reflect.InvocationTargetException;

public final class b_2 {
  private final ContentResolver a;

  public b_2(Context context) {
    a = context.getContentResolver();
  }

  // Maps provider and security failures to d_2 and SQLite failures to c_2.
  private static Cursor a(
      e_2<Cursor> queryThunk) throws d_2, c_2 {
    try {
      return queryThunk.a();
    } catch (InvocationTargetException | SecurityException e) {
      throw new d_2(e);
    } catch (SQLiteException e) {
      throw new c_2(e);
    }
  }

  @SuppressLint("Recycle")
  public final Cursor b(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) throws d_2, c_2 {

    // The cursor is returned open, so the caller owns it and must close it; the suppression above
    // silences the lint warning about that.
    return a(() -> a.query(uri, projection, selection, selectionArgs, sortOrder));
  }
}
