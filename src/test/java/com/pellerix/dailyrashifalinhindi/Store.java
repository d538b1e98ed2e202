package com.pellerix.dailyrashifalinhindi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.firebase.client.Firebase;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/** Helpers for tests that read from the store stand-in. */
final class Store {
    private Store() {
    }

    static String read(String resource) throws IOException {
        // The leading slash looks the resource up from the classpath root. A missing resource
        // gives a null stream, and readAllBytes then throws.
        try (InputStream in = Store.class.getResourceAsStream("/" + resource)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The client delivers its events on the main looper: idles it until done, 30 s at most. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Reaching the deadline ends the wait without failing, so callers assert afterwards.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The pause gives the client's own threads time to post events between idles.
            Thread.sleep(50);
        }
    }

    /** Sets the node's value and idles until the store has taken it. */
    static void write(Firebase node, String value) throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        // The completion arrives on the main looper, so done only turns true while idling.
        node.setValue(value, (error, ref) -> done.set(true));
        idleUntil(done::get);
    }
}
