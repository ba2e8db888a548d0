/*
 * Wraps one seek as a Runnable so it can be passed to MediaClient.enqueue; run passes only
 * options.position to the client.
 */
package castclient;

import castmodel.SeekOptions;

/** A seek sent to the cast receiver. */
public final class SeekTask implements Runnable {
    public final MediaClient client;
    public final SeekOptions options;

    public SeekTask(MediaClient client, SeekOptions options) {
        this.client = client;
        this.options = options;
    }

    @Override
    public void run() {
        client.seek(options.position);
    }
}
