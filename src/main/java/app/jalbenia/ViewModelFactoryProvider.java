package app.jalbenia;

import com.didiglobal.driver.main.wallet.jalbenia.vm.JalbeNiaViewModelFactory;

import org.jetbrains.annotations.NotNull;

import bottomsheet.BottomSheetLoader;

/**
 * Central provider for ViewModelFactories.
 */
public final class ViewModelFactoryProvider {

    /**
     * Single shared instance; the private constructor below keeps it the only one.
     */
    @NotNull
    public static final ViewModelFactoryProvider INSTANCE = new ViewModelFactoryProvider();

    private ViewModelFactoryProvider() {}

    /**
     * Get the repository instance.
     *
     * @return The repository instance.
     */
    private BottomSheetLoader getRepository() {
        // Each call asks the companion for its instance, so every factory gets whatever loader it
        // returns at that moment.
        return BottomSheetLoader.Companion.getInstance();
    }

    /**
     * Create a new ViewModelFactory.
     *
     * @return A new instance of JalbeNiaViewModelFactory.
     */
    @NotNull
    public JalbeNiaViewModelFactory createViewModelFactory() {
        // Every call builds a new factory, but all of them share the loader from getRepository.
        return new JalbeNiaViewModelFactory(getRepository());
    }
}
