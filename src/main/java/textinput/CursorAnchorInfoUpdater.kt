package textinput

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.input.CursorAnchorInfoApi33Helper
import androidx.compose.ui.text.input.CursorAnchorInfoApi34Helper
import androidx.compose.ui.text.input.InputMethodManager
import androidx.compose.ui.text.input.InputMethodManagerImpl
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.geometry.Rect

/**
 * Builds a CursorAnchorInfo from the stored text state and sends it to the input method.
 * textFieldValue, textLayoutResult, offsetMapping, innerTextFieldBounds and decorationBoxBounds must all be
 * set before sendCursorAnchorInfo is called, because it reads them with !! and throws if any is
 * null.
 */
class CursorAnchorInfoUpdater(
    transformProvider: MatrixTransformer,
    inputMethodManager: InputMethodManagerImpl
) {
    var showInsertionMarker = false
    var updatePending = false
    var includeInsertionMarker = false
    var includeComposingText = false
    var includeCharacterBounds = false
    var includeEditorBounds = false
    var textFieldValue: TextFieldValue? = null
    var textLayoutResult: TextLayoutResult? = null
    var offsetMapping: OffsetMapping? = null
    var innerTextFieldBounds: Rect? = null
    var decorationBoxBounds: Rect? = null

    private val transformProvider: (t0.J_2) -> Unit = transformProvider
    private val inputMethodManager: InputMethodManager = inputMethodManager
    private val lock = Any()
    private val infoBuilder = CursorAnchorInfo.Builder()
    private val matrixValues: FloatArray = t0.J_2.Matrix()
    private val transformMatrix = Matrix()

    /**
     * Sends the cursor anchor info to the input method if it is active.
     */
    fun sendCursorAnchorInfo() {
        // The constructor only accepts an InputMethodManagerImpl, so this cast always succeeds.
        val host = inputMethodManager as InputMethodManagerImpl
        // When the input method is inactive this returns early, and updatePending stays unchanged.
        if (!host.imm.isActive(host.view)) {
            return
        }

        // matrixValues is reused on every call. It is prepared, passed to transformProvider,
        // shifted by minus decorationBoxBounds's left and top, then copied into transformMatrix. This must
        // finish before setMatrix reads transformMatrix.
        val matrix = matrixValues
        t0.J_2.reset(matrix)
        transformProvider(t0.J_2(matrix))
        t0.J_2.translate(-decorationBoxBounds!!.left, -decorationBoxBounds!!.top, 0f, matrix)
        androidx.compose.ui.graphics.a_2.setFrom(transformMatrix, matrix)

        val localValue = textFieldValue!!
        val localOffsetMapping = offsetMapping!!
        val localTextLayoutResult = textLayoutResult!!
        val localInnerTextFieldBounds = innerTextFieldBounds!!
        val localDecorationBoxBounds = decorationBoxBounds!!
        val localIncludeInsertionMarker = includeInsertionMarker
        val localIncludeComposingText = includeComposingText
        val localIncludeCharacterBounds = includeCharacterBounds
        val localIncludeEditorBounds = includeEditorBounds

        // The builder is shared across calls, so reset clears the marker, composing text and
        // bounds from the previous send.
        infoBuilder.reset()

        with(infoBuilder) {
            setMatrix(transformMatrix)
            val selection = localValue.selection
            val selectionStart = T0.J_2.getMin(selection)
            val selectionEnd = T0.J_2.getMax(selection)
            setSelectionRange(selectionStart, selectionEnd)

            // Sets the insertion marker location and its flags.
            if (localIncludeInsertionMarker) {
                // A negative selection start skips the insertion marker entirely.
                if (selectionStart >= 0) {
                    val caretIndexOffset = localOffsetMapping.originalToTransformed(selectionStart)
                    // cursor x is later clamped to between 0 and the width held in the upper 32
                    // bits of localTextLayoutResult.size. For example, x 120 with width 100 becomes
                    // 100, and x -3 becomes 0.
                    val cursor = localTextLayoutResult.getCursorRect(caretIndexOffset)

                    // Keeps the cursor x position within the width of the text layout.
                    val cursorX = cursor.left.coerceIn(
                        0f,
                        (localTextLayoutResult.size shr 32).toInt().toFloat()
                    )
                    val cursorTopY = cursor.top
                    val cursorBottomY = cursor.bottom

                    val containsTop = androidx.compose.foundation.text.input.internal.a_2.d(
                        localInnerTextFieldBounds, cursorX, cursorTopY
                    )
                    val containsBottom = androidx.compose.foundation.text.input.internal.a_2.d(
                        localInnerTextFieldBounds, cursorX, cursorBottomY
                    )
                    val directionRtl =
                        localTextLayoutResult.getBidiRunDirection(caretIndexOffset) == ResolvedTextDirection.Rtl
                    // Top inside and bottom outside gives VISIBLE plus INVISIBLE. Both inside
                    // gives VISIBLE only, and both outside gives INVISIBLE only.
                    var flags =
                        if (containsTop || containsBottom) CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION else 0
                    if (!containsTop || !containsBottom) {
                        flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                    }
                    if (directionRtl) {
                        flags = flags or CursorAnchorInfo.FLAG_IS_RTL
                    }
                    // cursorBottomY is passed both as the baseline and as the bottom.
                    setInsertionMarkerLocation(
                        cursorX,
                        cursorTopY,
                        cursorBottomY,
                        cursorBottomY,
                        flags
                    )
                }
            }

            // Sets the composing text and the bounds of its characters.
            if (localIncludeComposingText) {
                val composingTextStartOffset: Int
                val composingTextEndOffset: Int

                // Calculate the offset of the current composition start and end index.
                val composition = localValue.composition
                // With no composition, both offsets are -1, which fails the check below, so no
                // composing text or character bounds are added.
                if (composition != null) {
                    composingTextStartOffset = T0.J_2.getMin(composition.packedValue)
                    composingTextEndOffset = T0.J_2.getMax(composition.packedValue)
                } else {
                    composingTextStartOffset = -1
                    composingTextEndOffset = -1
                }

                // Empty or inverted ranges are skipped. For example, start 5 and end 5 adds
                // nothing.
                if (composingTextStartOffset >= 0 && composingTextStartOffset < composingTextEndOffset) {
                    setComposingText(
                        composingTextStartOffset,
                        localValue.annotatedString.text.subSequence(
                            /* startIndex = */ composingTextStartOffset,
                            /* endIndex = */ composingTextEndOffset
                        )
                    )

                    val caretIndexOffsetStart =
                        localOffsetMapping.originalToTransformed(composingTextStartOffset)
                    val caretIndexOffsetEnd =
                        localOffsetMapping.originalToTransformed(composingTextEndOffset)

                    // Holds four floats (left, top, right, bottom) per mapped offset. For example,
                    // mapped offsets 3 to 6 give 12 floats.
                    val characterQuads = FloatArray((caretIndexOffsetEnd - caretIndexOffsetStart) * 4)
                    localTextLayoutResult.multiParagraph.fillBoundingBoxes(
                        TextRange(caretIndexOffsetStart, caretIndexOffsetEnd),
                        characterQuads
                    )

                    for (i in composingTextStartOffset until composingTextEndOffset) {
                        // Quads are read at the mapped index relative to the mapped start, while
                        // addCharacterBounds is given the unmapped index i.
                        val index = localOffsetMapping.originalToTransformed(i)
                        val left = characterQuads[(index - caretIndexOffsetStart) * 4 + 0]
                        val top = characterQuads[(index - caretIndexOffsetStart) * 4 + 1]
                        val right = characterQuads[(index - caretIndexOffsetStart) * 4 + 2]
                        val bottom = characterQuads[(index - caretIndexOffsetStart) * 4 + 3]

                        // Visible when the character overlaps the inner text field bounds.
                        var flags = if (
                            !(localInnerTextFieldBounds.right <= left) &&
                            !(right <= localInnerTextFieldBounds.left) &&
                            !(localInnerTextFieldBounds.bottom <= top) &&
                            !(bottom <= localInnerTextFieldBounds.top)
                        ) CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION else 0
                        // Partly invisible when a corner lies outside the inner text field bounds.
                        if (!androidx.compose.foundation.text.input.internal.a_2.d(localInnerTextFieldBounds, left, top) ||
                            !androidx.compose.foundation.text.input.internal.a_2.d(localInnerTextFieldBounds, right, bottom)
                        ) {
                            flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                        }
                        if (localTextLayoutResult.getBidiRunDirection(index) == ResolvedTextDirection.Rtl) {
                            flags = flags or CursorAnchorInfo.FLAG_IS_RTL
                        }
                        addCharacterBounds(
                            /* index = */ i,
                            /* left = */ left,
                            /* top = */ top,
                            /* right = */ right,
                            /* bottom = */ bottom,
                            /* flags = */ flags
                        )
                    }
                }
            }
            // Editor bounds are added only on API 33 and up, and only when includeCharacterBounds
            // is set. Visible line bounds need API 34 and includeEditorBounds.
            if (Build.VERSION.SDK_INT >= 33) {
                if (localIncludeCharacterBounds) {
                    CursorAnchorInfoApi33Helper.setEditorBoundsInfo(this, localDecorationBoxBounds)
                }
            }
            if (Build.VERSION.SDK_INT >= 34) {
                if (localIncludeEditorBounds) {
                    CursorAnchorInfoApi34Helper.addVisibleLineBounds(
                        this,
                        localTextLayoutResult,
                        localInnerTextFieldBounds
                    )
                }
            }
        }

        val info = infoBuilder.build()
        host.imm.updateCursorAnchorInfo(host.view, info)
        // updatePending is cleared only after info has been sent.
        updatePending = false
    }
}
