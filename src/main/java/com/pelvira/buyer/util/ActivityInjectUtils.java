/*
 * Adds a screen's fragment into a container view of its activity in one committed transaction,
 * without putting it on the back stack.
 */
package com.pelvira.buyer.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Puts a screen's fragment into its activity.
 */
public class ActivityInjectUtils {

    /** Adds the fragment to the container with the given id and commits. */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
