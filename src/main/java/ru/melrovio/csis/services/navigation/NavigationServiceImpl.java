/*
 * Maps each screen the app registers to a DefaultNavigationInfo and starts the matching activities
 * from one Context. Callers reach it in several ways: screen-specific helpers that pack a Bundle
 * of extras, menu ids matched against the registered entries, or tab indices that resolve to a
 * remembered screen or to a tab's root screen. Every route ends in one of the private
 * navigateForward overloads, in a TaskStackBuilder that puts Main beneath the target, or in a
 * direct start. screenMap is filled once in the constructor and only read afterwards.
 * lastTabScreenMap is written only through navigateToLastInTab and remembers one screen per tab.
 */
package ru.melrovio.csis.services.navigation;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.TaskStackBuilder;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.ScrollingActivity;
import ru.melrovio.csis.ui.screens.about.AboutActivity;
import ru.melrovio.csis.ui.screens.askQuestion.QuestionOrAnswerActivity;
import ru.melrovio.csis.ui.screens.availableEvents.AvailableEventsActivity;
import ru.melrovio.csis.ui.screens.chatDialog.ChatDialogActivity;
import ru.melrovio.csis.ui.screens.chats.ChatsActivity;
import ru.melrovio.csis.ui.screens.chats.ChatsPresenter;
import ru.melrovio.csis.ui.screens.code.CodeActivity;
import ru.melrovio.csis.ui.screens.customPage.CustomPageActivity;
import ru.melrovio.csis.ui.screens.favorites.FavoritesActivity;
import ru.melrovio.csis.ui.screens.gallery.GalleryActivity;
import ru.melrovio.csis.ui.screens.galleryAddImage.GalleryAddImageActivity;
import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImageActivity;
import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImagePresenter;
import ru.melrovio.csis.ui.screens.generic.GenericActivity;
import ru.melrovio.csis.ui.screens.genericItem.GenericItemActivity;
import ru.melrovio.csis.ui.screens.news.NewsActivity;
import ru.melrovio.csis.ui.screens.newsDetails.NewsDetailsActivity;
import ru.melrovio.csis.ui.screens.participantDetails.ParticipantDetailsActivity;
import ru.melrovio.csis.ui.screens.participants.participant.ParticipantsActivity;
import ru.melrovio.csis.ui.screens.participants.participant.ParticipantsPresenter;
import ru.melrovio.csis.ui.screens.participants.participantGroup.ParticipantGroupsActivity;
import ru.melrovio.csis.ui.screens.program.ProgramActivity;
import ru.melrovio.csis.ui.screens.programDetails.ProgramDetailsActivity;
import ru.melrovio.csis.ui.screens.pushDialog.PushDialogActivity;
import ru.melrovio.csis.ui.screens.qr.QrReaderActivity;
import ru.melrovio.csis.ui.screens.road.RoadActivity;
import ru.melrovio.csis.ui.screens.roadDetails.RoadDetailsActivity;
import ru.melrovio.csis.ui.screens.sectionInformation.SectionInformationActivity;
import ru.melrovio.csis.ui.screens.sections.SectionsActivity;
import ru.melrovio.csis.ui.screens.signPhone.SignPhoneActivity;
import ru.melrovio.csis.ui.screens.splash.SplashPresenter;
import ru.melrovio.csis.ui.screens.user.UserActivity;
import ru.melrovio.csis.ui.screens.webContent.WebContentActivity;
import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.DefaultNavigationInfo;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.navigation.TransitionAnimation;

public class NavigationServiceImpl implements NavigationService {
    /**
     * Tag handed to the logger when deepNavigate catches an exception.
     */
    private static final String TAG = NavigationServiceImpl.class.getName();
    /**
     * The first constructor argument of each DefaultNavigationInfo is the menu item id that
     * navigateToMenuItem and canNavigate search for; it is null for screens that are only reached
     * directly.
     */
    private HashMap<NavigationScreen, DefaultNavigationInfo> screenMap;
    /**
     * Tab index to the last screen recorded for it by navigateToLastInTab; it is empty until the
     * first tab switch, so the first return to any tab falls back to that tab's root screen.
     */
    private HashMap<Integer, NavigationScreen> lastTabScreenMap;
    /**
     * Builds every Intent and starts activities outside the for-result path; because it is typed
     * as a plain Context rather than an Activity, those starts add FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;
    private Logger logger;

    public NavigationServiceImpl(final Context context, Logger logger) {
        screenMap = new HashMap<>();
        lastTabScreenMap = new HashMap<>();
        this.context = context;
        this.logger = logger;

        // Splash, Main and PhotoViewer use their own DefaultNavigationInfo types built from the
        // context; the other entries pair an optional menu id with an Intent for the activity
        // class.
        screenMap.put(NavigationScreen.Splash, new SplashNavigationInfo(context));
        screenMap.put(NavigationScreen.Code, new DefaultNavigationInfo(null, new Intent(context, CodeActivity.class)));
        screenMap.put(NavigationScreen.Main, new MainNavigationInfo(context));
        screenMap.put(NavigationScreen.Participants, new DefaultNavigationInfo(2, new Intent(context, ParticipantGroupsActivity.class)));
        screenMap.put(NavigationScreen.ParticipantsInGroup, new DefaultNavigationInfo(null, new Intent(context, ParticipantsActivity.class)));
        screenMap.put(NavigationScreen.ParticipantDetails, new DefaultNavigationInfo(null, new Intent(context, ParticipantDetailsActivity.class)));
        screenMap.put(NavigationScreen.Program, new DefaultNavigationInfo(1, new Intent(context, ProgramActivity.class)));
        screenMap.put(NavigationScreen.Favorites, new DefaultNavigationInfo(6, createFavIntent()));
        screenMap.put(NavigationScreen.ProgramDetails, new DefaultNavigationInfo(null, new Intent(context, ProgramDetailsActivity.class)));
        screenMap.put(NavigationScreen.About, new DefaultNavigationInfo(12, new Intent(context, AboutActivity.class)));
        screenMap.put(NavigationScreen.CustomPage, new DefaultNavigationInfo(13, new Intent(context, CustomPageActivity.class)));
        screenMap.put(NavigationScreen.News, new DefaultNavigationInfo(3, new Intent(context, NewsActivity.class)));
        screenMap.put(NavigationScreen.NewsDetails, new DefaultNavigationInfo(null, new Intent(context, NewsDetailsActivity.class)));
        screenMap.put(NavigationScreen.Road, new DefaultNavigationInfo(4, new Intent(context, RoadActivity.class)));
        screenMap.put(NavigationScreen.RoadDetails, new DefaultNavigationInfo(null, new Intent(context, RoadDetailsActivity.class)));
        screenMap.put(NavigationScreen.Gallery, new DefaultNavigationInfo(5, new Intent(context, GalleryActivity.class)));
        screenMap.put(NavigationScreen.GalleryAddImage, new DefaultNavigationInfo(null, new Intent(context, GalleryAddImageActivity.class)));
        screenMap.put(NavigationScreen.GalleryViewImage, new DefaultNavigationInfo(null, new Intent(context, GalleryViewImageActivity.class)));
        screenMap.put(NavigationScreen.GenericModule, new DefaultNavigationInfo(8, new Intent(context, GenericActivity.class)));
        screenMap.put(NavigationScreen.GenericItem, new DefaultNavigationInfo(null, new Intent(context, GenericItemActivity.class)));
        screenMap.put(NavigationScreen.PhotoViewer, new PhotoViewerNavigationInfo(context));
        screenMap.put(NavigationScreen.SignIn, new DefaultNavigationInfo(null, new Intent(context, SignPhoneActivity.class)));
        screenMap.put(NavigationScreen.Sections, new DefaultNavigationInfo(14, new Intent(context, SectionsActivity.class)));
        screenMap.put(NavigationScreen.SectionsInfrormationActivity, new DefaultNavigationInfo(null, new Intent(context, SectionInformationActivity.class)));
        screenMap.put(NavigationScreen.QrReader, new DefaultNavigationInfo(null, new Intent(context, QrReaderActivity.class)));
        screenMap.put(NavigationScreen.TestCoordinatorLayout, new DefaultNavigationInfo(null, new Intent(context, ScrollingActivity.class)));
        screenMap.put(NavigationScreen.AvailableEvents, new DefaultNavigationInfo(null, new Intent(context, AvailableEventsActivity.class)));
        screenMap.put(NavigationScreen.PushDialogScreen, new DefaultNavigationInfo(null, new Intent(context, PushDialogActivity.class)));
        // WebContent, Poll and Sports open the same WebContentActivity but carry distinct menu ids
        // 7, 9 and 10, so each menu item resolves to its own entry; these three are the only
        // entries built with the extra true argument.
        screenMap.put(NavigationScreen.WebContent, new DefaultNavigationInfo(7, new Intent(context, WebContentActivity.class), true));
        screenMap.put(NavigationScreen.Poll, new DefaultNavigationInfo(9,new Intent(context, WebContentActivity.class), true));
        screenMap.put(NavigationScreen.Sports, new DefaultNavigationInfo(10,new Intent(context, WebContentActivity.class), true));
        screenMap.put(NavigationScreen.UserEditScreen, new DefaultNavigationInfo(20, new Intent(context, UserActivity.class)));
        screenMap.put(NavigationScreen.QuestionAnswer, new DefaultNavigationInfo(null, new Intent(context, QuestionOrAnswerActivity.class)));
        screenMap.put(NavigationScreen.Chats, new DefaultNavigationInfo(16, new Intent(context, ChatsActivity.class)));
        screenMap.put(NavigationScreen.ChatDialog, new DefaultNavigationInfo(null, new Intent(context, ChatDialogActivity.class)));
    }

    /**
     * Called from the constructor after context has been assigned, which this Intent needs.
     */
    private Intent createFavIntent()
    {
        return new Intent(context, FavoritesActivity.class);
    }

    @Override
    public void navigateToMenuItem(final NavigationScreen menuItem, int menuItemId, Bundle data, boolean withAnimation) {
        // Linear scan for the entry whose menu id equals menuItemId; Objects.equals boxes the int,
        // so entries with a null menu id never match, and HashMap iteration order decides which
        // entry findFirst returns if two shared an id.
        Optional<Map.Entry<NavigationScreen, DefaultNavigationInfo>> defaultNavigationInfoOptional = Stream.of(screenMap).filter((entry) ->
                Objects.equals(entry.getValue().getMenuItem(), menuItemId)
        ).findFirst();
        // An id with no entry, for example 11, ends in a RuntimeException rather than being
        // ignored.
        if (!defaultNavigationInfoOptional.isPresent()) {
            throw new RuntimeException("Неизвестный идентификатор элемента меню. Зарегистрируйте экран в NavigationServiceImpl");
        } else {
            NavigationScreen candidate = defaultNavigationInfoOptional.get().getKey();
            // Skips navigation when the caller already is the screen the id resolves to, unless
            // that entry allows repeated navigation or the screen is Program; for example, Program
            // passing id 1 still proceeds.
            if (menuItem.equals(candidate) && !defaultNavigationInfoOptional.get().getValue().allowMultipleNavigation() && !menuItem.equals(NavigationScreen.Program)) {
                return;
            }

            // With animation, the destination is pushed onto the current stack; without it,
            // navigateToTargetViaMain rebuilds the stack with Main beneath the destination.
            if (withAnimation) {
                navigateForward(menuItem, candidate, data);
            } else {
                navigateToTargetViaMain(menuItem, candidate, data);
            }
        }
    }

    @Override
    public TransitionAnimation getBackAnimation(final NavigationScreen screenToClose) {
        // An unregistered screen makes get return null, and this call then throws
        // NullPointerException.
        return screenMap.get(screenToClose).getFinishAnimation();
    }

    @Override
    public Intent getPushNotificationDispatcherScreen(NavigationScreen... navigationPath) {
        // The path string is produced by SplashPresenter.getNavigationPath, so its format is
        // defined there rather than here.
        String navPathString = SplashPresenter.getNavigationPath(navigationPath);
        // The returned intent opens Splash, not the target, and is built with a null source; the
        // two extras below mark it as coming from a push and carry the encoded path.
        Intent result = screenMap.get(NavigationScreen.Splash).getNavigationToIntent(null);
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_PUSH_NOTIFICATION_INTENT", true);
        bundle.putString("PUSH_NAVIGATION_PATH_PARAM", navPathString);
        result.putExtras(bundle);
        return result;
    }

    @Override
    public void showCodeInputScreen(boolean allowBack) {
        DefaultNavigationInfo defaultNavigationInfo = screenMap.get(NavigationScreen.Code);

        Intent intent = defaultNavigationInfo.getNavigationToIntent(null);
        // OR-ing keeps any flags the entry's intent already has while adding NEW_TASK, which a
        // start from a non-Activity context needs.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
        // allowBack goes into the extra for the code screen and, below, into the third argument of
        // getNavigationToOptions, the slot that navigateForward fills with its withAnimation flag.
        intent.putExtra("ALLOW_BACK_PARAM", allowBack);

        ActivityOptions activityOptions = defaultNavigationInfo.getNavigationToOptions(context, null, allowBack);
        // A null options bundle is passed when the entry supplies no ActivityOptions.
        ActivityCompat.startActivity(context, intent, activityOptions == null ? null : activityOptions.toBundle());
    }

    @Override
    public void showAvailableEventsScreen(boolean allowBack) {
        // Follows the same sequence as showCodeInputScreen, aimed at the AvailableEvents entry.
        DefaultNavigationInfo defaultNavigationInfo = screenMap.get(NavigationScreen.AvailableEvents);

        Intent intent = defaultNavigationInfo.getNavigationToIntent(null);
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ALLOW_BACK_PARAM", allowBack);

        ActivityOptions activityOptions = defaultNavigationInfo.getNavigationToOptions(context, null, allowBack);
        ActivityCompat.startActivity(context, intent, activityOptions == null ? null : activityOptions.toBundle());
    }

    @Override
    public void showAuthScreen() {
        // Any serves as the source here; going through navigateForward makes the SignIn start
        // animated and gives it the same flags as other forward moves.
        navigateForward(NavigationScreen.Any, NavigationScreen.SignIn, null);
    }

    @Override
    public void showFirstAuthScreen() {
        // Unlike showAuthScreen, this starts SignIn with back disallowed and with options built
        // from false.
        DefaultNavigationInfo defaultNavigationInfo = screenMap.get(NavigationScreen.SignIn);

        Intent intent = defaultNavigationInfo.getNavigationToIntent(null);
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ALLOW_BACK_PARAM", false);

        ActivityOptions activityOptions = defaultNavigationInfo.getNavigationToOptions(context, null, false);
        ActivityCompat.startActivity(context, intent, activityOptions == null ? null : activityOptions.toBundle());
    }

    @Override
    public boolean canNavigate(int menuItem) {
        // True when any registered entry carries this menu id; checking it first avoids the
        // RuntimeException that navigateToMenuItem throws for unknown ids.
        return Stream.of(screenMap).anyMatch((entry -> {
            return Objects.equals(entry.getValue().getMenuItem(), menuItem);
        }));
    }

    @Override
    public void navigateForward(final NavigationScreen source, final NavigationScreen destination, Bundle data) {
        // Always animated and never started for a result, since parent and requestCode are passed
        // as null.
        navigateForward(source, destination, data, true, null, null);
    }

    @Override
    public void navigateForResult( Activity parent, int requestCode, NavigationScreen source, NavigationScreen destination, Bundle data) {
        // Reuses the animated path with a parent activity so the result returns to it; if either
        // parent or requestCode is null, the private overload falls back to a plain start.
        navigateForward(source, destination, data, true, parent, requestCode);
    }

    /**
     * Shared body of the forward moves. Code is diverted to showCodeInputScreen(false), dropping
     * source, data and any requestCode; any other destination must be registered and gets the
     * entry's intent for this source, the caller's extras and the entry's options.
     */
    private void navigateForward(final NavigationScreen source, final NavigationScreen destination, Bundle data, boolean withAnimation, Activity parent, Integer requestCode) {
        //Для запуска этого экрана есть вспомогательный метод showCodeInputScreen(true/false)
        if (destination == NavigationScreen.Code) {
            showCodeInputScreen(false);
            return;
        }

        // A screen with no entry in screenMap throws just below, before any intent is built.
        DefaultNavigationInfo defaultNavigationInfo = screenMap.get(destination);
        if (defaultNavigationInfo == null)
            throw new RuntimeException("Неизвестный targetScreen. Зарегистрируйте экран в NavigationServiceImpl");

        Intent intent = defaultNavigationInfo.getNavigationToIntent(source);
        // Null data adds no extras; a non-null Bundle is merged over any extras the entry's intent
        // already carries.
        if (data != null)
            intent.putExtras(data);
        ActivityOptions activityOptions = defaultNavigationInfo.getNavigationToOptions(context, source, withAnimation);
        // For results the start goes through the parent Activity, so no NEW_TASK flag is added;
        // otherwise the shared context starts the intent with NEW_TASK OR-ed in.
        if(requestCode != null && parent != null) {
            ActivityCompat.startActivityForResult(parent, intent, requestCode, activityOptions == null ? null : activityOptions.toBundle());
        }else {
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityCompat.startActivity(context, intent, activityOptions == null ? null : activityOptions.toBundle());
        }
    }

    /**
     * Same as the overload above plus noBack, which is unboxed, so null throws
     * NullPointerException; true adds FLAG_ACTIVITY_CLEAR_TOP, which the later OR with NEW_TASK
     * keeps.
     */
    private void navigateForward(final NavigationScreen source, final NavigationScreen destination, Bundle data, boolean withAnimation, Activity parent, Integer requestCode, Boolean noBack) {
        //Для запуска этого экрана есть вспомогательный метод showCodeInputScreen(true/false)
        if (destination == NavigationScreen.Code) {
            showCodeInputScreen(false);
            return;
        }

        DefaultNavigationInfo defaultNavigationInfo = screenMap.get(destination);
        if (defaultNavigationInfo == null)
            throw new RuntimeException("Неизвестный targetScreen. Зарегистрируйте экран в NavigationServiceImpl");

        Intent intent = defaultNavigationInfo.getNavigationToIntent(source);
        if (data != null)
            intent.putExtras(data);
        if(noBack){
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        ActivityOptions activityOptions = defaultNavigationInfo.getNavigationToOptions(context, source, withAnimation);
        if(requestCode != null && parent != null) {
            ActivityCompat.startActivityForResult(parent, intent, requestCode, activityOptions == null ? null : activityOptions.toBundle());
        }else {
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityCompat.startActivity(context, intent, activityOptions == null ? null : activityOptions.toBundle());
        }
    }

    /**
     * Replaces any screen recorded earlier for the same tab.
     */
    private void addToTabHash(Integer tab, NavigationScreen screen)
    {
        lastTabScreenMap.put(tab, screen);
    }

    /**
     * Returns null when nothing has been recorded for the tab.
     */
    private NavigationScreen getLastOnTab(Integer tab)
    {
        return lastTabScreenMap.get(tab);
    }

    @Override
    public void navigateToLastInTab(Integer tabOld, Integer tabNew, final NavigationScreen source) {
       // For different tabs, source is recorded under tabNew and whatever was recorded for tabOld
       // is reopened; for the same tab, tabOld's root screen opens instead.
       if(!tabOld.equals(tabNew)) {
           addToTabHash(tabNew, source);
           if (getLastOnTab(tabOld) != null) {
               // The detail screens checked below are swapped for their list screen, because the
               // intent built here carries no Bundle with the id those screens are given by the
               // helper methods; for example, ProgramDetails last on tabOld reopens Program.
               DefaultNavigationInfo defaultNavigationInfo = screenMap.get(getLastOnTab(tabOld));

               if (getLastOnTab(tabOld) == NavigationScreen.NewsDetails) {
                   NavigationScreen screen = NavigationScreen.News;
                   defaultNavigationInfo = screenMap.get(NavigationScreen.News);
               }
               if (getLastOnTab(tabOld) == NavigationScreen.GalleryViewImage) {
                   NavigationScreen screen = NavigationScreen.Gallery;
                   defaultNavigationInfo = screenMap.get(NavigationScreen.Gallery);
               }
               if (getLastOnTab(tabOld) == NavigationScreen.GalleryAddImage) {
                   NavigationScreen screen = NavigationScreen.Gallery;
                   defaultNavigationInfo = screenMap.get(NavigationScreen.Gallery);
               }
               if (getLastOnTab(tabOld) == NavigationScreen.ParticipantDetails) {
                   NavigationScreen screen = NavigationScreen.Participants;
                   defaultNavigationInfo = screenMap.get(NavigationScreen.Participants);
               }
               if (getLastOnTab(tabOld) == NavigationScreen.RoadDetails) {
                   NavigationScreen screen = NavigationScreen.Road;
                   defaultNavigationInfo = screenMap.get(NavigationScreen.Road);
               }
               if (getLastOnTab(tabOld) == NavigationScreen.ProgramDetails) {
                   NavigationScreen screen = NavigationScreen.Program;
                   defaultNavigationInfo = screenMap.get(NavigationScreen.Program);
               }
               if (getLastOnTab(tabOld) == NavigationScreen.ParticipantsInGroup) {
                   NavigationScreen screen = NavigationScreen.Participants;
                   defaultNavigationInfo = screenMap.get(NavigationScreen.Participants);
               }
               if (getLastOnTab(tabOld) == NavigationScreen.MeetingDetails) {
                   NavigationScreen screen = NavigationScreen.Main;
                   defaultNavigationInfo = screenMap.get(NavigationScreen.Main);
               }
               // MeetingRequests has no entry in screenMap, so this case leaves
               // defaultNavigationInfo null and ends in the exception below.
               if (getLastOnTab(tabOld) == NavigationScreen.MeetingRequestDetails) {
                   NavigationScreen screen = NavigationScreen.MeetingRequests;
                   defaultNavigationInfo = screenMap.get(NavigationScreen.MeetingRequests);
               }
               if (getLastOnTab(tabOld) == NavigationScreen.CompanyDetails) {
                   NavigationScreen screen = NavigationScreen.Participants;
                   defaultNavigationInfo = screenMap.get(NavigationScreen.Participants);
               }
               if (getLastOnTab(tabOld) == NavigationScreen.ChatDialog) {
                   NavigationScreen screen = NavigationScreen.Chats;
                   defaultNavigationInfo = screenMap.get(NavigationScreen.Chats);
               }
               // Null here means the recorded screen, or the list screen it was swapped for, has
               // no entry.
               if (defaultNavigationInfo == null)
                   throw new RuntimeException("Неизвестный targetScreen. Зарегистрируйте экран в NavigationServiceImpl");
               Intent intent = defaultNavigationInfo.getNavigationToIntent(source);
               if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                   intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               }

               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               // Started with null options, so no transition from the entry applies on this path.
               ActivityCompat.startActivity(context, intent, null);
           } else {
               // Nothing has been recorded for tabOld yet, so its root screen opens.
               navigateToMainInTab(tabOld, source);
           }
       }else{
           navigateToMainInTab(tabOld, source);
       }
    }

    @Override
    public void navigateToMainInTab(Integer tabOld, final NavigationScreen source) {
        // Tab 0 maps to -1, the menu id MainNavigationInfo registers for Main, so it opens Main.
        navigateToMenuItem(source, getMainItemForTab(tabOld), null, false);
    }

    // Maps a tab index to the menu item id of the tab's root screen
    private int getMainItemForTab(int actualTab)
    {
        // Tabs outside 0 to 4 keep -1, the same id as tab 0. For example, tab 3 gives 1, Program's
        // id, so navigateToMainInTab(3, source) goes through navigateToMenuItem into
        // navigateToTargetViaMain, which stacks Program over Main; tab 1 gives 16 (Chats), which
        // returns early if the source already is Chats.
        int mainId = -1;
        switch (actualTab) {
            case 0:
                mainId = -1;
                break;
            case 1:
                mainId = 16;
                break;
            case 2:
                mainId = 6;
                break;
            case 3:
                mainId = 1;
                break;
            case 4:
                mainId = 20;
                break;
        }
        return mainId;
    }

    /**
     * Builds a two-level stack with Main at the bottom, so Back from the destination lands on
     * Main; Main's intent is built for the caller's source and the destination's intent for Main.
     */
    void navigateToTargetViaMain(final NavigationScreen source, final NavigationScreen destination, Bundle data) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(screenMap.get(NavigationScreen.Main).getNavigationToIntent(source));
        // When the destination is Main itself, only the single Main intent is started.
        if (destination != NavigationScreen.Main) {
            // An unregistered destination yields null here and a NullPointerException on the next
            // call.
            DefaultNavigationInfo defaultNavigationInfo = screenMap.get(destination);

            Intent intent = defaultNavigationInfo.getNavigationToIntent(NavigationScreen.Main);
            if (data != null)
                intent.putExtras(data);
            taskStackBuilder.addNextIntent(intent);
        }
        // startActivities launches the whole stack in one call, with R.anim.none passed for both
        // enter and exit.
        taskStackBuilder.startActivities(ActivityOptions.makeCustomAnimation(context, R.anim.none, R.anim.none).toBundle());
    }

    @Override
    public void navigateToSectionsInformation(final NavigationScreen source, long idExtra, String name) {
        Bundle data = new Bundle();
        // The section id under its own key, so the text under "GroupInformation" does not
        // overwrite it.
        data.putLong("SectionID", idExtra);
        // The section name travels as a String under GroupInformation.
        data.putString("GroupInformation",name);
        navigateForward(source, NavigationScreen.SectionsInfrormationActivity, data);
    }

    @Override
    public void navigateToParticipantDetails(final NavigationScreen source, long participantId, boolean isFavorited) {
        // Key names must match what the receiving activity reads; IdParam is shared by
        // participant, news and location details.
        Bundle data = new Bundle();
        data.putBoolean("STATUS_IS_FAVORITE", isFavorited);
        data.putLong("IdParam", participantId);
        navigateForward(source, NavigationScreen.ParticipantDetails, data);
    }

    @Override
    public void navigateToCompanyDetails(NavigationScreen source, long companyId) {
        Bundle data = new Bundle();
        navigateForward(source, NavigationScreen.CompanyDetails, data);
    }

    @Override
    public void navigateToUserEditDetails(NavigationScreen source, long editId) {
        Bundle data = new Bundle();
        navigateForward(source, NavigationScreen.UserEditScreen, data);
    }

    @Override
    public void navigateToNewsDetails(final NavigationScreen source, final long newsId) {
        Bundle data = new Bundle();
        data.putLong("IdParam", newsId);
        navigateForward(source, NavigationScreen.NewsDetails, data);
    }

    @Override
    public void navigatePhotoDetails(NavigationScreen source, long photoId, String photoTitle) {
        // GalleryViewImagePresenter.createNavParam builds the Bundle, which keeps the key layout
        // with that presenter.
        Bundle data = GalleryViewImagePresenter.createNavParam(photoId,photoTitle);
        navigateForward(source, NavigationScreen.GalleryViewImage, data);
    }

    @Override
    public void navigateToLocationDetails(NavigationScreen source, Long locationId, Long eventId, String menuItemName) {
        Bundle data = new Bundle();
        // locationId and eventId are boxed Longs that putLong unboxes, so a null in either throws
        // NullPointerException.
        data.putLong("IdParam", locationId);
        data.putLong("EVENT_ID_PARAM", eventId);
        data.putString("MENU_ITEM_NAME", menuItemName);
        navigateForward(source, NavigationScreen.RoadDetails, data);
    }

    @Override
    public void navigateToParticipants(NavigationScreen source, String groupId, int dialogParams) {
        Bundle data = new Bundle();
        // GroupIdParam names the group to list, and DIALOG_PARAMS passes the int through
        // unchanged.
        data.putString("GroupIdParam", groupId);
        data.putInt("DIALOG_PARAMS", dialogParams);
        navigateForward(source, NavigationScreen.ParticipantsInGroup, data);
    }

    @Override
    public void navigateToSingleParticipantGroup(NavigationScreen source, String groupId, int dialogParams) {
        Bundle data = new Bundle();
        data.putString("GroupIdParam", groupId);
        data.putInt("DIALOG_PARAMS", dialogParams);
        // FLAG_OF_GROUP is set to a fixed non-null string; that extra and the CLEAR_TOP added by
        // the seven-argument overload are the only differences from navigateToParticipants.
        data.putString(ParticipantsPresenter.FLAG_OF_GROUP, "flag");
        navigateForward(source, NavigationScreen.ParticipantsInGroup, data, true, null, null,true);
    }

    @Override
    public void navigateToActivityDetails(NavigationScreen source, long activityId, long sectionId, boolean isFavorited) {
        Bundle data = new Bundle();
        // The activity id travels as decimal text, so 42 becomes "42".
        data.putString("KEY_REFERENCE", String.valueOf(activityId));
        // sectionId is stored twice: as an int parsed from its decimal text, which throws
        // NumberFormatException for values outside int range such as 3000000000, and as a long
        // under SectionID.
        data.putInt("KEY_REFERENCE_SWITCH", Integer.valueOf(String.valueOf(sectionId)));
        data.putLong("SectionID", sectionId);
        data.putBoolean("STATUS_IS_FAVORITE", isFavorited);
        navigateForward(source, NavigationScreen.ProgramDetails, data);
    }

    @Override
    public void navigateToMeetingRequestDetails(NavigationScreen source, long meetingRequestId, int userButton) {
        Bundle data = new Bundle();
        navigateForward(source, NavigationScreen.MeetingRequestDetails, data);
    }

    @Override
    public void navigateToChatDialog(NavigationScreen source, UserDetailsDto user) {
        // ChatsPresenter.createNavParam builds the extras from the user object.
        Bundle data = ChatsPresenter.createNavParam(user);
        navigateForward(source, NavigationScreen.ChatDialog, data);
    }

    @Override
    public void deepNavigate(String navPath, Bundle data) {
        // A null or empty path does nothing.
        if (navPath == null || navPath.isEmpty())
            return;

        // Each segment must be a NavigationScreen constant name; for example,
        // "Main/News/NewsDetails" stacks three activities, with data attached only to NewsDetails.
        String[] screens = navPath.split("/");
        // split drops trailing empty strings, so a path made only of slashes yields an empty array
        // and returns here.
        if (screens.length == 0)
            return;
        // Any failure inside is logged and nothing is started, because startActivities runs only
        // after the loop; failures include an unknown name (IllegalArgumentException from
        // valueOf), the empty segment in "Main//News", or a valid name with no entry in screenMap.
        try {
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            for (int i = 0; i < screens.length; i++) {
                NavigationScreen screen = NavigationScreen.valueOf(screens[i]);
                // Uses the entry's base intent rather than getNavigationToIntent, so no
                // source-specific setup applies.
                Intent intent = screenMap.get(screen).getBaseIntent();
                // Only the last, top-most activity receives the extras.
                if (i == screens.length - 1)
                    intent.putExtras(data);
                taskStackBuilder.addNextIntent(intent);
            }
            taskStackBuilder.startActivities(ActivityOptions.makeCustomAnimation(context, R.anim.none, R.anim.none).toBundle());
        } catch (Exception ex) {
            logger.e(TAG, "deepNavigate: exception", ex);
        }
    }
}
