/*
 * Creates TeacherAiChatViewModel from two dependencies, a GatewayChatRepository and a
 * TeacherSessionStore, each taken from its own provider. The constructor and create only keep the
 * providers. get resolves both and hands them to newInstance, which calls the constructor.
 */
package com.renvano.teacher.ui.viewmodel;

import com.renvano.teacher.data.local.TeacherSessionStore;
import com.renvano.teacher.data.repo.GatewayChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherAiChatViewModel_Factory implements Factory<TeacherAiChatViewModel> {
  private final Provider<GatewayChatRepository> repoProvider;

  private final Provider<TeacherSessionStore> sessionStoreProvider;

  public TeacherAiChatViewModel_Factory(Provider<GatewayChatRepository> repoProvider,
      Provider<TeacherSessionStore> sessionStoreProvider) {
    this.repoProvider = repoProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public TeacherAiChatViewModel get() {
    // Java evaluates arguments left to right, so the repository is resolved first. If its provider
    // throws, the session store is never requested.
    return newInstance(repoProvider.get(), sessionStoreProvider.get());
  }

  public static TeacherAiChatViewModel_Factory create(Provider<GatewayChatRepository> repoProvider,
      Provider<TeacherSessionStore> sessionStoreProvider) {
    return new TeacherAiChatViewModel_Factory(repoProvider, sessionStoreProvider);
  }

  /**
   * Takes already resolved dependencies, so callers holding real instances can build the view
   * model without providers.
   */
  public static TeacherAiChatViewModel newInstance(GatewayChatRepository repo,
      TeacherSessionStore sessionStore) {
    return new TeacherAiChatViewModel(repo, sessionStore);
  }
}
