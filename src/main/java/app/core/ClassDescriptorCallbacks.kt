/*
 * Type-mapping callbacks whose class hooks do nothing. intersectionTypeError always throws an
 * AssertionError listing the given types, because these descriptors must never contain
 * intersection types.
 */
package app.core

import java.util.LinkedHashSet

object ClassDescriptorCallbacks : TypeMappingCallbacks<MappedJvmType> {

	fun intersectionTypeError(types: LinkedHashSet<KotlinTypeRef>): KotlinTypeRef {
		throw AssertionError("There should be no intersection type in existing descriptors, but found: " + types.joinToString())
	}

	override fun onClassProcessed(classDescriptor: ClassDescriptorRef) {}
	override fun onClassCreated(classDescriptor: ClassDescriptorRef) {}
	fun onClassChecked(classDescriptor: ClassDescriptorRef) {}
	fun recordKotlinType(kotlinType: KotlinTypeRef, descriptor: ClassDescriptorRef) {}
}
