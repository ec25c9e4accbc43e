package app.listen;

import app.proxy.FlagReader2;
import registry.AutoRegistered;

/**
 * The flag that FlagReaderProxy2 reads: on while the driver's order settings take only female
 * passengers (the listen mode's "only_female_passenger", 1 when on), so the serving pages remind
 * the driver of it at the pick-up.
 */
@AutoRegistered
public final class OnlyFemalePassengerFlag implements FlagReader2 {
    @Override
    public boolean isAvailable() {
        return OrderSettings.getInstance().getOnlyFemalePassenger() == 1;
    }
}
