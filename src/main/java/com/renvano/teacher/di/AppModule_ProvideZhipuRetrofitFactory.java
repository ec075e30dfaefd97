/*
 * Supplies a Retrofit instance to the injection graph. On each get it takes an OkHttpClient from
 * the stored provider and passes it to the module's Retrofit-building method on
 * AppModule.INSTANCE.
 */
package com.renvano.teacher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideZhipuRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideZhipuRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is requested from its provider on every call, so how often it is shared depends
    // on that provider's scope.
    return provideZhipuRetrofit(clientProvider.get());
  }

  public static AppModule_ProvideZhipuRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideZhipuRetrofitFactory(clientProvider);
  }

  public static Retrofit provideZhipuRetrofit(OkHttpClient client) {
    // A null return from the module method throws here, so a missing Retrofit fails at injection
    // time instead of at first use.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideZhipuRetrofit(client));
  }
}
