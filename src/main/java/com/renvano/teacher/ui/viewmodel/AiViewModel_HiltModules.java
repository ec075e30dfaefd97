/*
 * Registers AiViewModel with Hilt's ViewModel lookup through two map entries keyed lazily by its
 * class. BindsModule maps that key to the injected AiViewModel, upcast to ViewModel. KeyModule
 * adds the same key to the key set that marks the class as an injectable ViewModel.
 */
package com.renvano.teacher.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AiViewModel_HiltModules {
  private AiViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AiViewModel.class)
    public abstract ViewModel binds(AiViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(AiViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
