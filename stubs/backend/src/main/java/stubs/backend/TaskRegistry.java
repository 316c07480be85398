// Part of the stand-in for the app's backend (which can't be had): "Service/Task" -> handler function.
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The table BackendServer dispatches on. A task may be registered once only. */
public final class TaskRegistry {

    /** Answers one request with the JSON body the app parses (see {@link Answers}). */
    @FunctionalInterface
    public interface Task {
        JsonObject answer(BackendRequest request);
    }

    private final Map<String, Task> tasks = new TreeMap<>();
    private final List<Task> guards = new ArrayList<>();

    public synchronized TaskRegistry on(String service, String task, Task function) {
        String key = service + "/" + task;
        if (tasks.putIfAbsent(key, function) != null) {
            throw new IllegalStateException("Task registered twice: " + key);
        }
        return this;
    }

    /**
     * A check run before every task, in the order added: a non-null answer is sent instead of the
     * task's (the whole service is down, the client's version is no longer served, ...).
     */
    public synchronized TaskRegistry guard(Task guard) {
        guards.add(guard);
        return this;
    }

    public synchronized List<Task> guards() {
        return new ArrayList<>(guards);
    }

    public synchronized Task find(String service, String task) {
        return tasks.get(service + "/" + task);
    }

    public synchronized boolean has(String service, String task) {
        return tasks.containsKey(service + "/" + task);
    }
}
