/*
 * Contract for a page that can be switched active, released and labelled.
 */
package debug;

public interface NachoPage {

    void setActive(boolean active);

    void release();

    String getLabel();

    boolean isActive();
}
