/*
 * Builds activity-level objects and ViewModels on request, chosen by two integers. When providerId
 * is 0 only index 0 is valid and it starts jank tracking for the holder's activity window; any
 * other providerId uses index to pick one of ten ViewModels. The holder is cast to ActivityHolder
 * or ViewModelHolder depending on the branch, so each instance must be created with the holder
 * type its index expects, or get() throws ClassCastException. Every get() builds fresh
 * repositories and use cases through AppComponent's factory methods, while the database, store,
 * network and analytics objects beneath them come from cached providers.
 */
package app.di

import network.MediaNetworkApi as BackendDataSource
import app.assistant.AssistantViewModel
import app.feature.bookmarks.GestureEditorViewModel
import androidx.metrics.performance.JankStats
import dagger.internal.Preconditions
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponent
import app.sync.TopicSyncer as OnlineRepository
import detail.DetailViewModel
import helpers.ContentSession
import javax.inject.Provider
import lesson.LessonViewModel
import navigation.NavigationViewModel
import overview.OverviewViewModel
import practice.PracticeViewModel
import progress.ProgressViewModel
import records.HistoryRepository
import sg.telletia.gesturego.app.core.database.NiaDatabase
import sg.telletia.gesturego.app.core.network.retrofit.RetrofitNetworkDataSource
import sg.telletia.gesturego.app.feature.foryou.ForYouViewModel
import support.JankFrameLogger
import sync.SyncManager
import tracking.HistoryStore
import app.shortcuts.TopicsRepository as ContentUseCase

internal class SwitchingProvider(
  private val appComponent: AppComponent,
  private val holder: GeneratedComponent,
  private val index: Int,
  private val providerId: Int,
) : Provider<Any> {
  override fun get(): Any {
    if (providerId == 0) {
      if (index == 0) {
        val activityWindow = (holder as ActivityHolder).activity.window
        val options = JankFrameLogger()
        // createAndTrack starts reporting frames for this window at once, and each get() creates a
        // new tracker.
        return JankStats.createAndTrack(activityWindow, options)
      } else {
        throw AssertionError(index)
      }
    } else {
      // Several branches take some parts from appComponent and others from the ViewModelHolder's
      // own appComponent; when those are different components, their cached singletons are
      // different objects.
      val component = appComponent
      when (index) {
        0 -> {
          val userData = component.createUserDataRepository()
          val userContent = AppComponent.createUserContentRepository(component)
          // checkNotNullFromProvides throws if no Application is found from the module context,
          // instead of passing null to the ViewModel.
          val application = Preconditions.checkNotNullFromProvides(Contexts.getApplication(component.appModule.context))
          return OverviewViewModel(userData, userContent, application)
        }
        // This ViewModel gets two user data repositories: one from appComponent passed directly,
        // and a second from the holder's component inside the use case, which also takes its topic
        // DAO and network source from there.
        1 -> {
          val viewModelHolder = holder as ViewModelHolder
          val savedStateHandle = viewModelHolder.savedStateHandle
          val context = component.appModule.context
          Preconditions.checkNotNullFromProvides(context)
          val syncManager = SyncManager(context)
          val analytics = component.createAnalyticsTracker()
          val userData = component.createUserDataRepository()
          val backend = component.backendProvider.get() as BackendDataSource
          val userContent = AppComponent.createUserContentRepository(component)
          val owner = viewModelHolder.appComponent
          val topicDao = owner.provideTopicDao()
          val network = owner.networkProvider.get() as RetrofitNetworkDataSource
          val onlineRepository = OnlineRepository(topicDao, network)
          val ownerUserData = owner.createUserDataRepository()
          val useCase = ContentUseCase(onlineRepository, ownerUserData)
          val application = Preconditions.checkNotNullFromProvides(Contexts.getApplication(component.appModule.context))
          return ForYouViewModel(savedStateHandle, syncManager, analytics, userData, backend, userContent, useCase, application)
        }
        2 -> {
          // Needs only the saved state, so no component parts are touched.
          val savedStateHandle = (holder as ViewModelHolder).savedStateHandle
          return NavigationViewModel(savedStateHandle)
        }
        // Same split as index 1: user data and content come from appComponent, the use case's
        // parts from the holder's component.
        3 -> {
          val viewModelHolder = holder as ViewModelHolder
          val savedStateHandle = viewModelHolder.savedStateHandle
          val userData = component.createUserDataRepository()
          val userContent = AppComponent.createUserContentRepository(component)
          val owner = viewModelHolder.appComponent
          val topicDao = owner.provideTopicDao()
          val network = owner.networkProvider.get() as RetrofitNetworkDataSource
          val onlineRepository = OnlineRepository(topicDao, network)
          val ownerUserData = owner.createUserDataRepository()
          val useCase = ContentUseCase(onlineRepository, ownerUserData)
          return DetailViewModel(savedStateHandle, userData, userContent, useCase)
        }
        4 -> {
          val userData = component.createUserDataRepository()
          return MainActivityViewModel(userData)
        }
        // Builds two independent sets of search parts: the session and HistoryRepository use a
        // search repository and history DAO from the holder's component, while contentSource and
        // historyStore come from appComponent; each set draws on its own component's one database.
        5 -> {
          val viewModelHolder = holder as ViewModelHolder
          val owner = viewModelHolder.appComponent
          val ownerSource = AppComponent.createSearchContentsRepository(owner)
          val ownerUserData = owner.createUserDataRepository()
          val session = ContentSession()
          // The session receives its source and repository as properties after construction.
          session.source = ownerSource
          session.repository = ownerUserData
          val ownerDatabase = viewModelHolder.appComponent.databaseProvider.get() as NiaDatabase
          val ownerHistoryDao = ownerDatabase.recentSearchQueryDao()
          Preconditions.checkNotNullFromProvides(ownerHistoryDao)
          val ownerHistoryStore = HistoryStore(ownerHistoryDao)
          val history = HistoryRepository(ownerHistoryStore)
          val contentSource = AppComponent.createSearchContentsRepository(component)
          val database = component.databaseProvider.get() as NiaDatabase
          val historyDao = database.recentSearchQueryDao()
          Preconditions.checkNotNullFromProvides(historyDao)
          val historyStore = HistoryStore(historyDao)
          val userData = component.createUserDataRepository()
          val analytics = component.createAnalyticsTracker()
          val savedStateHandle = viewModelHolder.savedStateHandle
          return PracticeViewModel(
            session,
            history,
            contentSource,
            historyStore,
            userData,
            savedStateHandle,
            analytics,
          )
        }
        // Only the use case's parts come from the holder's component; the holder is not read for
        // saved state.
        6 -> {
          val userData = component.createUserDataRepository()
          val userContent = AppComponent.createUserContentRepository(component)
          val owner = (holder as ViewModelHolder).appComponent
          val topicDao = owner.provideTopicDao()
          val network = owner.networkProvider.get() as RetrofitNetworkDataSource
          val onlineRepository = OnlineRepository(topicDao, network)
          val ownerUserData = owner.createUserDataRepository()
          val useCase = ContentUseCase(onlineRepository, ownerUserData)
          return ProgressViewModel(userData, userContent, useCase)
        }
        // Unlike indexes 1, 3 and 6, this branch builds its OnlineRepository from appComponent;
        // the holder is read only for saved state.
        7 -> {
          val savedStateHandle = (holder as ViewModelHolder).savedStateHandle
          val userData = component.createUserDataRepository()
          val topicDao = component.provideTopicDao()
          val network = component.networkProvider.get() as RetrofitNetworkDataSource
          val onlineRepository = OnlineRepository(topicDao, network)
          val userContent = AppComponent.createUserContentRepository(component)
          return LessonViewModel(savedStateHandle, userData, onlineRepository, userContent)
        }
        8 -> {
          val application = Preconditions.checkNotNullFromProvides(Contexts.getApplication(component.appModule.context))
          return GestureEditorViewModel(component.createUserDataRepository(), AppComponent.createUserContentRepository(component), application)
        }
        // createUserDataRepository runs twice here, so the use case and the ViewModel each hold a
        // separate repository over the same DataStore.
        9 -> {
          val network = component.networkProvider.get() as RetrofitNetworkDataSource
          val useCase = ContentUseCase(OnlineRepository(component.provideTopicDao(), network), component.createUserDataRepository())
          return AssistantViewModel(component.createUserDataRepository(), AppComponent.createUserContentRepository(component), useCase)
        }
        else -> throw AssertionError(index)
      }
    }
  }
}
