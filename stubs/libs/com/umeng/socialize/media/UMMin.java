// Stand-in for the Umeng share SDK (not served): only the members this app calls.
package com.umeng.socialize.media;

/** A WeChat mini-program card: a web URL for old clients, a cover image, a title, a description and the program id. */
public class UMMin {
    private final String url;
    private UMImage thumb;
    private String title;
    private String description;
    private String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
