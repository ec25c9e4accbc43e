package experiment;

/**
 * The parameters of an experiment with no stored result: none, so each getter answers its default.
 */
public class EmptyConfigParams extends ConfigParams {

    public EmptyConfigParams() {
        super(null);
    }
}
