/*
 * Tracks favorites in two independent ways. The Single-returning methods and getAllFavorites call
 * ApiService with a numeric event id and a reference, each Single running its request on the io
 * scheduler and delivering on the main thread. The other group keeps a local list of String event
 * ids as JSON under FAVORITE_EVENT_KEY in the default SharedPreferences, reading, changing and
 * writing the whole list on each call. The server calls never touch the local list, and the local
 * methods never call the server.
 */
package ru.melrovio.sharedlibrary.services.favorites;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.api.model.response.FavoritesSyncResultDto;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public class Favorites {
    private final String TAG = "FAVORITES";
    private ApiService apiService;
    private Logger logger;
    private Context context;

    /**
     * Encodes and decodes the locally stored FavoriteEvents JSON.
     */
    private Gson gson;

    /**
     * Preference key holding the local list's JSON; changing it leaves lists saved under the old
     * key unread.
     */
    private String FAVORITE_EVENT_KEY = "favorite_enent_key";

    public Favorites(Context context, ApiService apiService, Logger logger, Gson gson) {
        this.apiService = apiService;
        this.logger = logger;
        this.gson = gson;
        this.context = context;
    }

    /**
     * Emits the textual res.success of the server response; a null response, a request error, or
     * an exception thrown while building the request all end in onError, each except the null case
     * being logged.
     */
    public  Single<String> addToFavorites(long eventId, String reference) {
        return  Single.create(emitter -> {
            try {
                this.apiService.addFavorites(eventId, reference)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(res -> {
                            if (res != null) {
                                emitter.onSuccess(String.valueOf(res.success));
                            } else {
                                emitter.onError(new Exception(String.format("Получен ответ c ошибкой (res = %s)", res)));
                            }
                        }, error -> {
                            logger.e(TAG, "<-- addFavorites ERROR", error);
                            emitter.onError(error);
                        });
            } catch (Exception ex) {
                logger.e(TAG, String.format("addFavorites exception (eventId = %s, reference = %s)", eventId, reference), ex);
                emitter.onError(ex);
            }
        });
    }

    /**
     * Same flow as addToFavorites against the remove endpoint.
     */
    public Single<String> removeFromFavorites(long eventId, String reference) {
        return  Single.create(emitter -> {
            try {
                this.apiService.removeFavorites(eventId, reference)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(res -> {
                            if (res != null) {
                                emitter.onSuccess(String.valueOf(res.success));
                            } else {
                                emitter.onError(new Exception(String.format("Получен ответ c ошибкой (res = %s)", res)));
                            }
                        }, error -> {
                            logger.e(TAG, "<-- removeFavorites ERROR", error);
                            emitter.onError(error);
                        });
            } catch (Exception ex) {
                logger.e(TAG, String.format("removeFavorites exception (eventId = %s, reference = %s)", eventId, reference), ex);
                emitter.onError(ex);
            }
        });
    }


    /**
     * Needs both res and res.data non-null and emits String.valueOf(res.data.isFavorite), e.g.
     * "true"; anything else fails the Single.
     */
    public Single<String> isFavorite(long eventId, String reference)
    {
        return Single.create(emitter -> {
            try {
                this.apiService.isFavorite(eventId, reference)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(res -> {
                            if (res != null && res.data != null ) {
                                emitter.onSuccess(String.valueOf(res.data.isFavorite));
                            } else {
                                emitter.onError(new Exception(String.format("Получен ответ c ошибкой (res = %s)", res)));
                            }
                        }, error -> {
                            logger.e(TAG, "<-- isFavorite ERROR", error);
                            emitter.onError(error);
                        });
            } catch (Exception ex) {
                logger.e(TAG, String.format("isFavorite exception (eventId = %s, reference = %s)", eventId, reference), ex);
                emitter.onError(ex);
            }
        });
    }

    /**
     * Returns the ApiService stream as is, with no schedulers applied, so the caller picks the
     * threads and handles errors.
     */
    public Observable<ResponseObject<FavoritesSyncResultDto>> getAllFavorites(long eventId)
    {
        return apiService.getAllFavorites(eventId);
    }

    /**
     * Appends without checking for duplicates: adding "7" twice stores ["7","7"]. With nothing
     * stored it starts an empty list; any failure, including malformed stored JSON, is logged and
     * swallowed, and then nothing is written.
     */
    public void addEventToFavorites(String eventId)
    {
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            String json = sharedPreferences.getString(FAVORITE_EVENT_KEY, "");

            FavoriteEvents data;

            if (!json.isEmpty()) {
                data = gson.fromJson(json, FavoriteEvents.class);
            } else {
                data = new FavoriteEvents();
            }

            data.addEvent(eventId);
            String valStr = gson.toJson(data);

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            sharedPreferences.edit().putString(FAVORITE_EVENT_KEY, valStr).apply();

        } catch (Exception ex) {

            logger.e(TAG, "Ошибка при сохранении MuteSettings", ex);
        }
    }

    /**
     * With nothing stored it returns without writing. List.remove drops only the first equal
     * entry, so after a duplicated add the id stays favorite; removing an absent id rewrites the
     * list unchanged. Errors are logged and swallowed.
     */
    public void removeEventFromFavorites(String eventId)
    {
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            String json = sharedPreferences.getString(FAVORITE_EVENT_KEY, "");

            FavoriteEvents data;

            if (!json.isEmpty()) {
                data = gson.fromJson(json, FavoriteEvents.class);
            } else {
                return;
            }

            data.removeEvent(eventId);
            String valStr = gson.toJson(data);

            sharedPreferences.edit().putString(FAVORITE_EVENT_KEY, valStr).apply();

        } catch (Exception ex) {

            logger.e(TAG, "Ошибка при сохранении MuteSettings", ex);
        }
    }

    /**
     * Parses the stored JSON on each call and returns false when nothing is stored. There is no
     * try/catch here, so malformed JSON throws to the caller, unlike the add and remove methods.
     */
    public boolean isEventFavorite(String eventId)
    {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String json = sharedPreferences.getString(FAVORITE_EVENT_KEY, "");

        FavoriteEvents data;

        if (!json.isEmpty()) {
            data = gson.fromJson(json, FavoriteEvents.class);
            return data.getFavoriteEvents().contains(eventId);
        }
        return false;
    }

    /**
     * Returns a freshly parsed list, so changing it does not change what is stored; with nothing
     * stored it returns a new empty ArrayList.
     */
    public List<String> getFavoriteEvents() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String json = sharedPreferences.getString(FAVORITE_EVENT_KEY, "");

        FavoriteEvents data;

        if (!json.isEmpty()) {
            data = gson.fromJson(json, FavoriteEvents.class);
            return data.getFavoriteEvents();
        }

        return new ArrayList<>();
    }

    /**
     * Gson shape of the stored value, {"favoriteEvents":[...]}; the list keeps insertion order and
     * may hold duplicates.
     */
    class FavoriteEvents {
        @Expose
        @SerializedName("favoriteEvents")
        private List<String> favoriteEvents;

        /**
         * Starts with an empty list so addEvent works on a new instance.
         */
        public FavoriteEvents() {
            this.favoriteEvents = new ArrayList<>();
        }

        public List<String> getFavoriteEvents() {
            return favoriteEvents;
        }

        public void setFavoriteEvents(List<String> favoriteEvents) {
            this.favoriteEvents = favoriteEvents;
        }

        public void addEvent(String eventId) {
            favoriteEvents.add(eventId);
        }

        public void removeEvent(String eventId) {
            favoriteEvents.remove(eventId);
        }
    }

}
