package app.core

/** Where a declaration comes from, such as a class file. */
fun interface e65 {
	fun a(): String
}

/** A compiled Kotlin class as its annotations are read: the visitors the reader calls. */
interface z63 {
	/** Visits one annotation's arguments; a() ends the annotation. */
	interface a {
		fun a()
	}

	/** Visits the annotations of a class; b() starts one annotation, a() ends the visit. */
	interface c {
		fun a()
		fun b(classId: n10, source: e65): a?
	}
}

/** Loads the annotations of compiled classes, made by [load] from each annotation's class id and source. */
class u0<A : Any, S : u0.a<A>>(private val load: (n10, e65) -> A) {
	/** The annotations loaded for one class. */
	class a<A>(val annotations: List<A>)

	/** A visitor for one annotation: when it ends, the annotation is added to [result]. */
	fun r(classId: n10, source: e65, result: MutableList<A>): z63.a? = object : z63.a {
		override fun a() {
			result.add(load(classId, source))
		}
	}
}
