package ru.melrovio.sharedlibrary.services.navigation;

/**
 * Screens addressed by navigation and push intents. Any appears to stand for no particular screen.
 * Renaming a constant changes its name() and ordinal, which matters if either is stored or passed
 * between components.
 */
public enum NavigationScreen {
    Any,

    /**
     * Splash
     */
    Splash,

    /**
     * Экран ввода кода
     */
    Code,

    /**
     * Тут размещается под экран из меню
     */
    Main,

    Program,

    Favorites,

    /**
     * Детали мероприятия из списка программы
     */
    ProgramDetails,

    Road,

    /**
     * Детали мероприятия из списка дорожной карты
     */
    RoadDetails,

    News,

    /**
     * Детали новости
     */
    NewsDetails,

    About,

    /**
     * Произвольная страница
     */
    CustomPage,

    Surveys,

    Gallery,

    GalleryAddImage,

    GalleryViewImage,
    /**
     * Страница просмотра фото из телефонной галереи
     */
    PhotoViewer,

    Participants,

    /**
     * Экран списка участников из меню
     */
    ParticipantsInGroup,

    /**
     * Экран детализации участника
     */
    ParticipantDetails,

    /**
     * Экран детализации компании
     */
    CompanyDetails,

    /**
     * Авторизация
     */
    SignIn,

    /**
     * Экран раздела секции
     */
    Sections,

    /**
     * Отображение информации активности
     */
    SectionsInfrormationActivity,


    /**
     * Экран редактирования контактной информации
     */
    UserEditScreen,

    /**
     * Экран профиля компании участника (администратора)
     */
    MyCompanyProfile,

    MeetingDetails,

    MeetingRequests,

    MeetingRequestDetails,

    QrReader,

    AvailableEvents,

    /**
     * Kept in the enum even though its name suggests a test-only layout; removing it shifts the
     * ordinals of every later constant.
     */
    TestCoordinatorLayout,

    PushDialogScreen,

    WebContent,

    Camera,

    /**
     * Произвольный список
     */
    GenericModule,

    /**
     * Данные элемента произвольного списка
     */
    GenericItem,

    /**
     * Опрос
     */
    Poll,

    /**
     * Конкурсы
     */
    Sports,

    /**
     * Вопрос-ответ
     */
    QuestionAnswer,

    /*
     * Список диалогов чатов из пуш-уведомлений
     */
    Chats,

    /*
     * Диалоговое окно клиента с администратором из пуш-уведомлений
     */
    ChatDialog,
}
