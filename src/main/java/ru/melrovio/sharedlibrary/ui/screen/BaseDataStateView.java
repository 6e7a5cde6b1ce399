package ru.melrovio.sharedlibrary.ui.screen;

/**
 * A view that shows loading, empty, or error states.
 */
public interface BaseDataStateView extends BaseView {
    /**
     * Убрать все из отображения DataState
     */
    void hideDataState();

    /**
     * Устанавливает состояние загрузки. По набору состояния будет выбрано, как отображать это состояние
     */
    void setLoading();

    /**
     * Устанавливает состояние "Нет данных". По набору состояния будет выбрано, как отображать это состояние
     */
    void setNoData();

    /**
     * Устанавливает состояние ошибки с текстом. По набору состояния будет выбрано, как отображать это состояние
     * @param errorMessage текст, который будет отображен пользователю
     */
    void setError(int errorMessage);

    /**
     * Boxed Boolean, so it may be null when not set.
     */
    Boolean getIsCacheData();

    void setIsCacheData(Boolean newValue);
}
