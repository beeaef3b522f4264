// Stand-in for Room's generated DAO companion under its name app.shared.CompanionStub.

package app.shared

typealias CompanionStub = app.coroutines.CompanionSupport
