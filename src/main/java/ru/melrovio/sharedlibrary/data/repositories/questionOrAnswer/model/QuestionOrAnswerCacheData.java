package ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.model;

import org.joda.time.DateTime;

/**
 * Plain holder for one cached question or answer, keyed by user and event.
 */
public class QuestionOrAnswerCacheData {
	public String guid;
	public long userId;
	public long eventId;
	public String json;
	public DateTime timestamp;
}
