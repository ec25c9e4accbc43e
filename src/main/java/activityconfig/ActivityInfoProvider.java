package activityconfig;

/**
 * Where the incentive activity pages live: the default query (page address) that an award fence
 * without its own link opens with the activity's id. The host program registers it with
 * ServiceLocator; without one the fence opens its parameters alone.
 */
public interface ActivityInfoProvider {
    String getDefaultQuery();
}
