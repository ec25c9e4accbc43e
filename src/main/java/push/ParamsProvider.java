package push;

/**
 * Gives the push SDK the parameters of a report and of a registration, read when they are sent.
 */
public interface ParamsProvider {
    ReportSetParams getReportParams();

    PushSetParams getPushParams();
}
