/*
 * Dispatches incoming binder transactions to the PhenotypeCallbacks methods that a subclass
 * implements. Each numbered code fixes both the callback and the parcel layout: a Status2 always
 * comes first, followed by at most one more value, read in the order the sender wrote them. After
 * the reads, checkNoExtraData runs on the parcel, then the callback is invoked and the case
 * returns true. The codes do not follow the method order of the interface (code 1 is onStart), so
 * renumbering a case breaks its pairing with the sender.
 */
package com.google.android.libraries.navigation.internal.phenotype;

import static com.google.android.libraries.navigation.internal.binder.ParcelUtils.checkNoExtraData;
import static com.google.android.libraries.navigation.internal.binder.ParcelUtils.readParcelable;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.api.Status2;
import com.google.android.libraries.navigation.internal.binder.BinderStub;
import com.google.android.libraries.navigation.internal.flags2.ConfigurationBundle;
import com.google.android.libraries.navigation.internal.flags2.Configurations;
import com.google.android.libraries.navigation.internal.flags2.FlagOverrides;
import com.google.android.libraries.navigation.internal.flags2.FlagValues;
import com.google.android.libraries.navigation.internal.flags2.Payload;

/**
 * No case writes to the out parcel, so no callback can return data to the caller.
 */
public abstract class PhenotypeCallbacksStub extends BinderStub implements PhenotypeCallbacks {
    @Override
    protected final boolean handleTransaction(
            int code, Parcel incomingData, Parcel ignoredOutgoingData)
            throws RemoteException {
        switch (code) {
            case 1: {
                // The CREATOR tells readParcelable how to rebuild a Status2; the status has to be
                // read before any value that follows it in the parcel.
                Status2 status = readParcelable(incomingData, Status2.CREATOR);
                // Called only once every expected argument has been read, so it sees the parcel
                // position just past the expected data.
                checkNoExtraData(incomingData);
                onStart(status);
                return true;
            }
            case 2: {
                Status2 status = readParcelable(incomingData, Status2.CREATOR);
                checkNoExtraData(incomingData);
                onResume(status);
                return true;
            }
            case 3: {
                Status2 status = readParcelable(incomingData, Status2.CREATOR);
                checkNoExtraData(incomingData);
                onPause(status);
                return true;
            }
            case 4: {
                Status2 status = readParcelable(incomingData, Status2.CREATOR);
                // Codes 4 and 10 share this layout, a status then a ConfigurationBundle, yet route
                // to different callbacks; only the code tells a removal from an update.
                ConfigurationBundle configurationBundle =
                        readParcelable(incomingData, ConfigurationBundle.CREATOR);
                checkNoExtraData(incomingData);
                onFlagsRemoved(status, configurationBundle);
                return true;
            }
            case 5: {
                Status2 status = readParcelable(incomingData, Status2.CREATOR);
                checkNoExtraData(incomingData);
                onSync(status);
                return true;
            }
            case 6: {
                Status2 status = readParcelable(incomingData, Status2.CREATOR);
                FlagValues flagValues = readParcelable(incomingData, FlagValues.CREATOR);
                checkNoExtraData(incomingData);
                onFlagValues(status, flagValues);
                return true;
            }
            case 7: {
                Status2 status = readParcelable(incomingData, Status2.CREATOR);
                Payload flagOverrides = readParcelable(incomingData, Payload.CREATOR);
                checkNoExtraData(incomingData);
                onFlagOverride(status, flagOverrides);
                return true;
            }
            case 8: {
                Status2 status = readParcelable(incomingData, Status2.CREATOR);
                checkNoExtraData(incomingData);
                onClear(status);
                return true;
            }
            case 9: {
                Status2 status = readParcelable(incomingData, Status2.CREATOR);
                Configurations configurations = readParcelable(incomingData, Configurations.CREATOR);
                checkNoExtraData(incomingData);
                onConfigurations(status, configurations);
                return true;
            }
            case 10: {
                Status2 status = readParcelable(incomingData, Status2.CREATOR);
                ConfigurationBundle configurationBundle =
                        readParcelable(incomingData, ConfigurationBundle.CREATOR);
                checkNoExtraData(incomingData);
                onFlagsUpdated(status, configurationBundle);
                return true;
            }
            case 11: {
                Status2 status = readParcelable(incomingData, Status2.CREATOR);
                // The long is read and discarded only to move past it; without this read the
                // position would stop short of the end before checkNoExtraData.
                incomingData.readLong();
                checkNoExtraData(incomingData);
                onRelease(status);
                return true;
            }
            case 12: {
                Status2 status = readParcelable(incomingData, Status2.CREATOR);
                checkNoExtraData(incomingData);
                onReset(status);
                return true;
            }
            case 13: {
                Status2 status = readParcelable(incomingData, Status2.CREATOR);
                // Code 13 reads FlagOverrides, whereas code 7 reads Payload; using the wrong
                // CREATOR for either would misread the data.
                FlagOverrides flagOverrides = readParcelable(incomingData, FlagOverrides.CREATOR);
                checkNoExtraData(incomingData);
                onSnapshot(status, flagOverrides);
                return true;
            }
            case 14: {
                Status2 status = readParcelable(incomingData, Status2.CREATOR);
                checkNoExtraData(incomingData);
                onStop(status);
                return true;
            }
            case 15: {
                Status2 status = readParcelable(incomingData, Status2.CREATOR);
                checkNoExtraData(incomingData);
                onRefresh(status);
                return true;
            }
            case 16: {
                Status2 status = readParcelable(incomingData, Status2.CREATOR);
                // Unlike code 11, this long is kept and forwarded as the version argument.
                long commitToken = incomingData.readLong();
                checkNoExtraData(incomingData);
                onSyncVersion(status, commitToken);
                return true;
            }
            // Unknown codes read nothing from the parcel and report the transaction as not
            // handled.
            default:
                return false;
        }
    }

    /**
     * The descriptor passed up names the interface this stub answers for and has to equal the one
     * the sending side uses.
     */
    public PhenotypeCallbacksStub() {
        super("com.google.android.gms.phenotype.internal.IPhenotypeCallbacks");
    }
}
