/*
 * Adds TeacherAuthViewModel to Hilt's ViewModel lookup under a lazy class key. BindsModule maps
 * the key to the injected instance as a ViewModel. KeyModule records the same key in the key set.
 */
package com.renvano.teacher.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeacherAuthViewModel_HiltModules {
  private TeacherAuthViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TeacherAuthViewModel.class)
    public abstract ViewModel binds(TeacherAuthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(TeacherAuthViewModel.class)
    public static boolean provide() {
      // Only the entry's class key is relevant; the value is a fixed true.
      return true;
    }
  }
}
