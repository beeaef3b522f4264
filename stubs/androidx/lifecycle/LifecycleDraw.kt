// Stands in for androidx.lifecycle's ViewModelLazy under its name k0_2.
package androidx.lifecycle

typealias k0_2<VM> = ViewModelLazy<VM>
