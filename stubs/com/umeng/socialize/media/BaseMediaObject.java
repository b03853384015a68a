// Stand-in for the Umeng share SDK (com.umeng.socialize): no platform app is reached; a share ends as sent.
package com.umeng.socialize.media;

/** What a share carries: a title, a text and a thumbnail. */
public class BaseMediaObject {
    protected String title;
    protected String description;
    protected UMImage thumb;

    public void setTitle(String title) { this.title = title; }
    public String getTitle() { return title; }
    public void setDescription(String description) { this.description = description; }
    public String getDescription() { return description; }
    public void setThumb(UMImage thumb) { this.thumb = thumb; }
    public UMImage getThumb() { return thumb; }
}
