/*
 * Seeds the topics store on first run only: launch items are loaded on the IO dispatcher and saved
 * one by one, and then the viewmodel's run-once flag is set so later calls return at once.
 */
package app.feature.foryou

import android.app.Application
import kotlinx.coroutines.Dispatchers
import app.sync.TopicsStore
import kotlinx.coroutines.withContext
import sg.telletia.gesturego.app.feature.foryou.ForYouViewModel

open class InitialLoadTask(val viewModel: ForYouViewModel, val application: Application) {
    suspend open fun execute() {
        if (viewModel.hasRunOnce()) {
            return
        }
        val items = withContext(Dispatchers.IO) { loadLaunchItems(application) }
        for (item in items) {
            (viewModel.userNewsResourceRepository as TopicsStore).saveNewsResource(item)
        }
        viewModel.setHasRunOnce()
    }
}
