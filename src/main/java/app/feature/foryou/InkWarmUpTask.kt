/*
 * Initializes the shared ink loader, printing and swallowing any Exception it throws.
 */
package app.feature.foryou

import ink.gesture.InkLoader

suspend fun WarmUpTask() { try { InkLoader.instance.initialize() } catch (e: Exception) { e.printStackTrace() } }
