package app.di

/** The application's entry point into its component. */
interface AppEntryPoint
