package com.garrotix.doctor.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A utility class for scheduling timed tasks with unique task IDs, independent of Activity/Fragment lifecycle.
 * It provides methods to schedule one-time or periodic tasks, manage tasks by ID or tags, and supports callbacks
 * to main thread or worker thread.
 * <p>
 * Thread-safe: can be used from any thread.
 * Lifecycle independent: continues running even when UI components are destroyed.
 */
public class TimerTaskManager {

    private static final String TAG = "TimerTaskManager";

    // Singleton instance
    private static volatile TimerTaskManager sInstance;

    // Handler for worker thread tasks
    private Handler mWorkerHandler;

    // Handler for main thread callbacks
    private final Handler mMainHandler;

    // Task storage: key=taskId, value=TaskInfo
    private final Map<String, TaskInfo> mTaskMap = new HashMap<>();

    // Tag to task IDs mapping for quick cancellation by tag
    private final Map<String, Set<String>> mTagMap = new HashMap<>();

    // Message what value for task execution
    private static final int TASK_MSG = 0x10000;

    // Sequence number for task execution, 64-bit long (will not overflow in practice)
    private long mSequenceNumber;

    /**
     * Callback interface for task execution.
     */
    @FunctionalInterface
    public interface TaskCallback {
        /**
         * Called when the task is executed.
         *
         * @param taskId            unique task ID
         * @param executeSequenceNo execution sequence number (64-bit long, unique per scheduler)
         */
        void onExecute(String taskId, long executeSequenceNo);
    }

    // Private constructor for singleton
    private TimerTaskManager() {
        // Callbacks flagged runOnMainThread are posted through this handler. Everything else runs
        // on the worker thread.
        mMainHandler = new Handler(Looper.getMainLooper());
        initWorkerHandler();
    }

    /**
     * Get singleton instance.
     *
     * @return TimerTaskManager instance
     */
    public static TimerTaskManager get() {
        // Double-checked locking. It relies on sInstance being volatile, so no thread sees a
        // partly built instance.
        if (sInstance == null) {
            synchronized (TimerTaskManager.class) {
                if (sInstance == null) {
                    sInstance = new TimerTaskManager();
                }
            }
        }
        return sInstance;
    }

    private void initWorkerHandler() {
        HandlerThread workerThread = new HandlerThread("TimerTaskManager-Worker");
        workerThread.start();

        // Every task runs through this single HandlerThread, so executions are serialised and
        // mSequenceNumber is only touched here.
        mWorkerHandler = new Handler(workerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case TASK_MSG:
                        String taskId = (String) msg.obj;
                        if (taskId == null) return;

                        TaskInfo taskInfo;
                        synchronized (mTaskMap) {
                            taskInfo = mTaskMap.get(taskId);
                        }
                        // A paused task is dropped without re-sending, which ends its periodic
                        // chain. Only setTaskPauseState(false) starts it again.
                        if (taskInfo == null || taskInfo.isPaused) return;

                        // Execute callback
                        executeCallback(taskInfo, taskId);

                        // Handle periodic task logic
                        if (taskInfo.isPeriodic && taskInfo.period > 0) {
                            // Initial delay applies only once; later runs use the period
                            taskInfo.delay = 0;
                            // Re-send message for next execution
                            sendTaskMessage(taskInfo);
                        } else {
                            // Remove one-time task after execution
                            cancelTask(taskId);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Execute the task callback on appropriate thread.
     */
    private void executeCallback(TaskInfo taskInfo, String taskId) {
        // The sequence number is taken on the worker thread at dispatch. Main-thread callbacks
        // therefore see numbers in post order.
        if (taskInfo.callback == null) return;

        // Increment sequence number for each execution
        long currentSequence = ++mSequenceNumber;

        // Once posted, the callback still runs even if the task is cancelled before the main
        // thread reaches it.
        if (taskInfo.runOnMainThread) {
            // Post to main thread
            mMainHandler.post(() -> taskInfo.callback.onExecute(taskId, currentSequence));
        } else {
            // Execute on worker thread directly
            taskInfo.callback.onExecute(taskId, currentSequence);
        }
    }

    // ============================== Public API ==============================

    /**
     * Schedule a one-time task using the provided callback.
     * Task will be executed on main thread by default.
     *
     * @param delay    delay time in milliseconds
     * @param callback task callback
     * @return taskId (unique identifier for the task)
     */
    public String scheduleOnce(long delay, TaskCallback callback) {
        return scheduleOnce(delay, true, callback, null);
    }

    /**
     * Schedule a one-time task using the provided callback with tag.
     * Task will be executed on main thread by default.
     *
     * @param delay    delay time in milliseconds
     * @param callback task callback
     * @param tag      optional tag for grouping tasks
     * @return taskId (unique identifier for the task)
     */
    public String scheduleOnce(long delay, TaskCallback callback, String tag) {
        return scheduleOnce(delay, true, callback, tag);
    }

    /**
     * Schedule a one-time task using the provided callback with tag and thread preference.
     *
     * @param delay          delay time in milliseconds
     * @param runOnMainThread true to run on main thread, false to run on worker thread
     * @param callback        task callback
     * @param tag             optional tag for grouping tasks
     * @return taskId (unique identifier for the task)
     */
    public String scheduleOnce(long delay, boolean runOnMainThread, TaskCallback callback, String tag) {
        // One-time tasks use period 0. This validates only non-negative delay and a non-null
        // callback.
        validateParams(delay, 0, callback);

        // Create task info
        TaskInfo taskInfo = new TaskInfo(generateTaskId(), delay, 0, false, runOnMainThread, callback);

        // Store task
        synchronized (mTaskMap) {
            mTaskMap.put(taskInfo.taskId, taskInfo);
        }

        // Store tag mapping if provided
        if (tag != null) {
            addTagMapping(tag, taskInfo.taskId);
        }

        // Send message to worker thread
        sendTaskMessage(taskInfo);

        Log.d(TAG, "Scheduled once task: " + taskInfo.taskId + " (delay: " + delay + "ms)");
        return taskInfo.taskId;
    }

    /**
     * Schedule a periodic task using the provided callback.
     * Task will first execute after one interval and then repeat.
     * Task will be executed on main thread by default.
     *
     * @param interval interval time in milliseconds between executions
     * @param callback task callback
     * @return taskId (unique identifier for the task)
     */
    public String schedulePeriodic(long interval, TaskCallback callback) {
        // Initial delay 0 makes sendTaskMessage use the interval, so the first run comes after one
        // interval.
        return schedulePeriodic(0, interval, true, callback, null);
    }

    /**
     * Schedule a periodic task using the provided callback with tag.
     * Task will execute after initial delay and then repeat.
     * Task will be executed on main thread by default.
     *
     * @param initialDelay initial delay time in milliseconds
     * @param interval     interval time in milliseconds between executions
     * @param callback     task callback
     * @param tag          optional tag for grouping tasks
     * @return taskId (unique identifier for the task)
     */
    public String schedulePeriodic(long initialDelay, long interval, TaskCallback callback, String tag) {
        return schedulePeriodic(initialDelay, interval, true, callback, tag);
    }

    /**
     * Schedule a periodic task using the provided callback with tag and thread preference.
     * Task will execute after initial delay and then repeat.
     *
     * @param initialDelay   initial delay time in milliseconds
     * @param interval       interval time in milliseconds between executions
     * @param runOnMainThread true to run on main thread, false to run on worker thread
     * @param callback        task callback
     * @param tag             optional tag for grouping tasks
     * @return taskId (unique identifier for the task)
     */
    public String schedulePeriodic(long initialDelay, long interval, boolean runOnMainThread, TaskCallback callback, String tag) {
        // A periodic task with interval 0 is sent with no delay, runs once, and is then removed as
        // if it were one-time.
        validateParams(initialDelay, interval, callback);

        // Create task info
        TaskInfo taskInfo = new TaskInfo(generateTaskId(), initialDelay, interval, true, runOnMainThread, callback);

        // Store task
        synchronized (mTaskMap) {
            mTaskMap.put(taskInfo.taskId, taskInfo);
        }

        // Store tag mapping if provided
        if (tag != null) {
            addTagMapping(tag, taskInfo.taskId);
        }

        // Send message to worker thread
        sendTaskMessage(taskInfo);

        Log.d(TAG, "Scheduled periodic task: " + taskInfo.taskId +
                " (initialDelay: " + initialDelay + "ms, period: " + interval + "ms)");
        return taskInfo.taskId;
    }

    /**
     * Cancel a task by taskId.
     *
     * @param taskId task ID to cancel
     * @return true if task was cancelled, false otherwise
     */
    public boolean cancelTask(String taskId) {
        if (taskId == null) {
            return false;
        }

        // Remove message from handler
        if (mWorkerHandler != null) {
            mWorkerHandler.removeMessages(TASK_MSG, taskId);
        }

        // Remove from task map
        TaskInfo taskInfo;
        synchronized (mTaskMap) {
            taskInfo = mTaskMap.remove(taskId);
        }

        if (taskInfo != null) {
            // Remove tag mapping
            removeTagMapping(taskId);
            Log.d(TAG, "Task cancelled: " + taskId);
            return true;
        }
        return false;
    }

    /**
     * Cancel all tasks with the specified tag.
     *
     * @param tag tag to identify tasks for cancellation
     * @return number of tasks cancelled
     */
    public int cancelTasksByTag(String tag) {
        if (tag == null) {
            return 0;
        }

        // Removing the tag first means the later cancelTask calls do not have to scan it. The
        // removed set is a CopyOnWriteArraySet, so iterating it is unaffected by those calls.
        Set<String> taskIds = null;
        synchronized (mTagMap) {
            taskIds = mTagMap.remove(tag);
        }

        if (taskIds == null || taskIds.isEmpty()) {
            return 0;
        }

        int cancelledCount = 0;
        for (String taskId : taskIds) {
            if (cancelTask(taskId)) {
                cancelledCount++;
            }
        }

        Log.d(TAG, "Cancelled " + cancelledCount + " tasks with tag: " + tag);
        return cancelledCount;
    }

    /**
     * Cancel all tasks.
     */
    public void cancelAllTasks() {
        // Remove all messages from handler
        if (mWorkerHandler != null) {
            mWorkerHandler.removeMessages(TASK_MSG);
        }

        // Clear task map
        synchronized (mTaskMap) {
            mTaskMap.clear();
        }

        // Clear tag mapping
        synchronized (mTagMap) {
            mTagMap.clear();
        }

        Log.d(TAG, "All tasks cancelled");
    }

    /**
     * Pause a task by taskId.
     *
     * @param taskId task ID to pause
     * @return true if task was paused, false otherwise
     */
    public boolean pauseTask(String taskId) {
        return setTaskPauseState(taskId, true);
    }

    /**
     * Resume a paused task by taskId.
     *
     * @param taskId task ID to resume
     * @return true if task was resumed, false otherwise
     */
    public boolean resumeTask(String taskId) {
        return setTaskPauseState(taskId, false);
    }

    /**
     * Check if a task exists by taskId.
     *
     * @param taskId task ID to check
     * @return true if task exists, false otherwise
     */
    public boolean hasTask(String taskId) {
        synchronized (mTaskMap) {
            return mTaskMap.containsKey(taskId);
        }
    }

    /**
     * Get all task IDs with the specified tag.
     *
     * @param tag tag to search for
     * @return copy of the set of task IDs, or null if the tag is unknown
     */
    public Set<String> getTaskIdsByTag(String tag) {
        synchronized (mTagMap) {
            Set<String> taskIds = mTagMap.get(tag);
            // Returns a copy, so callers cannot change mTagMap. A tag whose tasks have all
            // finished yields an empty set, while an unknown tag yields null.
            return taskIds != null ? new CopyOnWriteArraySet<>(taskIds) : null;
        }
    }

    /**
     * Set task pause state.
     *
     * @param taskId task ID
     * @param pause  true to pause, false to resume
     * @return true if the task was found, false otherwise
     */
    private boolean setTaskPauseState(String taskId, boolean pause) {
        if (taskId == null) {
            return false;
        }

        synchronized (mTaskMap) {
            TaskInfo taskInfo = mTaskMap.get(taskId);
            if (taskInfo == null) {
                return false;
            }

            taskInfo.isPaused = pause;

            // If resuming task, re-send message
            if (!pause) {
                // Resuming re-arms the task in place of any pending message. A pending initial
                // delay is still used if the task has not run yet.
                if (mWorkerHandler != null) {
                    mWorkerHandler.removeMessages(TASK_MSG, taskInfo.taskId);
                }
                sendTaskMessage(taskInfo);
            }
        }

        Log.d(TAG, (pause ? "Paused" : "Resumed") + " task: " + taskId);
        return true;
    }

    /**
     * Add tag mapping for a task.
     */
    private void addTagMapping(String tag, String taskId) {
        synchronized (mTagMap) {
            Set<String> taskIds = mTagMap.get(tag);
            if (taskIds == null) {
                taskIds = new CopyOnWriteArraySet<>();
                mTagMap.put(tag, taskIds);
            }
            taskIds.add(taskId);
        }
    }

    /**
     * Remove tag mapping for a task.
     */
    private void removeTagMapping(String taskId) {
        synchronized (mTagMap) {
            // Iterate through all tags and remove the task ID
            for (Set<String> taskIds : mTagMap.values()) {
                // Leaves an emptied set under its tag rather than removing the entry.
                taskIds.remove(taskId);
            }
        }
    }

    /**
     * Generate a unique task ID.
     */
    private String generateTaskId() {
        // The ID is the first 8 characters of a random UUID.
        return "Task-" + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Send a task message to the handler.
     */
    private void sendTaskMessage(TaskInfo taskInfo) {
        if (mWorkerHandler == null || taskInfo == null) {
            return;
        }

        Message msg = mWorkerHandler.obtainMessage(TASK_MSG);
        msg.obj = taskInfo.taskId;

        // Calculate delay for next execution
        long delay = taskInfo.isPeriodic ? (taskInfo.delay > 0 ? taskInfo.delay : taskInfo.period) : taskInfo.delay;

        mWorkerHandler.sendMessageDelayed(msg, delay);
    }

    /**
     * Validate task parameters.
     */
    private void validateParams(long delay, long period, TaskCallback callback) {
        if (delay < 0) {
            throw new IllegalArgumentException("Delay cannot be negative");
        }
        if (period < 0) {
            throw new IllegalArgumentException("Period cannot be negative");
        }
        if (callback == null) {
            throw new IllegalArgumentException("Callback cannot be null");
        }
    }

    /**
     * Release resources (should be called when the manager is no longer used).
     */
    public void release() {
        // Pending messages are removed first, so quitSafely has nothing queued to run.
        cancelAllTasks();
        if (mWorkerHandler != null) {
            // Quit worker thread safely
            mWorkerHandler.getLooper().quitSafely();
            mWorkerHandler = null;
        }
        // A later get() builds a fresh instance with a new worker thread.
        sInstance = null;
        Log.d(TAG, "TimerTaskManager released");
    }

    /**
     * Task information holder.
     */
    private static class TaskInfo {
        String taskId;
        long delay;
        long period;
        boolean isPeriodic;
        boolean runOnMainThread;
        TaskCallback callback;
        boolean isPaused;

        TaskInfo(String taskId, long delay, long period, boolean isPeriodic, boolean runOnMainThread, TaskCallback callback) {
            this.taskId = taskId;
            this.delay = delay;
            this.period = period;
            this.isPeriodic = isPeriodic;
            this.runOnMainThread = runOnMainThread;
            this.callback = callback;
            this.isPaused = false;
        }
    }
}
