/*
 * Tells Dagger how to supply the chats screen: a presenter built from the injected repository and
 * services, and the ChatsActivity itself serving as ChatsView.
 */
package ru.melrovio.csis.ui.screens.chats.di;

import dagger.Provides;

import ru.melrovio.csis.ui.screens.chats.ChatsActivity;
import ru.melrovio.csis.ui.screens.chats.ChatsPresenter;
import ru.melrovio.sharedlibrary.data.repositories.chats.ChatsRepository;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.ui.screen.Chats.ChatsView;

@dagger.Module
public class ChatsActivityModule {
    @Provides
    ChatsPresenter providePresenter(ChatsRepository repository, AppServices services) {
        return new ChatsPresenter(repository, services);
    }

    @Provides
    ChatsView provideView(ChatsActivity activity) {
        return activity;
    }

}
