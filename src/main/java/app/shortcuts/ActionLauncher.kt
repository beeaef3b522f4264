/*
 * Carries out one shortcut action described by a UserNewsResource, whose actionType names a
 * ShortcutActionType constant and whose target holds the package, action, URL, number or
 * parsed-intent text for that action. performAction makes two passes over the type. The first pass
 * only checks CALL_PHONE for calling actions and, when it is missing, requests it and stops. Next
 * comes a 100 ms vibration. The second pass builds and starts the matching Intent, broadcast or
 * torch change. When finishAfterLaunch is set, some branches also finish the context, so that
 * context must be an Activity there.
 */
package app.shortcuts

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import model.ShortcutActionType
import model.UserNewsResource
import sg.telletia.gesturego.R

fun performAction(context: Context, userNewsResource: UserNewsResource, finishAfterLaunch: Boolean) {
    val actionType: String = userNewsResource.actionType
    val target: String = userNewsResource.target
    // valueOf throws IllegalArgumentException when actionType is not exactly a constant name, so
    // an unknown or differently cased string fails here before any check, vibration or toast.
    when (ShortcutActionType.valueOf(actionType)) {
        ShortcutActionType.CALL, ShortcutActionType.CALL_PHONE -> if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The cast requires an Activity context whenever the permission is missing; request
            // code 1 is passed to the Activity's permission callback.
            ActivityCompat.requestPermissions(
                context as Activity,
                arrayOf(Manifest.permission.CALL_PHONE),
                1
            )
            Toast.makeText(
                context,
                R.string.core_domain_caller_permission_not_granted,
                Toast.LENGTH_SHORT
            ).show()
            // Returning skips the vibration and the launch, so after granting, the user has to
            // trigger the shortcut again.
            return
        }

        ShortcutActionType.ANDROID_SHORTCUT, ShortcutActionType.LAUNCH_INTENT -> {
            // Calling intents need the call permission
            val intent = IntentJsonParser.parse(target).toIntent()
            // Only parsed intents whose action is ACTION_CALL are gated; any other parsed intent
            // goes straight on to the second pass, which parses target again.
            if (intent.action == Intent.ACTION_CALL && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CALL_PHONE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    context as Activity,
                    arrayOf(Manifest.permission.CALL_PHONE),
                    1
                )
                Toast.makeText(
                    context,
                    R.string.core_domain_caller_permission_not_granted,
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }

        else -> {}
    }

    // vibrate for indication
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // Vibration runs for every action that got past the permission check, including ones that end
    // in a "no app found" toast.
    if (vibrator.hasVibrator()) {
        // VibrationEffect exists from API 26; older devices use the duration-only overload, and
        // both paths vibrate for 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(100)
        }
    }
    when (ShortcutActionType.valueOf(actionType)) {
        ShortcutActionType.LAUNCHER, ShortcutActionType.OPEN_APP -> {
            val packageManager = context.packageManager
            // Here target is a package name; the result is null when that package has no launch
            // entry, which includes the case where it is not installed.
            val intent = packageManager.getLaunchIntentForPackage(target)
            if (intent != null) {
                // Launch the app if it's installed
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                // Open Play Store if the app is not installed
                val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$target"))
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(marketIntent)
            }
            if (finishAfterLaunch) {
                (context as Activity).finish()
            }
        }

        ShortcutActionType.ANDROID_INTENT, ShortcutActionType.OPEN_SETTING -> {
            try {
                // Intent(String) treats target as an action name, so a settings action string
                // opens that settings screen; an unresolved action ends in the toast below.
                val intent = Intent(target)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, R.string.core_domain_no_app_found, Toast.LENGTH_SHORT)
                    .show()
            }
            // Finishing happens whether or not the launch above succeeded.
            if (finishAfterLaunch) {
                (context as Activity).finish()
            }
        }

        ShortcutActionType.WEBSITE, ShortcutActionType.OPEN_URL -> {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(target)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // Ensure there's an app to handle the intent
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                if (finishAfterLaunch) {
                    (context as Activity).finish()
                }
            } else {
                Toast.makeText(context, R.string.core_domain_no_app_found, Toast.LENGTH_SHORT)
                    .show()
            }
        }

        ShortcutActionType.CALL, ShortcutActionType.CALL_PHONE -> {
            // ACTION_CALL dials immediately, which is why the first pass insisted on CALL_PHONE;
            // target "12345" becomes "tel:12345".
            val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$target"))
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(callIntent)
            if (finishAfterLaunch) {
                (context as Activity).finish()
            }
        }

        ShortcutActionType.DIAL, ShortcutActionType.SEND_SMS -> {
            // DIAL opens the dialer with target's number; SEND_SMS an SMS composer addressed to
            // target.
            val dialIntent = if (ShortcutActionType.valueOf(actionType) == ShortcutActionType.DIAL) {
                // ACTION_DIAL only prefills the dialer and needs no permission, so DIAL is not
                // gated in the first pass.
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:$target"))
            } else {
                Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$target"))
            }
            dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(dialIntent)
            if (finishAfterLaunch) {
                (context as Activity).finish()
            }
        }

        ShortcutActionType.WHATSAPP -> {
            // Plus signs and spaces are removed, so "+1 555 0100" becomes "15550100".
            val sanitizedTarget = target.replace("+", "").replace(" ", "")
            val whatsappIntent = Intent(Intent.ACTION_VIEW)
            whatsappIntent.data = Uri.parse("http://api.whatsapp.com/send?phone=$sanitizedTarget")
            whatsappIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(whatsappIntent)
            if (finishAfterLaunch) {
                (context as Activity).finish()
            }
        }

        ShortcutActionType.EXTERNAL_NAV -> {
            // target is appended as the destination query value exactly as stored, with no
            // encoding.
            val navString = "https://www.google.com/maps/dir/?api=1&dir_action=navigate&destination=$target"
            val navigationIntent = Intent(Intent.ACTION_VIEW)
            navigationIntent.data = Uri.parse(navString)
            navigationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // Ensure there's an app to handle the intent
            if (navigationIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(navigationIntent)
                if (finishAfterLaunch) {
                    (context as Activity).finish()
                }
            } else {
                Toast.makeText(context, R.string.core_domain_no_app_found, Toast.LENGTH_SHORT)
                    .show()
            }
        }

        ShortcutActionType.ANDROID_SHORTCUT, ShortcutActionType.LAUNCH_INTENT -> {
            // Unlike the other branches, this one adds no flags and never finishes the activity,
            // whatever finishAfterLaunch says.
            val intent = IntentJsonParser.parse(target).toIntent()
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "App not found", Toast.LENGTH_SHORT).show()
            } catch (e: SecurityException) {
                Toast.makeText(context, "Error launching app", Toast.LENGTH_SHORT).show()
            }
        }

        ShortcutActionType.TASKER_PROFILE -> {
            // Only the TASKER_AND_PERMISSION state sends the broadcast built from target; in every
            // other state the state is queried again to choose the toast.
            if (TaskerIntent.queryState(context) == TaskerStatus.TASKER_AND_PERMISSION) {
                val activateIntent = TaskerIntent(target)
                context.sendBroadcast(activateIntent)
            } else {
                when (TaskerIntent.queryState(context)) {
                    TaskerStatus.TASKER_NOT_INSTALLED -> {
                        Toast.makeText(context, "Tasker not installed", Toast.LENGTH_SHORT).show()
                    }

                    TaskerStatus.TASKER_MISSING_PERMISSION -> {
                        Toast.makeText(
                            context,
                            "Please grant GestureGo Tasker permission",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    else -> {
                        Toast.makeText(context, "Tasker error", Toast.LENGTH_SHORT).show()
                    }
                }
                return
            }
        }

        ShortcutActionType.TORCH -> {
            val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            try {
                // The first camera that reports FLASH_INFO_AVAILABLE as true is used; with no such
                // camera nothing happens and no message is shown.
                val cameraId = cameraManager.cameraIdList.firstOrNull { id ->
                    val characteristics = cameraManager.getCameraCharacteristics(id)
                    val flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                    flashAvailable == true
                }
                if (cameraId != null) {
                    // This branch only turns the torch on.
                    cameraManager.setTorchMode(cameraId, true)
                }
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }

        else -> {
            // Reached by any ShortcutActionType constant that none of the branches above lists.
            Toast.makeText(
                context,
                R.string.core_domain_no_undefined_action_type,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
