package de.talnolor.hci.model

/** One service call of a request: its method and its request; written by HCIServiceRequestFrameSerializer. */
open class HCIServiceRequestFrame(var meth: HCIServiceMethod, var req: HCIServiceRequest)
