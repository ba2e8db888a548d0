/*
 * Four component kinds, declared in the order BASE, SENSOR, VIEW, OUTPUT.
 */
package app.sensor;

public enum ComponentKind {
  BASE, SENSOR, VIEW, OUTPUT
}
