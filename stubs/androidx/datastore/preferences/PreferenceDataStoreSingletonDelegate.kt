// Stands in for androidx.datastore's preferencesDataStore delegate: [name] the store's name.
package androidx.datastore.preferences

class PreferenceDataStoreSingletonDelegate(@JvmField val name: String)
