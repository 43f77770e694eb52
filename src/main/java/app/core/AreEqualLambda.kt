/*
 * Compares two values with ==, so two nulls count as equal.
 */
package app.core

object AreEqualLambda : (Any?, Any?) -> Boolean {
	override fun invoke(p1: Any?, p2: Any?): Boolean {
		return p1 == p2
	}
}
