/*
 * Builds AiViewModel instances for the injection graph. get resolves an AiRepository from the
 * stored provider and passes it to newInstance, which calls the constructor directly.
 */
package com.renvano.teacher.ui.viewmodel;

import com.renvano.teacher.data.repo.AiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiViewModel_Factory implements Factory<AiViewModel> {
  private final Provider<AiRepository> aiRepoProvider;

  public AiViewModel_Factory(Provider<AiRepository> aiRepoProvider) {
    this.aiRepoProvider = aiRepoProvider;
  }

  @Override
  public AiViewModel get() {
    // The repository is looked up anew on each call; whether callers share it depends on the
    // provider's scope.
    return newInstance(aiRepoProvider.get());
  }

  public static AiViewModel_Factory create(Provider<AiRepository> aiRepoProvider) {
    return new AiViewModel_Factory(aiRepoProvider);
  }

  public static AiViewModel newInstance(AiRepository aiRepo) {
    return new AiViewModel(aiRepo);
  }
}
