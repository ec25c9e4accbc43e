package image.loader;

/**
 * Interface for a class to return a new instance.
 */
public interface InstanceFactory<T> {

    /**
     * Each call returns a new instance; construction failures surface as the checked exceptions.
     */
    public T create() throws IllegalAccessException, InstantiationException;
}
