/*
 * Checked exception that DatabaseHelper throws, carrying the underlying SQLite failure as its
 * cause.
 */
package com.google.android.libraries.navigation.internal.database;

public final class DatabaseException extends Exception {
    public DatabaseException(Throwable cause) {
        super(cause);
    }
}
