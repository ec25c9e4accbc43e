/*
 * Receives state updates from the order view; the state and the extra info may each be null.
 */
package driver.soltetix;

import android.os.Bundle;

import com.didiglobal.biz.soltetix.vm.SolteTixState;

import org.jetbrains.annotations.Nullable;

/**
 * 广播订单状态回调
 */
public interface CloseCallback {
    void onSolteTixUpdate(@Nullable SolteTixState state, @Nullable Bundle info);
}
