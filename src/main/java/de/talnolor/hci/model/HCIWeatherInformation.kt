/*
 * Serializable class declaring no properties; it holds no information itself.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
open class HCIWeatherInformation
