/*
 * Passes each annotation found while visiting a Kotlin JVM binary class on to the loader, along
 * with the list given at construction. The argument visitor the loader returns, or null, becomes
 * the visitor for that annotation.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationLoader.AnnotationsContainer
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId

class ClassSourceVisitor(
    private val cache: BinaryClassAnnotationLoader<Any, AnnotationsContainer<Any>>,
    private val cachedClasses: ArrayList<Any>
) : KotlinJvmBinaryClass.AnnotationVisitor {
    /**
     * Nothing to finish here; all work is done by the loader in visitAnnotation.
     */
    override fun visitEnd() {}

    override fun visitAnnotation(classId: ClassId, source: SourceElement): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        return cache.loadAnnotationIfNotSpecial(classId, source, cachedClasses)
    }
}
