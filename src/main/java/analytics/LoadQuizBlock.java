package analytics;

/** A block that loads its content; pending is the load under way, if any. */
public abstract class LoadQuizBlock {
    public Object pending;

    public abstract void reload();
}
