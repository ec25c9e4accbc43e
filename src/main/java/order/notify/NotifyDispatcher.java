package order.notify;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Groups handlers by priority and runs them in ascending priority order.
 */
public class NotifyDispatcher {

    private SparseArray<ArrayList<NotifyHandler>> handlers;

    private int maxPriority;


    public NotifyDispatcher() {
        handlers = new SparseArray<>();
    }

    private static volatile NotifyDispatcher sInstance;

    public static NotifyDispatcher getInstance() {
        if (sInstance == null) {
            synchronized (NotifyDispatcher.class) {
                if (sInstance == null) {
                    sInstance = new NotifyDispatcher();
                }
            }
        }
        return sInstance;
    }

    /**
     * 每个优先级只执行第一个接受当前剩余时间的处理器
     */
    public void dispatch(int remainTime) {
        // Walks every priority from 0 to the highest registered; gaps in between are simply
        // skipped.
        for (int i = 0; i <= maxPriority; i++) {
            if (handlers.size() <= 0) {
                return;
            }

            ArrayList<NotifyHandler> handlerArrayList = handlers.get(i);

            if (handlerArrayList != null) {
                for (NotifyHandler handler : handlerArrayList) {
                    // Within one priority the first handler that accepts wins and the rest are not
                    // asked.
                    if (handler.shouldHandle(remainTime)) {
                        handler.execute();
                        break;
                    }
                }
            }
        }
    }

    public boolean register(@NonNull NotifyHandler handler) {
        // Tracks the highest priority so dispatch knows where to stop.
        maxPriority = (handler.getPriority() > maxPriority) ? handler.getPriority() : maxPriority;
        if (handlers.get(handler.getPriority()) == null) {
            // Lists are created lazily per priority; registering the same handler twice adds it
            // twice.
            handlers.put(handler.getPriority(), new ArrayList<NotifyHandler>(5));
        }
        return handlers.get(handler.getPriority()).add(handler);
    }

    /**
     * 重置通知状态
     */
    public void reset() {
        ArrayList<NotifyHandler> notifyHandlerArrayList;
        // Each handler's finish runs before the registry is emptied so persisted flags are
        // cleared.
        for (int i = 0; i < handlers.size(); i++) {
            notifyHandlerArrayList = handlers.valueAt(i);
            if (notifyHandlerArrayList != null) {
                for (NotifyHandler notifyHandler : notifyHandlerArrayList) {
                    notifyHandler.finish();
                }
            }
        }
        // After reset nothing is registered; handlers must be registered again before dispatch
        // does anything.
        maxPriority = 0;
        handlers.clear();
    }

}
