/*
 * Builds the three TripFactory bindings by passing the input message, together with the
 * CameraHelper and Receiver from a ComponentProvider, to a matching static create method:
 * WrappedSource for ExtendedMessage, MetricsWrapper for OptionsMessage and WrappedProvider for
 * IncidentReport.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.messages3.ExtendedMessage;
import com.google.android.libraries.navigation.internal.messages3.IncidentReport;
import com.google.android.libraries.navigation.internal.messages3.IncidentReportOrBuilder;
import com.google.android.libraries.navigation.internal.messages3.MessageMarker;
import com.google.android.libraries.navigation.internal.messages3.MetricsWrapper;
import com.google.android.libraries.navigation.internal.messages3.OptionsMessage;
import com.google.android.libraries.navigation.internal.messages3.PingOrBuilder;
import com.google.android.libraries.navigation.internal.messages3.WrappedProvider;
import com.google.android.libraries.navigation.internal.messages3.WrappedSource;

public final class DefaultTripFactory implements TripFactory {
   private final ComponentProvider source;

   public DefaultTripFactory(ComponentProvider source) {
      this.source = source;
   }

   /**
    * Each overload fetches getConfig and getCallback again rather than caching them, so a provider
    * that changes them is seen on the next call; the overload is picked by the argument's static
    * type.
    */
   @Override
   public final MessageMarker createBinding(ExtendedMessage loggingMessage) {
      return WrappedSource.create(loggingMessage, this.source.getConfig(), this.source.getCallback());
   }

   @Override
   public final PingOrBuilder createBinding(OptionsMessage optionsConfig) {
      return MetricsWrapper.create(optionsConfig, this.source.getConfig(), this.source.getCallback());
   }

   @Override
   public final IncidentReportOrBuilder createBinding(IncidentReport report) {
      return WrappedProvider.create(report, this.source.getConfig(), this.source.getCallback());
   }
}
