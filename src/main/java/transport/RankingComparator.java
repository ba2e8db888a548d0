package transport;

import java.util.Comparator;

/**
 * Orders objects by the rank the Ranker assigns, lowest first, and breaks ties by comparing the
 * objects' class names.
 */
public final class RankingComparator implements Comparator<Object> {
    public RankingComparator(PollOption2.Ranker ranker) {
        this.ranker = ranker;
    }

    public final int compare(Object o1, Object o2) {
        int result = ranker.rank(o1) - ranker.rank(o2);
        if (result != 0) {
            return result;
        }
        // Equal rank and the same class name give 0.
        return o1.getClass().getName().compareTo(o2.getClass().getName());
    }

    public final PollOption2.Ranker ranker;
}
