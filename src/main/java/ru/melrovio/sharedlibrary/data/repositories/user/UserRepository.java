package ru.melrovio.sharedlibrary.data.repositories.user;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.SignInResult;
import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;
import ru.melrovio.sharedlibrary.api.model.response.participantDto.ParticipantDto;
import ru.melrovio.sharedlibrary.data.DataWrapper;
import ru.melrovio.sharedlibrary.model.User;

/**
 * Репозиторий пользователей
 */
public interface UserRepository {
	/**
	 * Метод читает пользователя из кэша и уведомляет подписчиков
	 * @return {@link Completable} для отслеживания результата
	 */
	Completable init();

	/** Подача уведомления о текущем пользователе
	 * @return {@link BehaviorSubject}
	 */
	BehaviorSubject<DataWrapper<User>> onCurrentUserProfileChanged();

	/**
	 * Сохранение в кэш (настройки)
	 * @param user Авторизованный пользователь
	 */
	void saveUserInCache(User user, SignInResult modelToken);

	/**
	 * Сохранение данных, выданных из сервера при входе пользователя в свою компанию (Руч.И)
	 * @param	company	- данные вернувшиеся с бека после догрузки данных о компании
	 */
	void saveRuchiCompanyInCache(ParticipantDto company);

	/**
	 * Получение последнего сохранённого токена пользователя
	 * @return accessToken
	 */
	String getCurrentUserAccessToken();

	/**
	 * Получение модели токена пользователя
	 * @return SignInResult || null
	 */
	SignInResult getModelToken();

	/**
	 * Сохранение токена пользователя
	 * @param	signInResult	- токен после логина в систему
	 */
	void saveModelToken(SignInResult signInResult);

	/**
	 * Получение авторизованного пользователя
	 * @return {@link User}
	 */
	User getCurrentUser();

	/**
	 * Получение компании Руч.И, в которой пользователь сотрудник
	 * @return {@link ParticipantDto}
	 */
	ParticipantDto getCurrentRuchiCompany();

	//сначала отдаёт компанию из памяти, затем загруженную с сервера
	Observable<ResponseObject<ParticipantDto>> loadCurrentRuchiCompanyData(long companyId);

	/** Метод обновляет пользователя
	 * @param  dto - {@link UserDetailsDto} - модель пользователя
	 * @return {@link Completable} для отслеживания результата
	 */
	Completable updateUser(UserDetailsDto dto);
}
