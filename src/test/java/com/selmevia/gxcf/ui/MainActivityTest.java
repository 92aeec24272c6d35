/*
 * Robolectric tests that open MainActivity, find its ArticleListFragment, and check how the
 * article list pages, shows empty and failed replies, shows its loading dialog and refreshes.
 * Requests go to a TestBackend that serves JSON files from a folder. Each test first creates the
 * backend and writes the reply it wants into LIST, then opens the activity and polls through the
 * await helpers, because replies arrive off the main thread and show only once the main looper
 * runs. Between steps, tests change the next reply by rewriting or deleting LIST, or send requests
 * elsewhere by setting the backend system property.
 */
package com.selmevia.gxcf.ui;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selmevia.gxcf.R;
import com.selmevia.gxcf.TestBackend;
import com.selmevia.gxcf.dialog.LoadingDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Path of the file that answers the list request, relative to the backend's root; rewriting it
     * changes the next reply without reopening the activity.
     */
    private static final String LIST = "app/listWinnerTypeNews.json";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Each test creates this itself, because the tests use different root folders; tearDown stops
     * it.
     */
    private TestBackend backend;
    private MainActivity activity;
    private ArticleListFragment fragment;

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The start: the shipped stand-in data, the title and page 1, printed as the screen shows them. */
    @Test
    public void start() throws Exception {
        // This path is resolved against the working directory, so this test reads the data kept
        // with the project instead of a temporary folder.
        backend = new TestBackend(new File("stubs/backend/data"));
        open();
        // 20 is the page size the first request asks for, as the query checked below shows.
        awaitRows(20);
        String title = ((TextView) activity.findViewById(R.id.title_name)).getText().toString();
        assertEquals("文章列表", title);
        System.out.println("[screen] " + title);
        RecyclerView list = fragment.recycler_view;
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("[screen]   " + ((TextView) list.getChildAt(i)).getText());
        }
        assertEquals("文章 1", ((TextView) list.getChildAt(0)).getText().toString());
        // The loading dialog opened for page 1 must be dismissed once the page arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(backend.requests()[0].contains("pageIndex=1&pageSize=20&memberId=&versionCode=1"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilAShortOne() throws Exception {
        backend = new TestBackend(folder.getRoot());
        // With 25 articles and pages of 20, page 1 gives rows 1 to 20 and page 2 the short
        // remainder of 5, which should end paging.
        backend.write(LIST, articles(25));
        open();
        awaitRows(20);
        assertEquals(1, backend.requests().length);
        scrollTo(19);
        awaitRows(25);
        assertTrue(backend.requests()[1].contains("pageIndex=2"));
        // pagerIndex holds the next page to ask for: pages 1 and 2 have loaded, so it is 3.
        assertEquals(3, fragment.pagerIndex);
        scrollTo(24);
        // Page 2 had 5 rows, fewer than 20, so reaching row 24 must not ask again; the pause gives
        // any request time to reach the backend before requests are counted.
        Thread.sleep(100);
        idle();
        assertEquals(2, backend.requests().length);
    }

    @Test
    public void emptyFirstPageShowsNoRecordsAndTheImageAsksAgain() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.write(LIST, articles(0));
        open();
        awaitText("--暂无记录--");
        backend.write(LIST, articles(3));
        // The error image asks for page 1 again, which now returns 3 articles, and the list must
        // replace the no-data text.
        activity.findViewById(R.id.iv_error_image).performClick();
        awaitRows(3);
        assertFalse(activity.findViewById(R.id.no_data).isShown());
        assertTrue(fragment.recycler_view.isShown());
    }

    @Test
    public void failedFirstPageShowsTheMessageWithRetry() throws Exception {
        backend = new TestBackend(folder.getRoot());
        // First failure: a reply marked unsuccessful, whose own message is shown.
        backend.write(LIST, "{\"success\":false,\"message\":\"登录已失效\"}");
        open();
        awaitText("登录已失效");
        // Second failure: with the file gone, the backend answers 404 and that status becomes the
        // message.
        new File(folder.getRoot(), LIST).delete();
        activity.findViewById(R.id.iv_error_image).performClick();
        awaitText("HTTP 404 Not Found");
        // Third failure: port 1 on loopback is expected to refuse the connection, so the general
        // network message is shown.
        backend.stop();
        System.setProperty("backend", "http://127.0.0.1:1");
        activity.findViewById(R.id.iv_error_image).performClick();
        awaitText("网络繁忙，请稍候再试");
        assertEquals(0, fragment.adapter.getItemCount());
    }

    @Test
    public void failedLaterPageKeepsTheRowsAndToasts() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.write(LIST, articles(40));
        open();
        awaitRows(20);
        backend.write(LIST, "not json");
        scrollTo(19);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("网络繁忙，请稍候再试", ShadowToast.getTextOfLatestToast());
        // Page 1's rows stay and pagerIndex is not advanced, so the next scroll asks for page 2
        // again.
        assertEquals(20, fragment.adapter.getItemCount());
        assertEquals(2, fragment.pagerIndex);
    }

    @Test
    public void refreshingWhileALaterPageIsAwaitedShowsPageOneAlone() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.write(LIST, articles(25));
        open();
        awaitRows(20);
        String real = System.getProperty("backend");
        // Port 0 lets the system choose a free port; the test plays the server on this socket and
        // writes page 2's reply by hand.
        ServerSocket held = new ServerSocket(0);
        System.setProperty("backend", "http://127.0.0.1:" + held.getLocalPort());
        // pagerIndex is 2 after page 1, so this asks for page 2 on the held port.
        fragment.request(); // page 2, as the list's end asks for it
        Socket page2 = held.accept();
        idle();
        byte[] body = articles(3).getBytes(StandardCharsets.UTF_8);
        OutputStream out = page2.getOutputStream();
        // A bare HTTP/1.1 reply whose Content-Length lets the client read the 3-article body
        // without waiting for the socket to close.
        out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
        // page 2's reply waits on the main looper, unhandled, while the user refreshes
        for (int i = 0; i < 2000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(5);
        }
        // The loop above polls up to 2000 times 5 ms, about 10 s; if the looper is still idle,
        // page 2's reply was never queued and the race below would not happen.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        System.setProperty("backend", real);
        // Refresh starts page 1 again while page 2's reply is still queued; once both are handled,
        // the list must hold page 1's 20 rows alone, not 23, and pagerIndex must be back at 2.
        fragment.onRefresh();
        awaitRows(20);
        Thread.sleep(100);
        idle();
        assertEquals(20, fragment.adapter.getItemCount());
        assertEquals(2, fragment.pagerIndex);
        page2.close();
        held.close();
    }

    @Test
    public void loadingDialogShowsWhileAPageIsAwaited() throws Exception {
        backend = new TestBackend(folder.getRoot());
        // Nothing ever accepts on this socket, so page 1's request gets no reply and the dialog
        // stays up.
        ServerSocket silent = new ServerSocket(0);
        System.setProperty("backend", "http://127.0.0.1:" + silent.getLocalPort());
        open();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        assertTrue(dialog.isShowing());
        assertEquals("加载中...", ((TextView) dialog.findViewById(R.id.tv_loading)).getText().toString());
        // Closing the socket ends the connection the request waits on, so the request fails and
        // the dialog must go away.
        silent.close();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !dialog.isShowing();
            }
        });
    }

    /**
     * Native graphics mode lets the real draw traversals below render the swipe spinner.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pullingDownLoadsPageOneAfresh() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.write(LIST, articles(25));
        // the spinner's end, which calls onRefresh, is only reached through real drawing
        ShadowView.setUseRealDrawTraversals(true);
        try {
            open();
            awaitRows(20);
            scrollTo(19);
            awaitRows(25);
            scrollTo(0);
            backend.write(LIST, articles(2));
            long time = SystemClock.uptimeMillis();
            // A drag from y 100 down to 420 in 20-pixel steps, with event times rising by the same
            // amounts, pulls the list down from its top.
            activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
            for (int y = 120; y <= 420; y += 20) {
                activity.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_UP, 100, 420, 0));
            // Runs the main looper for one second so the spinner's animation can finish and the
            // refresh request goes out.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            awaitRows(2);
        } finally {
            // The flag is static, so it is reset even when the test fails, keeping it out of later
            // tests.
            ShadowView.setUseRealDrawTraversals(false);
        }
        // This is the third request: page 1, page 2, then the refresh's page 1, which replaced all
        // 25 rows with 2.
        assertTrue(backend.requests()[2].contains("pageIndex=1"));
        assertFalse(fragment.swipeRefreshLayout.isRefreshing());
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = (ArticleListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Polls until the adapter holds exactly this many rows, so both too few and too many keep it
     * waiting.
     */
    private void awaitRows(final int rows) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return fragment.adapter.getItemCount() == rows;
            }
        });
    }

    private void awaitText(final String text) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                // no_data may be missing or hidden; only a shown view with exactly this text ends
                // the wait.
                TextView noData = activity.findViewById(R.id.no_data);
                return noData != null && noData.isShown() && text.equals(noData.getText().toString());
            }
        });
    }

    private void scrollTo(int position) {
        fragment.recycler_view.scrollToPosition(position);
        // Idling runs the layout pass and whatever the fragment does on reaching the end, such as
        // starting the next request.
        idle();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        TestBackend.await(done);
    }

    /**
     * For n = 2, the reply is a success with a list of two objects whose titles end in 1 and 2; n
     * = 0 gives a success with an empty list.
     */
    private static String articles(int n) {
        StringBuilder json = new StringBuilder("{\"success\":true,\"list\":[");
        for (int i = 1; i <= n; i++) {
            json.append(i > 1 ? "," : "").append("{\"title\":\"文章 ").append(i).append("\"}");
        }
        return json.append("]}").toString();
    }
}
