/*
 * Names each thread it creates with a fixed prefix and a shared counter that starts at 1 and goes
 * up by one per thread.
 */
package app.ui;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class AsyncTaskThreadFactory implements ThreadFactory {
    private final AtomicInteger mCount = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "ModernAsyncTask #" + mCount.getAndIncrement());
    }
}
