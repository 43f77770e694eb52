package de.talnolor.utils

/** The interface version the app speaks and the language of the answers. */
class HciInterfaceConfiguration(val version: String, val language: String)
