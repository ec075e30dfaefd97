/*
 * Root of the dependency graph for the process. The component manager builds the singleton
 * component from its supplier on first request, with the application itself as the context module.
 * onCreate injects RenvaNoTeacherApp from that component before the platform's onCreate runs and
 * before any subclass code that follows super.onCreate.
 */
package com.renvano.teacher;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of RenvaNoTeacherApp. Owns the root SingletonC and injects the application from it once,
 * before onCreate runs.
 */
public abstract class Hilt_RenvaNoTeacherApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerRenvaNoTeacherApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag makes a repeated onCreate call skip injection.
    if (!injected) {
      injected = true;
      ((RenvaNoTeacherApp_GeneratedInjector) generatedComponent())
          .injectRenvaNoTeacherApp((RenvaNoTeacherApp) this);
    }
    super.onCreate();
  }
}
