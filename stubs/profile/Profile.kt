// Stands in for a profile card and its state, under their names in profile.
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package profile

import account.Account
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text

/** Nothing is kept here. */
class ProfileState

object ProfileKt {
    /** The account's card: its name; a click hands the account to [onClick]. */
    @JvmStatic fun ProfileCard(account: Account?, state: ProfileState?, onClick: Any?, name: String?, composer: Any?, changed: Int, default: Int) =
        Column(androidx.compose.ui.Modifier.clickable { (onClick as Function1<Any?, Any?>?)?.invoke(account) }) { Text(name ?: "") }
}
