/*
 * Declares an empty final class without fields or methods.
 */
package app.codec;

public final class EmptyMarkerUf {
}
