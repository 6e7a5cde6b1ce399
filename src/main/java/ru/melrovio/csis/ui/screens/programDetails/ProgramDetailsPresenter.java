package ru.melrovio.csis.ui.screens.programDetails;

import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.melrovio.csis.ui.screens.BaseReferenceRepositoryPresenter;
import ru.melrovio.csis.ui.screens.sections.SectionsPresenter;
import ru.melrovio.sharedlibrary.data.repositories.programOrSection.programDetails.ProgramDetailsOrSectionDetailsRepository;
import ru.melrovio.sharedlibrary.data.repositories.questionOrAnswer.QuestionOrAnswerRepository;
import ru.melrovio.sharedlibrary.model.EventActivity;
import ru.melrovio.sharedlibrary.model.ParticipantGeneral;
import ru.melrovio.sharedlibrary.model.mQuestion;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.services.questionsOrAnswer.QuestionsOrAnswerServices;

/**
 * One activity of the program (KEY_REFERENCE, with its section in KEY_REFERENCE_SWITCH) and its
 * questions. Likes, the favourite flag and the removal of one's own question or answer go to the
 * server as the view asks.
 */
public class ProgramDetailsPresenter extends BaseReferenceRepositoryPresenter<ProgramDetailsView, EventActivity, ProgramDetailsOrSectionDetailsRepository> {
    private QuestionOrAnswerRepository questionOrAnswerRepository;
    private QuestionsOrAnswerServices questionsOrAnswerServices;
    private Favorites favorites;
    /**
     * Set by the view on each resume: the next question load is the first since the screen came to
     * the front, and it may show the cached questions while the server answers.
     */
    public boolean firstCallQuestion;
    /**
     * KEY_REFERENCE of the start intent as a number, -1 without it.
     */
    private long activityId = -1;
    /**
     * SectionID of the start intent; -1 for an activity outside the sections.
     */
    private long sectionId = -1;
    /**
     * STATUS_IS_FAVORITE of the start intent until the activity arrives with its own flag.
     */
    private boolean isFavorite;

    public ProgramDetailsPresenter(ProgramDetailsOrSectionDetailsRepository repository, AppServices services, QuestionOrAnswerRepository questionOrAnswerRepository) {
        super(repository, services);
        this.questionOrAnswerRepository = questionOrAnswerRepository;
        questionsOrAnswerServices = services.getQuestionsOrAnswerServices();
        favorites = services.getFavoritesService();
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);
        // Without an intent the ids stay at their previous values and nothing else is read.
        if (intent == null) return;
        String reference = intent.getStringExtra("KEY_REFERENCE");
        // KEY_REFERENCE arrives as a string. A non-numeric value throws NumberFormatException
        // here, and a missing one leaves activityId unchanged.
        if (reference != null)
            activityId = Long.parseLong(reference);
        // Always read, so a missing extra sets sectionId to -1 and isSection() to false.
        sectionId = intent.getLongExtra("SectionID", -1);
        isFavorite = intent.getBooleanExtra("STATUS_IS_FAVORITE", false);
    }

    @Override
    protected boolean handleRepositoryData(EventActivity data) {
        // A null flag from the server keeps the value taken from the intent.
        if (data.isFavorite() != null)
            isFavorite = data.isFavorite();
        getView().setData(data);
        return true;
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.ProgramDetails;
    }

    public boolean isSection() {
        return sectionId != -1;
    }

    public long getActivityId() {
        return activityId;
    }

    public boolean getIsFavorite() {
        return isFavorite;
    }

    /**
     * Questions of the activity: GET Questions/{activityId}, the repository's key being
     * "{activityId}_question".
     */
    public void getQuestionsAndAnswer() {
        // The flag is read and cleared before subscribing. Only the first load after a resume may
        // show cached questions, and later loads, such as the one after removing an answer, wait
        // for the server.
        boolean acceptCache = firstCallQuestion;
        firstCallQuestion = false;
        // Example: activityId 42 gives the key "42_question".
        addDisposableSub(questionOrAnswerRepository.requestData(activityId + "_question")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(data -> {
                    if (data.isFromCache() && !acceptCache) return;
                    // Passing false for isLoading means the questions block shows unless the list
                    // is empty.
                    if (data.getData() != null)
                        getView().setQuestionAndAnswer(data.getData(), false);
                }, e -> getLogger().e(TAG, String.format("getQuestionsAndAnswer error (activityId = %s)", activityId), e)));
    }

    /**
     * The question leaves the list at once and comes back when the server does not remove it.
     */
    public void removeQuestion(mQuestion question) {
        getView().removeQuestion(true, question);
        // The request is keyed by the signed-in event id and the question's id, not by activityId.
        addDisposableSub(questionsOrAnswerServices.removeQuestion(getAuthService().getEventId(), question.getQuestion().getId())
                .subscribe(res -> {
                    if (!res.success)
                        getView().removeQuestion(false, question);
                }, e -> getView().removeQuestion(false, question)));
    }

    /**
     * The list is read again once the server has removed the answer.
     */
    public void removeAnswer(mQuestion question) {
        // The answer's id is read from inside the question, so the question must carry an answer.
        addDisposableSub(questionsOrAnswerServices.removeAnswer(getAuthService().getEventId(), question.getQuestion().getAnswer().getmAnswerContent().getId())
                .subscribe(res -> {
                    getView().removeAnswer(res.success);
                    // The reload runs with firstCallQuestion already false, so cached questions
                    // are skipped.
                    if (res.success)
                        getQuestionsAndAnswer();
                }, e -> getView().removeAnswer(false)));
    }

    /**
     * Opens the program of the activity's section.
     */
    public void onSectionProgramTap(Long sectionLinkId) {
        getNavigationService().navigateForward(getScreen(), NavigationScreen.Program, SectionsPresenter.createProgramNavParam(sectionLinkId, null));
    }

    public void onParticipantTap(ParticipantGeneral participant) {
        // Speakers of an activity carry no favourite flag of their own.
        getNavigationService().navigateToParticipantDetails(getScreen(), participant.getParticipant().getId(), Boolean.TRUE.equals(participant.isFavorite()));
    }

    /**
     * isFavorite is the state before the tap, so true removes the activity from the favourites.
     * The view has already switched its icon; a failed request switches it back.
     */
    public void onFavoriteMenuTap(long eventId, String guid, boolean isFavorite) {
        // The flag flips before the request, so getIsFavorite agrees with the icon at once.
        this.isFavorite = !isFavorite;
        if (isFavorite) {
            addDisposableSub(favorites.removeFromFavorites(eventId, guid)
                    .subscribe(success -> {
                        // Only the string "true" counts as success; any other reply puts the
                        // previous state back.
                        if (!success.equals("true")) restoreFavorite(true);
                    }, e -> restoreFavorite(true)));
        } else {
            addDisposableSub(favorites.addToFavorites(eventId, guid)
                    .subscribe(success -> {
                        if (!success.equals("true")) restoreFavorite(false);
                    }, e -> restoreFavorite(false)));
        }
    }

    private void restoreFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
        getView().setIsFavorite(isFavorite);
    }
}
