/*
 * Renders one search result as the body of a card inside a column: a square, rounded thumbnail
 * with an optional price badge over its top-left corner, then a favicon and title row, then a
 * description of up to two lines. Each image source is chosen from two item fields with a fixed
 * inline fallback. Data URIs are decoded to bytes on the spot, and any other string goes to Coil
 * as a URL. A tap on the column runs ResultCardLambda, and the title and description each carry
 * their own handler that opens the item's link.
 */
package app.lens

import android.util.Base64
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.analytics.EventLogger
import coil.compose.AsyncImage
import app.motion.ResultCardLambda
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Keeps the item and its callbacks. Invoking it as a ColumnScope extension emits the UI, so it can
 * only be called from composable code that runs in a column scope.
 */
class SearchResultCardContent (

    private val item: SearchResultItem,
    private val uriHandler: UriHandler,
    private val eventLogger: EventLogger
) {


    @Composable
    operator fun ColumnScope.invoke()
    {
        Column(modifier = Modifier
            .padding(8.dp)
            .clickable(
                onClick = remember(item, uriHandler, eventLogger) {
                    // Remembered with all three constructor values as keys, so a new
                    // ResultCardLambda is built only when one of them changes.
                    ResultCardLambda(
                        item,
                        uriHandler,
                        eventLogger
                    )
                }
            )
        )
        {
            // Uses thumbnailLink when thumbnail is null, empty or exactly 82 characters long, and
            // the inline data URI when thumbnailLink is also null, so imageSrc is never null. A
            // thumbnail of any other non-zero length is used as it is.
            val imageSrc =
                if (item.thumbnail.isNullOrEmpty() || item.thumbnail.length == 82)
                    item.thumbnailLink
                        ?: "data:image/gif;base64,R0lGODlhAQABAID/AMDAwAAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw=="
                else
                    item.thumbnail

            // A 1:1 box that fills the width and is clipped to 24dp corners, shared by both image
            // branches.
            val providerImageModifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 16f)
                .clip(RoundedCornerShape(24.dp))

            // A Box lets the price badge be stacked on top of the image.
            Box(modifier = Modifier.fillMaxWidth()) {
                // Display data URI image
                if (imageSrc.startsWith("data:image")) {
                    // If there is no "base64," marker, substringAfter returns the whole string.
                    // Input that is not valid base64 gives no bytes, so no image is shown.
                    val data = imageSrc.substringAfter("base64,")
                    // Catching the decode error keeps a malformed data URI from throwing during
                    // composition.
                    val byteArray = try { Base64.decode(data, Base64.DEFAULT) } catch (e: IllegalArgumentException) { ByteArray(0) }

                    // Coil gets the decoded bytes here, not the URI string.
                    AsyncImage(
                        byteArray, providerImageModifier, ContentScale.Crop
                    )
                }
                // Display URL image
                else
                    AsyncImage(imageSrc, providerImageModifier, ContentScale.Crop)

                // The badge appears only for a non-null price. An empty string still draws an
                // empty card.
                item.price?.let { currencyAmount ->
                    Card(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(8.dp),
                        shape = RoundedCornerShape(16.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.secondaryContainer
                        ),
                        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                    ) {
                        Text(text = currencyAmount)
                    }

                }
            }

            Spacer(Modifier.height(8.dp))

            // Favicon and title row
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Follows the same rule as the thumbnail, using faviconDataSrc first and
                // faviconSrc as its fallback.
                val iconSrc =
                    if (item.faviconDataSrc.isNullOrEmpty() || item.faviconDataSrc.length == 82)
                        item.faviconSrc
                            ?: "data:image/gif;base64,R0lGODlhAQABAID/AMDAwAAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw=="
                    else
                        item.faviconDataSrc

                // Display data URI image
                if (iconSrc.startsWith("data:image")) {
                    val data = iconSrc.substringAfter("base64,")
                    val byteArray = try { Base64.decode(data, Base64.DEFAULT) } catch (e: IllegalArgumentException) { ByteArray(0) }

                    // The favicon has a fixed 14dp size and uses the default scaling, unlike the
                    // cropped thumbnail.
                    AsyncImage(byteArray, Modifier.size(14.dp))
                }
                // Display URL image
                else {
                    AsyncImage(iconSrc, Modifier.size(14.dp))
                }
                Spacer(modifier = Modifier.width(8.dp))
                // A null title shows as empty text. Its click handler is remembered on item and
                // uriHandler and does nothing when link is null.
                Text(
                    text = item.title ?: "",
                    modifier = Modifier.clickable(
                        onClick = remember(item, uriHandler) { SearchResultLinkAction(item, uriHandler) }
                    ),
                    style = MaterialTheme.typography.titleSmall
                )
            }

            Spacer(Modifier.height(4.dp))
            // A null description shows as empty text, and a longer one is cut to two lines with an
            // ellipsis.
            Text(
                text = item.description ?: "",
                modifier = Modifier.clickable(
                    onClick = remember(item, uriHandler) { SearchResultLinkAction(item, uriHandler) }
                ),
                style = MaterialTheme.typography.bodySmall,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }

    }
}
