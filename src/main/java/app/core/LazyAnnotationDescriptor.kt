package app.core

/**
 * Annotation descriptor whose value arguments are computed lazily from the annotation's first argument
 * @param annotation: annotation whose first argument provides the value arguments of the descriptor
 */
class LazyAnnotationDescriptor(
	annotation: AnnotationElement,
	c: ResolverContext
) : BaseAnnotationDescriptor(
	c,
	annotation,
	BuiltinNames.Qualified.target
) {

	/**
	 * Computed on first access. An array or a single enum argument is mapped to targets. Any other
	 * argument yields an empty map.
	 */
	private val allValueArgumentsLazy = c.components.storageManager.createLazyValue { run {
		when (val argument = firstArgument) {
			is ArrayAnnotationArgument -> AnnotationTargetMapper.mapTargets(argument.getElements())
			is EnumAnnotationArgument -> AnnotationTargetMapper.mapTargets(listOf(argument))
			else -> null
		}?.let { mapOf(AnnotationArgumentNames.targets to it) }
			?: emptyMap()
	} }

	override val allValueArguments by allValueArgumentsLazy
}
