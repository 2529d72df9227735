// Replacement for the realtime database client's repo: holds the data tree in memory and sends
// each registration the value at its path, on the main looper.
package c.c.d.m.s;

import android.os.Handler;
import android.os.Looper;

import c.c.d.m.u.n;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class t {
    private final HashMap<String, Object> root = new HashMap<>();
    private final List<j> registrations = new ArrayList<>();

    /** Loads the tree from a JSON file, when one is named. */
    @SuppressWarnings("unchecked")
    public t(String file) {
        if (file == null) {
            return;
        }
        try {
            String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            root.putAll((Map<String, Object>) n.copy(new JSONObject(json)));
        } catch (IOException | JSONException e) {
            throw new IllegalArgumentException("Cannot load the database file " + file, e);
        }
    }

    /** Runs the runnable on the main looper, where events are delivered. */
    public void o(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Adds the registration and sends it the current value. */
    public void a(j registration) {
        Object value;
        synchronized (this) {
            registrations.add(registration);
            value = valueAt(registration.e().a);
        }
        registration.f(value);
    }

    /** Removes the registration: it gets no more values. */
    public synchronized void c(j registration) {
        registrations.remove(registration);
    }

    /** Sets the value at the path and sends the new value to each registration whose path overlaps it. */
    @SuppressWarnings("unchecked")
    public synchronized void b(String path, Object value) {
        String[] keys = path.split("/");
        Map<String, Object> node = root;
        for (int k = 0; k < keys.length - 1; k++) {
            Object child = node.get(keys[k]);
            if (!(child instanceof Map)) {
                child = new HashMap<String, Object>();
                node.put(keys[k], child);
            }
            node = (Map<String, Object>) child;
        }
        node.put(keys[keys.length - 1], n.copy(value));
        for (j registration : registrations) {
            String watched = registration.e().a;
            if (watched.isEmpty() || watched.equals(path) || watched.startsWith(path + "/") || path.startsWith(watched + "/")) {
                Object current = valueAt(watched);
                o(() -> registration.f(current));
            }
        }
    }

    /** A copy of the value at the path, or null. */
    private Object valueAt(String path) {
        Object node = root;
        for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return n.copy(node);
    }
}
