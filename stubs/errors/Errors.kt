// Stands in for Play Core's InstallException: an install error code (-9: no store found).
package errors

class UpdateException(val errorCode: Int) : Exception("Install Error($errorCode)")
