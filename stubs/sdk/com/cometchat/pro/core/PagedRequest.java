// Stand-in for the CometChat chat SDK (com.cometchat.pro): what the list requests share. Each request keeps its own
// cursor, so every fetchNext answers the next page of what the in-memory server in CometChat holds at that moment.
package com.cometchat.pro.core;

import java.util.ArrayList;
import java.util.List;

abstract class PagedRequest<T> {
    private final int limit;
    private int offset;

    PagedRequest(int limit) {
        this.limit = limit;
    }

    /** Everything the request may answer, in order. */
    abstract List<T> all();

    public void fetchNext(CometChat.CallbackListener<List<T>> listener) {
        if (CometChat.me(listener) == null) return;
        List<T> all = all();
        List<T> page;
        synchronized (this) {
            page = new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
            offset += page.size();
        }
        CometChat.succeed(listener, page);
    }
}
