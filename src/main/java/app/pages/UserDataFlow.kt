package app.pages

/** The flow of the user's preferences. */
typealias UserDataFlow = kotlinx.coroutines.flow.Flow<model.UserData>
