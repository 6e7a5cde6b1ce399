/*
 * Wires the chat dialog screen for Dagger: it supplies a presenter built from the repository, app
 * services and preferences, and it hands out the activity itself wherever a ChatDialogView is
 * asked for.
 */
package ru.melrovio.csis.ui.screens.chatDialog.di;

import dagger.Provides;

import ru.melrovio.csis.ui.screens.chatDialog.ChatDialogActivity;
import ru.melrovio.csis.ui.screens.chatDialog.ChatDialogPresenter;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.ChatDialogRepository;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.ui.screen.ChatDialog.ChatDialogView;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;

/**
 * Dagger module supplying the chat dialog presenter and binding the activity as its view.
 */
@dagger.Module
public class ChatDialogActivityModule {
    /**
     * There is no scope annotation, so Dagger may call this for each request and build a new
     * presenter each time.
     */
    @Provides
    ChatDialogPresenter providePresenter(ChatDialogRepository repository, AppServices services, PreferenceDB preferenceDB) {
        return new ChatDialogPresenter(repository, services, preferenceDB);
    }

    @Provides
    ChatDialogView provideView(ChatDialogActivity activity) {
        return activity;
    }
}
