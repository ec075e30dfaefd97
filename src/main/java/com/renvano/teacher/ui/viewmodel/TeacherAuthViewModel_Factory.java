/*
 * Creates TeacherAuthViewModel from a TeacherAuthRepository and a TeacherSessionStore. It keeps
 * one provider for each and resolves them only inside get. newInstance then passes the two values
 * straight to the view model's constructor, in that order.
 */
package com.renvano.teacher.ui.viewmodel;

import com.renvano.teacher.data.local.TeacherSessionStore;
import com.renvano.teacher.data.repo.TeacherAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherAuthViewModel_Factory implements Factory<TeacherAuthViewModel> {
  private final Provider<TeacherAuthRepository> repoProvider;

  private final Provider<TeacherSessionStore> sessionStoreProvider;

  public TeacherAuthViewModel_Factory(Provider<TeacherAuthRepository> repoProvider,
      Provider<TeacherSessionStore> sessionStoreProvider) {
    this.repoProvider = repoProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public TeacherAuthViewModel get() {
    // Both providers are resolved on every call, repository first, then session store. Each call
    // yields a new TeacherAuthViewModel.
    return newInstance(repoProvider.get(), sessionStoreProvider.get());
  }

  public static TeacherAuthViewModel_Factory create(Provider<TeacherAuthRepository> repoProvider,
      Provider<TeacherSessionStore> sessionStoreProvider) {
    return new TeacherAuthViewModel_Factory(repoProvider, sessionStoreProvider);
  }

  public static TeacherAuthViewModel newInstance(TeacherAuthRepository repo,
      TeacherSessionStore sessionStore) {
    // Argument order matches the constructor: repository, then session store.
    return new TeacherAuthViewModel(repo, sessionStore);
  }
}
