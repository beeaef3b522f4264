/*
 * Each call creates a new mutable Compose state set to false.
 */
package app.ui.drawgesture

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val FalseStateLambda: () -> MutableState<Boolean> = { mutableStateOf(false) }
