/*
 * Gives MainActivity its injected fields and its view-model factory. A context-available callback,
 * which ComponentActivity runs inside onCreate, casts the activity component to MainActivity's
 * injector and injects the activity. The component is built on first use, and injection finishes
 * before any MainActivity code that follows super.onCreate. The default view-model factory is
 * Hilt's activity factory wrapped around the platform one.
 */
package com.renvano.teacher;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of MainActivity. Builds ActivityC once a context is available, injects the activity from
 * it, and hands view models Hilt's factory so they come from ViewModelC.
 */
public abstract class Hilt_MainActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  private ActivityComponentManager componentManager;

  /**
   * The flag limits injection to one run per instance, even if the context callback fires again.
   */
  private boolean injected = false;

  Hilt_MainActivity() {
    addOnContextAvailableListener(context -> {
      if (!injected) {
        injected = true;
        ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Created on first use; both generatedComponent and the injection callback reach the component
    // through here.
    if (componentManager == null) {
      componentManager = new ActivityComponentManager(this);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
