// Stand-in for androidx.hilt:hilt-work's worker module: with no @HiltWorker there are no worker
// factories to bind, so the module is empty.
package androidx.hilt.work;

import dagger.Module;

@Module
public final class HiltWrapper_WorkerFactoryModule {
  private HiltWrapper_WorkerFactoryModule() {
  }
}
