package de.talnolor.hci.model

/** The request of a service request frame; its frame's method tells its type. */
abstract class HCIServiceRequest
