/*
 * Registers TeacherViewModel in Hilt's ViewModel maps under its class as a lazy key. BindsModule
 * maps the key to the injected TeacherViewModel as a ViewModel. KeyModule adds a marker entry for
 * the same key to the key set.
 */
package com.renvano.teacher.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeacherViewModel_HiltModules {
  private TeacherViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TeacherViewModel.class)
    public abstract ViewModel binds(TeacherViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(TeacherViewModel.class)
    public static boolean provide() {
      // A constant value; the key-set map is used for its class keys.
      return true;
    }
  }
}
