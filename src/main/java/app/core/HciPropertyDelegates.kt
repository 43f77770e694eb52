/*
 * Property delegates that lay a public HCI model property over a mutable backing property
 * reference. VersionedProperty reads the field and falls back to a default while the field is
 * null, and it writes straight to the field. The factory functions and the two objects only choose
 * whether there is a default and pass the version names along.
 */
package app.core

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

/**
 * A public HCI model property over its serialized backing field: reads give the field (or the default while the
 * field is null), writes set the field. The versions name the interface versions the field belongs to.
 */
class VersionedProperty<T>(
    private val field: KMutableProperty0<T>,
    private val default: T?,
    vararg val versions: String
) : ReadWriteProperty<Any?, T> {
    /**
     * With a null field and a null default, null is returned as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = (field.get() ?: default) as T

    /**
     * Writes never touch the default, so writing null makes later reads return the default again.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = field.set(value)
}

/**
 * The default comes first here but second in the constructor, and the versions are spread into its
 * vararg.
 */
fun <T> versionedProperty(default: T, field: KMutableProperty0<T>, vararg versions: String): ReadWriteProperty<Any?, T> =
    VersionedProperty(field, default, *versions)

fun <T> versionedDelegate(default: T, field: KMutableProperty0<T>, vararg versions: String) =
    versionedProperty(default, field, *versions)

fun <T> propertyDelegate(field: KMutableProperty0<T>, vararg versions: String): ReadWriteProperty<Any?, T> =
    VersionedProperty(field, null, *versions)

/**
 * Passes no versions, so the versions array is empty.
 */
fun <T : Any> defaultIfNull(field: KMutableProperty0<T?>, default: T): ReadWriteProperty<Any?, T?> =
    VersionedProperty(field, default)

object HciPropertyDelegates {
    fun <T> delegate(field: KMutableProperty0<T>, vararg versions: String) = propertyDelegate(field, *versions)
}

object VersionedPropertyDelegates {
    fun <T> nullableProperty(field: KMutableProperty0<T?>, vararg versions: String) = propertyDelegate(field, *versions)

    fun <T> propertyWithDefault(default: T, field: KMutableProperty0<T>, vararg versions: String) =
        versionedProperty(default, field, *versions)
}
