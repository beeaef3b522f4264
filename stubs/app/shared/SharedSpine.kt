// Stand-in for Room's generated DAO companion.
package app.shared

class CompanionStub(val kind: Int, val flags: Int) {
    fun getRequiredConverters(): List<Class<*>> = emptyList()
}
