package com.didi.sdk.push;

import java.util.List;
import java.util.Random;

/**
 * Picks a uniformly random candidate; an empty list makes nextInt throw IllegalArgumentException.
 */
class RandomPicker implements AddressPicker {
    private Random random = new Random();

    @Override
    public String pick(List<String> candidates) {
        return candidates.get(random.nextInt(candidates.size()));
    }
}
