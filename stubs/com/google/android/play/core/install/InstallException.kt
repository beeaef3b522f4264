// Stands in for Play Core's InstallException: an install error code (-9: no store found).
package com.google.android.play.core.install

class InstallException(val errorCode: Int) : Exception("Install Error($errorCode)")
