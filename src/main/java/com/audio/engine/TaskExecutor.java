/*
 * Keeps one process-wide executor for audio jobs, created lazily on the first getInstance call.
 * execute hands each task to a cached pool, which reuses an idle thread or else starts a new one.
 */
package com.audio.engine;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs audio work off the main thread. Tasks may block (playback, decoding), so each gets a
 * pooled thread of its own rather than waiting behind another.
 */
public class TaskExecutor {

    private static TaskExecutor instance;
    private final ExecutorService executor;

    private TaskExecutor() {
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            // Counts threads so each gets a numbered name; newThread is synchronized, so two
            // threads never get the same number.
            private int count = 0;

            @Override
            public synchronized Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "audio-task-" + (++count));
                // Daemon threads do not keep the JVM alive when only they remain.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
