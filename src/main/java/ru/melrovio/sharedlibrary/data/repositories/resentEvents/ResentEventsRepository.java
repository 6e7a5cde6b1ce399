/*
 * Contract for reading the current user's ResentEvents list and for recording one more ResentEvent
 * into it.
 */
package ru.melrovio.sharedlibrary.data.repositories.resentEvents;

import ru.melrovio.sharedlibrary.data.repositories.resentEvents.model.ResentEvent;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.model.ResentEvents;

public interface ResentEventsRepository {
	ResentEvents getResentEvents();
	void addResentEvent(ResentEvent resentEvent);
}
