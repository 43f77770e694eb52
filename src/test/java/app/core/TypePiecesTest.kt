/*
 * Tests pieces built on the Kotlin reflection internal descriptor API. It covers the text of
 * annotated types, the error for intersection types, finding class data across package fragments,
 * collecting annotations while visiting a binary class, and mapping annotation targets. The
 * class-lookup test sets up a real ModuleDescriptorImpl with unlocked storage and anonymous
 * DeserializedPackageFragment subclasses that answer from a map. The other tests build argument
 * and annotation objects directly and compare strings or maps.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderImpl
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EmptyPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationLoader.AnnotationsContainer
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolverImpl
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class TypePiecesTest {
	/**
	 * One resolver context is shared by every annotation descriptor built in a test.
	 */
	private val context = ResolverContext()

	/**
	 * Wraps the arguments in an annotation element and returns the descriptor's value arguments,
	 * the map the target test compares.
	 */
	private fun targets(vararg arguments: AnnotationArgument) =
		LazyAnnotationDescriptor(AnnotationElement(arguments.toList()), context).allValueArguments

	@Test
	fun annotatedTypeDebugTextShowsAnnotationsArgumentsAndNullability() {
		val annotation = LazyAnnotationDescriptor(AnnotationElement(emptyList()), context)
		// An annotation with no arguments prints as [Target] ahead of the type, and nullability
		// appends a question mark.
		val type = SimpleAnnotatedType("List", listOf("Int"), true, TypeAttributeSet(listOf(annotation)))
		assertEquals("[Target] List<Int>?", type.toString())
		assertEquals("[Target] List<Int>", type.withMarkedNullability(false).toString())
		// An empty attribute set removes the bracketed prefix but keeps the nullability.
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
		val id = ClassId(FqName("p"), Name.identifier("C"))
		// Default built-ins and NO_LOCKS storage are enough for a module that only hosts these
		// fragments.
		val module = ModuleDescriptorImpl(Name.special("<test>"), LockBasedStorageManager.NO_LOCKS, DefaultBuiltIns(), null)
		fun fragment(classes: Map<ClassId, ClassData>) = object : DeserializedPackageFragment(FqName("p"), LockBasedStorageManager.NO_LOCKS, module) {
			// The finder returns the map's entry for the id, or null when the class is absent.
			override fun getClassDataFinder() = ClassDataFinder { classes[it] }
			override fun initialize(components: DeserializationComponents) {}
			override fun getMemberScope(): MemberScope = MemberScope.Empty.INSTANCE
		}
		fun classData() = ClassData(
			NameResolverImpl(ProtoBuf.StringTable.getDefaultInstance(), ProtoBuf.QualifiedNameTable.getDefaultInstance()),
			ProtoBuf.Class.getDefaultInstance(), MetadataVersion.INSTANCE, SourceElement.NO_SOURCE,
		)
		val first = classData()
		val second = classData()
		// The order is a descriptor with no class data, a fragment without the class, then two
		// fragments with it. The resolver must pass over the first two and return the third's
		// data, never the fourth's.
		val provider = PackageFragmentProviderImpl(listOf(EmptyPackageFragmentDescriptor(module, FqName("p")), fragment(emptyMap()), fragment(mapOf(id to first)), fragment(mapOf(id to second))))
		val resolver = ClassIdResolver(provider)
		assertSame(first, resolver.findClassData(id))
		// An unknown class in the package and a class in an unknown package both give null.
		assertNull(resolver.findClassData(ClassId(FqName("p"), Name.identifier("D"))))
		assertNull(resolver.findClassData(ClassId(FqName("q"), Name.identifier("C"))))
	}

	@Test
	fun classSourceVisitsAddTheirAnnotationsToOneList() {
		val cached = ArrayList<Any>()
		// For each annotation the loader records the class id and its containing file's name, so
		// the list shows both the order and the source.
		val visitor = ClassSourceVisitor(BinaryClassAnnotationLoader<Any, AnnotationsContainer<Any>> { id, source -> "$id@${source.containingFile.name}" }, cached)
		visitor.visitAnnotation(ClassId(FqName("p"), Name.identifier("A")), SourceElement { SourceFile { "A.class" } })!!.visitEnd()
		visitor.visitAnnotation(ClassId(FqName("p"), Name.identifier("B")), SourceElement { SourceFile { "B.class" } })!!.visitEnd()
		visitor.visitEnd()
		// Both annotations land in the one shared list in visit order, and the class's own
		// visitEnd adds nothing more.
		assertEquals(listOf("p/A@A.class", "p/B@B.class"), cached)
	}

	@Test
	fun annotationTargetsComeFromAnArrayOrEnumArgument() {
		// An array of FIELD and METHOD maps to FIELD plus FUNCTION, PROPERTY_GETTER and
		// PROPERTY_SETTER.
		assertEquals(
			mapOf("allowedTargets" to listOf("FIELD", "FUNCTION", "PROPERTY_GETTER", "PROPERTY_SETTER")),
			targets(ArrayAnnotationArgument(listOf(EnumAnnotationArgument("FIELD"), EnumAnnotationArgument("METHOD")))),
		)
		// A single TYPE enum, without an array, maps to CLASS and FILE.
		assertEquals(mapOf("allowedTargets" to listOf("CLASS", "FILE")), targets(EnumAnnotationArgument("TYPE")))
		// An argument of any other kind, or no argument at all, yields no allowedTargets entry.
		assertEquals(emptyMap<String, Any>(), targets(object : AnnotationArgument {}))
		assertEquals(emptyMap<String, Any>(), targets())
	}
}
