// Stands in for androidx.compose.ui.node.LayoutNode: the node tree a pass builds, shown by the
// host as plain Android views (containers as LinearLayout or FrameLayout, text as TextView,
// fields as EditText, images as ImageView); ComposeUiNode's setters fill it.
@file:Suppress("unused")

package androidx.compose.ui.node

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ClickableElement
import androidx.compose.ui.DescriptionElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.TestTagElement
import androidx.compose.ui.materialize
import java.util.WeakHashMap

/** A measure policy that lays its children in a line; the host shows it as a LinearLayout. */
interface LinearPolicy {
    val vertical: Boolean
}

open class LayoutNode(var kind: Kind = Kind.BOX) : ComposeUiNode {
    enum class Kind { BOX, COLUMN, ROW, TEXT, FIELD, IMAGE, VIEW }

    val children = ArrayList<LayoutNode>()
    override var modifier: Modifier = Modifier
    override var measurePolicy: Any? = null
    override var compositeKeyHash: Int = 0
    override var compositionLocalMap: Any? = null

    /** The view the node is attached to. */
    var owner: Owner? = null
    var text: CharSequence? = null
    var onValueChange: ((String) -> Unit)? = null
    var bitmap: Bitmap? = null
    var drawable: Drawable? = null
    var description: String? = null
    var viewFactory: ((Context) -> View)? = null
    var viewUpdate: ((View) -> Unit)? = null
    var onClick: (() -> Unit)? = null
    var checked: Boolean? = null
    /**
     * Always true in this stub, even while owner is null, unlike Compose's LayoutNode, where a
     * node counts as attached only while it has an owner.
     */
    val isAttached: Boolean get() = true

    private fun shownKind(): Kind {
        val policy = measurePolicy
        if (kind == Kind.BOX && policy is LinearPolicy) return if (policy.vertical) Kind.COLUMN else Kind.ROW
        return kind
    }

    /**
     * Compose's LayoutNode creates no Android views and lays out its children through its measure
     * policy. This stub instead maps each node to a platform view by its kind, with a linear
     * policy turning a BOX into a row or column. It records in madeBy what made each view, so
     * bindChildren can reuse a view whose maker still matches.
     */
    fun newView(context: Context): View = when (shownKind()) {
        Kind.COLUMN -> LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        Kind.ROW -> LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        Kind.BOX -> FrameLayout(context)
        Kind.TEXT -> TextView(context)
        Kind.FIELD -> EditText(context)
        Kind.IMAGE -> ImageView(context)
        Kind.VIEW -> viewFactory!!(context)
    }.also { madeBy[it] = identity() }

    private fun identity(): Any = if (kind == Kind.VIEW) viewFactory!! else shownKind()

    fun bind(view: View) {
        when (shownKind()) {
            Kind.TEXT -> (view as TextView).let { if (it.text.toString() != text.toString()) it.text = text }
            Kind.FIELD -> bindField(view as EditText)
            Kind.IMAGE -> (view as ImageView).let {
                when {
                    bitmap != null -> it.setImageBitmap(bitmap)
                    drawable != null -> it.setImageDrawable(drawable)
                }
            }
            Kind.VIEW -> viewUpdate?.invoke(view)
            else -> {}
        }
        var click = onClick
        var tag: String? = null
        var desc = description
        modifier.foldIn(Unit) { _, element ->
            when (element) {
                is ClickableElement -> if (element.enabled) click = element.onClick
                is TestTagElement -> tag = element.tag
                is DescriptionElement -> desc = element.description
            }
        }
        val onClickNow = click
        if (onClickNow != null) view.setOnClickListener { onClickNow() } else if (kind != Kind.VIEW && kind != Kind.FIELD) {
            view.setOnClickListener(null)
            view.isClickable = false
        }
        if (tag != null) view.tag = tag
        if (desc != null) view.contentDescription = desc
        if (view is ViewGroup && kind != Kind.VIEW) bindChildren(view)
    }

    private fun bindField(field: EditText) {
        val value = text?.toString() ?: ""
        if (field.text.toString() != value) {
            fieldUpdating.add(field)
            field.setText(value)
            field.setSelection(value.length)
            fieldUpdating.remove(field)
        }
        val firstBind = field !in fieldCallbacks
        fieldCallbacks[field] = onValueChange
        if (firstBind) {
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (field !in fieldUpdating) fieldCallbacks[field]?.invoke(s.toString())
                }
            })
        }
    }

    /** Shows the children in [group], keeping each view whose place and kind are unchanged. */
    fun bindChildren(group: ViewGroup) {
        children.forEachIndexed { index, child ->
            val existing = group.getChildAt(index)
            val view = if (existing != null && madeBy[existing] == child.identity()) {
                existing
            } else {
                child.newView(group.context).also {
                    if (existing != null) group.removeViewAt(index)
                    group.addView(it, index)
                }
            }
            child.bind(view)
        }
        while (group.childCount > children.size) group.removeViewAt(group.childCount - 1)
    }

    companion object {
        private val madeBy = WeakHashMap<View, Any>()
        private val fieldCallbacks = WeakHashMap<EditText, ((String) -> Unit)?>()
        private val fieldUpdating = HashSet<EditText>()

        val Constructor: () -> LayoutNode = { LayoutNode() }
    }
}

fun LayoutNode.requireOwner(): Owner = checkNotNull(owner) { "LayoutNode should be attached to an owner" }

/** Adds a node of [kind] under the current parent; [content] composes its children. */
fun emitNode(
    kind: LayoutNode.Kind,
    modifier: Modifier = Modifier,
    setup: LayoutNode.() -> Unit = {},
    content: () -> Unit = {},
) {
    val node = LayoutNode(kind).apply {
        this.modifier = currentComposer.materialize(modifier)
        setup()
    }
    (currentComposer as ComposerImpl).emit(node, content)
}
