package app.core

class ClassSourceVisitor(
    private val cache: u0<Any, u0.a<Any>>,
    private val cachedClasses: ArrayList<Any>
) : z63.c {
    /**
     * Nothing to do at the end of the visit.
     */
    override fun a() {}

    override fun b(classId: n10, source: e65): z63.a? {
        // All results share one cachedClasses list.
        return cache.r(classId, source, cachedClasses)
    }
}
