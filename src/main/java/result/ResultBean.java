package result;

/**
 * The result the risk check answers with a refused card: the message the driver is shown.
 */
public class ResultBean {
    public String message;
}
