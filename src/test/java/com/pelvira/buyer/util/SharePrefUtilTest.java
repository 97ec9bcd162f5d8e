/*
 * Checks SharePrefUtil against the SharedPreferences that Robolectric gives the application. Each
 * typed put is read back by its matching get, an object stored under a key is read back equal, and
 * the string is also found directly in the preferences file named config. clear2 must then drop
 * objects and plain values alike, and keys never written give the caller's default or, for
 * objects, null.
 */
package com.pelvira.buyer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharePrefUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storesEachTypeInConfigFileAndReadsItBack() {
        SharePrefUtil.putString2(context, "s", "text");
        SharePrefUtil.putInt2(context, "i", 7);
        SharePrefUtil.putLong2(context, "l", 8L);
        SharePrefUtil.putFloat2(context, "f", 1.5f);
        SharePrefUtil.putBoolean2(context, "b", true);
        HashMap<String, String> map = new HashMap<>();
        map.put("platform", "android");
        SharePrefUtil.putObject(context, "o", map);

        assertEquals("text", SharePrefUtil.getString2(context, "s", null));
        assertEquals(7, SharePrefUtil.getInt2(context, "i", 0));
        assertEquals(8L, SharePrefUtil.getLong2(context, "l", 0));
        assertEquals(1.5f, SharePrefUtil.getFloat2(context, "f", 0), 0);
        assertTrue(SharePrefUtil.getBoolean2(context, "b", false));
        // assertEquals on a HashMap compares entries, so a reloaded copy passes as long as its
        // contents match.
        assertEquals(map, SharePrefUtil.getObject(context, "o"));
        // Reading the config file directly pins which file the typed puts write to.
        assertEquals("text", context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("s", null));

        SharePrefUtil.clear2(context);
        assertNull(SharePrefUtil.getObject(context, "o"));
        assertFalse(SharePrefUtil.getBoolean2(context, "b", false));
    }

    @Test
    public void missingKeyGivesDefaultOrNull() {
        // Robolectric gives each test a fresh application, so nothing that the first test stored
        // is present here.
        assertEquals("none", SharePrefUtil.getString2(context, "absent", "none"));
        assertEquals(-1, SharePrefUtil.getInt2(context, "absent", -1));
        assertEquals(-2L, SharePrefUtil.getLong2(context, "absent", -2L));
        assertNull(SharePrefUtil.getObject(context, "absent"));
    }
}
