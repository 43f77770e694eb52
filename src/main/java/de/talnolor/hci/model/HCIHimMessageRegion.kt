package de.talnolor.hci.model

import kotlinx.serialization.Serializable

/**
 * Himregion
 */
@Serializable
public class HCIHimMessageRegion @JvmOverloads constructor(
  /**
   * Mittelpunkt der Region
   */
  public var icoCrd: HCICoord? = null,
  /**
   * Indizes der Meldungen, die sich auf diese Region beziehen
   */
  public var msgRefL: List<Int> = emptyList(),
  /**
   * Alternative Repräsentation eines PolyRings in codierter Form (floatingPolyline)
   */
  public var polyG: HCIPolylineGroup? = null,
  /**
   * Typen der Polyline (siehe polyG) Eintrag
   * false = ungerichtet
   * true = gerichtet (Pfeil)
   */
  public var polyTypeL: List<Boolean> = emptyList(),
  public var ring: HCIGeoRing? = null,
  public var icoX: Int? = null,
  /**
   * eindeutige Id der Region
   */
  public var id: String? = null,
  /**
   * Name der Region
   */
  public var name: String? = null
) {
  /**
   * The companion is empty, but it lets extension functions declared on
   * HCIHimMessageRegion.Companion be called as HCIHimMessageRegion.name(), without an instance.
   */
  public companion object
}
