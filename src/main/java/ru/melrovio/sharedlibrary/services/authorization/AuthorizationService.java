/*
 * Declares the authentication contract: signing a user and an event in and out, storing the
 * sign-in token, building auth header values and publishing changes to the current user, event and
 * profile as Rx streams.
 */
package ru.melrovio.sharedlibrary.services.authorization;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import ru.melrovio.sharedlibrary.api.model.response.SignInResult;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantDto;
import ru.melrovio.sharedlibrary.data.DataWrapper;
import ru.melrovio.sharedlibrary.model.User;

public interface AuthorizationService {

    Completable init();

    /**
     * PublishSubject streams deliver only changes emitted after subscribing, whereas the
     * BehaviorSubject below also replays the latest profile to a new subscriber.
     */
    PublishSubject<DataWrapper<Long>> onAuthorizedUserChanged();
    PublishSubject<DataWrapper<Long>> onAuthorizedEventChanged();
    BehaviorSubject<DataWrapper<User>> onCurrentUserProfileChanged();

    boolean handleErrorCode(long errorCode);

    User getCurrentUser();

    long getUserId();
    long getEventId();

    boolean needEnterEventCode();

    void setEventId(long eventId);

    String getEventCode();

    String getCurrentAuthHeaderValue();

    String getAuthHeaderValue(String token);

    boolean hasValidEventCode();

    boolean isUserAuthorized();


    SignInResult getModelToken();
    String getUserAccessToken();

    /**
     * The sign-in methods return Completable or Single, so success and errors reach callers
     * through Rx callbacks rather than return values or thrown exceptions.
     */
    Completable signIn(SignInResult model);
    Single<ru.melrovio.sharedlibrary.model.EventSignInResult> signInEvent(String eventId);
    Completable signInRuchi(String eventId);

    void logOutFromAccount();
    void logOutFromEvent();
    void saveModelToken(SignInResult modelToken);

    ParticipantDto getCurrentRuchiCompany();

}
