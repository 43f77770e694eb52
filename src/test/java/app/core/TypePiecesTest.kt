package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class TypePiecesTest {
	private val context = ResolverContext()

	private fun targets(vararg arguments: AnnotationArgument) =
		LazyAnnotationDescriptor(AnnotationElement(arguments.toList()), context).allValueArguments

	@Test
	fun annotatedTypeDebugTextShowsAnnotationsArgumentsAndNullability() {
		val annotation = LazyAnnotationDescriptor(AnnotationElement(emptyList()), context)
		val type = SimpleAnnotatedType("List", listOf("Int"), true, TypeAttributeSet(listOf(annotation)))
		assertEquals("[Target] List<Int>?", type.toString())
		assertEquals("[Target] List<Int>", type.withMarkedNullability(false).toString())
		assertEquals("List<Int>?", type.withTypeAttributes(TypeAttributeSet()).toString())
		assertEquals("Unit", SimpleAnnotatedType("Unit", emptyList(), false).toString())
	}

	@Test
	fun intersectionTypesInDescriptorsAreAnError() {
		val error = assertThrows(AssertionError::class.java) {
			ClassDescriptorCallbacks.intersectionTypeError(linkedSetOf(object : KotlinTypeRef { override fun toString() = "A" }))
		}
		assertEquals("There should be no intersection type in existing descriptors, but found: A", error.message)
	}

	@Test
	fun classLookupTakesTheFirstMatchAmongThePackagesFragments() {
		val id = n10("p", "C")
		val first = object : ClassDescriptorRef {}
		val second = object : ClassDescriptorRef {}
		val provider = sh4(mapOf("p" to listOf("not a fragment", h01(emptyMap()), h01(mapOf(id to first)), h01(mapOf(id to second)))))
		val resolver = ClassIdResolver(provider)
		assertSame(first, resolver.a(id))
		assertNull(resolver.a(n10("p", "D")))
		assertNull(resolver.a(n10("q", "C")))
	}

	@Test
	fun classSourceVisitsAddTheirAnnotationsToOneList() {
		val cached = ArrayList<Any>()
		val visitor = ClassSourceVisitor(u0<Any, u0.a<Any>> { id, source -> "$id@${source.a()}" }, cached)
		visitor.b(n10("p", "A"), e65 { "A.class" })!!.a()
		visitor.b(n10("p", "B"), e65 { "B.class" })!!.a()
		visitor.a()
		assertEquals(listOf("p.A@A.class", "p.B@B.class"), cached)
	}

	@Test
	fun annotationTargetsComeFromAnArrayOrEnumArgument() {
		assertEquals(
			mapOf("allowedTargets" to listOf("FIELD", "FUNCTION", "PROPERTY_GETTER", "PROPERTY_SETTER")),
			targets(ArrayAnnotationArgument(listOf(EnumAnnotationArgument("FIELD"), EnumAnnotationArgument("METHOD")))),
		)
		assertEquals(mapOf("allowedTargets" to listOf("CLASS", "FILE")), targets(EnumAnnotationArgument("TYPE")))
		assertEquals(emptyMap<String, Any>(), targets(object : AnnotationArgument {}))
		assertEquals(emptyMap<String, Any>(), targets())
	}
}
