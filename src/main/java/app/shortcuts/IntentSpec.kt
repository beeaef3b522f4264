/*
 * Holds an Intent as plain, parcelable values. toIntent rebuilds a real Intent from them, and
 * toString writes the JSON shape that IntentJsonParser.parse reads back. toIntent copies each
 * non-null field into a fresh Intent and packs extras into a Bundle by runtime type. Any extra it
 * cannot place throws IllegalArgumentException, so a bad value fails the whole conversion rather
 * than being skipped.
 */
package app.shortcuts

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable


import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

import org.json.JSONArray
import org.json.JSONObject

@Parcelize
data class IntentSpec(
    val action: String?,
    val data: Uri?,
    val type: String?,
    val categories: Set<String>?,
    val component: ComponentName?,
    val flags: Int,
    val extras: @RawValue Map<String, Any?>?,
) : Parcelable {
    fun toIntent(): Intent {
        val intent = Intent()
        if (action != null) intent.setAction(action)
        // setData and setType each clear the other, so both together need setDataAndType
        if (data != null && type != null) intent.setDataAndType(data, type)
        else if (data != null) intent.setData(data)
        else if (type != null) intent.setType(type)
        categories?.forEach { intent.addCategory(it) }
        if (component != null) intent.setComponent(component)
        // setFlags replaces rather than adds, so the Intent ends with exactly the stored flags, 0
        // included.
        intent.setFlags(flags)
        if (extras != null) {
            val bundle = Bundle()
            for ((key, value) in extras) {
                when (value) {
                    // A null extra still creates its key, stored as a null String. The branch
                    // order matters because the first match wins, so a String goes to putString
                    // before the CharSequence check.
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is String -> bundle.putString(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is Array<*> -> when {
                        // isArrayOf tests the array's runtime component type, not the types of its
                        // elements.
                        value.isArrayOf<Parcelable>() -> bundle.putParcelableArray(key, value as Array<Parcelable>)
                        value.isArrayOf<CharSequence>() -> bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                        value.isArrayOf<String>() -> bundle.putStringArray(key, value as Array<String>)
                        else -> throw IllegalArgumentException("Unsupported bundle component (${value::class})")
                    }
                    is ArrayList<*> -> when {
                        // all() checks every element, so an empty list passes this first test and
                        // is stored as a Parcelable list. A list parsed from [1, 2] holds Ints,
                        // fails the first three tests and becomes an integer list, while [1, "a"]
                        // matches none and throws.
                        value.all { it is Parcelable } -> bundle.putParcelableArrayList(key, value as ArrayList<Parcelable>)
                        value.all { it is CharSequence } -> bundle.putCharSequenceArrayList(key, value as ArrayList<CharSequence>)
                        value.all { it is String } -> bundle.putStringArrayList(key, value as ArrayList<String>)
                        value.all { it is Int } -> bundle.putIntegerArrayList(key, value as ArrayList<Int>)
                        else -> throw IllegalArgumentException("Unsupported bundle component (${value::class})")
                    }
                    else -> throw IllegalArgumentException("Unsupported bundle component (${value::class})")
                }
            }
            // putExtras merges the bundle's mappings into the Intent's extras.
            intent.putExtras(bundle)
        }
        return intent
    }

    /**
     * With org.json, put with a null value removes the key, which is how a null action is left
     * out. flags is always written. component becomes an object holding packageName and className,
     * the keys parse expects.
     */
    override fun toString() : String = JSONObject().apply {
        put("action", action)
        if (data != null) put("data", data.toString())
        if (type != null) put("type", type)
        if (categories != null) put("categories", JSONArray(categories.toList()))
        if (component != null) put("component", JSONObject().put("packageName", component.packageName).put("className", component.className))
        put("flags", flags)
        if (extras != null) {
            put("extras", JSONObject().apply {
                for ((key, value) in extras) {
                    put(key, value)
                }
            })
        }
    }.toString()
}
