// Stands in for the time zone type under its compiled name B6.i_2 (as the time-zone monitor gives it).
package B6

typealias i_2 = java.util.TimeZone
