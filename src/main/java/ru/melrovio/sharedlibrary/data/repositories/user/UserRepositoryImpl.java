/*
 * Holds the signed-in user and company in memory, mirrors them as Gson JSON in the default
 * SharedPreferences and publishes changes through BehaviorSubjects. init loads the cached user and
 * emits it. The getters fall back to the cache when memory is empty, and the token getters read
 * the user's model token. loadCurrentRuchiCompanyData and updateUser call the API, and on success
 * they write the result through saveRuchiCompanyInCache or saveUserInCache, so memory, the cache
 * and the subjects are updated together.
 */
package ru.melrovio.sharedlibrary.data.repositories.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.SignInResult;
import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantDto;
import ru.melrovio.sharedlibrary.data.DataWrapper;
import ru.melrovio.sharedlibrary.data.repositories.events.converters.ApiToDomainModelConverter;
import ru.melrovio.sharedlibrary.model.User;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.utils.LibUtil;

public class UserRepositoryImpl implements UserRepository {

	private static final String TAG = UserRepositoryImpl.class.getName();
	/**
	 * Preferences key for the signed-in user's JSON, which also carries the model token.
	 */
	private static final String SIGNED_USER_DATA_KEY = "SIGNED_USER_KEY";
	private static final String SIGNED_COMPANY_DATA_KEY = "SIGNED_COMPANY_KEY";
	/**
	 * Key for the company id, stored as a long separately from the company JSON.
	 */
	private static final String CompanyId = "CompanyID";
	private Logger logger;
	private Context context;
	private Gson gson;
	/**
	 * The BehaviorSubject replays the latest value to new subscribers, and the DataWrapper lets a
	 * missing user be sent, since RxJava 2 subjects reject null items.
	 */
	private BehaviorSubject<DataWrapper<User>> onCurrentUserChanged = BehaviorSubject.create();
	private BehaviorSubject<DataWrapper<ParticipantDto>> onCurrentRuchiCompanyChanged = BehaviorSubject.create();

	/**
	 * Set only by init and saveUserInCache; getCurrentUser reads the cache without storing the
	 * result here.
	 */
	private User currentUser = null;
	private ParticipantDto currentCompany = null;
	private ApiService api;

	public UserRepositoryImpl(Context context, Logger logger, ApiService api, Gson gson) {
		this.logger = logger;
		this.context = context;
		this.api = api;
		this.gson = gson;
	}

	@Override
	public Completable init() {
		// The body runs on each subscription, so nothing is loaded until the Completable is
		// subscribed to. A missing or unparsable cache gives a wrapped null, not an error.
		return Completable.create(emitter -> {

			try {
				currentUser = readUserFromCache();
				onCurrentUserChanged.onNext(new DataWrapper<>(currentUser));
				emitter.onComplete();
			}
			catch (Exception e) {
				logger.e(TAG, "init exception", e);
				emitter.onError(e);
			}
		});
	}

	@Override
	public BehaviorSubject<DataWrapper<User>> onCurrentUserProfileChanged() {
		return onCurrentUserChanged;
	}

	@Override
	public void saveUserInCache(User user, SignInResult modelToken) {
		// A non-null user must carry an auth token; the check runs before any state changes, so a
		// rejected user leaves the cache untouched.
		if(user != null && LibUtil.isNullOrEmpty(user.getAuthToken())){
			throw new IllegalArgumentException("Пользователь должен иметь accessToken");
		}

		// Both tokens get the current time, and the token is attached to the user so it is written
		// into the same JSON.
		if(modelToken != null){
			modelToken.accessToken.setRefreshedTimestamp(System.currentTimeMillis());
			modelToken.refreshToken.setRefreshedTimestamp(System.currentTimeMillis());

			user.setModelToken(modelToken);
		}
		// A serialization or write failure is only logged; the in-memory user and subscribers are
		// still updated below.
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			String json = gson.toJson(user);
			prefs.edit().putString(SIGNED_USER_DATA_KEY, json).apply();
		}
		catch(Exception e) {
			logger.e(TAG, "Ошибка при сохранении User", e);
		}
		currentUser = user;
		onCurrentUserChanged.onNext(new DataWrapper<>(currentUser));
	}

	@Override
	public void saveRuchiCompanyInCache(ParticipantDto company) {
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			// A null company removes the stored company JSON and the "EventCodeSettingsKey" entry.
			if(company != null) {
				String json = gson.toJson(company);
				prefs.edit().putString(SIGNED_COMPANY_DATA_KEY, json).apply();
			} else {
				prefs.edit().remove(SIGNED_COMPANY_DATA_KEY).apply();
				prefs.edit().remove("EventCodeSettingsKey").apply();
			}
		}
		catch(Exception e) {
			logger.e(TAG, "Ошибка при сохранении Company", e);
		}
		// The id is written in its own try block, so a failure here is logged without skipping the
		// in-memory update and emission.
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			prefs.edit().putLong(CompanyId, company.id).apply();
		}
		catch(Exception e) {
			logger.e(TAG, "Ошибка при сохранении Company", e);
		}

		currentCompany = company;
		onCurrentRuchiCompanyChanged.onNext(new DataWrapper<>(currentCompany));
	}

	@Override
	public String getCurrentUserAccessToken() {
		User user = getCurrentUser();

		// The memory, then the cache, are tried in turn; the result is null if there is no user,
		// no model token or no access token.
		if (user == null) {
			user = readUserFromCache();
			if (user == null) {
				return null;
			}
		}

		return user.getModelToken() != null && user.getModelToken().accessToken != null
				? user.getModelToken().accessToken.getToken()
				: null;
	}

	@Override
	public SignInResult getModelToken() {
		User user = getCurrentUser();

		if (user == null) {
			user = readUserFromCache();
			if (user == null) {
				return null;
			}
		}

		return user.getModelToken();
	}

	@Override
	public void saveModelToken(SignInResult signInResult) {
		// Requires a current user; the given token is passed on, so both its timestamps are
		// refreshed.
		User user = getCurrentUser();
		user.setModelToken(signInResult);
		saveUserInCache(user, signInResult);
	}

	private void saveRuchiCompanyID(long companyID) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putLong(CompanyId, companyID);
		editor.apply();
	}

	/**
	 * The empty default means the key is absent; JSON that fails to parse is logged and gives
	 * null.
	 */
	private User readUserFromCache() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String json = prefs.getString(SIGNED_USER_DATA_KEY, "");
		if (json == null || json.isEmpty()) {
			return null;
		}
		try {
			return gson.fromJson(json, User.class);
		}
		catch(Exception e) {
			logger.e(TAG, "Ошибка при конвертации User", e);
		}
		return null;
	}

	private ParticipantDto readRuchiCompanyFromCache() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String json = prefs.getString(SIGNED_COMPANY_DATA_KEY, "");
		if (json == null || json.isEmpty()) {
			return null;
		}
		try {
			return gson.fromJson(json, ParticipantDto.class);
		}
		catch(Exception e) {
			logger.e(TAG, "Ошибка при конвертации Company", e);
		}
		return null;
	}

	@Override
	public User getCurrentUser() {
		// A value read from the cache is not kept, so each call made while currentUser is null
		// parses the JSON again.
		return currentUser != null ? currentUser : readUserFromCache();
	}

	@Override
	public ParticipantDto getCurrentRuchiCompany() {
		// Falls back to the cached company when nothing is in memory.
		return currentCompany != null ? currentCompany : readRuchiCompanyFromCache();
	}

	@Override
	public Observable<ResponseObject<ParticipantDto>> loadCurrentRuchiCompanyData(long companyId){
		// The first item wraps only the in-memory currentCompany, with no preferences fallback, so
		// its data can be null; a server result follows after it has been cached.
		return Observable.create(emitter -> {
			ResponseObject<ParticipantDto> cachedCompany = new ResponseObject<>();
			cachedCompany.data = currentCompany;
			emitter.onNext(cachedCompany);
			// setDisposable ties the network subscription to downstream disposal, so disposing
			// cancels the request.
			emitter.setDisposable(api.getCurrentCompanyProfile(companyId)
					.subscribeOn(Schedulers.io())
					.subscribe(company -> {
						// Unsuccessful or empty responses and network errors are only logged, so
						// subscribers see just the first item.
						if (company.success && company.data != null) {
							saveRuchiCompanyInCache(company.data);
							emitter.onNext(company);
						}
						else {
							logger.e(TAG, "signInEvent: ошибка сохранения данных компании при сохранении в кэш");
						}
					}, error -> logger.e(TAG, "loadCurrentRuchiCompanyData error", error)));
		});
	}

	@Override
	public Completable updateUser(UserDetailsDto dto) {
		return Completable.create(emitter -> {
			logger.d(TAG, "--> updateUser");
			// Results are observed on the main thread, so saveUserInCache and the user emission
			// run there.
			api.updateUser(dto)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(res -> {
						logger.d(TAG, String.format("<-- updateUser: RESPONSE (res = %s)", res));
						if (res != null && res.success) {
							try {
								// The user is rebuilt from the submitted dto, not from the
								// response, and takes the current access token so the precondition
								// in saveUserInCache holds; any exception here goes to onError.
								User user = new ApiToDomainModelConverter().convertUser(dto);
								user.setAuthToken(getModelToken().accessToken.getToken());
								saveUserInCache(user, getModelToken());
								emitter.onComplete();
							} catch (Exception e) {
								logger.e(TAG, "ApiToDomainModelConverter convertUser exception", e);
								emitter.onError(e);
							}
						} else {
							emitter.onError(new Throwable("upDateUser failed!"));
						}
					}, error -> {
						logger.e(TAG, "<-- updateUser: ERROR");
						emitter.onError(error);
					});
		});
	}
}
