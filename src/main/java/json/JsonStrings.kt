/*
 * Writes a string as a quoted JSON literal. escapeTable gives the escape text for each code below
 * 93, or null when the character is copied as is; appendEscaped copies unescaped runs in bulk and
 * inserts the escapes between them.
 */
package json

internal object JsonStrings {

    val escapeTable: Array<String?> = arrayOfNulls<String>(93).also { table ->
        for (i in 0..31) table[i] = "\\u${hexDigit(i shr 12)}${hexDigit(i shr 8)}${hexDigit(i shr 4)}${hexDigit(i)}"
        table['"'.code] = "\\\""
        table['\\'.code] = "\\\\"
        table['\t'.code] = "\\t"
        table['\b'.code] = "\\b"
        table['\n'.code] = "\\n"
        table['\r'.code] = "\\r"
        table['\u000C'.code] = "\\f"
    }

    // 1 marks a \u escape; otherwise the character that follows the backslash.
    val escapeFlags: ByteArray = ByteArray(93).also { flags ->
        for (i in 0..31) flags[i] = 1
        flags['"'.code] = '"'.code.toByte()
        flags['\\'.code] = '\\'.code.toByte()
        flags['\t'.code] = 't'.code.toByte()
        flags['\b'.code] = 'b'.code.toByte()
        flags['\n'.code] = 'n'.code.toByte()
        flags['\r'.code] = 'r'.code.toByte()
        flags['\u000C'.code] = 'f'.code.toByte()
    }

    fun appendEscaped(builder: StringBuilder, value: String) {
        builder.append('"')
        var start = 0
        for (i in value.indices) {
            val c = value[i]
            val escaped = if (c.code < escapeTable.size) escapeTable[c.code] else null
            if (escaped != null) {
                if (i > start) builder.append(value, start, i)
                builder.append(escaped)
                start = i + 1
            }
        }
        // start is still 0 only when nothing was escaped, so the value is then appended whole.
        if (start != 0) {
            if (value.length > start) builder.append(value, start, value.length)
        } else {
            builder.append(value)
        }
        builder.append('"')
    }

    fun hexDigit(value: Int): Char {
        val nibble = value and 0xF
        // Takes the lowest four bits as lowercase hex; e.g. 27 has nibble 11, giving 'b'.
        return if (nibble < 10) '0' + nibble else 'a' + (nibble - 10)
    }
}
