/*
 * Places TeacherAiChatViewModel into Hilt's ViewModel multibinding maps under its class as a lazy
 * key. BindsModule supplies the instance, and KeyModule supplies the marker entry in the key set.
 */
package com.renvano.teacher.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeacherAiChatViewModel_HiltModules {
  private TeacherAiChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than provides: the map value is the injected TeacherAiChatViewModel itself,
     * typed as ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TeacherAiChatViewModel.class)
    public abstract ViewModel binds(TeacherAiChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(TeacherAiChatViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
