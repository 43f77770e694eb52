/*
 * A suspending logout call whose result carries only the HTTP status code.
 */
package app.core

/** Logs the customer out at the backend. */
interface LogoutService {
    suspend fun logout(): LogoutResponse
}

/** The backend's answer to a logout: its HTTP status code. */
class LogoutResponse(val code: Int)
