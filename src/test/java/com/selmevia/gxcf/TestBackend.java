package com.selmevia.gxcf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in started in-process for a test, with the app pointed at it, and a wait that
 * keeps the main looper running.
 */
public class TestBackend {
    public final File dataDir;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private final BackendServer server;

    public TestBackend(File dataDir) throws IOException {
        this.dataDir = dataDir;
        // Port 0 is given and the real port is read back from getPort; the log autoflushes so
        // requests() sees each line at once.
        server = new BackendServer(0, dataDir, new PrintStream(log, true));
        // From here on ApiUtils sends every request to this server, and stop clears the property
        // again.
        System.setProperty("backend", "http://127.0.0.1:" + server.getPort());
    }

    /** The request lines the server has logged so far. */
    public String[] requests() {
        // An empty log gives an empty array rather than one empty line.
        String text = new String(log.toByteArray(), StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new String[0] : text.split("\n");
    }

    public void write(String path, String json) throws IOException {
        File file = new File(dataDir, path);
        // mkdirs lets nested paths such as app/x.json be written.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    public void stop() {
        server.stop();
        System.clearProperty("backend");
    }

    /** Runs the main looper until done holds, failing after ten seconds. */
    public static void await(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > deadline) {
                // fail throws, which ends the loop.
                fail("timed out");
            }
            // Replies are delivered on the main looper, so it has to be idled for callbacks to
            // run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
