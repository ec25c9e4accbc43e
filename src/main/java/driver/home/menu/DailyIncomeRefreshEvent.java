package driver.home.menu;

public class DailyIncomeRefreshEvent {

    /**
     * Carries no fields; posting an instance only asks receivers to refresh.
     */
    public DailyIncomeRefreshEvent() {}
}
