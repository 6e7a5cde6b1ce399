/*
 * Robolectric tests for WebContentActivity against a local HTTP server with two pages: /live
 * answers at once and records the Authorization header, and /slow waits for a latch. They check
 * that the page is fetched with the user's header off the main thread, that the browser loads the
 * URL afterwards, and that only the server's host gets the token injected. They also check that a
 * PDF link starts a viewer intent. The server is created before each test and stopped after it.
 */
package ru.melrovio.csis.ui.screens.webContent;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Web content loads its URL with the signed-in user's Authorization header, off the main thread;
 * only the server's own pages get the token, and a link to a PDF opens a viewer.
 */
public class WebContentActivityTest extends AppServerTest {

    /** A page on this machine that records the Authorization header of each request. */
    private HttpServer page;
    /**
     * Written from the server's handler threads and read from the test thread, so a copy-on-write
     * list is used.
     */
    private final List<String> authorizations = new CopyOnWriteArrayList<>();
    /**
     * A new latch for each test instance; it holds /slow until the test counts it down.
     */
    private final CountDownLatch slowPageMayAnswer = new CountDownLatch(1);

    @Before
    public void signedInToTheEventAndAPageToShow() throws IOException {
        app.Initialized = true;
        signIn(PHONE);
        enterEvent(EVENT_CODE);
        // Port 0 picks a free port, and pageUrl reuses it under either host name.
        page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/live", exchange -> {
            // A missing header is recorded as "null" through String.valueOf.
            authorizations.add(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            answer(exchange);
        });
        // Answers once the test lets it.
        page.createContext("/slow", exchange -> {
            try {
                // The 5-second limit lets the handler answer anyway if a test never releases it.
                slowPageMayAnswer.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is restored so the server thread can see it.
                Thread.currentThread().interrupt();
            }
            answer(exchange);
        });
        page.start();
    }

    @After
    public void stopPage() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        page.stop(0);
    }

    @Test
    public void loadsItsUrlWithTheUsersAuthorizationHeader() {
        String url = pageUrl("127.0.0.1", "/live");
        WebContentActivity web = open(url);

        // The page is asked for a moment after the screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The fetch runs off the main thread, so the test polls until the request has been
        // recorded.
        waitFor("the page's request", () -> !authorizations.isEmpty());
        String header = authorizations.get(0);
        // The header is passed as the failure message, so a wrong value shows what was sent.
        assertTrue(header, header.startsWith("Bearer "));
        assertEquals(app.getAuthService().getCurrentAuthHeaderValue(), header);

        WebView browser = web.findViewById(R.id.act_web_content__browser);
        waitFor("the page in the browser", () -> url.equals(shadowOf(browser).getLastLoadedUrl()));
    }

    @Test
    public void theScreenRunsOnWhileTheServerIsSlowToAnswer() {
        String url = pageUrl("127.0.0.1", "/slow");
        WebContentActivity web = open(url);
        WebView browser = web.findViewById(R.id.act_web_content__browser);

        // The main looper keeps running for a second while /slow is held, and the browser must not
        // have loaded anything yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(browser).getLastLoadedUrl());

        // Releasing the page lets the fetch finish, and the browser then loads the URL.
        slowPageMayAnswer.countDown();
        waitFor("the page in the browser", () -> url.equals(shadowOf(browser).getLastLoadedUrl()));
    }

    @Test
    public void theTokenIsPutIntoTheServersPagesOnlyAndALinkToAPdfOpensAViewer() {
        String url = pageUrl("127.0.0.1", "/live");
        WebContentActivity web = open(url);
        WebView browser = web.findViewById(R.id.act_web_content__browser);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the page in the browser", () -> url.equals(shadowOf(browser).getLastLoadedUrl()));
        // The client is taken from the shadow so the test can call its callbacks directly.
        WebViewClient client = shadowOf(browser).getWebViewClient();

        // A site that a link led to, on another host.
        client.onPageFinished(browser, pageUrl("localhost", "/live"));
        assertEquals(url, shadowOf(browser).getLastLoadedUrl());
        client.onPageFinished(browser, url);
        // For the server's own page, the next URL loaded contains "Bearer " followed by the user's
        // access token.
        assertTrue(shadowOf(browser).getLastLoadedUrl().contains("Bearer " + app.getAuthService().getUserAccessToken()));

        Uri pdf = Uri.parse(pageUrl("127.0.0.1", "/program.pdf"));
        // A GET main-frame request with a gesture and no redirect, as a tap on a link would give.
        client.shouldOverrideUrlLoading(browser, new WebResourceRequest() {
            public Uri getUrl() { return pdf; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
        // Overriding the load for a .pdf URL starts a view intent with the URI and the PDF MIME
        // type.
        Intent viewer = nextStarted(web);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(pdf, viewer.getData());
        assertEquals("application/pdf", viewer.getType());
    }

    private String pageUrl(String host, String path) {
        return "http://" + host + ":" + page.getAddress().getPort() + path;
    }

    private WebContentActivity open(String url) {
        Intent intent = new Intent(app, WebContentActivity.class);
        intent.putExtra("MENU_ITEM_NAME", "Трансляция");
        intent.putExtra("MENU_ITEM_ID", 45L);
        intent.putExtra("web_content_url_param", url);
        return start(WebContentActivity.class, intent);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        byte[] body = "<html><body>Трансляция</body></html>".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        // The body length is known in advance, so the exact byte count is sent.
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
