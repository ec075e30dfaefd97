/*
 * Makes MemoryViewModel reachable through Hilt's ViewModel maps, using the class as a lazy key.
 * BindsModule puts the injected instance into the ViewModel map as a ViewModel. KeyModule puts the
 * same key into the key set.
 */
package com.renvano.teacher.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MemoryViewModel_HiltModules {
  private MemoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MemoryViewModel.class)
    public abstract ViewModel binds(MemoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MemoryViewModel.class)
    public static boolean provide() {
      // The value is a constant; Hilt's key-set map uses the class key of this entry.
      return true;
    }
  }
}
