/*
 * Wraps a flow in DistinctFlow with the given key selector and equivalence, unless an identical
 * wrapping already exists.
 */
package app.core

import kotlinx.coroutines.flow.Flow

val identitySelector: (Any?) -> Any? = IdentityLambda

val areEqualComparator: (Any?, Any?) -> Boolean = AreEqualLambda

internal fun <T> Flow<T>.distinctUntilChanged(selector: (value: T) -> Any?, areEquivalent: (old: Any?, new: Any?) -> Boolean): Flow<T> = when {
	// Checking both functions by identity (===) keeps a second identical filter from being stacked
	// on the flow.
	this is DistinctFlow<*> && this.keySelector === selector && this.areEquivalent === areEquivalent -> this
	else -> DistinctFlow(this, selector, areEquivalent)
}
