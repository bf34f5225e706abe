package com.eltavel.game;

import com.ue.hipermission.R;
import com.ue.newhilldash.huawei.AdManager;
import com.ue.newhilldash.huawei.model.AppConfig;
import com.ue.newhilldash.huawei.model.GameSession;

import java.net.URLEncoder;

// Status reports to the report server (string report_url). Called on AdManager's executor: each waits for its answer.
public class ProgressBridge {

    public static final int DEFAULT_STATE = 0;

    // download of an ad: state 2 started, 3 downloaded
    public static void report(int slotId, int state, int type) {
        send("slot=" + slotId + "&state=" + state + "&type=" + type);
    }

    // event 8 shown, 9 requested; state -2 request, 0 failed, 1 done; type 1 banner, 2 interstitial
    public static void reportBanner(int event, int state, int type, long time) {
        send("event=" + event + "&state=" + state + "&type=" + type + "&time=" + time);
    }

    public static void reportEvent(String trackId, int state, int type) {
        send("id=" + encode(trackId) + "&state=" + state + "&type=" + type);
    }

    // "reportId;event,state,type;..."
    public static void reportLink(String link) {
        send("link=" + encode(link));
    }

    public static void reportAction(GameSession session, int state) {
        send("id=" + encode(session.trackId) + "&action=" + session.actionType + "&state=" + state);
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(String.valueOf(s), "utf-8");
        } catch (Exception e) {
            return "";
        }
    }

    private static void send(String query) {
        String url = AdManager.getInstance(null).getContext().getString(R.string.report_url) + "/report?" + query;
        HttpRequestTask task = new HttpRequestTask(url);
        task.requestMethod = "GET";
        task.userAgent = AppConfig.userAgent;
        task.run();
    }
}
