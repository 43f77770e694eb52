package app.core

/** A class descriptor as found by a class lookup. */
typealias f10 = ClassDescriptorRef

/** A class id: the package's name and the class's name relative to it. */
data class n10(private val packageFqName: String, val relativeClassName: String) {
	fun g(): String = packageFqName
	override fun toString() = if (packageFqName.isEmpty()) relativeClassName else "$packageFqName.$relativeClassName"
}

/** Finds a class by its id, or null. */
fun interface g10 {
	fun a(classId: n10): f10?
}

/** A package fragment that holds classes: C0() gives the lookup over them. */
class h01(private val classes: Map<n10, f10>) {
	fun C0(): g10 = g10 { classes[it] }
}

/** The package fragments of a module, under each package's name. */
class sh4(private val fragments: Map<String, List<Any>>) {
	fun a(packageFqName: String): List<Any> = fragments[packageFqName].orEmpty()
}

object s93 {
	/** The fragments that the provider holds for the package. */
	@JvmStatic
	fun h(provider: sh4, packageFqName: String): List<Any> = provider.a(packageFqName)
}
