/*
 * Final class with no fields that overrides only hashCode and equals.
 */
package app.codec;

public final class StubEqualsHashB {
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }
}
