package app.registry3;

//register interface
public interface Registrable {
    /**
     * Implementations decide what registering does; it takes no arguments and returns nothing.
     */
    void register();
}
