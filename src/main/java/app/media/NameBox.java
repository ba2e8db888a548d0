/*
 * Declares a box whose type is the four-character code "name", built on the shared Box base.
 */
package app.media;

import androidx.compose.material3.k7_2;

import java.nio.ByteBuffer;

import app.codec.BoxType;

public final class NameBox extends Box {
    public NameBox() {
        super(new BoxType("name"));
    }

    @Override
    public final void writeContent(ByteBuffer dst) {
        k7_2.e(null);
        throw null;
    }
}
