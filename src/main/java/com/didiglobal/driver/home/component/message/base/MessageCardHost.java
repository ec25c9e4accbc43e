/*
 * Contract for a host that caps how many cards it holds, reports its current count and accepts new
 * card slots.
 */
package com.didiglobal.driver.home.component.message.base;

import org.jetbrains.annotations.NotNull;

public interface MessageCardHost {

    int getMaxCount();
    void setMaxCount(int count);

    int getCurrentCount();

    void addSlot(@NotNull CardSlot slot);
}
