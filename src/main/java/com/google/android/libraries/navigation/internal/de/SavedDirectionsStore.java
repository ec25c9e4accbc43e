/*
 * Keeps one persistent SavedDirections store per SavedDirectionsType and sends reads, writes and
 * clears to the store for the given type. The private constructor asks a StoreFactory for a store
 * for every enum value up front, so each later lookup by type finds one. The public constructor
 * just wraps the context and executor in that factory. Each store is a StatusBarComponent using
 * PERSISTENT_FILE storage, named by the type's fileName, and all stores share the one executor.
 * getDirections unwraps the read result to the message or null.
 */
package com.google.android.libraries.navigation.internal.de;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.collect.eh_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.da.SavedDirectionsProtos;
import com.google.android.libraries.navigation.internal.persistence.StatusBarComponent;

import java.util.concurrent.Executor;

public class SavedDirectionsStore {
    private static final g_2 LOG = g_2.a("com/google/android/libraries/navigation/internal/de/a");

    /**
     * Keyed by SavedDirectionsType; the constructor hands the builder one factory-made store for
     * each enum value.
     */
    private final ef_2<SavedDirectionsType, StatusBarComponent<SavedDirectionsProtos.SavedDirections>> stores;

    /**
     * Calls the factory once per value of SavedDirectionsType, in declaration order, before the
     * map is frozen into stores.
     */
    private SavedDirectionsStore(StoreFactory factory) {
        eh_2 builder = new eh_2<>();
        for (SavedDirectionsType type : SavedDirectionsType.values()) {
            builder.a(type, factory.createStore(type));
        }
        this.stores = builder.c();
    }

    /**
     * Looks up the type's store and returns what its read() holds, or null when nothing was read;
     * see unwrapResult.
     */
    public final SavedDirectionsProtos.SavedDirections getDirections(SavedDirectionsType type) {
        StatusBarComponent<SavedDirectionsProtos.SavedDirections> store = stores.get(type);
        av_2.a(store);
        return unwrapResult(store);
    }

    /**
     * Delegates to the store's clear(); the type keeps its store, so later calls for it still
     * work.
     */
    public final void clearDirections(SavedDirectionsType type) {
        StatusBarComponent<SavedDirectionsProtos.SavedDirections> store = stores.get(type);
        av_2.a(store);
        store.clear();
    }

    /**
     * Reads the store synchronously and casts its value field, passing a null value through as
     * null.
     */
    private static SavedDirectionsProtos.SavedDirections unwrapResult(StatusBarComponent<SavedDirectionsProtos.SavedDirections> statusBarComponent) {
        Object value = statusBarComponent.read().value;
        return value == null ? null : (SavedDirectionsProtos.SavedDirections) value;
    }

    /**
     * Wraps the context and executor in a StoreFactory, so every store shares both.
     */
    public SavedDirectionsStore(Context context, Executor executor) {
        this(new StoreFactory(context, executor));
    }

    /**
     * Passes the message to the store's write(); a later getDirections for the same type reads
     * back through that store.
     */
    public final void setDirections(SavedDirectionsType type, SavedDirectionsProtos.SavedDirections savedDirectionsInternal) {
        StatusBarComponent<SavedDirectionsProtos.SavedDirections> store = stores.get(type);
        av_2.a(store);
        store.write(savedDirectionsInternal);
    }

    static final class StoreFactory {
        private final Context context;
        private final Executor executor;

        public StoreFactory(Context context, Executor executor) {
            this.context = context;
            this.executor = executor;
        }

        /**
         * The first argument is derived from the SavedDirections default instance; the file name
         * comes from the type and differs for each of the five types.
         */
        public final StatusBarComponent<SavedDirectionsProtos.SavedDirections> createStore(SavedDirectionsType type) {
            return new StatusBarComponent<>((ct_2) SavedDirectionsProtos.SavedDirections.DEFAULT_INSTANCE.a(ap_2.g_2.g, null),
                    context, StatusBarComponent.StorageType.PERSISTENT_FILE, type.fileName, executor);
        }
    }
}
