package de.talnolor.utils

/** How the app identifies itself to the HCI server: the kind of authentication and the app's id. */
class HciInterfaceAuthentication(val type: String?, val aid: String?)
