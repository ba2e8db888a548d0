package c0;

/** The session configuration of a use case. */
public class m1_2 {
}
