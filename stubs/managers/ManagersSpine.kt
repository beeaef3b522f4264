// Stand-ins for Hilt's component entry-point markers.
package managers

interface RetainedEntryPoint

interface SingletonEntryPoint
