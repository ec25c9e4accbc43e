package app.event2;

import java.util.concurrent.Executor;

/**
 * Subscription contract keyed by event class; listeners may accept any supertype of the event
 * type.
 */
public interface EventBus2 {

    /**
     * 订阅事件
     *
     * @param <T>      事件类型
     * @param key      事件类型
     * @param consumer 事件消费者
     */
    <T> void subscribe(Class<T> key,
                       Executor executor,
                       ResultListener<? super T> consumer);

    /**
     * 订阅事件
     *
     * @param <T>      事件类型
     * @param key      事件类型
     * @param consumer 事件消费者
     */
    <T> void subscribeDefault(Class<T> key,
                              ResultListener<? super T> consumer);
}
