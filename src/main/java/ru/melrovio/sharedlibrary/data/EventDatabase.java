/*
 * Room database whose abstract accessors Room implements, each returning the DAO for one data
 * area: events, available events, chats, chat dialogs, news, comments, favorites, favorites
 * history, questions and answers, programs or sections, and gallery. DatabaseServiceImpl builds it
 * and repositories reach their tables through these DAOs.
 */
package ru.melrovio.sharedlibrary.data;

import android.arch.persistence.room.RoomDatabase;

import ru.melrovio.sharedlibrary.data.repositories.availableEvents.dao.AvailableEventsDao;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.dao.ChatDialogDao;
import ru.melrovio.sharedlibrary.data.repositories.chats.dao.ChatsDao;
import ru.melrovio.sharedlibrary.data.repositories.comments.dao.CommentDao;
import ru.melrovio.sharedlibrary.data.repositories.events.dao.EventDao;
import ru.melrovio.sharedlibrary.data.repositories.favorites.dao.FavoritesDao;
import ru.melrovio.sharedlibrary.data.repositories.favorites.dao.FavoritesHistoryDao;
import ru.melrovio.sharedlibrary.data.repositories.gallery.dao.GalleryDao;
import ru.melrovio.sharedlibrary.data.repositories.news.dao.NewsDao;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.dao.ProgramOrSectionDao;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.dao.QuestionOrAnswerDao;

/**
 * Abstract, so instances come only from Room's builder, never from new.
 */
public abstract class EventDatabase extends RoomDatabase {

    public abstract EventDao eventDao();

    public abstract AvailableEventsDao availableEventsDao();

    /**
     * Go by return types here: chatDialogDao yields ChatsDao, while chatMessageDao yields
     * ChatDialogDao.
     */
    public abstract ChatsDao chatDialogDao();

    public abstract ChatDialogDao chatMessageDao();

    public abstract NewsDao newsDao();

    public abstract CommentDao commentDao();

    public abstract FavoritesDao favoritesDao();

    public abstract FavoritesHistoryDao favoritesHistoryDao();

    public abstract QuestionOrAnswerDao questionOrAnswerDao();

    public abstract ProgramOrSectionDao programOrSectionDao();

    public abstract GalleryDao galleryDao();
}
