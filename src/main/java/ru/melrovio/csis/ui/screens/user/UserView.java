/*
 * Declares what UserPresenter drives on the user screen: filling the form and avatar, loading and
 * save-result feedback, menu refresh, logout confirmation and the unauthorized fallback.
 */
package ru.melrovio.csis.ui.screens.user;

import io.reactivex.functions.Action;

import ru.melrovio.sharedlibrary.model.User;
import ru.melrovio.sharedlibrary.ui.screen.BaseView;

public interface UserView extends BaseView {
    void setUser(User user);
    void setAvatarFromImageId(Long imageId);
    void setAvatarFromFile(String avatarFilePath);
    void showLoadingDialog();
    void hideLoadingDialog();
    void showSaveSuccess();
    void showSaveError();
    void invalidateOptionsMenu();
    void unbind();
    void askLogoutConfirmation(Action action);
    void noAuthorizedAction();
}
