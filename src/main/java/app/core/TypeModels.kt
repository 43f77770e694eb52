/*
 * Declares the type-model contracts a type mapper and renderer work with: marker interfaces,
 * mapping callbacks, and an abstract type exposing constructor, arguments, nullability and
 * attributes. SimpleAnnotatedType is an immutable implementation whose changes return new
 * instances, and TypeRenderer turns an annotation descriptor into short text.
 */
package app.core

/** Marker of a type model, as the type checker sees it. */
interface TypeModel

/** Marker of a simple (not flexible) type model. */
interface SimpleTypeModel : TypeModel

/** A reference to a type, as descriptors hold it. */
interface KotlinTypeRef

/** A class descriptor, as the type mapper visits it. */
interface ClassDescriptorRef

/** The JVM type a Kotlin type is mapped to. */
interface MappedJvmType

/** Callbacks of the type mapper while it maps the classes of descriptors. */
interface TypeMappingCallbacks<T> {
	fun onClassProcessed(classDescriptor: ClassDescriptorRef)
	fun onClassCreated(classDescriptor: ClassDescriptorRef)
}

/** The attributes of a type; the annotations among them are shown by the debug text. */
class TypeAttributeSet(val annotations: List<BaseAnnotationDescriptor> = emptyList())

/** A type with its constructor, arguments, nullability and attributes. */
abstract class UnwrappedKotlinType : KotlinTypeRef {
	abstract val attributes: TypeAttributeSet
	/**
	 * Read through attributes on each access, so a copy with new attributes reports their
	 * annotations.
	 */
	val annotations: List<BaseAnnotationDescriptor> get() = attributes.annotations
	abstract fun typeConstructor(): Any
	abstract fun typeArguments(): List<Any>
	abstract fun isMarkedNullable(): Boolean
	abstract fun withMarkedNullability(newNullability: Boolean): UnwrappedKotlinType
	abstract fun withTypeAttributes(newAttributes: TypeAttributeSet): UnwrappedKotlinType
}

/** The plain annotated type: a constructor (such as a class name) with its arguments. */
internal class SimpleAnnotatedType(
	private val constructor: Any,
	private val arguments: List<Any>,
	private val nullable: Boolean,
	override val attributes: TypeAttributeSet = TypeAttributeSet(),
) : AnnotatedKotlinType() {
	override fun typeConstructor() = constructor
	override fun typeArguments() = arguments
	override fun isMarkedNullable() = nullable
	/**
	 * Both copies share constructor and arguments and change only nullability or attributes,
	 * leaving this instance untouched.
	 */
	override fun withNullability(nullable: Boolean) = SimpleAnnotatedType(constructor, arguments, nullable, attributes)
	override fun replaceAttributes(newAttributes: TypeAttributeSet) = SimpleAnnotatedType(constructor, arguments, nullable, newAttributes)
}

/** Renders descriptors as text. */
class TypeRenderer private constructor() {
	/** An annotation as its short class name, with its arguments in parentheses when there are any. */
	fun renderAnnotation(annotation: BaseAnnotationDescriptor, target: String?): String = buildString {
		// For target "field" and an annotation named a.b.Note with one argument message mapped to
		// x, the result is "field:Note(message = x)"; without arguments the parentheses are left
		// out.
		if (target != null) append(target).append(':')
		append(annotation.fqName.substringAfterLast('.'))
		val arguments = annotation.allValueArguments
		if (arguments.isNotEmpty()) {
			append(arguments.entries.joinToString(prefix = "(", postfix = ")") { "${it.key} = ${it.value}" })
		}
	}

	companion object {
		@JvmField
		val debug = TypeRenderer()
	}
}
