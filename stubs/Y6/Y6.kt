// Stands in for okio's Buffer, Source and Timeout under their shortened names in Y6.
package Y6

typealias Buffer = okio.Buffer
typealias Source = okio.Source
typealias Timeout = okio.Timeout
