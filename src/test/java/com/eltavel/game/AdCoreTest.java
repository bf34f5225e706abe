/*
 * Robolectric tests for the ad core, each run against a local ReportServer on port 8765 that
 * records every incoming request. A test starts background work, then waitFor alternately advances
 * the main looper's clock and sleeps, so both posted callbacks and worker threads make progress
 * until the expected request or answer shows up. CLOSED targets port 1, where nothing listens, to
 * drive the failure paths. The server is started before each test and stopped after it, so
 * recorded requests never carry over.
 */
package com.eltavel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ue.newhilldash.huawei.AdManager;
import com.ue.newhilldash.huawei.CsjRequestHelper;
import com.ue.newhilldash.huawei.model.GameSession;
import com.ue.newhilldash.huawei.model.TrackItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.server.ReportServer;

@RunWith(RobolectricTestRunner.class)
public class AdCoreTest {
    /**
     * Must match the port given to ReportServer.start in setUp.
     */
    private static final String HOST = "http://127.0.0.1:8765";
    private static final String CLOSED = "http://127.0.0.1:1";
    private ReportServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = ReportServer.start(8765);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // At most 200 rounds; each moves the main-looper clock 100 ms and sleeps 50 ms of real
        // time, so a wait gives up after about 10 s real and 20 s looper time.
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Checked once more after the loop, so a timeout fails the test instead of passing
        // silently.
        assertTrue(done.call());
    }

    private boolean received(final String text) {
        // True once any recorded request matches text, as ReportServer.find decides.
        return !server.find(text).isEmpty();
    }

    @Test
    public void startUpRunsRequestsThroughAdManager() throws Exception {
        // A null argument still yields the application context.
        assertEquals(app, AdManager.getInstance(null).getContext());
        CsjRequestHelper.requestSplash();
        // The splash request is expected to produce a report with event 9, state -2 and type 2.
        waitFor(() -> received("/report?event=9&state=-2&type=2"));
    }

    @Test
    public void answersReachTheirListenersOnTheMainThreadAlsoWhenRequestsFail() throws Exception {
        final List<String> answers = Collections.synchronizedList(new ArrayList<String>());
        // A plain list is enough here because every callback is expected on the main thread, which
        // the last assertion checks.
        final List<Boolean> onMain = new ArrayList<>();
        ResultCallback callback = new ResultCallback() {
            public void onMessage(MessageDispatcher dispatcher, String json) {
                onMain.add(Looper.myLooper() == Looper.getMainLooper());
                answers.add(json);
            }

            public void onResponse(HttpRequestTask task, String json) {
                onMain.add(Looper.myLooper() == Looper.getMainLooper());
                answers.add(task.statusCode + ":" + json);
            }
        };
        MessageDispatcher dispatcher = new MessageDispatcher(HOST + "/ad?slot=3");
        // Sent percent-encoded; the server sees the decoded value agent 1.
        dispatcher.userAgent = "agent%201";
        dispatcher.listener = callback;
        dispatcher.start();
        waitFor(() -> answers.size() == 1);
        // onMessage receives the answer as-is, here slot=3 for the /ad?slot=3 request.
        assertEquals("slot=3", answers.get(0));
        assertEquals("agent 1", server.find("/ad").get(0).userAgent);

        HttpRequestTask post = new HttpRequestTask(HOST + "/post", callback);
        post.requestMethod = "POST";
        post.requestBody = "a=1";
        post.start();
        waitFor(() -> answers.size() == 2);
        // onResponse gets the status code and the body, here 200 and the posted a=1 coming back.
        assertEquals("200:a=1", answers.get(1));

        MessageDispatcher failed = new MessageDispatcher(CLOSED + "/ad");
        failed.listener = callback;
        failed.start();
        waitFor(() -> answers.size() == 3);
        // A connection failure still calls onMessage, with a null json and on the main thread.
        assertNull(answers.get(2));
        assertEquals(Arrays.asList(true, true, true), onMain);
    }

    @Test
    public void trackingFillsMacrosAndSendsOnlyTheEventType() throws Exception {
        View view = new View(app);
        // Gives the view a size of 200x100, which fills _WIDTH_ and _HEIGHT_.
        view.layout(0, 0, 200, 100);
        // The recorded touch at (12, 34) supplies _XDKDX_, _XDKDY_ and _RLT_XDKDY_.
        TrackUtil.recordClick(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12, 34, 0));
        // Two URLs joined by ';' are sent as separate requests: /t1?x=12&w=200 and /t2?ry=34.
        TrackUtil.track(HOST + "/t1?x=_XDKDX_&w=_WIDTH_;" + HOST + "/t2?ry=_RLT_XDKDY_");
        TrackItem click = new TrackItem();
        click.type = 2;
        click.urls = Arrays.asList(HOST + "/click?c=#CLICK_ID#&d=#DST_LINK#&y=_XDKDY_");
        click.method = "POST";
        click.body = "t=_TIMESTAMP_&h=_HEIGHT_";
        TrackItem install = new TrackItem();
        install.type = 5;
        install.urls = Arrays.asList(HOST + "/install");
        // Event type 2 selects only the click item; #CLICK_ID# becomes cid, #DST_LINK# becomes
        // link, and the install item (type 5) is never sent.
        TrackUtil.trackItems(Arrays.asList(click, install), 2, "cid", "link");
        waitFor(() -> received("/t1?x=12&w=200") && received("/t2?ry=34")
                && received("/click?c=cid&d=link&y=34"));
        ReportServer.Request post = server.find("/click").get(0);
        assertEquals("POST", post.method);
        // Macros in a POST body are filled too: _TIMESTAMP_ becomes digits and _HEIGHT_ becomes
        // 100.
        assertTrue(post.body.matches("t=\\d+&h=100"));
        assertFalse(received("/install"));
    }

    @Test
    public void storageFallsBackWithoutSharedStorage() {
        // A context with no external files dir forces the fallback directory.
        GameStorage.init(new ContextWrapper(app) {
            public File getExternalFilesDir(String type) {
                return null;
            }
        });
        assertEquals(new File(Environment.getExternalStorageDirectory(), "dd"), GameStorage.getStorageDir());
        // The file name comes from the URL's last path segment, open.apk.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "dd/open.apk"), GameStorage.getStorageFile(HOST + "/file/open.apk"));
    }

    @Test
    public void downloadReportsProgressStateAndTracking() throws Exception {
        GameSession session = new GameSession();
        // The size query is expected to yield a 20000-byte file, which is checked below.
        session.target = HOST + "/file/game.apk?size=20000";
        session.trackId = "t7";
        session.slotId = 4;
        session.startEvent = HOST + "/start";
        session.successEvent = HOST + "/success";
        session.completeEvent = HOST + "/complete";
        // The callbacks below record their arguments and then forward them here, so the test
        // checks both the raw states and the reports they trigger.
        final DownloadStateListener reports = new DownloadStateListener(app, session, 1);
        final List<Integer> progress = Collections.synchronizedList(new ArrayList<Integer>());
        final List<Integer> states = Collections.synchronizedList(new ArrayList<Integer>());
        DownloadListener listener = new DownloadListener() {
            public void onDownloadProgress(FileDownloader d, int p) {
                progress.add(p);
                reports.onDownloadProgress(d, p);
            }

            public void onDownloadState(FileDownloader d, int state) {
                states.add(state);
                reports.onDownloadState(d, state);
            }
        };
        DownloadManager.getInstance(app).startDownload(session, listener);
        waitFor(() -> received("/complete"));
        // A successful download passes states 1 then 2, ends at progress 100 and leaves stats_t7
        // at 2.
        assertEquals(Arrays.asList(1, 2), states);
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertEquals(20000, GameStorage.getStorageFile(session.target).length());
        assertEquals(2, SharedPrefs.get(app, "stats_t7", 0));
        // Waited for separately, since the arrival of /complete does not guarantee these have
        // arrived.
        waitFor(() -> received("/report?slot=4&state=2&type=1") && received("/report?slot=4&state=3&type=1")
                && received("/start") && received("/success"));

        // The same session pointed at a closed port fails with state 3, raises stats_t7 to 3 and
        // leaves no lost.apk behind.
        session.target = CLOSED + "/file/lost.apk";
        states.clear();
        DownloadManager.getInstance(app).startDownload(session, listener);
        waitFor(() -> states.contains(3));
        assertEquals(3, SharedPrefs.get(app, "stats_t7", 0));
        assertFalse(new File(GameStorage.getStorageDir(), "lost.apk").exists());
    }

    @Test
    public void cipherPrefsAndVersionWorkAsWritten() {
        // A round trip keeps a space and a non-ASCII character; input that cannot be decoded gives
        // an empty string rather than an exception.
        assertEquals("a 好", StringCipher.decode(StringCipher.encode("a 好")));
        assertEquals("", StringCipher.decode("xyz"));
        SharedPrefs.put(app, "n", 5L);
        assertEquals(5L, SharedPrefs.get(app, "n", 0L));
        assertEquals("d", SharedPrefs.get(app, "missing", "d"));
        // Neither build check holds for the starting version, and both hold for version 2.
        assertFalse(SdkVersion.isPrimaryBuild() || SdkVersion.isSecondaryBuild());
        SdkVersion.version = "2";
        assertTrue(SdkVersion.isPrimaryBuild() && SdkVersion.isSecondaryBuild());
        // The version is left at 6.8.3 instead of 2 after the checks.
        SdkVersion.version = "6.8.3";
    }
}
