/*
 * now() is open, so a subclass can replace the system clock.
 */
package app.core

import java.time.Instant

/** The clock the program reads. */
open class TimeProvider {
    open fun now(): Instant = Instant.now()
}
