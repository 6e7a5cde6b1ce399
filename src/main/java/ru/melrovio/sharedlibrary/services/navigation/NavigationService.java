package ru.melrovio.sharedlibrary.services.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;

/**
 * TAB_* values are the menuItem indexes passed to navigateToMainInTab, navigateToMenuItem and
 * canNavigate; they must stay distinct and match the tab order of the menu.
 */
public interface NavigationService {
    int TAB_MAIN = 0;
    //экран со списком диалогов клиента с администраторами из пуш-уведомлений
    int TAB_CHATS = 1;
    int TAB_FAVORITES = 2;
    int TAB_PROGRAM = 3;
    int TAB_ACCOUNT = 4;

    /*Переходы в пределах таба*/

    /**
     * Переключается на заданный таб и переходит в стартовый экран таба
     */
    void navigateToMainInTab(Integer menuItem, NavigationScreen fromScreen);

    /**
     * Переключается на заданный таб и переходит на последний экран таба
     */
    void navigateToLastInTab(Integer menuItem, Integer mode, NavigationScreen fromScreen);


    /*Переходы между табами*/

    /**
     * Переключается на заданный пункт меню и переходит на соответствующий экран внутри таба с анимацией forward/back
     */
    void navigateToMenuItem(NavigationScreen targetScreen, int menuItem, Bundle navigationData, boolean forward);


    /**
     * Заменяет текущий стэк навигации на новый
     */
    void navigateForward(NavigationScreen fromScreen, NavigationScreen targetScreen, Bundle navigationData);


    /**
     * Переход с ожиданием результата.
     */
    void navigateForResult(Activity activity, int requestCode, NavigationScreen fromScreen, NavigationScreen targetScreen, Bundle navigationData);



    /*Переходы на конкретный экран*/

    /**
     * Экран с профилем выбранного или текущего участника в зависимости от прав
     */
    void navigateToParticipantDetails(NavigationScreen fromScreen, long id, boolean onlyCoordinates);

    /**
     * Экран с профилем выбранной или текущей компании участника в зависимости от прав
     *
     * @param fromScreen Экран, из которого выполняется переход
     * @param id Идентификатор компании
     */
    void navigateToCompanyDetails(NavigationScreen fromScreen, long id);

    /**
     * Для администратора выполняет переход на экран с группами пользователей (только для группы с одной компанией)
     * Для участника на экран с профилем пользователя
     */
    void navigateToSingleParticipantGroup(NavigationScreen from, String title, int id);

    /**
     * Для администратора выполняет переход на экран с группами пользователей (всегда)
     * Для участника на экран с профилем пользователя
     */
    void navigateToParticipants(NavigationScreen from, String title, int id);


    /**
     * Экран профиля пользователя
     */
    void navigateToUserEditDetails(NavigationScreen from, long id);


    /**
     * Экран с деталями новости
     *
     * @param id         id новости
     */
    void navigateToNewsDetails(NavigationScreen fromScreen, long id);

    /**
     * Экран разделов с информацией
     */
    void navigateToSectionsInformation(NavigationScreen fromScreen, long Id, String title);

    /**
     * Экран разделов с информацией активности
     */
    void navigateToActivityDetails(NavigationScreen fromScreen, long EventId, long id, boolean showScheduleDates);

    //определяем результат сканировании
    void navigateToLocationDetails(NavigationScreen fromScreen, Long eventId, Long objectId, String refResult);

    //Экран для просмотра Фото из галереи или камеры с возможностью удаления
    void navigatePhotoDetails(NavigationScreen fromScreen, long id, String state);


    //Чат-переходы
    void navigateToChatDialog(NavigationScreen fromScreen, UserDetailsDto userDetailsDto);   //переход на диалоговое окно клиента с администратором



    void showCodeInputScreen(boolean animate);

    void showAuthScreen();

    void showFirstAuthScreen();

    void showAvailableEventsScreen(boolean animate);


    /**
     * Получение анимации для кнопки назад на заданном экране
     */
    TransitionAnimation getBackAnimation(NavigationScreen fromScreen);


    /**
     * eventId is an int here, while the other navigation methods take long event ids.
     */
    void navigateToMeetingRequestDetails(NavigationScreen fromScreen, long id, int eventId);

    /**
     * Выполняет переход на заданную ссылку из пушевого уведомления.
     *
     * @param action Ссылка
     * @param info Данные уведомления
     */
    void deepNavigate(String action, Bundle info);

    /**
     * Whether the given TAB_* menu item may be opened right now.
     */
    boolean canNavigate(int menuItem);

    /**
     * The screens are given in back-stack order, outermost first, for example Main, News,
     * NewsDetails. An empty list yields the dispatcher without a target. Callers add extras to the
     * returned intent, so each call is expected to return a new intent.
     */
    Intent getPushNotificationDispatcherScreen(NavigationScreen... navigation);
}
