/*
 * Builds MemoryViewModel instances on request. The constructor and create only store the
 * MemoryRepository provider, so nothing is resolved until get is called. get then resolves the
 * provider and passes the result through newInstance to the constructor.
 */
package com.renvano.teacher.ui.viewmodel;

import com.renvano.teacher.data.repo.MemoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryViewModel_Factory implements Factory<MemoryViewModel> {
  private final Provider<MemoryRepository> memoryRepoProvider;

  public MemoryViewModel_Factory(Provider<MemoryRepository> memoryRepoProvider) {
    this.memoryRepoProvider = memoryRepoProvider;
  }

  @Override
  public MemoryViewModel get() {
    // Each call resolves the provider again and returns a new MemoryViewModel.
    return newInstance(memoryRepoProvider.get());
  }

  public static MemoryViewModel_Factory create(Provider<MemoryRepository> memoryRepoProvider) {
    return new MemoryViewModel_Factory(memoryRepoProvider);
  }

  public static MemoryViewModel newInstance(MemoryRepository memoryRepo) {
    return new MemoryViewModel(memoryRepo);
  }
}
