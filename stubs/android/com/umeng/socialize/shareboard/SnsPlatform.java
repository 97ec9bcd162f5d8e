// Stand-in for the share SDK, which no registry serves: one entry of the share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    /** The word that the board shows for the platform. */
    public String mShowWord;

    public SnsPlatform(String showWord) {
        mShowWord = showWord;
    }
}
