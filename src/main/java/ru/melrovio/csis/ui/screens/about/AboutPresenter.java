package ru.melrovio.csis.ui.screens.about;

import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.melrovio.csis.ui.screens.BaseEventPresenter;
import ru.melrovio.sharedlibrary.data.repositories.comments.CommentsRepository;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.model.CommentItem;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.utils.UIUtil;

/**
 * The current event's description, and the comments left on the event (read by the event's
 * guid); a user removes their own comment.
 */
public class AboutPresenter extends BaseEventPresenter<AboutView> {
    private CommentsRepository commentsRepository;
    /**
     * Empty, not null, when the start intent has no MENU_ITEM_NAME.
     */
    public String menuItemName = "";
    /**
     * The comments are asked for once per update, although the event comes from the cache and then
     * from the server.
     */
    private boolean commentsRequested;

    public AboutPresenter(EventRepository eventRepository, CommentsRepository commentsRepository, AppServices services) {
        super(eventRepository, services);
        this.commentsRepository = commentsRepository;
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);
        // super.onParseIntent has already been called at this point, even with a null intent.
        if (intent == null) return;
        if (intent.hasExtra("MENU_ITEM_NAME"))
            menuItemName = intent.getStringExtra("MENU_ITEM_NAME");
    }

    @Override
    public void updateData() {
        // Reset before super.updateData, so the first event delivered by this update asks for the
        // comments again.
        commentsRequested = false;
        super.updateData();
    }

    @Override
    protected boolean handleRepositoryData(Event event) {
        if (!commentsRequested) {
            commentsRequested = true;
            // Comments are requested before the description check, so they still load for an event
            // with no description. They use the guid of the first event delivered after
            // updateData.
            refreshComments(event.getGuid());
        }
        // An event without a description shows the no-data state.
        if (UIUtil.isNullOrEmpty(event.getDescription())) return false;
        getView().setData(event.getDescription());
        return true;
    }

    private void refreshComments(String guid) {
        addDisposableSub(commentsRepository.requestData(guid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(data -> {
                    // A null payload leaves the comments already shown unchanged.
                    if (data.getData() != null)
                        getView().setComments(data.getData());
                }, e -> getLogger().e(TAG, String.format("refreshComments error (guid = %s)", guid), e)));
    }

    /**
     * The comment leaves the list at once and comes back when the server does not remove it.
     */
    void onRemoveCommentTap(CommentItem comment) {
        // Removal from the list is optimistic. It happens before the server replies.
        getView().removeComment(comment);
        addDisposableSub(getAppServices().getCommentsService()
                .removeComment(getAuthService().getEventId(), comment.getId().intValue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    // Only the exact reply text "true" counts as removed. Any other reply, or an
                    // error, puts the same item back.
                    if (!success.equals("true"))
                        getView().restoreComment(comment);
                }, e -> getView().restoreComment(comment)));
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.About;
    }
}
