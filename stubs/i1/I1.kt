// Stands in for Compose UI's AndroidViewHolder under its name i1.h_2: the view that holds an
// embedded Android view.
@file:Suppress("ClassName")

package i1

import android.content.Context
import android.widget.FrameLayout

open class h_2(context: Context) : FrameLayout(context)
