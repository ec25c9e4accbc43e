/*
 * Carries content-resolver calls to one background thread and carries their results back to the
 * thread that owns the handler. A start method packs the arguments into a WorkArgs object and
 * posts it to the worker, with the token in what and the operation kind in arg1. WorkerHandler
 * makes the resolver call, stores the outcome in WorkArgs.result and posts the same object back to
 * replyHandler. handleMessage then turns it into a listener callback, where a null result, or a
 * negative count, becomes onFailure. All instances share one worker looper, so requests from every
 * instance run one at a time in posting order.
 */
package db.async;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.core.log.DriverLogger;

import java.lang.ref.WeakReference;

class AsyncSqliteHandler extends Handler {

    /**
     * Bound to the shared worker looper; messages sent here run on the background thread.
     */
    private Handler workerHandler;
    /**
     * Static so the background thread is started once per process and reused by every instance;
     * the constructor guards its creation with the class lock.
     */
    private static Looper looper;
    /**
     * Held weakly; if the resolver has been collected, the worker drops the request without
     * replying, and no listener is ever called.
     */
    final WeakReference<ContentResolver> resolverRef;

    protected class WorkerHandler extends Handler {

        public WorkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            ContentResolver resolver = resolverRef.get();

            if (resolver == null)
                return;

            AsyncSqliteHandler.WorkArgs args =
                    (AsyncSqliteHandler.WorkArgs)msg.obj;
            // Both values are copied onto the reply below, so handleMessage can pick the listener
            // type and report the same token.
            int token = msg.what;
            int event = msg.arg1;

            switch (event) {
                case EVENT_ARG_QUERY:
                    Cursor cursor = null;
                    try {
                        cursor = resolver.query(args.uri, args.projection,
                                args.selection, args.selectionArgs,
                                args.orderBy);

                        // touch the cursor so it is filled on the worker thread
                        if (cursor != null) {
                            cursor.getCount();
                        }
                    } catch (Exception e) {
                        // A failed query closes any cursor it got and leaves the result null,
                        // which the reply side reports as onFailure.
                        DriverLogger.getInstance().debugWithError(TAG, "Exception thrown during handling EVENT_ARG_QUERY", e);
                        if (cursor != null)
                            cursor.close();
                        cursor = null;
                    }
                    args.result = cursor;
                    break;

                case EVENT_ARG_INSERT:
                    Uri uri;
                    try {
                        uri = resolver.insert(args.uri, args.values);
                    } catch (Exception e) {
                        DriverLogger.getInstance().debugWithError(TAG, "Exception thrown during handling EVENT_ARG_INSERT", e);
                        uri = null;
                    }
                    args.result = uri;
                    break;

                case EVENT_ARG_UPDATE:
                    // Boxed so that failure can be told apart from a count of zero: null stays in
                    // result when update throws.
                    Integer updatedRows = null;

                    try {
                        updatedRows = resolver.update(args.uri, args.values,
                                args.selection, args.selectionArgs);
                    } catch (Exception e) {
                        DriverLogger.getInstance().debugWithError(TAG, "Exception thrown during handling EVENT_ARG_UPDATE", e);
                    }
                    args.result = updatedRows;
                    break;

                case EVENT_ARG_DELETE:
                    Integer deleteRows = null;

                    try {
                        deleteRows = resolver.delete(args.uri, args.selection,
                                args.selectionArgs);
                    } catch (Exception e) {
                        DriverLogger.getInstance().debugWithError(TAG, "Exception thrown during handling EVENT_ARG_DELETE", e);
                    }
                    args.result = deleteRows;
                    break;
            }

            // Runs for any event value, including an unknown one, whose null result the reply side
            // ignores because its switch has no matching case.
            Message reply = args.replyHandler.obtainMessage(token);
            reply.obj = args;
            reply.arg1 = msg.arg1;

            reply.sendToTarget();
        }
    }

    /**
     * Holds one request's inputs and, after the worker runs, its output; the same instance travels
     * to the worker and back again.
     */
    protected static final class WorkArgs {
        public Handler replyHandler;
        public Uri uri;
        public Object cookie;

        public String[] projection;
        public String selection;
        public String[] selectionArgs;
        public String orderBy;
        public ContentValues values;

        public AsyncSqlite.BaseListener listener;

        /**
         * A Cursor for query, a Uri for insert, an Integer row count for update and delete, or
         * null on failure.
         */
        public Object result;
    }

    private static final String TAG = "AsyncSqliteHandler";
    static final int EVENT_ARG_QUERY = 1;
    static final int EVENT_ARG_INSERT = 2;
    static final int EVENT_ARG_UPDATE = 3;
    static final int EVENT_ARG_DELETE = 4;

    /**
     * Binds this handler to the calling thread's Looper through Handler's no-argument constructor,
     * then attaches a worker handler to the shared background looper, starting that thread on
     * first use.
     */
    public AsyncSqliteHandler(ContentResolver cr) {
        resolverRef = new WeakReference<>(cr);

        synchronized (AsyncSqliteHandler.class) {
            if (looper == null) {
                HandlerThread thread = new HandlerThread(TAG);
                thread.start();
                looper = thread.getLooper();
            }
        }

        // An overridable method called from the constructor, so a subclass override runs before
        // the subclass's own fields are initialised.
        this.workerHandler = this.createWorkerHandler(looper);
    }

    public final void startDelete(int token, Object cookie, Uri uri,
                                  String selection, String[] selectionArgs,
                                  AsyncSqlite.DeleteListener listener) {

        // Obtaining the message from the worker handler targets it at the background thread;
        // sendMessage queues it behind any earlier request.
        Message message = this.workerHandler.obtainMessage(token);
        message.arg1 = AsyncSqliteHandler.EVENT_ARG_DELETE;

        WorkArgs args = new WorkArgs();

        args.replyHandler = this;
        args.uri = uri;
        args.cookie = cookie;
        args.selection = selection;
        args.selectionArgs = selectionArgs;
        args.listener = listener;

        message.obj = args;

        this.workerHandler.sendMessage(message);
    }

    /**
     * Not final, unlike the other start methods, so a subclass can override it.
     */
    public void startQuery(int token, Object cookie, Uri uri,
                           String[] projection, String selection,
                           String[] selectionArgs, String orderBy,
                           AsyncSqlite.QueryListener listener) {

        Message message = this.workerHandler.obtainMessage(token);
        message.arg1 = AsyncSqliteHandler.EVENT_ARG_QUERY;

        WorkArgs args = new WorkArgs();

        args.replyHandler = this;
        args.uri = uri;
        args.projection = projection;
        args.selection = selection;
        args.selectionArgs = selectionArgs;
        args.orderBy = orderBy;
        args.cookie = cookie;
        args.listener = listener;

        message.obj = args;

        this.workerHandler.sendMessage(message);
    }

    public final void startInsert(int token, Object cookie, Uri uri,
                                  ContentValues values,
                                  AsyncSqlite.InsertListener listener) {

        Message message = this.workerHandler.obtainMessage(token);
        message.arg1 = AsyncSqliteHandler.EVENT_ARG_INSERT;

        WorkArgs args = new WorkArgs();

        args.replyHandler = this;
        args.uri = uri;
        args.cookie = cookie;
        args.values = values;
        args.listener = listener;

        message.obj = args;

        this.workerHandler.sendMessage(message);
    }

    public final void startUpdate(int token, Object cookie, Uri uri,
                                  ContentValues values, String selection,
                                  String[] selectionArgs,
                                  AsyncSqlite.UpdateListener listener) {

        Message message = this.workerHandler.obtainMessage(token);
        message.arg1 = AsyncSqliteHandler.EVENT_ARG_UPDATE;

        WorkArgs args = new WorkArgs();

        args.replyHandler = this;
        args.uri = uri;
        args.cookie = cookie;
        args.values = values;
        args.selection = selection;
        args.selectionArgs = selectionArgs;
        args.listener = listener;

        message.obj = args;

        this.workerHandler.sendMessage(message);
    }

    /**
     * Runs on the thread that created this handler and receives only replies, because requests go
     * to workerHandler instead.
     */
    @Override
    public void handleMessage(Message msg) {
        AsyncSqliteHandler.WorkArgs args =
                (AsyncSqliteHandler.WorkArgs)msg.obj;

        if (args == null)
            return;

        int token = msg.what;
        int event = msg.arg1;

        switch (event) {
            case AsyncSqliteHandler.EVENT_ARG_QUERY:
                Cursor cursor = null;

                try {
                    // The instanceof check turns a null result into a null cursor, which leads to
                    // onFailure.
                    if (args.result instanceof Cursor)
                        cursor = (Cursor) args.result;

                    if (args.listener != null) {
                        if (cursor != null)
                            ((AsyncSqlite.QueryListener) args.listener)
                                    .onQueryComplete(token, args.cookie, cursor);
                        else
                            args.listener.onFailure();
                    }
                } catch (Exception e) {
                    // An exception thrown by the query listener is logged here rather than
                    // propagated, and the finally block still closes the cursor.
                    DriverLogger.getInstance().logThrowable(e);
                } finally {
                    // The handler owns the cursor and closes it after the callback whatever
                    // happens, so a listener must not keep a reference to it.
                    if (cursor != null && !cursor.isClosed())
                        cursor.close();
                }

                break;

            case AsyncSqliteHandler.EVENT_ARG_INSERT:
                if (args.listener != null) {
                    if (args.result != null)
                        ((AsyncSqlite.InsertListener) args.listener)
                                .onInsertComplete(token, args.cookie, (Uri) args.result);
                    else
                        args.listener.onFailure();
                }

                break;

            case AsyncSqliteHandler.EVENT_ARG_UPDATE:
                if (args.listener != null) {
                    // Example: an update that touches no rows yields 0 and still calls
                    // onUpdateComplete with 0, while a null result from a thrown exception, or a
                    // negative count, calls onFailure.
                    if (args.result != null && (int)args.result >= 0)
                        ((AsyncSqlite.UpdateListener) args.listener)
                                .onUpdateComplete(token, args.cookie,
                                        (int)args.result);
                    else
                        args.listener.onFailure();
                }

                break;

            case AsyncSqliteHandler.EVENT_ARG_DELETE:
                if (args.listener != null) {
                    // Same rule as update: zero deleted rows counts as success, while null or
                    // negative counts as failure.
                    if (args.result != null && (int)args.result >= 0)
                        ((AsyncSqlite.DeleteListener) args.listener)
                                .onDeleteComplete(token, args.cookie,
                                        (int)args.result);
                    else
                        args.listener.onFailure();
                }

                break;
        }
    }

    /**
     * Hook for supplying a different worker handler; it must process WorkArgs messages and reply
     * to args.replyHandler, or listeners are never called.
     */
    protected Handler createWorkerHandler(Looper looper) {
        return new AsyncSqliteHandler.WorkerHandler(looper);
    }
}
