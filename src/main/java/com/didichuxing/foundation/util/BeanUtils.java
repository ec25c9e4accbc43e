package com.didichuxing.foundation.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/** Reads a bean into a map of its fields' names and values. */
public final class BeanUtils {
    private BeanUtils() {
    }

    /**
     * The instance fields of bean and of its superclasses, by name; with skipNulls, fields that hold
     * null are left out. A null bean gives an empty map.
     */
    public static Map<String, Object> toMap(Object bean, boolean skipNulls) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Class<?> type = bean == null ? null : bean.getClass(); type != null && type != Object.class;
                type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || map.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(bean);
                    if (value != null || !skipNulls) {
                        map.put(field.getName(), value);
                    }
                } catch (ReflectiveOperationException | RuntimeException ignored) {
                    // a field that cannot be read is left out
                }
            }
        }
        return map;
    }
}
