// Stand-in for androidx.hilt:hilt-work's HiltWorkerFactory, which the registry does not serve.
// The app has no @HiltWorker, so no worker is built here: returning null lets WorkManager build
// each worker itself by reflection.
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import javax.inject.Inject;

public final class HiltWorkerFactory extends WorkerFactory {
  @Inject
  public HiltWorkerFactory() {
  }

  @Override
  public ListenableWorker createWorker(Context appContext, String workerClassName,
      WorkerParameters workerParameters) {
    return null;
  }
}
