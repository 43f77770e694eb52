/*
 * Kotlin type base class whose marked-nullability and attribute updates forward to the abstract
 * withNullability and replaceAttributes. Its toString prints bracketed annotations, the
 * constructor, any type arguments in angle brackets and a trailing "?" when nullable.
 */
package app.core

internal abstract class AnnotatedKotlinType : UnwrappedKotlinType(), SimpleTypeModel, TypeModel {
	abstract fun withNullability(nullable: Boolean): AnnotatedKotlinType
	abstract fun replaceAttributes(newAttributes: TypeAttributeSet): AnnotatedKotlinType
	override fun withMarkedNullability(newNullability: Boolean) = withNullability(newNullability)
	override fun withTypeAttributes(newAttributes: TypeAttributeSet) = replaceAttributes(newAttributes)
	override fun toString(): String = buildString {
		annotations.forEach {
			append("[${TypeRenderer.debug.renderAnnotation(it, null)}] ")
		}
		append(typeConstructor())
		if (typeArguments().isNotEmpty()) {
			append(typeArguments().joinToString(prefix = "<", postfix = ">"))
		}

		if (isMarkedNullable()) {
			append("?")
		}
	}
}
