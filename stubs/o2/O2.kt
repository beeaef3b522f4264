// Stands in for androidx.sqlite's SupportSQLiteQuery under its name o2.g_2 (bindTo as b).
@file:Suppress("ClassName")

package o2

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

interface g_2 : SupportSQLiteQuery {
    fun b(program: SupportSQLiteProgram) = bindTo(program)
}
