package com.obtenia.media.audio.model;

/**
 * One playable audio item: where it is (path), what to show for it, and, for course chapters,
 * the progress rules (how far it may be dragged or skipped ahead).
 */
public class Music {
    public String path;
    public String title;
    public String artist;
    public String album;
    public String coverPath;
    /** length in ms, when known before loading */
    public long duration;

    public int chapterId;
    public int resourcesType;
    public long resourcesDuration;
    /** where playback starts, in ms */
    public long currentProgress;
    /** how much of the chapter was heard, in percent */
    public double completeRate;
    /** 2: may be skipped ahead beyond what was heard */
    public Integer fastForward;
    /** 2: the progress bar may be dragged only within what was heard */
    public Integer dragProgress;
    public boolean isCanPlay = true;
}
