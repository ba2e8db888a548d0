package c0;

/** The configuration of a use case. */
public class w1_2 {
}
