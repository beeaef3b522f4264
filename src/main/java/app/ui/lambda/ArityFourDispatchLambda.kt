/*
 * Implements one four-argument function object whose behavior is picked by the kind given at
 * construction, with captured supplying the state each body needs. Kind 0 resolves a font through
 * the captured paragraph intrinsics' resolver and returns a Typeface, recording non-immutable
 * results on resolvedTypefaces. Kind 1 binds the captured query's arguments onto an SQLiteQuery
 * and returns a new SQLiteCursor for it. Kind 2 composes one animated search result card for a
 * staggered grid item, and every other kind composes a placeholder column for a grid item; both
 * use the Compose changed-bit mask to skip work when inputs are unchanged.
 */
package app.ui.lambda

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.sqlite.db.SupportSQLiteQuery
import app.lens.SearchResultItem
import app.sqlite.SQLiteProgramAdapter
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.setCompositeKeyHash
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.materialize

/** Four-argument lambda shared by several call sites; [kind] selects which body runs. */
class ArityFourDispatchLambda(
    val captured: Any?,
    val kind: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Every argument arrives untyped and is cast inside its branch, so a caller passing the wrong
     * types for its kind fails with ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            // p1 and p2 may be null, but p3 and p4 must be non-null because their value is read.
            val fontFamily = p1 as FontFamily?
            val fontWeight = p2 as FontWeight?
            val fontStyle = (p3 as FontStyle).value
            val fontSynthesis = (p4 as FontSynthesis).value
            val paragraphIntrinsics = captured as AndroidParagraphIntrinsics
            // The resolver must be a FontFamilyResolverImpl, otherwise this cast throws before any
            // resolution happens.
            val result = (paragraphIntrinsics.fontFamilyResolver as FontFamilyResolverImpl).resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
            // A TypefaceResult.Immutable result supplies its Typeface directly; any other result is wrapped with the
            // previous resolvedTypefaces, and that wrapper replaces resolvedTypefaces.
            if (result !is TypefaceResult.Immutable) {
                // Mutable results are chained onto the previously resolved ones.
                val previous = paragraphIntrinsics.resolvedTypefaces
                val tracker = TypefaceDirtyTrackerLinkedList(result, previous)
                paragraphIntrinsics.resolvedTypefaces = tracker
                tracker.typeface as Typeface
            } else {
                result.value as Typeface
            }
        }
        1 -> {
            p1 as SQLiteDatabase?
            val driver = p2 as SQLiteCursorDriver?
            val editTable = p3 as String?
            val query = p4 as SQLiteQuery?
            (captured as SupportSQLiteQuery).bindTo(SQLiteProgramAdapter(query!!))
            SQLiteCursor(driver, editTable, query)
        }
        2 -> {
            val itemScope = p1 as LazyStaggeredGridItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            var dirty = changed
            // Bits 2 and 4 of changed describe itemScope; when both are 0 its state is unknown, so
            // the composer is asked and 4 (changed) or 2 (same) is recorded.
            if ((changed and 6) == 0) {
                dirty = (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or changed
            }
            // Bits 0x30 do the same for index, recording 32 when it changed and 16 when it did
            // not.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
            }
            // Skipping needs bits 2, 16 and 128 set and bit 1 clear. For example, changed = 128
            // with both inputs unchanged gives 128|2|16 = 146, so the body is skipped if the
            // composer is skipping; changed = 0 gives 18 and always composes.
            if ((dirty and 0x93) == 146 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                // Start and end are guarded by the same check, so each trace start is paired with
                // exactly one end.
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.foundation.lazy.staggeredgrid.items.<anonymous> (LazyStaggeredGridDsl.kt:345)")
                }
                // index must be within the captured list and its element must be a
                // SearchResultItem.
                val item = (captured as List<*>)[index] as SearchResultItem
                // fadeInSpec and fadeOutSpec come from the same call with identical arguments;
                // only placementSpec differs, receiving a value built from the 1×1 offset
                // threshold.
                val fadeInSpec = u.f_2.j(400.0f, null, 5)
                // Read without using the value.
                IntOffset.Companion
                val visibilityThreshold = z0.b_2.IntOffset(1, 1)
                val placementSpec = u.f_2.j(400.0f, f1.h_2(visibilityThreshold), 1)
                val fadeOutSpec = u.f_2.j(400.0f, null, 5)
                // The specs go to LazyLayoutAnimateItemElement in fade-in, placement, fade-out
                // order, and that element is the card's second argument.
                app.lens.SearchResultCard(item, LazyLayoutAnimateItemElement(fadeInSpec, placementSpec, fadeOutSpec), composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            Unit
        }
        else -> {
            p1 as LazyGridItemScope
            (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            // Only bit 128 set with bit 1 clear allows skipping here: changed = 128 skips when the
            // composer is skipping, while 129 or 0 composes.
            if ((changed and 0x81) == 128 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart("com.example.demo.app.feature.webview.ShimmerImageSearchResult.<anonymous>.<anonymous>.<anonymous> (SearchResultScreen.kt:220)")
                }
                // captured must be an m0.r_2 for this branch, or the cast throws.
                val shimmerModifier = captured as m0.r_2
                val emptyModifier = m0.o_2.b
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, m0.b_2.Start, composer, 0)
                // keyHash, the local map and the materialized modifier are all read before
                // startReusableNode, so they reflect the position where the node is about to be
                // opened.
                val keyHash = currentCompositeKeyHash(composer)
                val composerImpl = composer as ComposerImpl
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materialize(emptyModifier)
                val nodeFactory = K0.l_2.Constructor
                // The node is emitted only into an Applier; any other applier throws before
                // anything is emitted.
                if (composerImpl.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                // inserting means a new node is created from the factory; otherwise the existing node
                // is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                // Measure policy, locals, key hash and modifier are written onto the node in this
                // order, after it is created or reused.
                Updater.set(composer, measurePolicy, K0.l_2.SetMeasurePolicy)
                Updater.set(composer, localMap, K0.l_2.SetResolvedCompositionLocals)
                val setKeyHash = K0.l_2.SetCompositeKeyHash
                // The key hash is written when the node is new or when the remembered value
                // differs from the current hash, so an unchanged reused node keeps it.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Updater.set(composer, materialized, K0.l_2.SetModifier)
                // Children are emitted inside the node: a call with shimmerModifier, a call on
                // emptyModifier with 8f, then the title bar.
                z.t_2.a(shimmerModifier, composer, 0)
                androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.d_2.e(emptyModifier, 8f), composer, 6)
                // The title bar derives from emptyModifier with 16f and 0.8f; the subtitle bar
                // below uses 12f and 0.5f.
                val titleModifier = androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.foundation.layout.d_2.e(emptyModifier, 16f), 0.8f)
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)")
                }
                // The color scheme is read twice from the same composition local, each read inside
                // its own trace pair.
                val localColorScheme = T.z0_2.a
                val titleColors = composerImpl.consume(localColorScheme) as T.x0_2
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // Both bars fill with the scheme's a value copied with 0.3f, so they differ only
                // in their 16f/0.8f and 12f/0.5f modifiers.
                z.t_2.a(X3.c0_2.v(titleModifier, 0L, X3.Q.SolidColor(t0.x_2.copy(titleColors.a, 0.3f)), 54), composer, 0)
                androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.d_2.e(emptyModifier, 4f), composer, 6)
                val subtitleModifier = androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.foundation.layout.d_2.e(emptyModifier, 12f), 0.5f)
                if (isTraceInProgress()) {
                    traceEventStart("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)")
                }
                val subtitleColors = composerImpl.consume(localColorScheme) as T.x0_2
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                z.t_2.a(X3.c0_2.v(subtitleModifier, 0L, X3.Q.SolidColor(t0.x_2.copy(subtitleColors.a, 0.3f)), 54), composer, 0)
                // Closes the node opened by startReusableNode above.
                composerImpl.end(true)
                // Closes the trace opened at the start of this branch, after the node itself has
                // been ended.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            Unit
        }
    }
}
