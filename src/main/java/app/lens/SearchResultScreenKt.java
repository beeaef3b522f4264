/*
 * Holds a composable that draws a loading placeholder for image search results, and a helper that
 * turns a URL query string into a map. The placeholder builds one shimmer modifier from two theme
 * colors. It remembers a grid content lambda keyed on that modifier and lays it out in a
 * two-column lazy vertical grid with equal spacing and padding. The composable runs inside a
 * restart group so it can be recomposed later. parseQueryParams does not depend on the composable.
 */
package app.lens;

import androidx.compose.foundation.layout.Arrangement;
import app.compose.lambda.PaddingValues;
import androidx.compose.foundation.layout.Arrangement.SpacedAligned;
import androidx.compose.ui.Modifier;
import app.feature.screens.BrushFactory;
import app.feature.screens.ImageComposable;
import androidx.compose.foundation.lazy.grid.GridCells.Fixed;
import app.menu.ColorScheme;
import app.menu.ColorSchemeLocal;
import app.ui.ComposableLambda;

import androidx.compose.foundation.layout.FillElement;

import lambdas.ShimmerGridContent;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.foundation.lazy.grid.LazyGridDslKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;

import graphics.ColorUtils;



import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public abstract class SearchResultScreenKt {

    /**
     * Draws a shimmer-modified placeholder grid. The body is skipped only when changedFlags is 0 and the
     * composer allows skipping.
     */
    public static final void ShimmerImageSearchResult(Composer composer, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2114736055);
        if (changedFlags != 0 || !composerImpl.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("sg.telletia.gesturego.app.feature.webview.ShimmerImageSearchResult (SearchResultScreen.kt:197)");
            }
            Modifier modifierFillMaxSize = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.c(Modifier.Companion, 1.0f));
            // One value sets the corner radius, the padding on all four sides and both grid
            // spacings, so changing it rescales the whole placeholder together.
            float spacing = 8;
            Modifier clippedModifier = androidx.compose.ui.draw.a_2.clip(modifierFillMaxSize, RoundedCornerShapeKt.RoundedCornerShape(spacing));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
            }
            // The color scheme is read from the same composition local once for each color, so
            // both colors follow the current theme.
            ColorScheme colorScheme = (ColorScheme) composerImpl.consume(ColorSchemeLocal.local);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The base color is onPrimaryContainer at 20% alpha; the highlight brush below uses
            // primary at 30% alpha.
            long backgroundColor = ColorUtils.withAlpha(colorScheme.onPrimaryContainer, 0.2f);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
            }
            ColorScheme colorScheme2 = (ColorScheme) composerImpl.consume(ColorSchemeLocal.local);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Modifier shimmerModifier = ImageComposable.shimmer(clippedModifier, backgroundColor, BrushFactory.fromColor(ColorUtils.withAlpha(colorScheme2.primary, 0.3f)), 52);
            // The grid always has two columns, whatever the width.
            Fixed columns = new Fixed(2);
            FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
            PaddingValues paddingValues = new PaddingValues(spacing, spacing, spacing, spacing);
            SpacedAligned verticalArrangement = Arrangement.spacedBy(spacing);
            SpacedAligned horizontalArrangement = Arrangement.spacedBy(spacing);
            // This replace group remembers the content lambda. The lambda is rebuilt only when
            // shimmerModifier changed or nothing was stored yet, so recompositions with an equal
            // modifier reuse the same object. end(false) closes the group before the grid is
            // emitted.
            composerImpl.startReplaceGroup(1487521535);
            boolean changed = composerImpl.changed(shimmerModifier);
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ShimmerGridContent(shimmerModifier, 14);
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.end(false);
            // The remembered lambda becomes the grid's content, and the two arrangements and the
            // padding set its gaps and edges.
            LazyGridDslKt.LazyVerticalGrid(1772592, 404, null, horizontalArrangement, verticalArrangement, paddingValues, columns, null, composerImpl, fillElement, (Function1) remembered, false, false);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the composer jumps to the end of the group and keeps what the last
            // composition emitted.
            composerImpl.skipToGroupEnd();
        }
        // A null scope means there is nothing to restart. Otherwise changedFlags is handed to the restart
        // block.
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableLambda(changedFlags, 8);
        }
    }

    /**
     * Takes the text after the first '?', or the whole string when there is none, and splits it on
     * '&'. Only pieces with exactly one '=' are kept, and their values are URL-decoded as UTF-8
     * while keys are left as they are. For example "x?q=a%20b&flag&k=1=2" gives {q=a b}, because
     * "flag" splits into one piece and "k=1=2" into three. An empty string yields an empty map. A
     * malformed escape makes URLDecoder throw.
     */
    public static final Map<String, String> parseQueryParams(String query) throws UnsupportedEncodingException {
        List params = StringsKt.split(StringsKt.substringAfter(query, "?", query), new String[]{"&"}, false, 0);
        ArrayList entries = new ArrayList();
        Iterator iterator = params.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            String param = (String) iterator.next();
            List keyValue = StringsKt.split(param, new String[]{"="}, false, 0);
            // "k=" still splits into two pieces, so k maps to an empty string.
            Pair pair = keyValue.size() == 2 ? new Pair(keyValue.get(0), URLDecoder.decode((String) keyValue.get(1), "UTF-8")) : null;
            if (pair != null) {
                entries.add(pair);
            }
        }
        // When a key appears more than once, the later pair overwrites the earlier one in the map.
        return MapsKt.toMap(entries);
    }
}
