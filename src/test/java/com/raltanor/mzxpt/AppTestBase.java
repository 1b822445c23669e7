package com.raltanor.mzxpt;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.settings.SettingsCache;
import app.shell.ShellCommand;
import com.raltanor.mzxpt.config.mzxptusr;
import cn.bmob.v3.BmobTestStore;

/** What the tests share: empty stand-ins before each test, the app's screens, waiting for worker threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The device stand-in's state folder (stubs/device), given by the pom. */
    protected static final File DEVICE = new File(System.getenv("DEVICE_STATE"));

    /** What the served hosts were asked for, as host + path. */
    protected static final List<String> fetched = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void emptyStandIns() throws Exception {
        BmobTestStore.clear();
        deleteAll(DEVICE);
        fetched.clear();
        System.getProperties().keySet().removeIf(key -> key.toString().startsWith("route."));
        // https goes only to the hosts that a test serves, others are refused (a factory is set once per JVM)
        if (System.getProperties().put("route", "https") == null) {
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    String port = System.getProperty("route." + url.getHost());
                    if (port == null) throw new ConnectException("refused: " + url.getHost());
                    return new URL("http", "127.0.0.1", Integer.parseInt(port), url.getFile()).openConnection();
                }
            });
        }
    }

    /** Answers https://host/path with the given bytes (404 for other paths) from an HttpServer on 127.0.0.1. */
    protected static void serve(String host, Map<String, byte[]> files) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            fetched.add(host + exchange.getRequestURI().getPath());
            byte[] body = files.get(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("route." + host, String.valueOf(server.getAddress().getPort()));
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SettingsCache settings() {
        return SettingsCache.getInstance(context());
    }

    /** Opens MZXPT and switches it to the screen of the menu item. */
    protected static <T extends Fragment> T open(int menuItem) {
        MZXPT activity = Robolectric.buildActivity(MZXPT.class).setup().get();
        shadowOf(activity).clickMenuItem(menuItem);
        idle();
        @SuppressWarnings("unchecked")
        T fragment = (T) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return fragment;
    }

    /** Logs in as the paid edition the way the app does: a user row bound to this device, then Login's button. */
    protected static void loginPaid(String qq) throws Exception {
        mzxptusr user = new mzxptusr();
        user.setUsername(qq);
        user.setMeid(ShellCommand.exec("getprop ro.boot.serialno", false, true).stdout.trim());
        BmobTestStore.put(user, "user" + qq);
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.login_qq)).setText(qq);
        login.findViewById(R.id.login_button).performClick();
        waitFor(() -> settings().getValue("Extra").equals("8080"));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (worker threads post to it), failing after 10 s. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (condition.getAsBoolean()) return;
        }
        fail("timed out");
    }

    /** A file of the device stand-in's state, "" when it does not exist. */
    protected static String device(String path) {
        try {
            return new String(Files.readAllBytes(new File(DEVICE, path).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    protected static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteAll(child);
        file.delete();
    }
}
