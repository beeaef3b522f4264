/*
 * Holds the application's long-lived objects and hands out short-lived ones built from them. Each
 * public provider field wraps a SingletonProvider whose integer id selects what its get() builds,
 * and DoubleCheck caches that result so later get() calls return the same instance. The create and
 * provide methods make new repositories, trackers and DAO lookups on each call, but take their
 * database, store, network and analytics parts from those cached providers. DoubleCheck runs the
 * delegate only on the first get(), so nothing is built while the component is constructed and the
 * fields can appear in any order.
 */
package app.di

import analytics.AnalyticsTracker
import androidx.datastore.core.DataStore
import dagger.internal.Preconditions
import app.data.SearchContentsRepository
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.internal.GeneratedComponent
import app.sync.SyncRepositoryImpl as ContentRepository
import data.UserContentRepository
import app.sync.PreferenceTracker as UserDataRepository
import app.topic.dao.TopicDao
import app.topic.store.PreferencesDataSource
import entry.ModuleEntryPoint
import dagger.internal.DoubleCheck
import javax.inject.Provider
import dagger.internal.SingleCheck
import kotlinx.coroutines.Dispatchers
import managers.RetainedEntryPoint
import managers.SingletonEntryPoint
import modules.ApplicationContextModule
import notifications.Notifier
import sg.telletia.gesturego.app.core.database.NiaDatabase
import sg.telletia.gesturego.app.core.network.retrofit.RetrofitNetworkDataSource

/**
 * Application-wide dependency graph; each singleton is created on first use.
 */
internal class AppComponent(
  internal val appModule: ApplicationContextModule,
) : RetainedEntryPoint,
    SingletonEntryPoint,
    GeneratedComponent,
    AppEntryPoint,
    ModuleEntryPoint {

  internal val self: AppComponent = this

  /**
   * The id, not the field's position, picks the SingletonProvider branch; id 1 builds the OkHttp
   * client that the image loader, network and backend branches all take lazily from this field.
   */
  public val callFactoryProvider: Provider<Any> = DoubleCheck.provider(
    SingletonProvider(this, 1),
  )

  /**
   * Id 0 builds the image loader, which reads callFactoryProvider through a Dagger Lazy, so asking
   * for the loader does not build the HTTP client yet.
   */
  public val imageLoaderProvider: Provider<Any> = DoubleCheck.provider(
    SingletonProvider(this, 0),
  )

  /**
   * Id 2 is the app-wide coroutine scope; the preferences store and the time zone monitor both
   * take this one instance.
   */
  public val appScopeProvider: Provider<Any> = DoubleCheck.provider(
    SingletonProvider(this, 2),
  )

  /**
   * Id 4 is the preferences DataStore; every PreferencesDataSource made below wraps this same
   * store.
   */
  public val preferencesStoreProvider: Provider<Any> = DoubleCheck.provider(
    SingletonProvider(this, 4),
  )

  /**
   * Id 5 is the database; every DAO handed out by this component comes from this single instance.
   */
  public val databaseProvider: Provider<Any> = DoubleCheck.provider(
    SingletonProvider(this, 5),
  )

  /**
   * Id 7 is the JSON codec shared by the network and backend data sources.
   */
  public val jsonProvider: Provider<Any> = DoubleCheck.provider(
    SingletonProvider(this, 7),
  )

  public val networkProvider: Provider<Any> = DoubleCheck.provider(
    SingletonProvider(this, 6),
  )

  public val notifierProvider: Provider<Any> = DoubleCheck.provider(
    SingletonProvider(this, 8),
  )

  /**
   * Id 9 returns the FirebaseAnalytics instance that every tracker from createAnalyticsTracker
   * wraps.
   */
  public val analyticsProvider: Provider<Any> = DoubleCheck.provider(
    SingletonProvider(this, 9),
  )

  public val messagingProvider: Provider<Any> = DoubleCheck.provider(
    SingletonProvider(this, 10),
  )

  // Wrapped in a single-check cache unless the provider already caches
  public val assistedFactoryProvider: Provider<Any> = run {
    // A freshly built SingletonProvider is neither SingleCheck nor DoubleCheck, so the check below
    // always passes and id 3's factory is always wrapped.
    var provider: Provider<Any> = SingletonProvider(this, 3)
    if (provider !is SingleCheck<*> && provider !is DoubleCheck<*>) {
      val singleCheck = SingleCheck<Any>()
      // UNINITIALIZED marks the cache as empty, so the first get() calls the delegate.
      singleCheck.instance = SingleCheck.UNINITIALIZED
      singleCheck.provider = provider
      provider = singleCheck
    }
    provider
  }

  public val monitorProvider: Provider<Any> = DoubleCheck.provider(
    SingletonProvider(this, 11),
  )

  public val backendProvider: Provider<Any> = DoubleCheck.provider(
    SingletonProvider(this, 12),
  )

  /**
   * Builds a new tracker on each call; only the FirebaseAnalytics inside it is shared.
   */
  public fun createAnalyticsTracker(): AnalyticsTracker = AnalyticsTracker(
    analyticsProvider.get() as FirebaseAnalytics,
  )

  /**
   * Returns a new repository per call over the cached store, database, network source and
   * notifier; checkNotNullFromProvides throws at once if the database returns a null DAO instead
   * of passing null on.
   */
  public fun createRepository(): ContentRepository {
    val store = preferencesStoreProvider.get() as DataStore<*>
    val preferences = PreferencesDataSource(store)
    val database = databaseProvider.get() as NiaDatabase
    val resourceDao = database.newsResourceDao()
    Preconditions.checkNotNullFromProvides(resourceDao)
    val topicDao = provideTopicDao()
    val network = networkProvider.get() as RetrofitNetworkDataSource
    val notifier = notifierProvider.get() as Notifier
    return ContentRepository(preferences, resourceDao, topicDao, network, notifier)
  }

  /**
   * Each call makes a new PreferencesDataSource and a new tracker over the same cached DataStore
   * and FirebaseAnalytics.
   */
  public fun createUserDataRepository(): UserDataRepository = UserDataRepository(
    PreferencesDataSource(preferencesStoreProvider.get() as DataStore<*>),
    createAnalyticsTracker(),
  )

  public fun provideTopicDao(): TopicDao {
    val database = databaseProvider.get() as NiaDatabase
    val topicDao = database.topicsDao()
    Preconditions.checkNotNullFromProvides(topicDao)
    return topicDao
  }

  public companion object {
    /**
     * Calls createRepository and createUserDataRepository once each, so the result holds two
     * separate PreferencesDataSource wrappers over the one DataStore.
     */
    @JvmStatic
    public fun createUserContentRepository(component: AppComponent): UserContentRepository = UserContentRepository(
      component.createRepository(),
      component.createUserDataRepository(),
    )

    /**
     * databaseProvider is read three times below, but DoubleCheck returns the same database each
     * time, so all four DAOs come from one instance.
     */
    @JvmStatic
    public fun createSearchContentsRepository(component: AppComponent): SearchContentsRepository {
      val database = component.databaseProvider.get() as NiaDatabase
      val resourceDao = database.newsResourceDao()
      Preconditions.checkNotNullFromProvides(resourceDao)
      val referenceDatabase = component.databaseProvider.get() as NiaDatabase
      val referenceDao = referenceDatabase.newsResourceTopicDao()
      Preconditions.checkNotNullFromProvides(referenceDao)
      val topicsDao = component.provideTopicDao()
      val queryDatabase = component.databaseProvider.get() as NiaDatabase
      val queryDao = queryDatabase.topicEntityDao()
      Preconditions.checkNotNullFromProvides(queryDao)
      val dispatcher = Dispatchers.IO
      Preconditions.checkNotNullFromProvides(dispatcher)
      // The five dependencies are assigned as properties after the no-argument constructor runs,
      // so the constructor itself cannot use them.
      return SearchContentsRepository().apply {
        newsResourceDao = resourceDao
        newsResourceTopicDao = referenceDao
        topicDao = topicsDao
        topicEntityDao = queryDao
        ioDispatcher = dispatcher
      }
    }
  }
}
