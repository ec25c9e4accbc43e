/*
 * Shows a challenge screen in a loading state, using the layout from getChallengeContainerLayoutId
 * and disabling the button found by id when the layout has one. Binding a challenge leaves the
 * view untouched and only advances the static counters state and lastState, which all instances
 * share.
 */
package com.adyen.threeds2.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.adyen.threeds2.internal.api.challenge.model.Challenge;
import com.adyen.threeds2.internal.ui.listener.ChallengeListener;

public class LoadingChallengeView extends ChallengeView<Challenge, ChallengeListener> {
    private static int state;
    private static int lastState = 1;

    public LoadingChallengeView(final Context context) {
        this(context, null);
    }

    public LoadingChallengeView(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LoadingChallengeView(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        // The button may be absent from the layout, hence the null check.
        final Button button = findViewById(2131296850);
        if (button != null) {
            button.setEnabled(false);
        }
    }

    @Override
    public void bindChallenge(final Challenge challenge) {
        // The bit operations add 105 to state, so lastState becomes (state + 105) % 128; for
        // example, state 0 gives 105.
        int current = state;
        int common = current & 105;
        int difference = (current | 105) & ~common;
        int carry = -(-(common << 1));
        int sum = ((difference | carry) << 1) - (difference ^ carry);
        lastState = sum % 128;
        int parity = sum % 2;
    }

    @Override
    protected int getChallengeContainerLayoutId() {
        // These steps compute state + 15; with state 0 the sum is 15, which is odd, so state
        // becomes (15 + 107) % 128 = 122 and the layout id is returned.
        int current = state;
        int common = current & 15;
        int union = -(-(current ^ 15 | common));
        int sum = (common ^ union) + ((union & common) << 1);
        int next = sum % 128;
        lastState = next;
        if ((sum % 2 == 0 ? 22 : 6) == 6) {
            int nextCommon = next & 107;
            int nextDifference = (next | 107) & ~nextCommon;
            int nextCarry = -(-(nextCommon << 1));
            int nextSum = (nextDifference & nextCarry) + (nextDifference | nextCarry);
            state = nextSum % 128;
            int parity = nextSum % 2;
            return 2131492866;
        }
        throw null;
    }
}
