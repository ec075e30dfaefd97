/*
 * Singleton bindings for networking, storage and session data. One OkHttpClient is shared by two
 * Retrofit instances, told apart by @Named qualifiers, and each instance is turned into its API
 * interface. The Room database and a preferences DataStore are built once from the application
 * context, and the DAOs are read off that database on each request.
 */
package com.renvano.teacher.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import com.renvano.teacher.data.api.GatewayApiService
import com.renvano.teacher.data.api.ZhipuApiService
import com.renvano.teacher.data.db.AlertDao
import com.renvano.teacher.data.db.AppDatabase
import com.renvano.teacher.data.db.AppSettingDao
import com.renvano.teacher.data.db.TodoDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Base URLs are settings: the Java system properties gateway.url and zhipu.url, else the
     * emulator's address of its host and the public chat-completions API.
     */
    private fun retrofit(client: OkHttpClient, property: String, default: String): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(property) ?: default)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Connections give up after 15 s, and reads after 60 s without data; both Retrofit instances
     * use these limits.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    /**
     * Retrofit requires a base URL that ends in a slash, so a gateway.url or zhipu.url override
     * needs one too; both defaults have it.
     */
    @Provides
    @Singleton
    @Named("gateway")
    fun provideGatewayRetrofit(client: OkHttpClient): Retrofit = retrofit(client, "gateway.url", "http://10.0.2.2:8080/")

    @Provides
    @Singleton
    fun provideGatewayApiService(@Named("gateway") retrofit: Retrofit): GatewayApiService =
        retrofit.create(GatewayApiService::class.java)

    @Provides
    @Singleton
    @Named("zhipu")
    fun provideZhipuRetrofit(client: OkHttpClient): Retrofit = retrofit(client, "zhipu.url", "https://open.bigmodel.cn/api/paas/v4/")

    @Provides
    @Singleton
    fun provideZhipuApiService(@Named("zhipu") retrofit: Retrofit): ZhipuApiService =
        retrofit.create(ZhipuApiService::class.java)

    /**
     * Kept singleton because DataStore allows only one active instance per file; a second instance
     * on teacher_session fails when used.
     */
    @Provides
    @Singleton
    fun provideSessionDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("teacher_session") }

    /** Also called by MaintenanceWorker, which WorkManager builds outside the component. */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "renvano_teacher.db").build()

    /**
     * Unscoped: each injection calls the accessor again on the singleton database.
     */
    @Provides
    fun provideAlertDao(db: AppDatabase): AlertDao = db.alertDao()

    @Provides
    fun provideTodoDao(db: AppDatabase): TodoDao = db.todoDao()

    @Provides
    fun provideAppSettingDao(db: AppDatabase): AppSettingDao = db.appSettingDao()
}
