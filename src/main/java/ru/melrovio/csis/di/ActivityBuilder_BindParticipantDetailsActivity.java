package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.participantDetails.ParticipantDetailsActivity;
import ru.melrovio.csis.ui.screens.participantDetails.di.ParticipantDetailsActivityModule;

/**
 * Generated from ActivityBuilder.bindParticipantDetailsActivity. It registers the injector factory for
 * ParticipantDetailsActivity in the activity-injector map.
 */
@dagger.Module(
  subcomponents = ActivityBuilder_BindParticipantDetailsActivity.ParticipantDetailsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindParticipantDetailsActivity {
  private ActivityBuilder_BindParticipantDetailsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ParticipantDetailsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    ParticipantDetailsActivitySubcomponent.Builder builder);

  @Subcomponent(modules = ParticipantDetailsActivityModule.class)
  public interface ParticipantDetailsActivitySubcomponent extends AndroidInjector<ParticipantDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ParticipantDetailsActivity> {}
  }
}
