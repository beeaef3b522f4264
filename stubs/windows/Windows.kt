// Stands in for JankStats.createAndTrack(window, listener) under its name windows.WindowAdapter.
package windows

typealias WindowAdapter = metrics.FrameStats
