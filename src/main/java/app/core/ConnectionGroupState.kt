package app.core

/** The state of a connection group's loading: isLoading is null while it is not known. */
data class ConnectionGroupState(val isLoading: Boolean?)
