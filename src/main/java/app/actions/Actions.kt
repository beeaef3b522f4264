package app.actions

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.serializer
import model.ShortcutActionType

/** The gesture actions as kotlinx.serialization describes them. */
object Actions {
    /** The descriptor of [ShortcutActionType]: one element per action name, in declaration order. */
    fun buildDescriptor(): SerialDescriptor = serializer<ShortcutActionType>().descriptor
}
