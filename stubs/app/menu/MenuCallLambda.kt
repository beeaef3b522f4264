// Stands in for the runner handed to the feed's transaction bar, under its name in app.menu.
package app.menu

/** Nothing is kept here. */
class TransactionRunner
