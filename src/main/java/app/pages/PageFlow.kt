package app.pages

/** The flow of the user's preferences. */
typealias PageFlow = kotlinx.coroutines.flow.Flow<model.UserData>
