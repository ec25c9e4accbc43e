/*
 * Immutable holder of the two project-property flags, with equality by value.
 */
package com.google.android.libraries.navigation.internal.projectproperties;

/** Value for {@link ProjectProperties}. */
final class ProjectPropertiesValue extends ProjectProperties {
    private final boolean happyMeal;
    private final boolean canSkipToS;

    ProjectPropertiesValue(boolean happyMeal, boolean canSkipToS) {
        this.happyMeal = happyMeal;
        this.canSkipToS = canSkipToS;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the abstract getters, so any ProjectProperties with the same two flags
        // is equal, whatever its class.
        if (o instanceof ProjectProperties) {
            ProjectProperties that = (ProjectProperties) o;
            return this.happyMeal == that.isHappyMeal()
                    && this.canSkipToS == that.canSkipToS();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each flag into the hash by multiplying by 1000003 and then XORing 1231 for true or
        // 1237 for false, the same values Boolean.hashCode uses.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= happyMeal ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= canSkipToS ? 1231 : 1237;
        return h$;
    }

    @Override
    public boolean canSkipToS() {
        return canSkipToS;
    }

    @Override
    public boolean isHappyMeal() {
        return happyMeal;
    }

    @Override
    public String toString() {
        return "ProjectProperties{"
                + "isHappyMeal=" + happyMeal + ", "
                + "canSkipToS=" + canSkipToS
                + "}";
    }

}
