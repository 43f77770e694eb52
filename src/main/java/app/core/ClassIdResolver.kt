/*
 * Finds serialized class data for a class id by asking each package fragment that the provider has
 * for the id's package, and handing the lookup to that fragment's own ClassDataFinder. It keeps no
 * state besides the provider, so each call sees whatever fragments the provider returns at that
 * moment.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment

class ClassIdResolver(private val packageFragmentProvider: PackageFragmentProvider) : ClassDataFinder {

    /**
     * Returns the first match among the package's fragments. Only deserialized fragments are searched, and
     * null comes back when none of them match.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val packageFqName = classId.packageFqName
        // Only the package part of the id picks the fragments; the full id is then passed to each
        // fragment's finder.
        val list = PackageFragmentProviderKt.packageFragments(packageFragmentProvider, packageFqName)
        for (fragment in list) {
            if (fragment is DeserializedPackageFragment) {
                val result = fragment.classDataFinder.findClassData(classId)
                if (result != null) {
                    return result
                }
            }
        }
        return null
    }
}
