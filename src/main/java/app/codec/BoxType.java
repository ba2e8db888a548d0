package app.codec;

import java.nio.charset.StandardCharsets;

/** The four-character type of an MP4 box, such as "stco". */
public final class BoxType {
    public final String fourCc;

    public BoxType(String fourCc) {
        if (fourCc.length() != 4) {
            throw new IllegalArgumentException("A box type has four characters: " + fourCc);
        }
        this.fourCc = fourCc;
    }

    /** The type as it is written in a box header. */
    public byte[] toBytes() {
        return fourCc.getBytes(StandardCharsets.ISO_8859_1);
    }

    @Override
    public String toString() {
        return fourCc;
    }
}
