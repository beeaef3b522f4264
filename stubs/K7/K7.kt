// Stands in for the app's search entry model under its name K7.n_2.
@file:Suppress("ClassName")

package K7

interface n_2
