package transport;

/**
 * Lists three security levels: none, integrity only, and privacy with integrity.
 */
public enum SecurityLevel {

    NONE, INTEGRITY, PRIVACY_AND_INTEGRITY
}
