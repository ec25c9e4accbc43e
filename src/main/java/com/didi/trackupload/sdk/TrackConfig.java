package com.didi.trackupload.sdk;

import com.didi.sdk.tpush.protobuf.BinaryMsg;

import java.math.BigInteger;

import trackinfo.ICommonInfoDelegate;
import trackpush.PushDelegate;
import trackpush.PushListener;

/**
 * The host's push connection and driver, which the track upload SDK's clients use.
 */
public final class TrackConfig {

    final PushDelegate pushDelegate;
    final ICommonInfoDelegate commonInfoDelegate;

    private TrackConfig(Builder builder) {
        pushDelegate = builder.pushDelegate;
        commonInfoDelegate = builder.commonInfoDelegate;
    }

    public static final class Builder {

        private PushDelegate pushDelegate;
        private ICommonInfoDelegate commonInfoDelegate;

        public Builder setPushDelegate(PushDelegate delegate) {
            pushDelegate = delegate;
            return this;
        }

        public Builder setCommonInfoDelegate(ICommonInfoDelegate delegate) {
            commonInfoDelegate = delegate;
            return this;
        }

        /** Fills what the host left unset: a push connection that is never up, no driver. */
        public Builder applyDefaults() {
            if (pushDelegate == null) {
                pushDelegate = new PushDelegate() {
                    @Override
                    public boolean isConnected() {
                        return false;
                    }

                    @Override
                    public BigInteger sendMessage(int businessId, BinaryMsg msg) {
                        return null;
                    }

                    @Override
                    public void setPushListener(PushListener listener) {
                    }
                };
            }
            if (commonInfoDelegate == null) {
                commonInfoDelegate = new ICommonInfoDelegate() {
                    @Override
                    public String getPhone() {
                        return null;
                    }

                    @Override
                    public String getUid() {
                        return null;
                    }

                    @Override
                    public long getCityId() {
                        return 0;
                    }

                    @Override
                    public long getCountryId() {
                        return 0;
                    }

                    @Override
                    public String getToken() {
                        return null;
                    }
                };
            }
            return this;
        }

        public TrackConfig build() {
            return new TrackConfig(this);
        }
    }
}
