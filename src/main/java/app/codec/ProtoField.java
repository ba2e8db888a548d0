package app.codec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a field of an encoded message; encoders key a field's tag by this annotation. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoField {
}
