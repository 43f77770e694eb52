package de.talnolor.utils

/** The app as an HCI client: its id, name and version. */
class HciInterfaceClient(val id: String?, val name: String?, val version: String?)
