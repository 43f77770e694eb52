/*
 * Models Java annotations and their arguments so they can be resolved as Kotlin annotation
 * descriptors. AnnotationTargetMapper turns the enum arguments of a Java @Target into Kotlin
 * target names. BaseAnnotationDescriptor keeps the first argument of the annotation it is built
 * from, for its subclasses to use.
 */
package app.core

/** An argument of an annotation as read from a Java class. */
interface AnnotationArgument

/** An array argument, such as {ElementType.FIELD, ElementType.METHOD}. */
class ArrayAnnotationArgument(private val elements: List<AnnotationArgument>) : AnnotationArgument {
	fun getElements(): List<AnnotationArgument> = elements
}

/** An enum entry argument, such as ElementType.FIELD. */
class EnumAnnotationArgument(val entryName: String) : AnnotationArgument

/** A Java annotation with its arguments in source order. */
class AnnotationElement(val arguments: List<AnnotationArgument>)

/** Creates values once, on first use. */
class StorageManager {
	/**
	 * Uses Kotlin's lazy in its default synchronized mode, so the computable runs at most once,
	 * even across threads.
	 */
	fun <T> createLazyValue(computable: () -> T): Lazy<T> = lazy(computable)
}

class ResolverComponents(val storageManager: StorageManager = StorageManager())

/** What the resolution of Java annotations works with. */
class ResolverContext(val components: ResolverComponents = ResolverComponents())

object BuiltinNames {
	object Qualified {
		const val target = "kotlin.annotation.Target"
	}
}

object AnnotationArgumentNames {
	/**
	 * The name of Target's parameter that holds the allowed targets.
	 */
	const val targets = "allowedTargets"
}

/** Maps the java.lang.annotation.ElementType entries of @Target to Kotlin's AnnotationTarget names. */
object AnnotationTargetMapper {
	/**
	 * One Java entry can give several Kotlin targets: TYPE becomes CLASS and FILE, and METHOD
	 * becomes three targets. With duplicates, METHOD twice plus FIELD yields FUNCTION,
	 * PROPERTY_GETTER, PROPERTY_SETTER, FIELD.
	 */
	private val targetsByJavaName = mapOf(
		"TYPE" to listOf("CLASS", "FILE"),
		"ANNOTATION_TYPE" to listOf("ANNOTATION_CLASS"),
		"TYPE_PARAMETER" to listOf("TYPE_PARAMETER"),
		"FIELD" to listOf("FIELD"),
		"LOCAL_VARIABLE" to listOf("LOCAL_VARIABLE"),
		"PARAMETER" to listOf("VALUE_PARAMETER"),
		"CONSTRUCTOR" to listOf("CONSTRUCTOR"),
		"METHOD" to listOf("FUNCTION", "PROPERTY_GETTER", "PROPERTY_SETTER"),
		"TYPE_USE" to listOf("TYPE"),
	)

	/** Enum arguments with a known entry name give their targets, each once; other arguments give none. */
	fun mapTargets(arguments: List<AnnotationArgument>): List<String> =
		arguments.filterIsInstance<EnumAnnotationArgument>().flatMap { targetsByJavaName[it.entryName].orEmpty() }.distinct()
}

/** An annotation descriptor made from a Java annotation; subclasses give its value arguments. */
abstract class BaseAnnotationDescriptor(
	c: ResolverContext,
	annotation: AnnotationElement?,
	val fqName: String,
) {
	protected val firstArgument: AnnotationArgument? = annotation?.arguments?.firstOrNull()
	abstract val allValueArguments: Map<String, Any>
}
