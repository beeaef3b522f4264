package app.ui2

/**
 * Every field has a default, so TransitionData() means no effects, hold false and an empty map.
 */
data class TransitionData(

    val fade: ToggleState? = null,

    val slide: SlideData? = null,

    val changeSize: ComposeApplierHelper? = null,

    val scale: ScaleData? = null,

    val hold: Boolean = false,

    val effectsMap: Map<Any?, Any?> = emptyMap()
)
