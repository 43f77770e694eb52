package de.talnolor.hci.model

import app.core.HciPropertyDelegates
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Auswahlkriterien für HIM Meldungen
 */
@Serializable
public class HCIHimMessageExternalInfoSelector @JvmOverloads constructor(
  /**
   * Optionale Externe ID fuer die Auswahl der Meldungen
   */
  @SerialName(value = "extId")
  private var _extId: String? = null,
  /**
   * Optionale externe ID Quelle
   */
  @SerialName(value = "extIdSrc")
  private var _extIdSrc: String? = null,
  @SerialName(value = "mode")
  private var _mode: HCIHimFilterMode? = null
) {
  /**
   * Optionale Externe ID fuer die Auswahl der Meldungen
   */
  public var extId: String? by HciPropertyDelegates.delegate(this::_extId, "SBB.30")

  /**
   * Optionale externe ID Quelle
   */
  public var extIdSrc: String? by HciPropertyDelegates.delegate(this::_extIdSrc, "SBB.30")

  /**
   * Reads and writes _mode, which is serialized as "mode". A delegated property has no backing
   * field, so kotlinx.serialization skips it, and a value set here reaches the payload only
   * through _mode.
   */
  public var mode: HCIHimFilterMode? by HciPropertyDelegates.delegate(this::_mode, "SBB.30")

  public companion object
}
