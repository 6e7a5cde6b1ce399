/*
 * Presenter for the question/answer screen. onParseIntent reads the activity id and message type
 * from the launching intent, and handleRepositoryData stores the event the base presenter
 * delivers. sendMessage rejects empty text; for a question it posts the text with the event id and
 * activity id and reports the result to the view. It also works out the toolbar titles from the
 * message type.
 */
package ru.melrovio.csis.ui.screens.askQuestion;

import android.content.Intent;
import android.support.annotation.Nullable;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.BaseEventPresenter;
import ru.melrovio.sharedlibrary.api.model.request.CommentContentData;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.services.questionsOrAnswer.QuestionsOrAnswerServices;

public class QuestionOrAnswerPresenter
        extends BaseEventPresenter<QuestionOrAnswerView> {
    private Event event;
    private QuestionsOrAnswerServices questionsOrAnswerServices;
    private EventRepository eventRepository;

    public QuestionOrAnswerPresenter(EventRepository eventRepository, AppServices services) {
        super(eventRepository, services);

        this.eventRepository = eventRepository;
        questionsOrAnswerServices = services.getQuestionsOrAnswerServices();
    }

    /**
     * Only a type of exactly 1 maps to ANSWER; any other value, including the -1 default from
     * onParseIntent, gives QUESTION.
     */
    public MessageTypes getMessageType() {
        if (messageType == 1)
            return MessageTypes.ANSWER;
        else
            return MessageTypes.QUESTION;
    }

    String getMessageTypeString() {
        switch (getMessageType()) {
            case ANSWER:
                return getView().getString(R.string.title_answer);
            case QUESTION:
                return getView().getString(R.string.title_question);
            default:
                return getView().getString(R.string.title_question);
        }
    }

    public String getDefaultTitle() {
        return getView().getString(R.string.title_question);
    }

    private enum MessageTypes {
        ANSWER,
        QUESTION
    }

    private Long messageType;
    private Long activityId;

    @Override
    public void onParseIntent(@Nullable Intent intent) {
        super.onParseIntent(intent);

        if (intent == null)
            return;

        // Stores -1 when the extra is absent.
        activityId = intent.getLongExtra("GUID_ACTIVITY", -1);

        // messageType is set only when the extra exists; a read failure is logged and leaves the
        // earlier value in place.
        if (intent.hasExtra("MESSAGE_TYPE"))
            try {
                messageType = intent.getLongExtra("MESSAGE_TYPE", -1);

            } catch (Exception ex) {
                getLogger().e(TAG, "Ошибка чтения параметра MESSAGE_TYPE_PARAM = " +
                        intent.getStringExtra("MESSAGE_TYPE"), ex);
            }
    }

    public void sendMessage(String sendString) {
        // Empty text never reaches the service; the view is told so that it can re-enable sending.
        if (sendString.equals("")) {
            getView().emptyMessage();
            return;
        }

        CommentContentData data = new CommentContentData(sendString);

        switch (getMessageType()) {
            case ANSWER:
                break;

            case QUESTION:
                // Uses the event stored by handleRepositoryData. The subscriber passes the
                // service's success flag, or false on any error, to resultSendQuestion.
                questionsOrAnswerServices.addQuestion(
                        event.getId(), activityId, data).subscribe(
                                questionData -> {
                            getView().resultSendQuestion(questionData.success);
                        },
                        (throwable) -> {
                            getView().resultSendQuestion(false);
                        }
                );
        }

        // The keyboard is hidden at once, not after the request finishes.
        getView().hideKeyboard();
    }

    @Override
    protected boolean handleRepositoryData(Event data) {
        // Keeps the latest event so sendMessage can read its id.
        event = data;
        return false;
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.QuestionAnswer;
    }

}
