/*
 * Builds a full-screen player for one video file, whose children stack in the order they are
 * added. From the bottom up, these are the VideoView, a close button hidden under a round progress
 * ring at the same corner, an info button, a hidden download bar and a hidden, empty end card. The
 * view is built only when the path is non-empty; otherwise it stays blank and every child field
 * stays null. The completion, prepared, error, click and handler objects are each built with a
 * reference to this view. onActivityPause stops the timer and saves the playback position into
 * playPosition.
 */
package com.ue.newhilldash.huawei.ui;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.ue.newhilldash.huawei.ImageUtil;
import com.eltavel.game.DebugLog;
import com.eltavel.game.DisplayUtil;

import java.lang.reflect.Field;
import java.util.Timer;

public class RewardVideoView extends RelativeLayout {

    private String videoPath;

    /**
     * Set only by the constructor, and left null when the path was empty.
     */
    RewardVideoCallback listener;

    VideoView videoView;
    ImageView closeButton;
    RoundProgressBar progressBar;
    ImageView infoButton;
    LinearLayout downloadBar;
    /**
     * Only onActivityPause touches timer here, and it checks for null. A cancelled java.util.Timer
     * cannot schedule further tasks, so any later progress updates need a new Timer.
     */
    Timer timer;
    Handler handler;
    LinearLayout endCard;

    /**
     * Phase values held in currentState, which starts at STATE_INITIAL; the numbers are labels
     * only, and STATE_INITIAL is not the lowest.
     */
    static final int STATE_STARTED = 0;
    static final int STATE_COMPLETED = 1;
    static final int STATE_INITIAL = 2;

    int currentState = STATE_INITIAL;

    /**
     * Last saved position in milliseconds, as returned by VideoView.getCurrentPosition and written
     * by onActivityPause.
     */
    int playPosition = 0;
    int duration = 0;
    boolean muted = false;

    // Sets the volume of the VideoView's internal MediaPlayer.
    final void setMediaVolume(float volume, Object videoView) {
        //Use reflection.
        try {
            // VideoView offers no volume setter, so the private player field is read directly. The
            // same value goes to the left and right channels, and MediaPlayer expects 0.0 to 1.0.
            // If the field is missing, or the player is null before it exists, the exception is
            // caught and printed and the volume stays unchanged. The videoView parameter shadows
            // the field of the same name.
            Field field=VideoView.class.getDeclaredField("mMediaPlayer");
            field.setAccessible(true);
            MediaPlayer mp = (MediaPlayer)field.get(videoView);
            mp.setVolume(volume, volume);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public RewardVideoView(Context context,String path, RewardVideoCallback listener) {
        super(context);

        // A null or empty path returns before initViews, so no children are added and listener,
        // handler and videoView remain null; onActivityPause checks for the null videoView.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        this.videoPath = path;
        this.listener = listener;

        initViews();
    }

    private void initViews() {
        setOnClickListener(new ControlClickListener(this));
        handler = new ProgressHandler(this);
        setBackgroundColor(Color.BLACK);

        videoView = new VideoView(getContext());
        closeButton = new ImageView(getContext());
        progressBar = new RoundProgressBar(getContext());
        infoButton = new ImageView(getContext());

        this.addView(videoView);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        videoView.setLayoutParams(layoutParams);
        videoView.setVideoPath(videoPath);
        videoView.setOnCompletionListener(new CompletionListener(this));
        videoView.setOnPreparedListener(new PreparedListener(this));
        videoView.setOnErrorListener(new ErrorListener(this));

        // close button

        closeButton.setImageBitmap(CpPopupView.createCloseIcon(getContext()));
        // The 24dp close button at 14dp margins and the 22dp ring at 15dp margins share a centre
        // 26dp from the top and left. The ring is added later and so draws above that spot while
        // the button is invisible.
        LayoutParams params = new LayoutParams(
                DisplayUtil.dp(getContext(), 24),
                DisplayUtil.dp(getContext(), 24));
        params.topMargin = DisplayUtil.dp(getContext(), 14);
        params.leftMargin = DisplayUtil.dp(getContext(), 14);
        this.addView(this.closeButton, params);
        closeButton.setVisibility(INVISIBLE);

        closeButton.setOnClickListener( new CloseClickListener(this));

        // progress bar

        progressBar.setRingWidth(DisplayUtil.dp(getContext(), 2));
        progressBar.setProgress(0);
        progressBar.setRingColor(Color.parseColor("#9b9b9b"));
        progressBar.setProgressColor(Color.parseColor("#dfdfdf"));
        progressBar.setBackgroundRingColor(Color.parseColor("#dfdfdf"));
        params = new LayoutParams(
                DisplayUtil.dp(getContext(), 22),
                DisplayUtil.dp(getContext(), 22));
        params.topMargin = DisplayUtil.dp(getContext(), 15);
        params.leftMargin = DisplayUtil.dp(getContext(), 15);
        this.addView(progressBar, params);

        // info button

        infoButton.setImageBitmap(ImageUtil.fromBase64("iVBORw0KGgoAAAANSUhEUgAAAHAAAABwCAMAAADxPgR5AAAAsVBMVEUAAACbm5ubm5ucnJycnJycnJycnJycnJydnZ2dnZ2goKCfn5+bm5ucnJybm5ucnJycnJycnJycnJycnJycnJyenp6enp6cnJyenp6bm5ubm5ubm5v////R0dHU1NT9/f319fWcnJyqqqr7+/vs7Oz5+fmurq6kpKShoaHx8fHJycnBwcG0tLSenp739/fn5+fi4uLNzc24uLixsbHe3t7Y2Ni9vb2np6fGxsba2tq6urr1S3B5AAAAG3RSTlMA+sfPi0rhmHBMIAzu7NK/uLSDgWpUQiwqF6nTqshBAAAFLUlEQVRo3tWbaVfiMBSGu1BEXNEZl7m3dqNlaSnIosj//2EjTDoxJKlJl3Pw/eLRenhMmvvem+Rq6Knv9M5urevulWleda+t27Oe0zda0oXTsU0QyLQ7zkXTtMc7i8JEUOvusTnac88GBdm950ZwDwMTFGUOHmrjzi3QknVeC/fbBm3Zvyvjnm6gkm6eqoVBx4SKMjsVwsTpQg11HV1eJ4BaCjp6DmZBbVl9jVi4hAZ0qRwhv6Ah/VLj3UNjulfhnUGDOvue9wca1R+98bU/xntoXPfq67P9tXoOrUgaj/1LaEWXMs+xoCVZEr+G1iR0cicAXsliDDLNxsrAwBHkW1H+y2Kcz0CstzwOlYndC7UJTRFxLc6MU0Tc1pjUJ1P6sRvZA3xRB5rHdY6sXnpBRBc4vaImEG6O6kGQ6QMRpzxPGwhs9WjLF9gCEVOOpw+0VT1tNkf0lvBFLlYBwrmqx4yHiFHG8ShQ328eoFSjCWKc0GVUEQh0pzOAcoU+oh9SnhyYDv211A4GBe/ZhG+UxIiTEXxqgxIgXU1xIovFZwLswbfKIsThmPCkwFmEe+WyMfa4mJBr5yHOZx9YCgzJzyfj0sh4BE4SW/URVUaIuACxHg/AO1DSFDm9SH9nCkLdaSV6VwJMptsQiNbkSRTKQ/HCBEVthMBXDzFKi0kdkkdz8Trdp0VHCRYsUgjWAuDqk/fF+96L97wDkZzyUsanyvefOZvzQGLkJPsXfwDiUJyHy4MCGUUZjIcccEpDgZ34pSwwTCUgsZDR5Bj4XoSCWzhvVBIapmH0QRmI/nvxjigQ0mIC3tls6Y1AoL7hqAMPfprELJCGy0eRzvKSWHSMngbw4Ker6AgICzKkkH2Lc7GdnmkB92Xq0jsChh47pCWZ45lwu3irB8RFAKlXANmcPDyy1Ax43RqWJhA3ANMjYEK+fwdmjrdCc7vWBaLLl4kkPFPq4bIK5Nro6gHJu9qQT2R9/bXYdsgjsWtc6QOR2CoFpmxgZHJ3uzLMCkBvB8H86xBWbCCEJGqFVqMPpLbqZcWqYYc0xoNyEVBnSnlbjVcEyI5wRJxQOKXdSkD0w4Ot5uHXl7YGwpdPaVc/LKithvnBzz+1ZRfNUr5orrUCn7dVkgc/WG9L5WFh6Vobb6vDGQQkP6zYBOWKrE3LvHlbffP2X0igRwFvPLx596oDcfrv7a3nR4uUmHsiTE9ODaBLpo/ojX2FuTgB92sC6f7ND9hqeC0uMQyzJhDWdIKZfPwmLqIMuy4wWPwb4JgdYDyTlImdesAsI/X9kjVy3MgKYafmookTGE8QvSII57Sk4uWUb2Zcqo0MuD2y1S2WLBnzQn27tvXEwFHO2GrmkQEmIJClsyFNPSEQVpODrcZIwGUnKnd0y61PpGYZjsjQhv+3Hv64ZMtt2IrEN48Hsk/9ogZZlh639UCfyANhSx+8lh+bPJsaRDkQXmkaKT8YMgagqp0nA1JblR6TD5jDPUUtoxIgfJBSQH64R2RVI7qi01wvVbguOYdKRFdymqtwBWVrELOIAsWnuSt5TNBDdh1iLAce6uM8kR2yU93oEeVAaqusbviLEg2tYgqUnuaWX5QYHdAnutKX7O34zMtfdukoyeUOBrt4yV92cXICPaJPyyROI/46r/6F5WizCUBRndO4km3x0vlUrtXbahw4pdaINpo/Tq29pekGnlNsUWqyCetU28yaaqQ75VbBBpohT7/ds1ZD609p2a3WlPzT2q71Gst/aut8m/8c0P6/P/wF98kokkyXpyUAAAAASUVORK5CYII="));

        params = new LayoutParams(
                DisplayUtil.dp(getContext(), 22),
                DisplayUtil.dp(getContext(), 22));
        // A bottom margin of 105dp places the info button 15dp above the top edge of the 90dp
        // download bar, which is also bottom-aligned.
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.leftMargin = DisplayUtil.dp(getContext(), 15);
        params.bottomMargin = DisplayUtil.dp(getContext(), 105);

        this.addView(infoButton, params);
        infoButton.setOnClickListener(new ToggleClickListener(this));

        // download bar

        downloadBar = new LinearLayout(getContext());
        downloadBar.setOrientation(LinearLayout.HORIZONTAL);
        // The colour is ARGB: alpha 0xEA (234 of 255, about 92%) over white, so the video shows
        // faintly through the bar.
        downloadBar.setBackgroundColor(Color.parseColor("#eaffffff"));
        params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                DisplayUtil.dp(getContext(), 90));
        params.addRule(ALIGN_PARENT_BOTTOM);
        downloadBar.setVisibility(INVISIBLE);
        downloadBar.setGravity(Gravity.CENTER_VERTICAL);
        // 15dp padding at top and bottom leaves 60dp of content height in the 90dp bar, which
        // matches the 60dp product image.
        downloadBar.setPadding(
                DisplayUtil.dp(getContext(), 15),
                DisplayUtil.dp(getContext(), 15),
                DisplayUtil.dp(getContext(), 15),
                DisplayUtil.dp(getContext(), 15));
        ImageView product_image = new ImageView(getContext());
        product_image.setImageBitmap(ImageUtil.fromBase64("iVBORw0KGgoAAAANSUhEUgAAAHAAAABwCAMAAADxPgR5AAAAq1BMVEUAAACcnJybm5ubm5ucnJycnJybm5ucnJycnJydnZ2dnZ2fn5+cnJycnJycnJycnJycnJycnJycnJybm5ucnJyenp6enp6enp6ioqKbm5vMzMybm5ubm5v////S0tL7+/vX19fBwcG2trb39/fq6uqkpKSgoKDz8/Pm5ubc3Nyvr6/g4ODPz8/FxcW6urqoqKidnZ3l5eXLy8urq6vIyMi+vr6zs7Pu7u7i4uLfJRmNAAAAHHRSTlMAS8f7i8757YJwKwzR4t+/uLSYl2pUQiIeFwWpYjDSLwAABBpJREFUaN7Vm9l24jAMhrNDCN2mC13khkBCyr4VOu//ZDPtJKOTnNixLXMO/FelXHyxLSmSLCw1Dezw/tbpX3eCoHPdd27vQ3tgnUiR7fkBNCjwPTsyTet1HRcEcp1uzxztJfRBQn74YgT3dOeCpNy7JzLOdkBJjk3CPfZBWf6jvqXcgJZu9Own8lzQlOtFGod3BQRdqR7lqwdEea8qvGcHyHKeFbazAwbUkd7WBzCkBzleF4ypK8P7BQb1q533Bkb1Rluf+TV2wbi6BPs0bqs2nEQ2N7504CTqPHPipwMnktMcVz04mTzqAWbT6QZQWscYKbz/ZmPGDqCiq0hvQ5HHFoDS2dSeC7I6fvPYOyjJrec58vnSMWYaQLip5YMgq1HMtIBQzR4x/2znaQL7Gi6BPATquYZsjFnFTB/oIO8JUC08AXD/Pl0KwwFWOndyvAPyEFjd7TQDvu5K3osryxMBc/atdCLwxbJ+DKV4CWMi4Lr4/xb4CgugL8cTAycS1uQXUU2SJwbCkBVaAVc96cRpyTjA/fr/Er+Kb8b8Y+zKOuEnawaOcsbSfXmK4+KrodgVI1eRh8D1j93mGYb1f5px7TTih7UhasqagPgg6aZ20HNhePOgUYwrBC6Kv6dQaNu2RA+dQgc4Kj8kZS6AT8B3jEAbiK6Ql5ta7H7MM9TAsgZAAG7S4tNnaakxLrlRA8umACHLa743bzEb2wpJQFjVTjEpHoAfTu9pQEirS8pa7PTeuqUA0VLjTfUBltCsW8shAqEIaKPi40L8znCsPgmInrCrHuJvbu52TQUmjVucQrOurQ4JiHY6rQabnFecWgEJiIQPNFORXwTGgKkkkL6lo6oj7lu21JjRDKv8L57R0N1i2OgWW55b0B0/r+ZqO3Fe45BD26z2Bty2hDZy8J5XI8ukeCEeucE7pAGPrLqiA8byRoWkFzBmv3GGkVVYYdiEFAM3FJsoWSw+QhjQkqhFPbsf4oIbFdDSxBnj5FDclManJcK7ek1Y5ugjQSLMs5oPVNoCzCfVsMZS4MmWK2aGHOA+/jnAfRm3x20LdCPJcm3IMZrkLzE/YoHYVss40gXpOy8RXo0m9UomXrcUpD1QJCIQhS7CloKSW6GpsGgBbmKsnHjyldomC7m2ydcEuArVGkM7PhAT4jwTNYYUW187ITD54a1FrS/l5t6nCAijefqeCZt76u3LJaO0L3UatEsC0NZqQSfaQF+zyZ7oAh91rxEO9GsEvCiRJGpdlBCuglYx9SoIL7vkiQmo6CqiXefN0jQDFdnncGF50ivZ87h0Pt21+vkMDpxmNOK8hj/Mj7ec3wCP2RGl8xzCMjdmdr6DdGZGBc97GJI87nkJA626I7v9x0saSlYfu77EwXLp0fnL/nGAuZ8//AFzz0EVm10BegAAAABJRU5ErkJggg=="));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                DisplayUtil.dp(getContext(), 60),
                DisplayUtil.dp(getContext(), 60));
        downloadBar.addView(product_image, lp);
        LinearLayout text_bar = new LinearLayout(getContext());
        text_bar.setOrientation(LinearLayout.VERTICAL);

        // Width 0 with weight 1 makes the text column take its width from the bar's leftover space
        // instead of from its text.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                0, LayoutParams.MATCH_PARENT, 1);
        llp.leftMargin = DisplayUtil.dp(getContext(), 15);
        llp.rightMargin = DisplayUtil.dp(getContext(), 15);

        TextView app_name = new TextView(getContext());
        app_name.setText("应用名");
        app_name.setMaxLines(1);
        app_name.setEllipsize(TextUtils.TruncateAt.END);
        app_name.setTextColor(Color.parseColor("#3c3541"));
        app_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Weight 1 with a wrap-content height lets the name take the column's spare vertical
        // space, which pushes the two-line description to the bottom.
        LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        TextView desc = new TextView(getContext());
        desc.setText("\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0");
        desc.setLines(2);
        desc.setEllipsize(TextUtils.TruncateAt.END);
        desc.setTextColor(Color.parseColor("#3c3541"));
        desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text_bar.addView(app_name, nameLp);
        text_bar.addView(desc);

        downloadBar.addView(text_bar, llp);

        TextView downloadButton = new TextView(getContext());
        downloadButton.setText("下载");
        downloadButton.setTextColor(Color.WHITE);
        downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        downloadButton.setGravity(Gravity.CENTER);
        downloadButton.setBackgroundColor(Color.parseColor("#1c4192"));
        lp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        downloadBar.addView(downloadButton, lp);
        // params still holds the download bar's bottom-aligned 90dp layout, since it was last
        // reassigned before the bar's children were built.
        this.addView(downloadBar, params);

        // end card

        endCard = new LinearLayout(getContext());
        endCard.setOrientation(LinearLayout.HORIZONTAL);
        endCard.setBackgroundColor(Color.parseColor("#eaffffff"));
        params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                DisplayUtil.dp(getContext(), 300));
        params.addRule(CENTER_IN_PARENT);
        endCard.setVisibility(INVISIBLE);
        this.addView(endCard, params);
    }

    /**
     * Cancelling the timer stops any tasks scheduled on it. The video is paused before its
     * position is read, so playPosition records where playback stopped. Both null checks allow for
     * a view built with an empty path.
     */
    public void onActivityPause() {
        if (timer != null) {
            timer.cancel();
        }
        if (videoView != null) {
            videoView.pause();
            playPosition = videoView.getCurrentPosition();
        }
        DebugLog.logDebug("RewardVideoView onActivityPause: progress " + playPosition);
    }

    /**
     * Has no body, so playback stays paused after a resume unless something outside this method
     * restarts it.
     */
    public void onActivityResume() {
    }


}
