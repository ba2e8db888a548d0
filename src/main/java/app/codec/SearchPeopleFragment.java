package app.codec;

import java.util.Map;

/** A multimap whose values per key are lists. */
public class SearchPeopleFragment extends ExecutorTask {
    public SearchPeopleFragment(Map map) {
        super(map);
    }
}
