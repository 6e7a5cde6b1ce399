/*
 * Keeps a ResentEvents list for each user as one Gson JSON string in the default
 * SharedPreferences, and acts only while a user is authorized. addResentEvent takes the current
 * user's entry from getResentEvents and replaces any event with the same id. It then reads the
 * whole collection again, swaps in the updated entry and writes it back. readCollection and
 * saveCollection are the only code touching the preferences key, and both a missing key and
 * unreadable data come back as null.
 */
package ru.melrovio.sharedlibrary.data.repositories.resentEvents;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.Gson;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import ru.melrovio.sharedlibrary.data.DataWrapper;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.model.ResentEvent;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.model.ResentEvents;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.model.ResentEventsCollection;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.logger.Logger;

public class ResentEventsRepositoryImpl implements ResentEventsRepository {
	private AppServices services;
	private Context context;
	private Gson gson;
	private static final String TAG = ResentEventsRepositoryImpl.class.getName();
	/**
	 * Preferences key holding the whole multi-user collection as a single JSON string.
	 */
	private static final String RESENT_EVENTS_KEY = "RESENT_EVENTS_KEY";
	private BehaviorSubject<DataWrapper<ResentEvents>> resentEvents = BehaviorSubject.create();


	public ResentEventsRepositoryImpl(Context context,
									  AppServices services, Gson gson) {
		this.services = services;
		this.context = context;
		this.gson = gson;
	}
	@Override
	public void addResentEvent(ResentEvent resentEvent) {
		// Calls made while no user is authorized are dropped silently, and nothing is written.
		if (!services.getAuthService().isUserAuthorized()){
			return;
		}
		ResentEvents rEvents = getResentEvents();
		// Null covers a missing key, unreadable JSON and no entry for this user; in each case a
		// fresh entry is tagged with the current user id.
		if (rEvents==null){
			rEvents=new ResentEvents();
			rEvents.setUserId(services.getAuthService().getUserId());
		}
		// Events with the same id are removed before the new one is appended, so afterwards the id
		// appears once and a repeated event moves to the end: ids [3, 5, 7] plus event 5 give [3,
		// 7, 5].
		List<ResentEvent> events = Stream.of(rEvents.getEvents())
				.filter(value -> value.getId() != resentEvent.getId()).toList();
		events.add(resentEvent);
		rEvents.setEvents(events);

		// The collection is read again instead of reusing the copy behind getResentEvents, and the
		// edited rEvents is merged into this fresh copy.
		ResentEventsCollection collection = readCollection();
		if (collection==null){
			collection = new ResentEventsCollection();
		}
		// Every entry for the current user is dropped and the updated one appended, so this user
		// ends up with exactly one entry, at the end.
		List<ResentEvents> c = Stream.of(collection.getCollection())
				.filter(value -> value.getUserId() != services.getAuthService().getUserId()).toList();
		collection.setCollection(c);
		collection.getCollection().add(rEvents);
		// A failed write is only logged, and the caller gets no signal.
		try {
			saveCollection(collection);
		}
		catch(Exception e) {
			getLogger().e(TAG, "Ошибка при сохранении коллекции", e);
		}

	}

	private Logger getLogger() {
		return services.getLogger();
	}

	@Override
	public ResentEvents getResentEvents() {
		if(!services.getAuthService().isUserAuthorized()){
			return null;
		}
		// Gives null when nothing is stored or no entry matches the current user id; if several
		// match, the first one wins.
		ResentEventsCollection collection = readCollection();
		if(collection == null) return null;
		Optional<ResentEvents> e = Stream.of(collection.getCollection())
				.filter(value -> value.getUserId() == services.getAuthService().getUserId())
				.findFirst();
		if (e.isPresent()){
			return e.get();
		}
		return null;
	}

	ResentEventsCollection readCollection(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String json = prefs.getString(RESENT_EVENTS_KEY, "");
		// The empty default stands for an absent key; JSON that fails to parse is logged and also
		// gives null.
		if (json == null || json.isEmpty()) return null;
		try {
			return gson.fromJson(json, ResentEventsCollection.class);
		}
		catch(Exception e) {
			getLogger().e(TAG, "Ошибка при конвертации ResentEvents", e);
		}
		return null;
	}

	void saveCollection(ResentEventsCollection value)  {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		String json = gson.toJson(value);

		prefs.edit().putString(RESENT_EVENTS_KEY, json).apply();
	}

}
