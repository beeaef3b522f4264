// Stands in for the account shown by a profile card, under its name in account.
package account

/** Nothing is kept here. */
class Account
