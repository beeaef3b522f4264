// WorkManager's Configuration.Provider under its renamed name.

package config

typealias ConfigurationProvider = androidx.work.Configuration.Provider
