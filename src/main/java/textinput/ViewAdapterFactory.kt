package textinput

import android.view.View
import androidx.compose.ui.text.input.InputMethodManagerImpl

internal object ViewAdapterFactory : (View) -> InputMethodManagerImpl {

    /**
     * Each call wraps the given view in a new InputMethodManagerImpl.
     */
    override fun invoke(view: View): InputMethodManagerImpl {
        return InputMethodManagerImpl(view)
    }
}
