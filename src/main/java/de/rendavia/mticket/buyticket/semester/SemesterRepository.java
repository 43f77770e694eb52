/*
 * An empty class with no state or behaviour.
 */
package de.rendavia.mticket.buyticket.semester;

public class SemesterRepository {
}
