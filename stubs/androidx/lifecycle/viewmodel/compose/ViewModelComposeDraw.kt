// Stands in for lifecycle-viewmodel-compose's viewModel(): the view model of the composition's
// activity, made by the activity's default factory.
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

@Composable
inline fun <reified VM : ViewModel> viewModel(): VM =
    ViewModelProvider(LocalContext.current as ViewModelStoreOwner)[VM::class.java]
