/*
 * Supplies three strings: a source, a target and a label.
 */
package pay;

public interface ProviderInfo2 {

    String getSource();

    String getTarget();

    String getLabel();
}
