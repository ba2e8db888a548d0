package app.codec;

import java.util.AbstractSet;
import java.util.Iterator;

/** Base of the set views of a multimap. */
public abstract class AbstractSetBase extends AbstractSet {
    @Override
    public abstract Iterator iterator();

    @Override
    public int size() {
        int count = 0;
        for (Iterator it = iterator(); it.hasNext(); it.next()) {
            count++;
        }
        return count;
    }
}
