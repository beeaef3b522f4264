/*
 * Renders a text in one of several fixed styles chosen by kind, as a (Composer, Int) -> Unit
 * lambda. Kinds 0 through 10 hand off to ready-made composables with default arguments. Any other
 * kind builds a box layout node by hand on the composer and draws the text inside it. That manual
 * path opens groups and a reusable node, then writes the measure policy, the composition locals,
 * the key hash and the materialized modifier onto the node. It closes everything through
 * endLayoutGroups, so these calls must keep their order.
 */
package app.ui

import T.A4_2
import T.Y0_2
import T.x0_2
import T.z0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.endLayoutGroups
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.setCompositeKeyHash
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.screens.FlowUtils
import icons.AppIcons
import androidx.compose.ui.graphics.RectangleShape

class TextContentLambda(
    val text: String,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> FlowUtils.LoadingWheel(text, null, p1, 0, 2)
            // Kinds 1 and 2 make the same call, so they render the same way.
            1 -> A4_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 0, 0, 131070)
            2 -> A4_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 0, 0, 131070)
            // Odd kinds from 3 to 9 show the Unchecked icon and even kinds from 4 to 10 show the
            // Checked icon, each next to the text.
            3 -> Y0_2.b(AppIcons.Unchecked, text, null, 0L, p1, 0, 12)
            4 -> Y0_2.b(AppIcons.Checked, text, null, 0L, p1, 0, 12)
            5 -> Y0_2.b(AppIcons.Unchecked, text, null, 0L, p1, 0, 12)
            6 -> Y0_2.b(AppIcons.Checked, text, null, 0L, p1, 0, 12)
            7 -> Y0_2.b(AppIcons.Unchecked, text, null, 0L, p1, 0, 12)
            8 -> Y0_2.b(AppIcons.Checked, text, null, 0L, p1, 0, 12)
            9 -> Y0_2.b(AppIcons.Unchecked, text, null, 0L, p1, 0, 12)
            10 -> Y0_2.b(AppIcons.Checked, text, null, 0L, p1, 0, 12)
            else -> {
                // Throws ClassCastException when p1 is not a ComposerImpl.
                val composer = p1 as ComposerImpl
                val colorScheme = composer.consume(z0_2.a) as x0_2
                val modifier = Modifier
                    .background(colorScheme.onPrimaryContainer, RectangleShape)
                    .padding(8.dp)
                    .widthIn(max = 300.dp)
                // Box around the text, laid out on the explicit composer
                composer.startReplaceGroup(733328855)
                val measurePolicy = z.t_2.f(m0.b_2.TopStart, false, composer, 0)
                composer.startReplaceGroup(-1323940314)
                val compositeKeyHash = currentCompositeKeyHash(composer)
                val localMap = composer.currentCompositionLocalMap
                val createNode = K0.l_2.Constructor
                val materialized = androidx.compose.ui.layout.a_2.modifierMaterializerOf(modifier)
                // When composer.applier is not an Applier, this branch throws before any node is emitted.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // On first composition a new node is created from K0.l_2.Constructor. On
                // recomposition the node already in that slot is reused.
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                // Updater.set writes each value to the node only when inserting or when the value
                // differs from the one stored before.
                Updater.set(composer, measurePolicy, K0.l_2.SetMeasurePolicy)
                Updater.set(composer, localMap, K0.l_2.SetResolvedCompositionLocals)
                val setCompositeKeyHash = K0.l_2.SetCompositeKeyHash
                // The key hash is written only when the node is new or the stored hash differs, so
                // an unchanged hash causes no update.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                // The modifier, with its background, 8 dp padding and 300 dp maximum width, is
                // applied to the node before any child is emitted.
                materialized.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceGroup(2058660585)
                val textColor = (composer.consume(z0_2.a) as x0_2).b
                A4_2.b(text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
                // The groups and the node opened above stay open until this call, so any extra
                // child must be emitted before it.
                endLayoutGroups(composer, false, true, false, false)
            }
        }
    }
}
