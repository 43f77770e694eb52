package de.talnolor.hci.model

/** The result of a service result frame; its frame's method tells its type. */
abstract class HCIServiceResult
