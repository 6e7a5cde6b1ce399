/*
 * Implements the concrete Room database for the shared library's eleven JSON cache tables. It
 * builds the open helper whose delegate creates, drops and checks the schema at version 13. It
 * also builds the invalidation tracker over the same table names, empties all tables in one
 * transaction, and hands out one lazily built DAO per repository. Room drives the delegate methods
 * as the file is created, upgraded or opened. The DAO getters share this instance as their lock,
 * and each passes the database into the DAO it builds. Table names and columns are repeated in
 * createAllTables, dropAllTables, validateMigration, createInvalidationTracker and clearAllTables,
 * so they must stay in step across all five.
 */
package ru.melrovio.sharedlibrary.data;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import ru.melrovio.sharedlibrary.data.repositories.availableEvents.dao.AvailableEventsDao;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.dao.AvailableEventsDao_Impl;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.dao.ChatDialogDao;
import ru.melrovio.sharedlibrary.data.repositories.chatDialog.dao.ChatDialogDao_Impl;
import ru.melrovio.sharedlibrary.data.repositories.chats.dao.ChatsDao;
import ru.melrovio.sharedlibrary.data.repositories.chats.dao.ChatsDao_Impl;
import ru.melrovio.sharedlibrary.data.repositories.comments.dao.CommentDao;
import ru.melrovio.sharedlibrary.data.repositories.comments.dao.CommentDao_Impl;
import ru.melrovio.sharedlibrary.data.repositories.events.dao.EventDao;
import ru.melrovio.sharedlibrary.data.repositories.events.dao.EventDao_Impl;
import ru.melrovio.sharedlibrary.data.repositories.favorites.dao.FavoritesDao;
import ru.melrovio.sharedlibrary.data.repositories.favorites.dao.FavoritesDao_Impl;
import ru.melrovio.sharedlibrary.data.repositories.favorites.dao.FavoritesHistoryDao;
import ru.melrovio.sharedlibrary.data.repositories.favorites.dao.FavoritesHistoryDao_Impl;
import ru.melrovio.sharedlibrary.data.repositories.gallery.dao.GalleryDao;
import ru.melrovio.sharedlibrary.data.repositories.gallery.dao.GalleryDao_Impl;
import ru.melrovio.sharedlibrary.data.repositories.news.dao.NewsDao;
import ru.melrovio.sharedlibrary.data.repositories.news.dao.NewsDao_Impl;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.dao.ProgramOrSectionDao;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.dao.ProgramOrSectionDao_Impl;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.dao.QuestionOrAnswerDao;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.dao.QuestionOrAnswerDao_Impl;

/**
 * Concrete subclass of EventDatabase that supplies the schema, the open helper and the DAO
 * instances for the abstract accessors. Unchecked and deprecation warnings are suppressed for the
 * whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class EventDatabase_Impl extends EventDatabase {
  // Each DAO field stays null until its getter first runs, then holds one instance for the life of
  // this database. The fields are volatile so the unlocked null check in the getter sees a fully
  // built DAO that another thread published under the lock.
  private volatile EventDao _eventDao;

  private volatile GalleryDao _galleryDao;

  private volatile FavoritesDao _favoritesDao;

  private volatile FavoritesHistoryDao _favoritesHistoryDao;

  private volatile AvailableEventsDao _availableEventsDao;

  private volatile NewsDao _newsDao;

  private volatile QuestionOrAnswerDao _questionOrAnswerDao;

  private volatile CommentDao _commentDao;

  // Filled by chatDialogDao(), which returns this ChatsDao instance.
  private volatile ChatsDao _chatsDao;

  // Filled by chatMessageDao(), which returns this ChatDialogDao instance.
  private volatile ChatDialogDao _chatDialogDao;

  private volatile ProgramOrSectionDao _programOrSectionDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for every connection. The file itself is not
  // opened here; the helper opens it on the first request for a readable or writable database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the delegate's version, 13, with the version stored in the file. A
    // new file goes to createAllTables, and an older one goes through migrations and then
    // validateMigration. It also checks the identity hash given as its last argument against the
    // one stored in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      // Runs on a fresh file, or after dropAllTables when Room falls back to rebuilding. It uses
      // CREATE TABLE IF NOT EXISTS, so a table that already exists is left untouched rather than
      // causing an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One row per event, keyed by eventId alone, so all users share one cached copy per event.
        // All JSON columns and the timestamp may be NULL; only eventId is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EventCacheData` (`eventId` INTEGER NOT NULL, `json` TEXT, `sectionsJson` TEXT, `participantsJson` TEXT, `activitiesJson` TEXT, `locationJson` TEXT, `genericJson` TEXT, `mainMenuJson` TEXT, `highlightsJson` TEXT, `mainMenuActivitiesJson` TEXT, `requestsJson` TEXT, `customPageJson` TEXT, `timestamp` INTEGER, PRIMARY KEY(`eventId`))");
        // Keyed by the pair (eventId, userId), so the same event cached for user 7 and for user 8
        // gives two separate rows. Writing a second row with an identical pair violates the
        // primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GalleryCacheData` (`eventId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `json` TEXT, `timestamp` INTEGER, PRIMARY KEY(`eventId`, `userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoritesCacheData` (`eventId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `json` TEXT, `timestamp` INTEGER, PRIMARY KEY(`eventId`, `userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoritesHistoryCacheData` (`eventId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `json` TEXT, `timestamp` INTEGER, PRIMARY KEY(`eventId`, `userId`))");
        // Keyed by userId alone, with no event column: one cached list per user.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AvailableEventsCacheData` (`userId` INTEGER NOT NULL, `json` TEXT, `timestamp` INTEGER, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewsCacheData` (`eventId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `json` TEXT, `timestamp` INTEGER, PRIMARY KEY(`eventId`, `userId`))");
        // Three-part key: the text guid must be non-null, and it only collides with another row
        // when eventId and userId also match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommentCacheData` (`eventId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `guid` TEXT NOT NULL, `json` TEXT, `timestamp` INTEGER, PRIMARY KEY(`eventId`, `userId`, `guid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionOrAnswerCacheData` (`eventId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `guid` TEXT NOT NULL, `json` TEXT, `timestamp` INTEGER, PRIMARY KEY(`eventId`, `userId`, `guid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatsCacheData` (`eventId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `json` TEXT, `timestamp` INTEGER, PRIMARY KEY(`eventId`, `userId`))");
        // Like the comment table but keyed by the text chatId, so each (event, user, chat) triple
        // holds its own JSON.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatDialogCacheData` (`eventId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `chatId` TEXT NOT NULL, `json` TEXT, `timestamp` INTEGER, PRIMARY KEY(`eventId`, `userId`, `chatId`))");
        // The third key column, sectionId, is an integer here, unlike the text guid and chatId in
        // the other three-part keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProgramOrSectionCacheData` (`eventId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `json` TEXT, `timestamp` INTEGER, PRIMARY KEY(`eventId`, `userId`, `sectionId`))");
        // Bookkeeping table that RoomOpenHelper reads on open to compare the stored identity hash
        // against the one it was built with. A mismatch there stops the open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row at id 42, so running this again after a
        // drop-and-recreate overwrites the hash instead of adding a row. This literal must equal
        // the string passed to RoomOpenHelper after the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"fbc435c0623a16fe1552914ae42173f5\")");
      }

      // Used when Room rebuilds the schema destructively, followed by createAllTables. It lists
      // the same eleven tables as createAllTables. room_master_table is not dropped; the INSERT OR
      // REPLACE in createAllTables rewrites it afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `EventCacheData`");
        _db.execSQL("DROP TABLE IF EXISTS `GalleryCacheData`");
        _db.execSQL("DROP TABLE IF EXISTS `FavoritesCacheData`");
        _db.execSQL("DROP TABLE IF EXISTS `FavoritesHistoryCacheData`");
        _db.execSQL("DROP TABLE IF EXISTS `AvailableEventsCacheData`");
        _db.execSQL("DROP TABLE IF EXISTS `NewsCacheData`");
        _db.execSQL("DROP TABLE IF EXISTS `CommentCacheData`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionOrAnswerCacheData`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatsCacheData`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatDialogCacheData`");
        _db.execSQL("DROP TABLE IF EXISTS `ProgramOrSectionCacheData`");
      }

      // Runs once the tables of a brand-new file exist. It forwards to each RoomDatabase.Callback
      // registered on the builder, in list order. mCallbacks is null when none were added, hence
      // the guard.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after RoomOpenHelper has checked the identity hash.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so that RoomDatabase methods called from the tracker setup or from the
        // callbacks below already find this open connection.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before any user callback runs, so
        // queries made inside those callbacks can be observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations have upgraded an existing file. For each of the eleven tables it
      // builds the expected TableInfo, reads the live one with TableInfo.read and compares them.
      // The first mismatch throws IllegalStateException, which fails the open instead of letting
      // DAOs run against a wrong schema.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The initial capacity of 13 matches the thirteen columns declared for EventCacheData.
        final HashMap<String, TableInfo.Column> _columnsEventCacheData = new HashMap<String, TableInfo.Column>(13);
        // Column arguments are name, declared type, whether NOT NULL, and position in the primary
        // key. Here eventId is NOT NULL and first, and only, in the key.
        _columnsEventCacheData.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1));
        // A 0 position means the column is outside the primary key, and false means NULL is
        // allowed. All JSON and timestamp columns below follow this pattern.
        _columnsEventCacheData.put("json", new TableInfo.Column("json", "TEXT", false, 0));
        _columnsEventCacheData.put("sectionsJson", new TableInfo.Column("sectionsJson", "TEXT", false, 0));
        _columnsEventCacheData.put("participantsJson", new TableInfo.Column("participantsJson", "TEXT", false, 0));
        _columnsEventCacheData.put("activitiesJson", new TableInfo.Column("activitiesJson", "TEXT", false, 0));
        _columnsEventCacheData.put("locationJson", new TableInfo.Column("locationJson", "TEXT", false, 0));
        _columnsEventCacheData.put("genericJson", new TableInfo.Column("genericJson", "TEXT", false, 0));
        _columnsEventCacheData.put("mainMenuJson", new TableInfo.Column("mainMenuJson", "TEXT", false, 0));
        _columnsEventCacheData.put("highlightsJson", new TableInfo.Column("highlightsJson", "TEXT", false, 0));
        _columnsEventCacheData.put("mainMenuActivitiesJson", new TableInfo.Column("mainMenuActivitiesJson", "TEXT", false, 0));
        _columnsEventCacheData.put("requestsJson", new TableInfo.Column("requestsJson", "TEXT", false, 0));
        _columnsEventCacheData.put("customPageJson", new TableInfo.Column("customPageJson", "TEXT", false, 0));
        _columnsEventCacheData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        // Expected foreign keys and indices are empty sets. A migration that leaves foreign keys
        // or indices on this table can therefore fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventCacheData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventCacheData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventCacheData = new TableInfo("EventCacheData", _columnsEventCacheData, _foreignKeysEventCacheData, _indicesEventCacheData);
        // Reads the table's actual columns, keys and indices from the open file for comparison.
        final TableInfo _existingEventCacheData = TableInfo.read(_db, "EventCacheData");
        // TableInfo.equals compares table name, columns, foreign keys and indices. The exception
        // text prints both structures so the differing column can be spotted.
        if (! _infoEventCacheData.equals(_existingEventCacheData)) {
          throw new IllegalStateException("Migration didn't properly handle EventCacheData(ru.melrovio.sharedlibrary.data.repositories.EventCacheData).\n"
                  + " Expected:\n" + _infoEventCacheData + "\n"
                  + " Found:\n" + _existingEventCacheData);
        }
        // Capacity 4 for the four GalleryCacheData columns.
        final HashMap<String, TableInfo.Column> _columnsGalleryCacheData = new HashMap<String, TableInfo.Column>(4);
        // Key positions must mirror PRIMARY KEY(eventId, userId): eventId is 1 and userId is 2.
        // Swapping them would make the comparison fail even though the columns match.
        _columnsGalleryCacheData.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1));
        _columnsGalleryCacheData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2));
        _columnsGalleryCacheData.put("json", new TableInfo.Column("json", "TEXT", false, 0));
        _columnsGalleryCacheData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGalleryCacheData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGalleryCacheData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGalleryCacheData = new TableInfo("GalleryCacheData", _columnsGalleryCacheData, _foreignKeysGalleryCacheData, _indicesGalleryCacheData);
        final TableInfo _existingGalleryCacheData = TableInfo.read(_db, "GalleryCacheData");
        if (! _infoGalleryCacheData.equals(_existingGalleryCacheData)) {
          throw new IllegalStateException("Migration didn't properly handle GalleryCacheData(ru.melrovio.sharedlibrary.data.repositories.gallery.model.GalleryCacheData).\n"
                  + " Expected:\n" + _infoGalleryCacheData + "\n"
                  + " Found:\n" + _existingGalleryCacheData);
        }
        // Same four-column layout and two-part key as GalleryCacheData; only the table name
        // differs.
        final HashMap<String, TableInfo.Column> _columnsFavoritesCacheData = new HashMap<String, TableInfo.Column>(4);
        _columnsFavoritesCacheData.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1));
        _columnsFavoritesCacheData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2));
        _columnsFavoritesCacheData.put("json", new TableInfo.Column("json", "TEXT", false, 0));
        _columnsFavoritesCacheData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoritesCacheData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoritesCacheData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoritesCacheData = new TableInfo("FavoritesCacheData", _columnsFavoritesCacheData, _foreignKeysFavoritesCacheData, _indicesFavoritesCacheData);
        final TableInfo _existingFavoritesCacheData = TableInfo.read(_db, "FavoritesCacheData");
        if (! _infoFavoritesCacheData.equals(_existingFavoritesCacheData)) {
          throw new IllegalStateException("Migration didn't properly handle FavoritesCacheData(ru.melrovio.sharedlibrary.data.repositories.favorites.model.FavoritesCacheData).\n"
                  + " Expected:\n" + _infoFavoritesCacheData + "\n"
                  + " Found:\n" + _existingFavoritesCacheData);
        }
        // Same shape again for the favorites history table, with key (eventId, userId).
        final HashMap<String, TableInfo.Column> _columnsFavoritesHistoryCacheData = new HashMap<String, TableInfo.Column>(4);
        _columnsFavoritesHistoryCacheData.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1));
        _columnsFavoritesHistoryCacheData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2));
        _columnsFavoritesHistoryCacheData.put("json", new TableInfo.Column("json", "TEXT", false, 0));
        _columnsFavoritesHistoryCacheData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoritesHistoryCacheData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoritesHistoryCacheData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoritesHistoryCacheData = new TableInfo("FavoritesHistoryCacheData", _columnsFavoritesHistoryCacheData, _foreignKeysFavoritesHistoryCacheData, _indicesFavoritesHistoryCacheData);
        final TableInfo _existingFavoritesHistoryCacheData = TableInfo.read(_db, "FavoritesHistoryCacheData");
        if (! _infoFavoritesHistoryCacheData.equals(_existingFavoritesHistoryCacheData)) {
          throw new IllegalStateException("Migration didn't properly handle FavoritesHistoryCacheData(ru.melrovio.sharedlibrary.data.repositories.favorites.model.FavoritesHistoryCacheData).\n"
                  + " Expected:\n" + _infoFavoritesHistoryCacheData + "\n"
                  + " Found:\n" + _existingFavoritesHistoryCacheData);
        }
        // Capacity 3: userId is the sole key column at position 1, followed by json and timestamp.
        final HashMap<String, TableInfo.Column> _columnsAvailableEventsCacheData = new HashMap<String, TableInfo.Column>(3);
        _columnsAvailableEventsCacheData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1));
        _columnsAvailableEventsCacheData.put("json", new TableInfo.Column("json", "TEXT", false, 0));
        _columnsAvailableEventsCacheData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailableEventsCacheData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailableEventsCacheData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailableEventsCacheData = new TableInfo("AvailableEventsCacheData", _columnsAvailableEventsCacheData, _foreignKeysAvailableEventsCacheData, _indicesAvailableEventsCacheData);
        final TableInfo _existingAvailableEventsCacheData = TableInfo.read(_db, "AvailableEventsCacheData");
        if (! _infoAvailableEventsCacheData.equals(_existingAvailableEventsCacheData)) {
          throw new IllegalStateException("Migration didn't properly handle AvailableEventsCacheData(ru.melrovio.sharedlibrary.data.repositories.availableEvents.model.AvailableEventsCacheData).\n"
                  + " Expected:\n" + _infoAvailableEventsCacheData + "\n"
                  + " Found:\n" + _existingAvailableEventsCacheData);
        }
        // Four columns with key (eventId, userId), matching the CREATE statement for
        // NewsCacheData.
        final HashMap<String, TableInfo.Column> _columnsNewsCacheData = new HashMap<String, TableInfo.Column>(4);
        _columnsNewsCacheData.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1));
        _columnsNewsCacheData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2));
        _columnsNewsCacheData.put("json", new TableInfo.Column("json", "TEXT", false, 0));
        _columnsNewsCacheData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsCacheData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsCacheData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsCacheData = new TableInfo("NewsCacheData", _columnsNewsCacheData, _foreignKeysNewsCacheData, _indicesNewsCacheData);
        final TableInfo _existingNewsCacheData = TableInfo.read(_db, "NewsCacheData");
        if (! _infoNewsCacheData.equals(_existingNewsCacheData)) {
          throw new IllegalStateException("Migration didn't properly handle NewsCacheData(ru.melrovio.sharedlibrary.data.repositories.news.model.NewsCacheData).\n"
                  + " Expected:\n" + _infoNewsCacheData + "\n"
                  + " Found:\n" + _existingNewsCacheData);
        }
        // Five columns; guid is declared TEXT, NOT NULL and third in the key, matching PRIMARY
        // KEY(eventId, userId, guid).
        final HashMap<String, TableInfo.Column> _columnsCommentCacheData = new HashMap<String, TableInfo.Column>(5);
        _columnsCommentCacheData.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1));
        _columnsCommentCacheData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2));
        _columnsCommentCacheData.put("guid", new TableInfo.Column("guid", "TEXT", true, 3));
        _columnsCommentCacheData.put("json", new TableInfo.Column("json", "TEXT", false, 0));
        _columnsCommentCacheData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentCacheData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommentCacheData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommentCacheData = new TableInfo("CommentCacheData", _columnsCommentCacheData, _foreignKeysCommentCacheData, _indicesCommentCacheData);
        final TableInfo _existingCommentCacheData = TableInfo.read(_db, "CommentCacheData");
        if (! _infoCommentCacheData.equals(_existingCommentCacheData)) {
          throw new IllegalStateException("Migration didn't properly handle CommentCacheData(ru.melrovio.sharedlibrary.data.repositories.comments.model.CommentCacheData).\n"
                  + " Expected:\n" + _infoCommentCacheData + "\n"
                  + " Found:\n" + _existingCommentCacheData);
        }
        // Identical layout to CommentCacheData, with guid as the third key column.
        final HashMap<String, TableInfo.Column> _columnsQuestionOrAnswerCacheData = new HashMap<String, TableInfo.Column>(5);
        _columnsQuestionOrAnswerCacheData.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1));
        _columnsQuestionOrAnswerCacheData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2));
        _columnsQuestionOrAnswerCacheData.put("guid", new TableInfo.Column("guid", "TEXT", true, 3));
        _columnsQuestionOrAnswerCacheData.put("json", new TableInfo.Column("json", "TEXT", false, 0));
        _columnsQuestionOrAnswerCacheData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionOrAnswerCacheData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionOrAnswerCacheData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionOrAnswerCacheData = new TableInfo("QuestionOrAnswerCacheData", _columnsQuestionOrAnswerCacheData, _foreignKeysQuestionOrAnswerCacheData, _indicesQuestionOrAnswerCacheData);
        final TableInfo _existingQuestionOrAnswerCacheData = TableInfo.read(_db, "QuestionOrAnswerCacheData");
        if (! _infoQuestionOrAnswerCacheData.equals(_existingQuestionOrAnswerCacheData)) {
          throw new IllegalStateException("Migration didn't properly handle QuestionOrAnswerCacheData(ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.model.QuestionOrAnswerCacheData).\n"
                  + " Expected:\n" + _infoQuestionOrAnswerCacheData + "\n"
                  + " Found:\n" + _existingQuestionOrAnswerCacheData);
        }
        // Two-part key (eventId, userId), like the gallery and news tables.
        final HashMap<String, TableInfo.Column> _columnsChatsCacheData = new HashMap<String, TableInfo.Column>(4);
        _columnsChatsCacheData.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1));
        _columnsChatsCacheData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2));
        _columnsChatsCacheData.put("json", new TableInfo.Column("json", "TEXT", false, 0));
        _columnsChatsCacheData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatsCacheData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatsCacheData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatsCacheData = new TableInfo("ChatsCacheData", _columnsChatsCacheData, _foreignKeysChatsCacheData, _indicesChatsCacheData);
        final TableInfo _existingChatsCacheData = TableInfo.read(_db, "ChatsCacheData");
        if (! _infoChatsCacheData.equals(_existingChatsCacheData)) {
          throw new IllegalStateException("Migration didn't properly handle ChatsCacheData(ru.melrovio.sharedlibrary.data.repositories.chats.model.ChatsCacheData).\n"
                  + " Expected:\n" + _infoChatsCacheData + "\n"
                  + " Found:\n" + _existingChatsCacheData);
        }
        // chatId takes key position 3 as a NOT NULL TEXT column.
        final HashMap<String, TableInfo.Column> _columnsChatDialogCacheData = new HashMap<String, TableInfo.Column>(5);
        _columnsChatDialogCacheData.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1));
        _columnsChatDialogCacheData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2));
        _columnsChatDialogCacheData.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 3));
        _columnsChatDialogCacheData.put("json", new TableInfo.Column("json", "TEXT", false, 0));
        _columnsChatDialogCacheData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatDialogCacheData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatDialogCacheData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatDialogCacheData = new TableInfo("ChatDialogCacheData", _columnsChatDialogCacheData, _foreignKeysChatDialogCacheData, _indicesChatDialogCacheData);
        final TableInfo _existingChatDialogCacheData = TableInfo.read(_db, "ChatDialogCacheData");
        if (! _infoChatDialogCacheData.equals(_existingChatDialogCacheData)) {
          throw new IllegalStateException("Migration didn't properly handle ChatDialogCacheData(ru.melrovio.sharedlibrary.data.repositories.chatDialog.model.ChatDialogCacheData).\n"
                  + " Expected:\n" + _infoChatDialogCacheData + "\n"
                  + " Found:\n" + _existingChatDialogCacheData);
        }
        // sectionId takes key position 3 but is declared INTEGER, so a migration that leaves it as
        // TEXT fails validation.
        final HashMap<String, TableInfo.Column> _columnsProgramOrSectionCacheData = new HashMap<String, TableInfo.Column>(5);
        _columnsProgramOrSectionCacheData.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1));
        _columnsProgramOrSectionCacheData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2));
        _columnsProgramOrSectionCacheData.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 3));
        _columnsProgramOrSectionCacheData.put("json", new TableInfo.Column("json", "TEXT", false, 0));
        _columnsProgramOrSectionCacheData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgramOrSectionCacheData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgramOrSectionCacheData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgramOrSectionCacheData = new TableInfo("ProgramOrSectionCacheData", _columnsProgramOrSectionCacheData, _foreignKeysProgramOrSectionCacheData, _indicesProgramOrSectionCacheData);
        final TableInfo _existingProgramOrSectionCacheData = TableInfo.read(_db, "ProgramOrSectionCacheData");
        if (! _infoProgramOrSectionCacheData.equals(_existingProgramOrSectionCacheData)) {
          throw new IllegalStateException("Migration didn't properly handle ProgramOrSectionCacheData(ru.melrovio.sharedlibrary.data.repositories.programOrSection.model.ProgramOrSectionCacheData).\n"
                  + " Expected:\n" + _infoProgramOrSectionCacheData + "\n"
                  + " Found:\n" + _existingProgramOrSectionCacheData);
        }
      }
    }, "fbc435c0623a16fe1552914ae42173f5");
    // Wraps the context, the file name from the configuration and the RoomOpenHelper callback.
    // With a null name the helper works on an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation underneath is chosen
    // by whoever built the database, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room uses this tracker to tell observers which tables changed.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The eleven names must match the tables created above. A table missing here is never reported
    // as changed, even when DAO writes hit it.
    return new InvalidationTracker(this, "EventCacheData","GalleryCacheData","FavoritesCacheData","FavoritesHistoryCacheData","AvailableEventsCacheData","NewsCacheData","CommentCacheData","QuestionOrAnswerCacheData","ChatsCacheData","ChatDialogCacheData","ProgramOrSectionCacheData");
  }

  // Deletes every row from all eleven tables and then compacts the file. The tables themselves and
  // room_master_table stay in place.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed on the
    // builder, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    // Asking for the writable database opens the file if needed, which may run create or migration
    // first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes share one transaction, so either all eleven tables are emptied or, on a
      // failure, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `EventCacheData`");
      _db.execSQL("DELETE FROM `GalleryCacheData`");
      _db.execSQL("DELETE FROM `FavoritesCacheData`");
      _db.execSQL("DELETE FROM `FavoritesHistoryCacheData`");
      _db.execSQL("DELETE FROM `AvailableEventsCacheData`");
      _db.execSQL("DELETE FROM `NewsCacheData`");
      _db.execSQL("DELETE FROM `CommentCacheData`");
      _db.execSQL("DELETE FROM `QuestionOrAnswerCacheData`");
      _db.execSQL("DELETE FROM `ChatsCacheData`");
      _db.execSQL("DELETE FROM `ChatDialogCacheData`");
      _db.execSQL("DELETE FROM `ProgramOrSectionCacheData`");
      // Without this mark, endTransaction rolls back every delete above.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete threw, so the transaction is always closed. The checkpoint and
      // VACUUM below then still run after a rollback.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead log pages back into the main file before VACUUM
      // rebuilds it. The returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If a caller's outer transaction is still open,
      // compaction is skipped and the rows are still gone.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes are returned to the file system.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the volatile read avoids locking once the DAO exists, and the
  // check inside the lock stops two threads from each building one. Every getter below follows
  // this pattern and locks on this database, so they share one lock.
  @Override
  public EventDao eventDao() {
    // Fast path with no lock: once set, the field is never cleared, so a non-null value can be
    // returned directly.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        // Checked again because another thread may have built the DAO while this one waited for
        // the lock.
        if(_eventDao == null) {
          // The DAO receives this database, through which it runs its queries.
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  // Same lazy pattern; the instance is kept in _galleryDao.
  @Override
  public GalleryDao galleryDao() {
    if (_galleryDao != null) {
      return _galleryDao;
    } else {
      synchronized(this) {
        if(_galleryDao == null) {
          _galleryDao = new GalleryDao_Impl(this);
        }
        return _galleryDao;
      }
    }
  }

  // Same lazy pattern; the instance is kept in _favoritesDao.
  @Override
  public FavoritesDao favoritesDao() {
    if (_favoritesDao != null) {
      return _favoritesDao;
    } else {
      synchronized(this) {
        if(_favoritesDao == null) {
          _favoritesDao = new FavoritesDao_Impl(this);
        }
        return _favoritesDao;
      }
    }
  }

  // Same lazy pattern; the instance is kept in _favoritesHistoryDao.
  @Override
  public FavoritesHistoryDao favoritesHistoryDao() {
    if (_favoritesHistoryDao != null) {
      return _favoritesHistoryDao;
    } else {
      synchronized(this) {
        if(_favoritesHistoryDao == null) {
          _favoritesHistoryDao = new FavoritesHistoryDao_Impl(this);
        }
        return _favoritesHistoryDao;
      }
    }
  }

  // Same lazy pattern; the instance is kept in _availableEventsDao.
  @Override
  public AvailableEventsDao availableEventsDao() {
    if (_availableEventsDao != null) {
      return _availableEventsDao;
    } else {
      synchronized(this) {
        if(_availableEventsDao == null) {
          _availableEventsDao = new AvailableEventsDao_Impl(this);
        }
        return _availableEventsDao;
      }
    }
  }

  // Same lazy pattern; the instance is kept in _newsDao.
  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  // Same lazy pattern; the instance is kept in _questionOrAnswerDao.
  @Override
  public QuestionOrAnswerDao questionOrAnswerDao() {
    if (_questionOrAnswerDao != null) {
      return _questionOrAnswerDao;
    } else {
      synchronized(this) {
        if(_questionOrAnswerDao == null) {
          _questionOrAnswerDao = new QuestionOrAnswerDao_Impl(this);
        }
        return _questionOrAnswerDao;
      }
    }
  }

  // Same lazy pattern; the instance is kept in _commentDao.
  @Override
  public CommentDao commentDao() {
    if (_commentDao != null) {
      return _commentDao;
    } else {
      synchronized(this) {
        if(_commentDao == null) {
          _commentDao = new CommentDao_Impl(this);
        }
        return _commentDao;
      }
    }
  }

  // Returns the ChatsDao, built lazily into _chatsDao with the same double-checked pattern.
  @Override
  public ChatsDao chatDialogDao() {
    if (_chatsDao != null) {
      return _chatsDao;
    } else {
      synchronized(this) {
        if(_chatsDao == null) {
          _chatsDao = new ChatsDao_Impl(this);
        }
        return _chatsDao;
      }
    }
  }

  // Returns the ChatDialogDao, built lazily into _chatDialogDao with the same double-checked
  // pattern.
  @Override
  public ChatDialogDao chatMessageDao() {
    if (_chatDialogDao != null) {
      return _chatDialogDao;
    } else {
      synchronized(this) {
        if(_chatDialogDao == null) {
          _chatDialogDao = new ChatDialogDao_Impl(this);
        }
        return _chatDialogDao;
      }
    }
  }

  // Last getter, with the same lazy pattern; the instance is kept in _programOrSectionDao.
  @Override
  public ProgramOrSectionDao programOrSectionDao() {
    if (_programOrSectionDao != null) {
      return _programOrSectionDao;
    } else {
      synchronized(this) {
        if(_programOrSectionDao == null) {
          _programOrSectionDao = new ProgramOrSectionDao_Impl(this);
        }
        return _programOrSectionDao;
      }
    }
  }
}
