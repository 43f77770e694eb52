package app.core

class ClassIdResolver(private val packageFragmentProvider: sh4) : g10 {

    /**
     * Returns the first match among the package's fragments. Only h01 fragments are searched, and
     * null comes back when none of them match.
     */
    override fun a(classId: n10): f10? {
        val packageFqName = classId.g()
        val list = s93.h(packageFragmentProvider, packageFqName)
        for (classifierDescriptorWithTypeParameters in list) {
            if (classifierDescriptorWithTypeParameters is h01) {
                val result = classifierDescriptorWithTypeParameters.C0().a(classId)
                if (result != null) {
                    return result
                }
            }
        }
        return null
    }
}
