/*
 * Drives DrawGestureActivity as the assist screen and checks what the strokes drawn on its
 * InkGestureView start. Text recognized from the ink launches the saved item whose title holds it.
 * A stroke matched to a saved gesture launches that gesture's item, and an unmatched stroke shows
 * a toast. Calls go out only with CALL_PHONE granted. A circle over a screenshot passed in the
 * assist context lists results handed back to its WebView. Items are saved and apps installed
 * through the testing helpers, and launches are read back from the application's shadow.
 */
package sg.telletia.gesturego.app.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import app.di.InjectingApplication
import ink.gesture.InkGestureView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sg.telletia.gesturego.R
import testing.circle
import testing.click
import testing.downLine
import testing.draw
import testing.drawOnAssistScreen
import testing.find
import testing.handBackResultsPage
import testing.installLauncherApp
import testing.resultCard
import testing.saveWithGesture
import testing.settle
import testing.texts
import testing.zigzag

@RunWith(RobolectricTestRunner::class)
class DrawGestureActivityTest {
    /**
     * Every intent the activity starts is recorded on this application's shadow, and the
     * assertions read them from there.
     */
    private val app = RuntimeEnvironment.getApplication() as InjectingApplication

    @Test
    fun twoStrokesStartTheItemWhoseTitleHoldsTheirText() {
        // Registers com.example.maps.MainActivity as a launcher activity labelled Maps and returns
        // the component that the launch must match.
        val maps = installLauncherApp("com.example.maps", "Maps")
        // Two strokes straight down read as "ll"; no saved gesture is needed.
        saveWithGesture(null, "Hello maps", maps.packageName, "OPEN_APP")
        // Mail also holds an "l", so it would match a single stroke. Only the "ll" of two strokes
        // tells the two titles apart.
        saveWithGesture(null, "Mail", "com.example.mail", "OPEN_APP")
        // The second stroke is downLine moved 100 px right, to x = 300, so the two strokes stand
        // side by side.
        drawOnAssistScreen(downLine, downLine.map { (x, y) -> x + 100 to y })
        // nextStartedActivity removes and returns the earliest start still recorded.
        assertEquals(maps, shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun aSecondDrawingIsReadFromItsOwnInk() {
        val maps = installLauncherApp("com.example.maps", "Maps")
        saveWithGesture(null, "Hello maps", maps.packageName, "OPEN_APP")
        saveWithGesture(null, "Mail", "com.example.mail", "OPEN_APP")
        // The first drawing reads "l", which both titles hold; the second one's two strokes read "ll".
        drawOnAssistScreen(downLine) { activity -> draw(find(activity.window.decorView)!!, downLine, downLine.map { (x, y) -> x + 100 to y }) }
        // nextStartedActivity gives the earliest start. So this also requires that the ambiguous
        // first drawing started nothing.
        assertEquals(maps, shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun theSystemsAssistLaunchWithItsContextBundleShowsTheDrawingScreen() {
        // The assist context is an empty Bundle, not a screenshot Uri as in the circle test below.
        val assist = Intent(Intent.ACTION_ASSIST).putExtra(Intent.EXTRA_ASSIST_CONTEXT, Bundle())
        val activity = Robolectric.buildActivity(DrawGestureActivity::class.java, assist).setup().get()
        // settle gives up after ten seconds and returns false, which fails here.
        assertTrue(settle { find<InkGestureView>(activity.window.decorView) != null })
        assertNull(activity.screenshot.value)
    }

    @Test
    fun aStrokeUnlikeAnySavedOneLaunchesNothingAndSaysSo() {
        // The saved zigzag runs across at y = 100, back diagonally, and across at y = 300. The
        // vertical downLine is drawn instead.
        saveWithGesture(zigzag, "Maps", "com.example.maps", "OPEN_APP")
        drawOnAssistScreen(downLine)
        assertNull(shadowOf(app).nextStartedActivity)
        // The toast must show exactly the app's undefined-gesture string.
        assertEquals(app.getString(R.string.core_digitalink_undefined_gesture), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSavedCallGestureCallsItsNumberOnlyWithThePermission() {
        saveWithGesture(zigzag, "Bo Tan", "+6598765432", "CALL_PHONE")
        // Each call to calls() drains every recorded start and keeps only ACTION_CALL. So the
        // second check sees only starts made after the first one.
        val calls = { generateSequence { shadowOf(app).nextStartedActivity }.filter { it.action == Intent.ACTION_CALL }.toList() }
        drawOnAssistScreen(zigzag)
        assertEquals(emptyList<Intent>(), calls())

        // Granted between the two drawings, so the same zigzag is refused first and then allowed.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        drawOnAssistScreen(zigzag)
        // The call's data is tel: followed by the saved target.
        assertEquals(listOf("tel:+6598765432"), calls().map { it.dataString })
    }

    @Test
    fun aCircleOverTheScreenshotListsItsSearchResultsInTheSheet() {
        val shot = File(app.cacheDir, "shot.png")
        // A blank 100×100 PNG in the cache directory, passed on as a file Uri.
        ImageIO.write(BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB), "png", shot)
        val assist = Intent(Intent.ACTION_ASSIST).putExtra(Intent.EXTRA_ASSIST_CONTEXT, Uri.fromFile(shot))
        // A circle of 37 points, centre (50, 50) and radius 30, that closes on its start and lies
        // inside the image.
        drawOnAssistScreen(circle(50f, 50f, 30f), intent = assist) { activity ->
            val screen = activity.window.decorView
            // The cards are shoe, priced $25.00, and hat, with no price.
            handBackResultsPage(find(screen)!!, resultCard("shoe", "$25.00"), resultCard("hat", null))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(texts(screen).containsAll(listOf("Add to your search", "shoe", "hat")))

            // After the Shopping chip, shoe, the only card with a price, stays and hat is gone.
            click(screen, "Shopping")
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("shoe" in texts(screen) && "hat" !in texts(screen))

            click(screen, "shoe")
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://shop.example/shoe", opened.dataString)
        }
    }
}
