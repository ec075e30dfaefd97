/*
 * Wraps the constant key-set entry for TeacherAiChatViewModel in a Factory, delegating each get to
 * KeyModule.provide.
 */
package com.renvano.teacher.ui.viewmodel;

import dagger.internal.Factory;

public final class TeacherAiChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeacherAiChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers creating the shared stateless instance until create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeacherAiChatViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TeacherAiChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeacherAiChatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
