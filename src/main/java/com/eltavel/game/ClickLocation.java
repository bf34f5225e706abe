/*
 * Holds one touch gesture: the press and release points in window coordinates and relative to the
 * touched view, the view's size, and the press and release times in milliseconds, all printed by
 * toString for logging.
 */
package com.eltavel.game;

public class ClickLocation {
    //点击的坐标
    public int downX;
    public int downY;
    public int upX;
    public int upY;
    public int relDownX;
    public int relDownY;
    public int relUpX;
    public int relUpY;
    public int width;
    public int height;
    /**
     * Both times start at the moment of construction and keep that value until a press or release
     * sets them.
     */
    public long timeStart = System.currentTimeMillis();
    public long timeEnd = System.currentTimeMillis();


    @Override
    public String toString() {
        return "ClickLocation{" +
                "downx=" + downX +
                ", downy=" + downY +
                ", upx=" + upX +
                ", upy=" + upY +
                ", reldownx=" + relDownX +
                ", reldowny=" + relDownY +
                ", relupx=" + relUpX +
                ", relupy=" + relUpY +
                ", width=" + width +
                ", height=" + height +
                ", time_start=" + timeStart +
                ", time_end=" + timeEnd +
                '}';
    }
}
