// Stands in for Compose's TextInclusionStrategy under its name predicates.RectPredicate.

package predicates

interface RectPredicate
