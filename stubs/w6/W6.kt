// Stands in for the lock-free list's removal marker under its name w6.s_2.
@file:Suppress("ClassName")

package w6

class s_2(@JvmField val ref: Any?)
