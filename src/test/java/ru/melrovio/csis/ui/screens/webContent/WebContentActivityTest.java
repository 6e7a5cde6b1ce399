package ru.melrovio.csis.ui.screens.webContent;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Web content loads its URL with the signed-in user's Authorization header.
 */
public class WebContentActivityTest extends AppServerTest {

    /** A page on this machine that records the Authorization header of each request. */
    private HttpServer page;
    /**
     * Written from the HttpServer's threads and read from the test thread, hence a concurrent
     * list.
     */
    private final List<String> authorizations = new CopyOnWriteArrayList<>();

    @Before
    public void signedInToTheEventAndAPageToShow() throws IOException {
        app.Initialized = true;
        signIn(PHONE);
        enterEvent(EVENT_CODE);
        // Port 0 lets the system pick a free port on the loopback address; a backlog of 0 leaves
        // the queue length to the system.
        page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/live", exchange -> {
            // String.valueOf stores "null" for a missing header, so a request without one fails
            // the Bearer check with a readable message.
            authorizations.add(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            byte[] body = "<html><body>Трансляция</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            // The length is the UTF-8 byte count, not the character count: each Cyrillic letter
            // takes two bytes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        page.start();
    }

    @After
    public void stopPage() {
        // Stops at once and frees the port for the next test.
        page.stop(0);
    }

    @Test
    public void loadsItsUrlWithTheUsersAuthorizationHeader() {
        String url = "http://127.0.0.1:" + page.getAddress().getPort() + "/live";
        Intent intent = new Intent(app, WebContentActivity.class);
        intent.putExtra("MENU_ITEM_NAME", "Трансляция");
        intent.putExtra("MENU_ITEM_ID", 45L);
        intent.putExtra("web_content_url_param", url);
        WebContentActivity web = start(WebContentActivity.class, intent);

        // The page is asked for a moment after the screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the page's request", () -> !authorizations.isEmpty());
        // Only the first request's header is checked.
        String header = authorizations.get(0);
        assertTrue(header, header.startsWith("Bearer "));
        // The header must equal the one the app builds from its current token, not only start with
        // "Bearer ".
        assertEquals(app.getAuthService().getCurrentAuthHeaderValue(), header);

        WebView browser = web.findViewById(R.id.act_web_content__browser);
        waitFor("the page in the browser", () -> url.equals(shadowOf(browser).getLastLoadedUrl()));
    }
}
