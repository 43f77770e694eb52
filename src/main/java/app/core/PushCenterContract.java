/*
 * Marker interface that extends BaseContract and adds no members.
 */
package app.core;

public interface PushCenterContract extends BaseContract {

}
