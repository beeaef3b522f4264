// Stands in for the app's search entry model (K7.SearchEntry) that the search menu's entry takes.
package K7

interface SearchEntry
