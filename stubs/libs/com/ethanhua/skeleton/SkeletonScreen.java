// Stand-in for the Skeleton library (com.ethanhua.skeleton, not served): only the members this app calls.
package com.ethanhua.skeleton;

/** A placeholder shown while content loads: show() puts it up, hide() brings the content back. */
public interface SkeletonScreen {
    void show();

    void hide();
}
