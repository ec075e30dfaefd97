/*
 * Builds TeacherViewModel instances for the injection graph. A TeacherRepository provider is
 * stored at construction and resolved only when get runs. get then passes the repository through
 * newInstance to the constructor.
 */
package com.renvano.teacher.ui.viewmodel;

import com.renvano.teacher.data.repo.TeacherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherViewModel_Factory implements Factory<TeacherViewModel> {
  private final Provider<TeacherRepository> repoProvider;

  public TeacherViewModel_Factory(Provider<TeacherRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public TeacherViewModel get() {
    // Each call resolves the repository again and returns a new view model.
    return newInstance(repoProvider.get());
  }

  public static TeacherViewModel_Factory create(Provider<TeacherRepository> repoProvider) {
    return new TeacherViewModel_Factory(repoProvider);
  }

  public static TeacherViewModel newInstance(TeacherRepository repo) {
    return new TeacherViewModel(repo);
  }
}
