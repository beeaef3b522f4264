// Stands in for material3-adaptive's ThreePaneScaffoldScope under its name V.i_2.
package V

interface i_2
