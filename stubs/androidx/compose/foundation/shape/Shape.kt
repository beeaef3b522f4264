// Stands in for androidx.compose.foundation.shape: shapes are kept as values, not drawn.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

data class RoundedCornerShape(val topStart: Dp, val topEnd: Dp, val bottomEnd: Dp, val bottomStart: Dp) : Shape {
    constructor(size: Dp) : this(size, size, size, size)
    constructor(percent: Int) : this(Dp(percent.toFloat()))
}

val CircleShape = RoundedCornerShape(50)
