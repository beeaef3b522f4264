package app.di

import analytics.AnalyticsTracker
import androidx.datastore.core.DataStore
import checks.ProvidedChecks
import com.google.android.gms.internal.mlkit_vision_digital_ink.ia
import com.google.firebase.analytics.FirebaseAnalytics
import components.GeneratedComponent
import app.sync.SyncRepositoryImpl as ContentRepository
import data.UserContentRepository
import app.sync.PreferenceTracker as UserDataRepository
import app.topic.dao.NewsResourceDao as TopicDao
import app.topic.store.LocalSyncStore as PreferencesDataSource
import entry.ModuleEntryPoint
import inject.CachingProvider
import inject.InstanceProvider
import inject.SingleCheckProvider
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
   * Each provider captures this during construction, but nothing is built until get(). A get()
   * before every property below is assigned would read a null provider.
   */
  public val callFactoryProvider: InstanceProvider<Any> = CachingProvider.of(
    SingletonProvider(this, 1),
  )

  public val imageLoaderProvider: InstanceProvider<Any> = CachingProvider.of(
    SingletonProvider(this, 0),
  )

  public val appScopeProvider: InstanceProvider<Any> = CachingProvider.of(
    SingletonProvider(this, 2),
  )

  public val preferencesStoreProvider: InstanceProvider<Any> = CachingProvider.of(
    SingletonProvider(this, 4),
  )

  public val databaseProvider: InstanceProvider<Any> = CachingProvider.of(
    SingletonProvider(this, 5),
  )

  /**
   * Ids are paired with SingletonProvider's branches by number: json is 7 and network is 6.
   */
  public val jsonProvider: InstanceProvider<Any> = CachingProvider.of(
    SingletonProvider(this, 7),
  )

  public val networkProvider: InstanceProvider<Any> = CachingProvider.of(
    SingletonProvider(this, 6),
  )

  public val notifierProvider: InstanceProvider<Any> = CachingProvider.of(
    SingletonProvider(this, 8),
  )

  public val analyticsProvider: InstanceProvider<Any> = CachingProvider.of(
    SingletonProvider(this, 9),
  )

  public val messagingProvider: InstanceProvider<Any> = CachingProvider.of(
    SingletonProvider(this, 10),
  )

  // Wrapped in a single-check cache unless the provider already caches
  public val assistedFactoryProvider: InstanceProvider<Any> = run {
    var provider: InstanceProvider<Any> = SingletonProvider(this, 3)
    if (provider !is SingleCheckProvider<*> && provider !is CachingProvider<*>) {
      val singleCheck = SingleCheckProvider<Any>()
      // UNSET marks the cache as empty, so the first get() calls the delegate.
      singleCheck.instance = SingleCheckProvider.UNSET
      singleCheck.delegate = provider
      provider = singleCheck
    }
    provider
  }

  public val monitorProvider: InstanceProvider<Any> = CachingProvider.of(
    SingletonProvider(this, 11),
  )

  public val backendProvider: InstanceProvider<Any> = CachingProvider.of(
    SingletonProvider(this, 12),
  )

  /**
   * A new tracker on each call, wrapping the shared analytics instance.
   */
  public fun createAnalyticsTracker(): AnalyticsTracker = AnalyticsTracker(
    analyticsProvider.get() as FirebaseAnalytics,
  )

  /**
   * Each call builds a new repository over the shared store, database, network source and
   * notifier.
   */
  public fun createRepository(): ContentRepository {
    val store = preferencesStoreProvider.get() as DataStore<*>
    val preferences = PreferencesDataSource(store)
    val database = databaseProvider.get() as NiaDatabase
    val resourceDao = database.newsResourceDao()
    ProvidedChecks.requireNonNull(resourceDao)
    val topicDao = provideTopicDao()
    val network = networkProvider.get() as RetrofitNetworkDataSource
    val notifier = notifierProvider.get() as Notifier
    return ContentRepository(preferences, resourceDao, topicDao, network, notifier)
  }

  public fun createAppDependencies(): UserDataRepository = UserDataRepository(
    PreferencesDataSource(preferencesStoreProvider.get() as DataStore<*>),
    createAnalyticsTracker(),
  )

  /**
   * Fails immediately if the database returns no topic DAO.
   */
  public fun provideTopicDao(): TopicDao {
    val database = databaseProvider.get() as NiaDatabase
    val topicDao = database.topicsDao()
    ProvidedChecks.requireNonNull(topicDao)
    return topicDao
  }

  public companion object {
    @JvmStatic
    public fun createUserContentRepository(component: AppComponent): UserContentRepository = UserContentRepository(
      component.createRepository(),
      component.createAppDependencies(),
    )

    @JvmStatic
    public fun createContentSource(component: AppComponent): ia {
      // All three DAO reads go through the same databaseProvider.
      val database = component.databaseProvider.get() as NiaDatabase
      val resourceDao = database.newsResourceDao()
      ProvidedChecks.requireNonNull(resourceDao)
      val referenceDatabase = component.databaseProvider.get() as NiaDatabase
      val referenceDao = referenceDatabase.newsResourceTopicDao()
      ProvidedChecks.requireNonNull(referenceDao)
      val topicDao = component.provideTopicDao()
      val queryDatabase = component.databaseProvider.get() as NiaDatabase
      val queryDao = queryDatabase.topicsFtsDao()
      ProvidedChecks.requireNonNull(queryDao)
      val ioDispatcher = Dispatchers.IO
      ProvidedChecks.requireNonNull(ioDispatcher)
      return ia().apply {
        t = resourceDao
        u = referenceDao
        v = topicDao
        w = queryDao
        x = ioDispatcher
      }
    }
  }
}
