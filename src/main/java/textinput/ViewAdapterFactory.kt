package textinput

import android.view.View

internal object ViewAdapterFactory : (View) -> InputMethodHost {

    /**
     * Each call wraps the given view in a new InputMethodHost.
     */
    override fun invoke(view: View): InputMethodHost {
        return InputMethodHost(view)
    }
}
