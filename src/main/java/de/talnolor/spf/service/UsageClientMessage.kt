package de.talnolor.spf.service

/** The display state that the usage client reports for an entitlement. */
class UsageClientMessage
