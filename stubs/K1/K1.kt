// Stands in for DataStore's preferencesDataStore delegate under its name K1.b_2: [a] the store's name.
@file:Suppress("ClassName")

package K1

class b_2(@JvmField val a: String)
