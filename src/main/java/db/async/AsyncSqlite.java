/*
 * Exposes a single process-wide facade that runs content-provider query, insert, update and delete
 * calls off the caller's thread and reports each outcome to a listener. Each public method
 * forwards to one AsyncSqliteHandler, passing its own EVENT_ARG constant as the token and a null
 * cookie. So a listener always sees token 1 for query, 2 for insert, 3 for update and 4 for
 * delete, and a null cookie. Callbacks arrive on the looper of the thread that made the first
 * getInstance call, because that call builds the handler.
 */
package db.async;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

public final class AsyncSqlite {

    /**
     * Built once per singleton through Handler's no-argument constructor, so the first getInstance
     * call must come from a thread that has a Looper.
     */
    private final AsyncSqliteHandler handler;

    private static AsyncSqlite instance;

    private AsyncSqlite(Context context) {
        this.handler = new AsyncSqliteHandler(context.getContentResolver());
    }

    /**
     * Only the first call's context is used to obtain the ContentResolver; contexts passed later
     * are ignored.
     */
    public synchronized static AsyncSqlite getInstance(Context context) {
        if (instance == null) {
            instance = new AsyncSqlite(context);
        }

        return instance;
    }

    public void delete(@RequiresPermission.Write @NonNull Uri uri,
                       @Nullable String where, @Nullable String[] selectionArgs,
                       DeleteListener listener) {

        this.handler.startDelete(AsyncSqliteHandler.EVENT_ARG_DELETE, null,
                uri, where, selectionArgs, listener);
    }

    public void insert(@RequiresPermission.Write @NonNull Uri uri,
                       @Nullable ContentValues values,
                       InsertListener listener) {

        this.handler.startInsert(AsyncSqliteHandler.EVENT_ARG_INSERT, null,
                uri, values, listener);
    }

    /**
     * The cursor given to onQueryComplete is closed as soon as that callback returns, so it must
     * be read inside the callback.
     */
    public void query(@RequiresPermission.Read @NonNull Uri uri,
                      @Nullable String[] projection,
                      @Nullable String selection,
                      @Nullable String[] selectionArgs,
                      @Nullable String orderBy,
                      QueryListener listener) {

        this.handler.startQuery(AsyncSqliteHandler.EVENT_ARG_QUERY, null,
                uri, projection, selection, selectionArgs, orderBy, listener);
    }

    public void update(@RequiresPermission.Write @NonNull Uri uri,
                       @Nullable ContentValues values,
                       @Nullable String where,
                       @Nullable String[] selectionArgs,
                       UpdateListener listener) {

        this.handler.startUpdate(AsyncSqliteHandler.EVENT_ARG_UPDATE, null,
                uri, values, where, selectionArgs, listener);
    }

    public interface BaseListener {
        void onFailure();
    }

    public interface QueryListener extends BaseListener {
        void onQueryComplete(int token, Object cookie, Cursor cursor);
    }

    public interface InsertListener extends BaseListener {
        void onInsertComplete(int token, Object cookie, Uri uri);
    }

    public interface UpdateListener extends BaseListener {
        void onUpdateComplete(int token, Object cookie, int result);
    }

    public interface DeleteListener extends BaseListener {
        void onDeleteComplete(int token, Object cookie, int result);
    }
}
