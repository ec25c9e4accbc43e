/*
 * Creates instances of a stored class by reflection through its no-arg constructor; instantiation
 * and access failures propagate to the caller of create.
 */
package image.loader;

import androidx.annotation.NonNull;

/**
 * Instantiates a class with the default no-arg constructor.
 * 通过反射获取对应类的实例
 */
public class ClassInstanceFactory<T> implements InstanceFactory<T> {
    private Class<? extends T> instanceClass;

    public ClassInstanceFactory(@NonNull Class<? extends T> clazz) {
        this.instanceClass = clazz;
    }

    @Override
    public T create() throws IllegalAccessException, InstantiationException {
        return instanceClass.newInstance();
    }
}
