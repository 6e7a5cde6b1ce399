package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.participants.participantGroup.ParticipantGroupsActivity;
import ru.melrovio.csis.ui.screens.participants.participantGroup.di.ParticipantsActivityModule;

/**
 * Generated from ActivityBuilder.bindParticipantsActivity. The class name follows that method name,
 * while the key below is ParticipantGroupsActivity.
 */
@dagger.Module(
  subcomponents = ActivityBuilder_BindParticipantsActivity.ParticipantGroupsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindParticipantsActivity {
  private ActivityBuilder_BindParticipantsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ParticipantGroupsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    ParticipantGroupsActivitySubcomponent.Builder builder);

  @Subcomponent(modules = ParticipantsActivityModule.class)
  public interface ParticipantGroupsActivitySubcomponent extends AndroidInjector<ParticipantGroupsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ParticipantGroupsActivity> {}
  }
}
