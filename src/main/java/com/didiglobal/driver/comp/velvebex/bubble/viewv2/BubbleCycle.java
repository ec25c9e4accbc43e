/*
 * Counts down how many more rounds a fixed, read-only bubble list may be shown.
 */
package com.didiglobal.driver.comp.velvebex.bubble.viewv2;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import bubble.model.BubbleConfig;

final class BubbleCycle {
  private int cycleCount;
  @Nullable
  private List<? extends BubbleConfig> bubbles;

  public BubbleCycle(int initialCycleCount, @Nullable List<? extends BubbleConfig> bubbles) {
    this.cycleCount = initialCycleCount;
    this.bubbles = bubbles == null ? null : Collections.unmodifiableList(bubbles);
  }

  /**
   * 获取下一轮泡泡，剩余轮次大于 1 时返回并减少轮次，否则返回 null
   */
  @Nullable
  public final List<BubbleConfig> nextCycle() {
    List<BubbleConfig> cycleBubble = null;
    // Only counts above 1 yield a round. Starting at 3, two calls return the list (3→2, 2→1) and
    // the third returns null. A null list returns null while still using up a round.
    if (cycleCount > 1) {
      --cycleCount;
      cycleBubble = (List<BubbleConfig>) bubbles;
    }
    return cycleBubble;
  }

}
