package analytics;

/** A delayed task of a block. */
public class BlockTask {
    public final LoadQuizBlock block;

    public BlockTask(LoadQuizBlock block) {
        this.block = block;
    }
}
