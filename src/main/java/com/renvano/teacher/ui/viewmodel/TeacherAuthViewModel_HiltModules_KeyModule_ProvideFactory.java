/*
 * Serves KeyModule's constant key-set entry for TeacherAuthViewModel through the Factory interface
 * by delegating to KeyModule.provide.
 */
package com.renvano.teacher.ui.viewmodel;

import dagger.internal.Factory;

public final class TeacherAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeacherAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // A single stateless instance, built on first use through the holder class's initialization.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeacherAuthViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TeacherAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeacherAuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
