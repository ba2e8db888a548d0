package app.media;

import app.codec.BoxType;

/** A box whose content starts with a version byte and 24 bits of flags. */
public abstract class FullBox extends Box {
    public int flags;

    protected FullBox(BoxType type) {
        super(type);
    }
}
