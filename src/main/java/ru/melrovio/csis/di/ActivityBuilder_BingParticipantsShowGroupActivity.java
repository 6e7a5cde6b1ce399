package ru.melrovio.csis.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import ru.melrovio.csis.ui.screens.participants.participant.ParticipantsActivity;
import ru.melrovio.csis.ui.screens.participants.participant.di.ParticipantsModule;

/**
 * Generated from ActivityBuilder.bingParticipantsShowGroupActivity. The class name follows that
 * method name, while the key below is ParticipantsActivity.
 */
@dagger.Module(
  subcomponents = ActivityBuilder_BingParticipantsShowGroupActivity.ParticipantsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BingParticipantsShowGroupActivity {
  private ActivityBuilder_BingParticipantsShowGroupActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ParticipantsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
    ParticipantsActivitySubcomponent.Builder builder);

  @Subcomponent(modules = ParticipantsModule.class)
  public interface ParticipantsActivitySubcomponent extends AndroidInjector<ParticipantsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ParticipantsActivity> {}
  }
}
