// Stand-in for the Pix media picker (not served): the picker's settings, handed to Pix in its intent.
package com.fxn.pix;

import java.io.Serializable;

public class Options implements Serializable {
    public enum Mode { All, Picture, Video }

    private int requestCode;
    private int count = 1;
    private boolean frontfacing;
    private Mode mode = Mode.All;
    private String path = "";
    private int videoDurationLimitinSeconds = 40;

    public static Options init() {
        return new Options();
    }

    public int getRequestCode() { return requestCode; }
    public Options setRequestCode(int requestCode) { this.requestCode = requestCode; return this; }
    public int getCount() { return count; }
    public Options setCount(int count) { this.count = count; return this; }
    public boolean isFrontfacing() { return frontfacing; }
    public Options setFrontfacing(boolean frontfacing) { this.frontfacing = frontfacing; return this; }
    public Mode getMode() { return mode; }
    public Options setMode(Mode mode) { this.mode = mode; return this; }
    public String getPath() { return path; }
    public Options setPath(String path) { this.path = path; return this; }
    public int getVideoDurationLimitinSeconds() { return videoDurationLimitinSeconds; }
    public Options setVideoDurationLimitinSeconds(int seconds) { this.videoDurationLimitinSeconds = seconds; return this; }
}
