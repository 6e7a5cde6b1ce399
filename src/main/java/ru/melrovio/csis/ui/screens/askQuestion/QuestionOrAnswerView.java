/*
 * Callbacks through which the presenter reports an empty message or a send result.
 */
package ru.melrovio.csis.ui.screens.askQuestion;

import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

public interface QuestionOrAnswerView extends BaseDataStateView {

    void emptyMessage();
    void resultSendQuestion(boolean sendQuestionIsSuccess);
}
