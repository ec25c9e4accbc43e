/*
 * Plain mutable holder of a type code, URL, size, name and enabled flag.
 */
package app.model4;

public class StateHolder {
    public int type;

    public String url;

    public int width;

    public int height;

    public String name;

    public boolean enabled;
}
