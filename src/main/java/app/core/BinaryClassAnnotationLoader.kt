/*
 * Collects the annotations of compiled classes through Kotlin's binary class visitor API. For each
 * annotation it hands out a visitor that ignores every argument. When the visitor ends, it adds
 * one value built by the load function to the caller's list.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationLoader.AnnotationsContainer
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue

/** Loads the annotations of compiled classes, made by [load] from each annotation's class id and source. */
class BinaryClassAnnotationLoader<A : Any, S : AnnotationsContainer<A>>(private val load: (ClassId, SourceElement) -> A) {
	/** A visitor for one annotation: when it ends, the annotation is added to [result]; its arguments are not read. */
	fun loadAnnotationIfNotSpecial(classId: ClassId, source: SourceElement, result: MutableList<A>): KotlinJvmBinaryClass.AnnotationArgumentVisitor? =
		object : KotlinJvmBinaryClass.AnnotationArgumentVisitor {
			override fun visit(name: Name?, value: Any?) {}
			override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {}
			override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {}
			// Returning null for nested annotations and for arrays gives the reader no visitor for
			// them, so their contents are skipped as well.
			override fun visitAnnotation(name: Name?, classId: ClassId): KotlinJvmBinaryClass.AnnotationArgumentVisitor? = null
			override fun visitArray(name: Name?): KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor? = null
			override fun visitEnd() {
				// Runs once per visited annotation, so result gets exactly one entry for each.
				result.add(load(classId, source))
			}
		}
}
