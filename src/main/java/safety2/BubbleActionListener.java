/*
 * Callback receiving a BubbleConfig and an int identifying which button was clicked.
 */
package safety2;

import bubble.model.BubbleConfig;

public interface BubbleActionListener {
    void onButtonClick(BubbleConfig bubbleConfig, int which);
}
