/*
 * Exposes the constant key-set entry for TeacherViewModel as a Factory by delegating to
 * KeyModule.provide.
 */
package com.renvano.teacher.ui.viewmodel;

import dagger.internal.Factory;

public final class TeacherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeacherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates one shared stateless instance on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeacherViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TeacherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeacherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
