/*
 * Contract for receiving a message map, which may be null.
 */
package navigation.events;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

/**
 * 消息派遣者
 *
 */
public interface DataListener {
    void dispatch(@Nullable HashMap<String, Object> message);
}
