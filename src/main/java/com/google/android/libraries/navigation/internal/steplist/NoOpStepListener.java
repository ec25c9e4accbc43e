/*
 * Marker passed to every step card; it has no behaviour and keeps no reference.
 */
package com.google.android.libraries.navigation.internal.steplist;

import com.google.android.libraries.navigation.internal.cards.SpannedTextCard;

final class NoOpStepListener implements SpannedTextCard.Marker {
    NoOpStepListener(StepDescriptionBuilder stepDescriptionBuilder) {
    }
}
