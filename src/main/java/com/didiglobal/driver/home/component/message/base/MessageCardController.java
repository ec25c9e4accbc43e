/*
 * Abstract base for a controller of cards typed by slot T, holding an active flag and an optional
 * card condition. pause and resume are synchronized on the instance, so they do not interleave
 * with each other. resume calls onResumed only when a condition is stored, its mode is 1, and the
 * subclass's current position is at or past its threshold. The condition itself is set and read
 * through plain accessors.
 */
package com.didiglobal.driver.home.component.message.base;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cardcondition.CardCondition;

public abstract class MessageCardController<T extends CardSlot, V extends BaseMessageCard<? extends T>> {

    /**
     * Starts true, so a new controller counts as active before any pause.
     */
    private boolean active = true;

    @Nullable
    private CardCondition cardState;

    public final synchronized void pause() {
        active = false;
        onPaused();
    }

    /**
     * 暂停
     */
    public void onPaused() {
    }

    /**
     * 恢复
     */
    public final synchronized void resume() {
        active = true;
        if (cardState != null) {
            CardCondition state = cardState;
            // 模式为1且位置达到阈值时回调恢复
            if (state.getMode() == 1 && getPosition() >= state.getThreshold()) {
                onResumed();
            }
        }
    }

    public final @Nullable
    CardCondition getCardState() {
        return cardState;
    }


    public abstract int getPosition();


    public abstract @NotNull List<T> getCards();

    public abstract void removeCard(@NotNull T card);

    public final boolean isActive() {
        return active;
    }

    public abstract void onResumed();

    public abstract void onCardUpdated(@Nullable T card);

    public final void setCardState(@Nullable CardCondition cardState) {
        this.cardState = cardState;
    }
}
