/*
 * Turns each of three input message types into its binding: OptionsMessage into PingOrBuilder,
 * IncidentReport into IncidentReportOrBuilder and ExtendedMessage into MessageMarker.
 * DefaultTripFactory implements it with WrappedSource, MetricsWrapper and WrappedProvider.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.messages3.ExtendedMessage;
import com.google.android.libraries.navigation.internal.messages3.IncidentReport;
import com.google.android.libraries.navigation.internal.messages3.IncidentReportOrBuilder;
import com.google.android.libraries.navigation.internal.messages3.MessageMarker;
import com.google.android.libraries.navigation.internal.messages3.OptionsMessage;
import com.google.android.libraries.navigation.internal.messages3.PingOrBuilder;

public interface TripFactory {
   PingOrBuilder createBinding(OptionsMessage optionsConfig);

   IncidentReportOrBuilder createBinding(IncidentReport report);

   MessageMarker createBinding(ExtendedMessage loggingMessage);
}
