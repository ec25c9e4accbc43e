package com.didi.gsui.orderflow.rating.base.view;

import android.os.Bundle;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import app.annotation.FieldMarker;

/**
 * Saves and restores the fields marked with FieldMarker of a rating screen (its class and its
 * superclasses) in the instance state, each under its class and field name.
 */
final class TimeFormatter {

    private TimeFormatter() {
    }

    static void saveState(Bundle outState, Object target) {
        if (outState == null || target == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!isMarked(field)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(target);
                    if (value == null || value instanceof Serializable) {
                        outState.putSerializable(key(c, field), (Serializable) value);
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }

    static void restoreState(Bundle savedState, Object target) {
        if (savedState == null || target == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                String key = key(c, field);
                if (!isMarked(field) || !savedState.containsKey(key)) {
                    continue;
                }
                Object value = savedState.getSerializable(key);
                if (value == null && field.getType().isPrimitive()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, value);
                } catch (IllegalAccessException | IllegalArgumentException ignored) {
                }
            }
        }
    }

    private static boolean isMarked(Field field) {
        return field.isAnnotationPresent(FieldMarker.class)
                && (field.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) == 0;
    }

    private static String key(Class<?> c, Field field) {
        return c.getName() + "." + field.getName();
    }
}
