package rating;

/**
 * Makes the trip-end pages' rating list module.
 */
public final class RatingModuleFactory {

    private RatingModuleFactory() {
    }

    public static RatingModule create() {
        return new RatingModule();
    }
}
