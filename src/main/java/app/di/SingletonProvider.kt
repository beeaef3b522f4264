/*
 * Builds each application-wide object that AppComponent hands out, chosen by the integer id given
 * at construction. AppComponent wraps every instance in DoubleCheck, or SingleCheck for id 3, so
 * each branch normally runs once per component and its result is reused. Branches reach back into
 * the component for other providers, so building one object can first build its dependencies: the
 * preferences store and the time zone monitor pull the coroutine scope, and the network and
 * backend sources pull the JSON codec and the HTTP client. An id outside 0 to 12 throws
 * AssertionError.
 */
package app.di

import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.SingleProcessDataStore
import androidx.datastore.core.handlers.NoOpCorruptionHandler
import androidx.tracing.Trace
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.util.ImageLoaderOptions
import coil.util.toImmutableList
import com.google.firebase.FirebaseApp
import callbacks.SharedLambda
import dagger.internal.Preconditions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ANALYTICS
import com.google.firebase.analytics.ktx.LOCK
import com.google.firebase.messaging.FirebaseMessaging
import app.sqlite.DatabaseBuilders
import datastore.PreferencesMigration
import datastore.PreferencesSerializer
import files.FileProducer
import dagger.internal.DoubleCheck
import javax.inject.Provider
import json.JsonConfiguration
import json.JsonImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import monitor.TimeZoneMonitor
import notifications.Notifier
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import sg.telletia.gesturego.app.core.database.NiaDatabase
import sg.telletia.gesturego.app.core.network.retrofit.RetrofitBackendDataSource
import sg.telletia.gesturego.app.core.network.retrofit.RetrofitNetworkDataSource

internal class SingletonProvider(
  val component: AppComponent,
  private val providerId: Int,
) : Provider<Any> {

  override fun get(): Any {
    when (providerId) {
      0 -> {
        // DoubleCheck.lazy defers the OkHttp client, and the builder's callFactory is a Kotlin
        // lazy over a supplier holding it, so the client is built no earlier than the loader's
        // first use of its call factory.
        val callFactory = DoubleCheck.lazy(component.callFactoryProvider)
        val context = component.appModule.context
        // checkNotNullFromProvides throws at once if the module holds no context, rather than
        // handing null to the builder.
        Preconditions.checkNotNullFromProvides(context)
        // The section is closed in finally, so a failing build still ends it and begin and end
        // calls stay paired.
        Trace.beginSection("NiaImageLoader")
        try {
          val builder = ImageLoader.Builder(context)
          val callFactorySupplier = SharedLambda(callFactory, 27)
          builder.callFactory = lazy(callFactorySupplier)
          // Coil's registry takes five lists; only decoders gets an entry, the SVG decoder, while
          // the other four stay empty.
          val interceptors = ArrayList<Any?>()
          val mappers = ArrayList<Any?>()
          val keyers = ArrayList<Any?>()
          val fetchers = ArrayList<Any?>()
          val decoders = ArrayList<Any?>()
          decoders.add(SvgDecoder.Factory())
          val interceptorList = interceptors.toImmutableList()
          val mapperList = mappers.toImmutableList()
          val keyerList = keyers.toImmutableList()
          val fetcherList = fetchers.toImmutableList()
          val decoderList = decoders.toImmutableList()
          builder.componentRegistry = ComponentRegistry(interceptorList, mapperList, keyerList, fetcherList, decoderList)
          // Copies the current options with the third flag turned off
          val options = builder.options
          val addLastModified = options.addLastModifiedToFileCacheKey
          val observeNetwork = options.networkObserverEnabled
          val maxParallelism = options.bitmapFactoryMaxParallelism
          val orientationPolicy = options.bitmapFactoryExifOrientationPolicy
          // The other four fields are carried over unchanged, so any field added to ImageLoaderOptions
          // must be copied here too.
          builder.options = ImageLoaderOptions(addLastModified, observeNetwork, false, maxParallelism, orientationPolicy)
          return builder.build()
        } finally {
          Trace.endSection()
        }
      }
      1 -> {
        Trace.beginSection("NiaOkHttpClient")
        try {
          val builder = OkHttpClient.Builder()
          // The interceptor keeps its default logging level, since no level is set here.
          val interceptor = HttpLoggingInterceptor()
          builder.interceptors().add(interceptor)
          return builder.build()
        } finally {
          Trace.endSection()
        }
      }
      2 -> {
        val dispatcher = Dispatchers.Default
        Preconditions.checkNotNullFromProvides(dispatcher)
        // SupervisorJob keeps one failed child coroutine from cancelling the scope or its other
        // children; the scope runs on the Default dispatcher.
        return CoroutineScope(SupervisorJob().plus(dispatcher))
      }
      3 -> {
        // A new factory holding this provider is returned on each call; AppComponent's SingleCheck
        // wrapper is what keeps it to one instance.
        return ProviderBackedFactory(this)
      }
      4 -> {
        val context = component.appModule.context
        Preconditions.checkNotNullFromProvides(context)
        val ioDispatcher = Dispatchers.IO
        Preconditions.checkNotNullFromProvides(ioDispatcher)
        // Reading appScopeProvider builds the scope first if needed, so this branch depends on id
        // 2.
        val scope = component.appScopeProvider.get() as CoroutineScope
        val serializer = PreferencesSerializer()
        // Adding the IO dispatcher replaces the app scope's Default dispatcher while keeping its
        // SupervisorJob, so the store works on IO and is cancelled together with the app scope.
        val storeScope = CoroutineScope(scope.coroutineContext.plus(ioDispatcher))
        val migrations = listOf(PreferencesMigration.INSTANCE)
        val fileProducer = FileProducer(context, 3)
        val handler = NoOpCorruptionHandler(0)
        // The single migration is run through DataMigrationInitializer before the store serves its
        // first data.
        val initializers = listOf(DataMigrationInitializer(migrations, null))
        // DataStore allows only one active instance per file within a process, which is why this
        // branch must stay behind AppComponent's DoubleCheck.
        return SingleProcessDataStore(fileProducer, serializer, initializers, handler, storeScope)
      }
      5 -> {
        val context = component.appModule.context
        Preconditions.checkNotNullFromProvides(context)
        // Each run of this branch would build a separate database instance, so it too relies on
        // the caching in AppComponent.
        return DatabaseBuilders.create(context, NiaDatabase::class.java, "nia-database").build() as NiaDatabase
      }
      6 -> {
        val json = component.jsonProvider.get() as Json
        val callFactory = DoubleCheck.lazy(component.callFactoryProvider)
        // Shares the JSON codec from id 7 and a lazy handle to the HTTP client from id 1.
        return RetrofitNetworkDataSource(json, callFactory)
      }
      7 -> {
        // Default settings with unknown keys ignored
        val defaults = Json.Default
        val settings = defaults.configuration
        val encodeDefaults = settings.encodeDefaults
        val useArrayPolymorphism = settings.useArrayPolymorphism
        val classDiscriminator = settings.classDiscriminator
        val discriminatorMode = settings.classDiscriminatorMode
        // Validation runs before JsonConfiguration is built, so a bad combination fails when this
        // provider runs, not during parsing.
        if (useArrayPolymorphism) {
          if (classDiscriminator != "type") {
            throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
          }
          if (discriminatorMode != ClassDiscriminatorMode.POLYMORPHIC) {
            throw IllegalArgumentException(
              "useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.",
            )
          }
        }
        val prettyPrint = settings.prettyPrint
        val indent = settings.prettyPrintIndent
        // Json.Default has prettyPrint off and the indent equal to the four-space default, so
        // nothing throws; with prettyPrint on, an indent of one tab would pass the loop while an
        // indent of two dashes would throw at the first dash.
        if (!prettyPrint) {
          if (indent != "    ") {
            throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
          }
        } else if (indent != "    ") {
          for (symbol in indent) {
            if (symbol != ' ' && symbol != '\t' && symbol != '\r' && symbol != '\n') {
              throw IllegalArgumentException(
                "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $indent",
              )
            }
          }
        }
        val decodeEnumsCaseInsensitive = settings.decodeEnumsCaseInsensitive
        val allowTrailingComma = settings.allowTrailingComma
        val isLenient = settings.isLenient
        val allowStructuredMapKeys = settings.allowStructuredMapKeys
        val explicitNulls = settings.explicitNulls
        val coerceInputValues = settings.coerceInputValues
        val allowSpecialFloatingPointValues = settings.allowSpecialFloatingPointValues
        val useAlternativeNames = settings.useAlternativeNames
        // Arguments are positional, so their order must match JsonConfiguration's constructor; all
        // but the hard-coded second one are copied from the defaults read above.
        val configured = JsonConfiguration(
          encodeDefaults,
          true,
          isLenient,
          allowStructuredMapKeys,
          prettyPrint,
          explicitNulls,
          indent,
          coerceInputValues,
          useArrayPolymorphism,
          classDiscriminator,
          allowSpecialFloatingPointValues,
          useAlternativeNames,
          decodeEnumsCaseInsensitive,
          allowTrailingComma,
          discriminatorMode,
        )
        // The default serializers module is reused, so no extra serializers are registered.
        val module = defaults.serializersModule
        return JsonImpl(configured, module)
      }
      8 -> {
        val context = component.appModule.context
        Preconditions.checkNotNullFromProvides(context)
        return Notifier(context)
      }
      9 -> {
        // Double-checked locking on LOCK: the unlocked read skips the lock once ANALYTICS is set,
        // and the second read stops two threads that both saw null from each creating an instance.
        // ANALYTICS is not a field of this component, so the first call in the process sets it and
        // later calls reuse it.
        if (ANALYTICS == null) {
          synchronized(LOCK) {
            if (ANALYTICS == null) {
              // FirebaseApp.getInstance() returns the default app and throws IllegalStateException
              // if it has not been initialized.
              val app = FirebaseApp.getInstance()
              app.checkNotDeleted()
              ANALYTICS = FirebaseAnalytics.getInstance(app.applicationContext)
            }
          }
        }
        val analytics = ANALYTICS
        return analytics!!
      }
      10 -> {
        // Locking on the FirebaseMessaging class object serializes this lookup with any other code
        // that locks the same object.
        val instance = synchronized(FirebaseMessaging::class.java) {
          FirebaseMessaging.getInstance(FirebaseApp.getInstance())
        }
        return instance
      }
      11 -> {
        val context = component.appModule.context
        Preconditions.checkNotNullFromProvides(context)
        // The monitor receives the shared scope from id 2 and the IO dispatcher as separate
        // arguments.
        val scope = component.appScopeProvider.get() as CoroutineScope
        val ioDispatcher = Dispatchers.IO
        Preconditions.checkNotNullFromProvides(ioDispatcher)
        return TimeZoneMonitor(context, scope, ioDispatcher)
      }
      12 -> {
        val json = component.jsonProvider.get() as Json
        val callFactory = DoubleCheck.lazy(component.callFactoryProvider)
        // Built like id 6 but as the backend source, so both sources share one codec and one HTTP
        // client.
        return RetrofitBackendDataSource(json, callFactory)
      }
      else -> throw AssertionError(providerId)
    }
  }
}
