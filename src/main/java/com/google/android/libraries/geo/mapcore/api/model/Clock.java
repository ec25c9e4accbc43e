/*
 * Declares per-type queries, each keyed by a u_2 value: several yes/no flags, a label, a default
 * t_2 value, a feature level and float options wrapped as as_2<kp_2<Float>>. The long-returning
 * age and time queries also take an a_2 argument. lookupSetting instead resolves a t_2 from a
 * string id.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.collect.kp_2;
import com.google.android.libraries.navigation.internal.styling.t_2;
import com.google.android.libraries.navigation.internal.styling.u_2;
import com.google.android.libraries.navigation.internal.ob.a_2;

public interface Clock {

	t_2 getDefaultValue(u_2 type);

	String getLabel(u_2 mapType2);

	boolean isAvailable(u_2 type);

	as_2<kp_2<Float>> getFloatOptions(final u_2 type);

	int getFeatureLevel(final u_2 mapType);

	boolean isCacheable(final u_2 mapType2);

	long getMaxAge(final u_2 type, final a_2 clock);

	boolean isEditable(u_2 mapType);

	boolean isVisible(u_2 type);

	long getMinAge(u_2 mapType2, a_2 clock);

	boolean isDeprecated(u_2 mapType);

	long getExpiryTime(u_2 type, a_2 clock);

	t_2 lookupSetting(String settingId);

	long getRefreshTime(u_2 type, a_2 clock);

	boolean isLocked(u_2 type);

	/**
	 * Unlike the other long-returning methods, this takes a raw timestamp plus the a_2 argument,
	 * with no u_2 type.
	 */
	long resolveTimestamp(long timestamp, a_2 clock);

	boolean isEnabled(u_2 type);

	boolean isPremium(u_2 type2);

	boolean isDownloadable(u_2 type);

	boolean isSupported(u_2 type);

	boolean isHidden(u_2 type);
}
