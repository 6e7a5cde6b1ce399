/*
 * Repository contract for lists of mQuestion, adding loadCache to read a cached list for an event
 * and a fixed parameter.
 */
package ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer;

import java.util.List;

import ru.melrovio.sharedlibrary.data.repositories.BaseReferenceRepository;
import ru.melrovio.sharedlibrary.model.mQuestion;

public interface QuestionOrAnswerRepository extends BaseReferenceRepository<List<mQuestion>> {
    List<mQuestion> loadCache(long eventId, String fixedParam);
}
