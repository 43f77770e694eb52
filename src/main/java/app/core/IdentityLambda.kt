/*
 * Returns its argument unchanged and serves as the default identity selector.
 */
package app.core

object IdentityLambda : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
		return p1
	}
}
