package ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.model;

import android.arch.persistence.room.Entity;
import android.support.annotation.NonNull;

import org.joda.time.DateTime;

/**
 * Plain holder for one cached question or answer, keyed by event, user and guid.
 */
@Entity(primaryKeys = {"eventId", "userId", "guid"})
public class QuestionOrAnswerCacheData {
	@NonNull
	public String guid;
	public long userId;
	public long eventId;
	public String json;
	public DateTime timestamp;
}
