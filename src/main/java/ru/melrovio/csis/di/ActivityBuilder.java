/*
 * Registers the app's screens with dagger-android so that each activity, and the two fragments
 * near the end, can be given its dependencies at runtime. Each abstract method's return type picks
 * the class to inject, and its modules list picks the bindings that class may ask for. Dagger
 * turns each method into a child subcomponent of whatever component installs this module. When a
 * screen asks for injection, the dispatching injector looks up its class, builds a fresh
 * subcomponent for that one instance and fills its fields. The methods are never called; only
 * their annotations and signatures matter.
 */
package ru.melrovio.csis.di;

import dagger.android.ContributesAndroidInjector;

import ru.melrovio.csis.ui.screens.about.AboutActivity;
import ru.melrovio.csis.ui.screens.about.di.AboutActivityModule;
import ru.melrovio.csis.ui.screens.askQuestion.QuestionOrAnswerActivity;
import ru.melrovio.csis.ui.screens.askQuestion.di.QuestionOrAnswerActivityModule;
import ru.melrovio.csis.ui.screens.availableEvents.AvailableEventsActivity;
import ru.melrovio.csis.ui.screens.availableEvents.di.AvailableEventsActivityModule;
import ru.melrovio.csis.ui.screens.chatDialog.ChatDialogActivity;
import ru.melrovio.csis.ui.screens.chatDialog.di.ChatDialogActivityModule;
import ru.melrovio.csis.ui.screens.chats.ChatsActivity;
import ru.melrovio.csis.ui.screens.chats.di.ChatsActivityModule;
import ru.melrovio.csis.ui.screens.code.CodeActivity;
import ru.melrovio.csis.ui.screens.code.di.CodeActivityModule;
import ru.melrovio.csis.ui.screens.customPage.CustomPageActivity;
import ru.melrovio.csis.ui.screens.customPage.di.CustomPageActivityModule;
import ru.melrovio.csis.ui.screens.favorites.FavoritesActivity;
import ru.melrovio.csis.ui.screens.favorites.di.FavoritesActivityModule;
import ru.melrovio.csis.ui.screens.gallery.GalleryActivity;
import ru.melrovio.csis.ui.screens.gallery.di.GalleryActivityModule;
import ru.melrovio.csis.ui.screens.galleryAddImage.GalleryAddImageActivity;
import ru.melrovio.csis.ui.screens.galleryAddImage.di.GalleryAddImageActivityModule;
import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImageActivity;
import ru.melrovio.csis.ui.screens.galleryViewImage.di.GalleryViewImageActivityModule;
import ru.melrovio.csis.ui.screens.generic.GenericActivity;
import ru.melrovio.csis.ui.screens.generic.di.GenericActivityModule;
import ru.melrovio.csis.ui.screens.genericItem.GenericItemActivity;
import ru.melrovio.csis.ui.screens.genericItem.di.GenericItemActivityModule;
import ru.melrovio.csis.ui.screens.main.MainActivity;
import ru.melrovio.csis.ui.screens.main.di.MainActivityModule;
import ru.melrovio.csis.ui.screens.news.NewsActivity;
import ru.melrovio.csis.ui.screens.news.di.NewsActivityModule;
import ru.melrovio.csis.ui.screens.newsDetails.NewsDetailsActivity;
import ru.melrovio.csis.ui.screens.newsDetails.di.NewsDetailsActivityModule;
import ru.melrovio.csis.ui.screens.participantDetails.ParticipantDetailsActivity;
import ru.melrovio.csis.ui.screens.participantDetails.di.ParticipantDetailsActivityModule;
import ru.melrovio.csis.ui.screens.participants.participant.ParticipantsActivity;
import ru.melrovio.csis.ui.screens.participants.participant.di.ParticipantsModule;
import ru.melrovio.csis.ui.screens.participants.participantGroup.ParticipantGroupsActivity;
import ru.melrovio.csis.ui.screens.participants.participantGroup.di.ParticipantsActivityModule;
import ru.melrovio.csis.ui.screens.photoViewer.PhotoViewerActivity;
import ru.melrovio.csis.ui.screens.photoViewer.di.PhotoViewerActivityModule;
import ru.melrovio.csis.ui.screens.program.ProgramActivity;
import ru.melrovio.csis.ui.screens.program.di.ProgramActivityModule;
import ru.melrovio.csis.ui.screens.programDetails.ProgramDetailsActivity;
import ru.melrovio.csis.ui.screens.programDetails.di.ProgramDetailsActivityModule;
import ru.melrovio.csis.ui.screens.qr.QrReaderActivity;
import ru.melrovio.csis.ui.screens.qr.di.QrReaderActivityModule;
import ru.melrovio.csis.ui.screens.road.RoadActivity;
import ru.melrovio.csis.ui.screens.road.di.RoadActivityModule;
import ru.melrovio.csis.ui.screens.roadDetails.RoadDetailsActivity;
import ru.melrovio.csis.ui.screens.roadDetails.di.RoadDetailsActivityModule;
import ru.melrovio.csis.ui.screens.sectionInformation.SectionInformationActivity;
import ru.melrovio.csis.ui.screens.sectionInformation.di.SectionsInformationActivityModule;
import ru.melrovio.csis.ui.screens.sections.SectionsActivity;
import ru.melrovio.csis.ui.screens.sections.di.SectionsActivityModule;
import ru.melrovio.csis.ui.screens.signPhone.SignPhoneActivity;
import ru.melrovio.csis.ui.screens.signPhone.di.SignPhoneActivityModule;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode.EnterCodeFragment;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone.EnterPhoneFragment;
import ru.melrovio.csis.ui.screens.splash.SplashActivity;
import ru.melrovio.csis.ui.screens.splash.di.SplashActivityModule;
import ru.melrovio.csis.ui.screens.user.UserActivity;
import ru.melrovio.csis.ui.screens.user.di.UserActivityModule;
import ru.melrovio.csis.ui.screens.webContent.WebContentActivity;
import ru.melrovio.csis.ui.screens.webContent.di.WebContentActivityModule;

/**
 * Abstract because Dagger only reads the declarations and never instantiates the class. Only a
 * component that lists this module gains these injectors. A screen whose class has no entry here
 * fails when it requests injection, and two entries for the same class clash as duplicate map keys
 * and stop the build.
 */
@dagger.Module
public abstract class ActivityBuilder {

    /**
     * The modules named here are installed only in this screen's subcomponent, so
     * SplashActivityModule's bindings are visible to SplashActivity alone, while the subcomponent
     * still sees every binding of its parent component.
     */
    @ContributesAndroidInjector(modules = SplashActivityModule.class)
    abstract SplashActivity bindSplashActivity();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract MainActivity bindMainActivity();

    @ContributesAndroidInjector(modules = FavoritesActivityModule.class)
    abstract FavoritesActivity bindFavoritesActivity();


    @ContributesAndroidInjector(modules = NewsActivityModule.class)
    abstract NewsActivity bindNewsActivity();

    @ContributesAndroidInjector(modules = AvailableEventsActivityModule.class)
    abstract AvailableEventsActivity bindAvailableEventsActivity();

    @ContributesAndroidInjector(modules = ProgramActivityModule.class)
    abstract ProgramActivity bindProgramActivity();

    @ContributesAndroidInjector(modules = QrReaderActivityModule.class)
    abstract QrReaderActivity bindQrReaderActivity();

    /**
     * SignPhoneActivityModule is installed here and again for EnterPhoneFragment and
     * EnterCodeFragment further down. Each of the three subcomponents builds its own objects from
     * that module, so nothing it provides is shared between the activity and its fragments through
     * these injectors.
     */
    @ContributesAndroidInjector(modules = SignPhoneActivityModule.class)
    abstract SignPhoneActivity bindSignPhoneActivity();

    @ContributesAndroidInjector(modules = AboutActivityModule.class)
    abstract AboutActivity bindAboutActivity();

    @ContributesAndroidInjector(modules = ProgramDetailsActivityModule.class)
    abstract ProgramDetailsActivity bindProgramDetailsActivity();

    @ContributesAndroidInjector(modules = NewsDetailsActivityModule.class)
    abstract NewsDetailsActivity bindNewsDetailsActivity();

    @ContributesAndroidInjector(modules = GalleryActivityModule.class)
    abstract GalleryActivity bindGalleryActivity();

    @ContributesAndroidInjector(modules = GalleryViewImageActivityModule.class)
    abstract GalleryViewImageActivity bindGalleryViewImageActivity();

    @ContributesAndroidInjector(modules = CodeActivityModule.class)
    abstract CodeActivity bindCodeActivity();

    @ContributesAndroidInjector(modules = UserActivityModule.class)
    abstract UserActivity bindUserActivity();

    @ContributesAndroidInjector(modules = RoadDetailsActivityModule.class)
    abstract RoadDetailsActivity bindRoadDetailsActivity();

    @ContributesAndroidInjector(modules = RoadActivityModule.class)
    abstract RoadActivity bindRoadActivity();

    @ContributesAndroidInjector(modules = ParticipantDetailsActivityModule.class)
    abstract ParticipantDetailsActivity bindParticipantDetailsActivity();

    /**
     * The method name stands as written and plays no part in injection. The ParticipantsActivity
     * return type is what gets keyed, and it receives ParticipantsModule, not
     * ParticipantsActivityModule.
     */
    @ContributesAndroidInjector(modules = ParticipantsModule.class)
    abstract ParticipantsActivity bingParticipantsShowGroupActivity();


    /**
     * Although the method name reads otherwise, this entry injects ParticipantGroupsActivity, and
     * it is the one that receives ParticipantsActivityModule. Keep this pairing in mind when
     * moving bindings between the two participant screens.
     */
    @ContributesAndroidInjector(modules = ParticipantsActivityModule.class)
    abstract ParticipantGroupsActivity bindParticipantsActivity();

    @ContributesAndroidInjector(modules = GalleryAddImageActivityModule.class)
    abstract GalleryAddImageActivity bindGalleryAddImageActivity();



    @ContributesAndroidInjector(modules = ChatsActivityModule.class)
    abstract ChatsActivity bindChatsActivity();

    @ContributesAndroidInjector(modules = ChatDialogActivityModule.class)
    abstract ChatDialogActivity bindChatDialogActivity();

    /**
     * Because EnterPhoneFragment is a fragment, this entry goes into the fragment injector map
     * rather than the activity map. Its subcomponent hangs off the same parent as the activities,
     * not off SignPhoneActivity's, so it cannot see bindings that only the activity's subcomponent
     * provides.
     */
    @ContributesAndroidInjector(modules = SignPhoneActivityModule.class)
    abstract EnterPhoneFragment bindEnterPhoneFragment();

    /**
     * Same arrangement as the EnterPhoneFragment entry: a fragment-map key,
     * SignPhoneActivityModule installed a third time, and a parent shared with the activities
     * rather than with SignPhoneActivity.
     */
    @ContributesAndroidInjector(modules = SignPhoneActivityModule.class)
    abstract EnterCodeFragment bindEnterCodeFragment();


    @ContributesAndroidInjector(modules = GenericActivityModule.class)
    abstract GenericActivity bindGenericActivity();

    /**
     * As with the participant entries, the method name differs from the class it serves. The
     * GenericItemActivity return type is what is keyed and injected, together with
     * GenericItemActivityModule.
     */
    @ContributesAndroidInjector(modules = GenericItemActivityModule.class)
    abstract GenericItemActivity bindGenericActivityItem();

    @ContributesAndroidInjector(modules = PhotoViewerActivityModule.class)
    abstract PhotoViewerActivity bindPhotoViewerActivity();

    @ContributesAndroidInjector(modules = SectionsActivityModule.class)
    abstract SectionsActivity bindSectionsActivity();

    @ContributesAndroidInjector(modules = SectionsInformationActivityModule.class)
    abstract SectionInformationActivity bindSectionsInformationActivity();

    @ContributesAndroidInjector(modules = WebContentActivityModule.class)
    abstract WebContentActivity bindWebContentActivity();

    @ContributesAndroidInjector(modules = CustomPageActivityModule.class)
    abstract CustomPageActivity bindCustomPageActivity();

    /**
     * A new screen is added as another method of this shape. Its fields are filled only once the
     * screen itself requests injection from the dispatching injector.
     */
    @ContributesAndroidInjector(modules = QuestionOrAnswerActivityModule.class)
    abstract QuestionOrAnswerActivity bindQuestionOrAnswerActivity();


}
