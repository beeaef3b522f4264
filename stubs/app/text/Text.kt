// Stand-in for Room's StringUtil.newStringBuilder.

package app.text

object TextBuilders {
    fun startWith(text: String): StringBuilder = StringBuilder(text)
}
