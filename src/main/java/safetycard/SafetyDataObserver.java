package safetycard;

import app.holder.SafetyModelHolder;

import org.greenrobot.eventbus.Subscribe;

/**
 * The second subscriber that the safety event index names for the toolkit card's model (which
 * SafetyToolKitDataStore posts whenever it stores new card data), beside the card's presenter. No
 * file of the program makes one or says what it does with the model, so it only hears it.
 */
public class SafetyDataObserver {

    @Subscribe
    public void onDataChange(SafetyModelHolder holder) {
    }
}
