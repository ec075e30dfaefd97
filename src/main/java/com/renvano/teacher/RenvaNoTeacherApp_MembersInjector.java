/*
 * Injects RenvaNoTeacherApp's two fields: injectMembers pulls one value from each provider and
 * hands it to the matching static setter, which assigns the field directly.
 */
package com.renvano.teacher;

import androidx.hilt.work.HiltWorkerFactory;

import com.renvano.teacher.util.MaintenanceScheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns fields directly, so workerFactory and maintenanceScheduler on RenvaNoTeacherApp must
 * stay non-private.
 */
public final class RenvaNoTeacherApp_MembersInjector implements MembersInjector<RenvaNoTeacherApp> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<MaintenanceScheduler> maintenanceSchedulerProvider;

  public RenvaNoTeacherApp_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<MaintenanceScheduler> maintenanceSchedulerProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.maintenanceSchedulerProvider = maintenanceSchedulerProvider;
  }

  public static MembersInjector<RenvaNoTeacherApp> create(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<MaintenanceScheduler> maintenanceSchedulerProvider) {
    return new RenvaNoTeacherApp_MembersInjector(workerFactoryProvider, maintenanceSchedulerProvider);
  }

  @Override
  public void injectMembers(RenvaNoTeacherApp instance) {
    // Fields are set in this order, workerFactory first; each call asks its provider afresh, so
    // whether the same object comes back each time depends on the binding's scope.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectMaintenanceScheduler(instance, maintenanceSchedulerProvider.get());
  }

  /**
   * Static, so a caller can set this one field without a provider or an injector instance.
   */
  public static void injectWorkerFactory(RenvaNoTeacherApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectMaintenanceScheduler(RenvaNoTeacherApp instance,
      MaintenanceScheduler maintenanceScheduler) {
    instance.maintenanceScheduler = maintenanceScheduler;
  }
}
