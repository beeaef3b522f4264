/*
 * Picker screens for contacts and web URLs, plus the back button they share. The contact picker
 * keeps a three-way pickerState: it starts as null, true lists the phone numbers read through the
 * content resolver, and false shows the permission explanation with yes and cancel buttons. The
 * state is handed to ComposeLambda, SwitchLambda and UrlActionLambda. The URL screen holds the
 * typed text and a web-URL flag, and the text field and the paste button write both through one
 * remembered setter.
 */
package app.feature.screens

import android.content.ClipboardManager
import android.content.Context
import android.provider.ContactsContract
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.compose.lambda.ComposeLambda
import app.feature.bookmarks.BookmarkScreenLabels
import app.feature.bookmarks.BookmarkScreenButtons
import app.feature.bookmarks.UrlActionLambda
import app.ui.ViewModelSetterLambda
import app.ui2.SwitchLambda

/** A back button for the pickers. */
@Composable
fun PickerBackButton(onBack: () -> Unit) {
    IconButton(onBack) { Icon(Icons.Filled.ArrowBack, "Back") }
}

/**
 * Contact picker: "Pick Contact" lists the phone numbers of the contacts (ContactsContract) when
 * contacts may be read, else asks for the permission; a click hands on (name, number).
 */
@Composable
fun ContactPickerScreen(onBack: () -> Unit, onContactSelected: (String, String) -> Unit) {
    val context = LocalContext.current
    // Null, the start value, matches neither branch of the when below, so at first only the back
    // button and the ComposeLambda content show.
    val pickerState = remember { mutableStateOf<Any?>(null) }
    Column {
        PickerBackButton(onBack)
        ComposeLambda(17, context, pickerState)(currentComposer, 0)
        when (pickerState.value) {
            true -> {
                SwitchLambda(pickerState, 19)(currentComposer, 0)
                LazyColumn {
                    // readContacts is called again on each recomposition of this branch, during
                    // composition itself, because its list is not remembered.
                    items(readContacts(context)) { (name, number) ->
                        Text("$name  $number", Modifier.padding(8.dp).clickable { onContactSelected(name, number) })
                    }
                }
            }
            false -> {
                BookmarkScreenLabels.contactPickerAlert()
                BookmarkScreenLabels.contactPermissionMessage()
                Row {
                    TextButton(UrlActionLambda(context, pickerState, 0)) { with(BookmarkScreenButtons.yesTextButton) { content() } }
                    // Cancel goes back to null rather than to true, which hides both the
                    // explanation and the contact list.
                    TextButton({ pickerState.value = null }) { with(BookmarkScreenButtons.cancelTextButton) { content() } }
                }
            }
        }
    }
}

/** ContactPickerScreen, the composer passed last: [header] is composed above the picker, whose back runs [onBack]. */
fun ContactPickerScreen(header: (Composer, Int) -> Unit, onBack: () -> Unit, composer: Composer, changed: Int) {
    // The header is composed before the picker. This overload passes a selection callback that
    // ignores the name and the number.
    header(composer, 0)
    ContactPickerScreen(onBack) { _, _ -> }
}

/**
 * Queries the phone rows sorted by display name. Indexes 0 and 1 follow the projection order, and
 * a null cell becomes an empty string. For example, the rows (Ann, 555) and (Bob, null) give
 * [(Ann, 555), (Bob, "")]. A null cursor gives an empty list, and use closes the cursor once
 * toList has read it to the end.
 */
private fun readContacts(context: Context): List<Pair<String, String>> {
    val phone = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
    val columns = arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
    return context.contentResolver.query(phone, columns, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)?.use { cursor ->
        generateSequence { if (cursor.moveToNext()) cursor.getString(0).orEmpty() to cursor.getString(1).orEmpty() else null }.toList()
    } ?: emptyList()
}

/** URL input: the text (with whether it is a web URL), pasted or typed; "Create Gesture" hands on (url, url). */
@Composable
fun WebUrlInputScreen(onBack: () -> Unit, onSave: (String, String) -> Unit) {
    val context = LocalContext.current
    val url = remember { mutableStateOf("") }
    val isWebUrl = remember { mutableStateOf(false) }
    // The setter is remembered so that the same instance, built over both states, serves the text
    // field and the paste button.
    val setUrl = remember { ViewModelSetterLambda(url, isWebUrl, 4) }
    Column {
        PickerBackButton(onBack)
        TextField(url.value, setUrl, label = { BookmarkScreenLabels.webUrlLabel() }, singleLine = true)
        TextButton({
            val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
            // Only the first clip item is used, and coerceToText turns a URI or intent item into a
            // string too. A missing or empty clip leaves the field as it is.
            if (clip != null && clip.itemCount > 0) setUrl(clip.getItemAt(0).coerceToText(context).toString())
        }) { with(BookmarkScreenButtons.webUrlPasteButton) { content() } }
        // The current URL text is passed as both values.
        Button({ onSave(url.value, url.value) }) { with(BookmarkScreenButtons.webUrlCreateGestureButton) { content() } }
    }
}
