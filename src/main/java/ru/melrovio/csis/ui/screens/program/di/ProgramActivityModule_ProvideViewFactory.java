/*
 * Supplies the ProgramView to Dagger. It asks the activity provider for the ProgramActivity and
 * passes it through the module's provideView, which returns it unchanged. Both get() and the
 * static proxy throw a NullPointerException if that result is null, so a missing activity fails at
 * injection time rather than later.
 */
package ru.melrovio.csis.ui.screens.program.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melrovio.csis.ui.screens.program.ProgramActivity;
import ru.melrovio.csis.ui.screens.program.ProgramView;

public final class ProgramActivityModule_ProvideViewFactory implements Factory<ProgramView> {
    private final ProgramActivityModule module;
    private final Provider<ProgramActivity> activityProvider;

    public ProgramActivityModule_ProvideViewFactory(ProgramActivityModule module, Provider<ProgramActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ProgramView get() {
        // Reads the activity provider on each call; nothing is stored in this factory.
        return Preconditions.checkNotNull(
                module.provideView(this.activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProgramActivityModule_ProvideViewFactory create(ProgramActivityModule module, Provider<ProgramActivity> activityProvider) {
        return new ProgramActivityModule_ProvideViewFactory(module, activityProvider);
    }

    public static ProgramView proxyProvideView(ProgramActivityModule instance, ProgramActivity activity) {
        return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
