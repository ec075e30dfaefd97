/*
 * Exposes KeyModule's constant key-set entry for MemoryViewModel as a Factory, so the graph can
 * request it like any other binding.
 */
package com.renvano.teacher.ui.viewmodel;

import dagger.internal.Factory;

public final class MemoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MemoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns a single stateless instance, created when the holder class is first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MemoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MemoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
