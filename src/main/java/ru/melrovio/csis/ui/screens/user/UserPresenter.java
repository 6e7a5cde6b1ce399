/*
 * Backs the user profile screen: it loads the current user into the view, tracks whether the form
 * was edited and whether a new avatar file was chosen, and saves. Saving first uploads the chosen
 * avatar, or reuses the existing photo id, and then sends the updated details. On success the
 * pending file and the changed flag are cleared. The changed flag is read through isChanged, and
 * each change to it asks the view to rebuild its options menu.
 */
package ru.melrovio.csis.ui.screens.user;

import android.content.Intent;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.melrovio.csis.ui.screens.BasePresenter;
import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;
import ru.melrovio.sharedlibrary.data.DataWrapper;
import ru.melrovio.sharedlibrary.data.repositories.gallery.GalleryRepository;
import ru.melrovio.sharedlibrary.data.repositories.user.UserRepository;
import ru.melrovio.sharedlibrary.model.User;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.utils.TokenChecker;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class UserPresenter extends BasePresenter<UserView> {

    private UserRepository userRepository;
    private GalleryRepository galleryRepository;
    /**
     * Last user passed to handleUser; it may be null, in which case the view is told the user is
     * not authorized.
     */
    private User user;
    private TokenChecker tokenChecker;

    /**
     * Local path of an avatar chosen but not yet uploaded; null or empty means the avatar comes
     * from the user's photo id.
     */
    private String avatarFile;
    private boolean changed = false;

    public UserPresenter(UserRepository repository, GalleryRepository galleryRepository, AppServices services, TokenChecker tokenChecker) {
        super(services);
        this.userRepository = repository;
        this.galleryRepository = galleryRepository;
        this.tokenChecker = tokenChecker;
    }

    @Override
    public void onInit() {
        super.onInit();
        // Takes the same path as a change of current user, so the first display and later updates
        // fill the view the same way.
        handleUser(getCurrentUser());

        //при каждом отображении пользователя мы проверяем токен
        tokenChecker.checkIsExpiredToken();
    }

    @Override
    public void onCurrentUserChanged(User user) {
        super.onCurrentUserChanged(user);
        handleUser(user);
    }

    /**
     * With a null user it stops right after the unauthorized action, so setUser and updateAvatar
     * are not reached from here with null.
     */
    private void handleUser(User user) {
        this.user = user;
        if (this.user == null) {
            getView().noAuthorizedAction();
            return;
        }
        // filling the fields must not mark the form as changed
        boolean changed = this.changed;
        getView().setUser(this.user);
        this.changed = changed;
        // A pending avatar file wins over the stored photo, so a picked image survives a user
        // refresh before saving.
        updateAvatar();

        getView().invalidateOptionsMenu();
    }

    private void setUnchanged() {
        changed = false;
        getView().invalidateOptionsMenu();
    }

    void setAvatarFilePath(final String avatarFilePath) {
        this.avatarFile = avatarFilePath;
        setChanged(true);
        updateAvatar();
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);
        if(intent == null) return;

        // The extra carries a path for the new avatar; applying it marks the form as changed.
        if (intent.hasExtra("IMAGE_URI_PARAM")) {

            try {
                this.setAvatarFilePath(intent.getStringExtra("IMAGE_URI_PARAM"));
            } catch (Exception e) {
                // A failure while applying the extra is logged with the raw value instead of
                // reaching the caller.
                getLogger().e(TAG, "Ошибка формирования Uri из параметра IMAGE_URI_PARAM = " + intent.getStringExtra("IMAGE_URI_PARAM"), e);
            }
        }
    }

    private void updateAvatar() {

        // Example: after a pick, avatarFile is a non-empty path and the view shows the file; after
        // a successful save it is null again and the view loads user.getPhotoId().
        if (!UIUtil.isNullOrEmpty(avatarFile))
            getView().setAvatarFromFile(avatarFile);
        else
            getView().setAvatarFromImageId(user.getPhotoId());
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.UserEditScreen;
    }

    void logOut() {
        // Nothing happens until the view confirms; then the view is unbound, the account is logged
        // out and the screen closes, in that order.
        getView().askLogoutConfirmation(() -> {
            getView().unbind();
            getAuthService().logOutFromAccount();
            getView().finish();

        });
    }

    void setChanged(boolean changed) {
        this.changed = changed;
        getView().invalidateOptionsMenu();
    }

    boolean isChanged() {
        return changed;
    }

    void save(final UserDetailsDto userDetailsDto) {
        // Errors are only logged here because saveImpl has already hidden the dialog and shown the
        // error.
        addDisposableSub(saveImpl(userDetailsDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, error -> getLogger().e(TAG, "Ошибка сохранения пользователя", error)));
    }

    void saveAndFinish(final UserDetailsDto userDetailsDto) {
        // Works like save but closes the screen once the update completes; on failure the screen
        // stays open.
        addDisposableSub(saveImpl(userDetailsDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
            getView().finish();

        }, error -> getLogger().e(TAG, "Ошибка сохранения пользователя", error)));
    }

    private Completable saveImpl(UserDetailsDto userDetailsDto) {
        // These run when save or saveAndFinish builds the chain, on the caller's thread, before
        // subscribeOn applies.
        getView().showLoadingDialog();
        getView().hideKeyboard();

        // Resolves the photo id to send. Example: with avatarFile set, the upload's returned id,
        // say 42, is emitted; without one, userDetailsDto.photoId passes through unchanged.
        Single<DataWrapper<Long>> imageSaveSource = Single.create(emitter -> {
            if (!UIUtil.isNullOrEmpty(avatarFile)) {
                addDisposableSub(galleryRepository.uploadImage(avatarFile).subscribe(
                        id -> emitter.onSuccess(new DataWrapper<>(id)),
                        emitter::onError));
            } else {
                emitter.onSuccess(new DataWrapper<>(userDetailsDto.photoId));
            }
        });

        return Completable.create(emitter ->
                addDisposableSub(imageSaveSource.subscribe(dataWrapper -> {
                            // The DTO is mutated in place, so the caller's object carries the
                            // uploaded id afterwards.
                            userDetailsDto.photoId = dataWrapper.getData();

                            addDisposableSub(userRepository.updateUser(userDetailsDto)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> {
                                        getView().hideLoadingDialog();
                                        getView().showSaveSuccess();
                                        // Clearing the file before updateAvatar makes the view
                                        // fall back to the user's photo id.
                                        avatarFile = null;
                                        setUnchanged();
                                        updateAvatar();
                                        // Completion reaches save's empty callback or
                                        // saveAndFinish's finish.
                                        emitter.onComplete();
                                    }, error -> {
                                        getView().hideLoadingDialog();
                                        getView().showSaveError();
                                        // The error is passed on after the dialog is hidden;
                                        // save() and saveAndFinish() handle it in their own
                                        // error callbacks.
                                        emitter.onError(error);
                                    }));
                        },
                        error -> {
                            // Upload failures take the same path as update failures: the dialog is
                            // hidden, the error is shown and the error is passed on.
                            getView().hideLoadingDialog();
                            getView().showSaveError();
                            emitter.onError(error);
                        })));
    }
}
