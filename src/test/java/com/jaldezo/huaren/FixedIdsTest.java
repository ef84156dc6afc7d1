/*
 * Uses reflection to compare each inner class of adam.com.baselib.R with the same-named inner
 * class of the app's generated R, field by field. Array fields must match element for element.
 * Plain int fields must equal the linked id, and that id must resolve to a resource of the same
 * name. Classes or fields without a twin are skipped, and at least 20 matched fields are required
 * so the check cannot pass with nothing compared.
 */
package com.jaldezo.huaren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The hand-written adam.com.baselib.R keeps its numbers: public.xml pins each resource that exists to them. */
@RunWith(RobolectricTestRunner.class)
public class FixedIdsTest {

    @Test
    public void everyHandWrittenIdMatchesTheLinkedId() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int twins = 0;
        for (Class<?> hand : adam.com.baselib.R.class.getDeclaredClasses()) {
            Class<?> linked;
            try {
                linked = Class.forName("com.jaldezo.huaren.R$" + hand.getSimpleName());
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Field f : hand.getDeclaredFields()) {
                Field twin;
                try {
                    twin = linked.getField(f.getName());
                } catch (NoSuchFieldException e) {
                    continue;
                }
                String what = hand.getSimpleName() + "." + f.getName();
                if (f.getType() == int[].class) {
                    assertArrayEquals(what, (int[]) f.get(null), (int[]) twin.get(null));
                } else if (!hand.getSimpleName().equals("styleable")) {
                    assertEquals(what, f.getInt(null), twin.getInt(null));
                    // Resource entry names can hold dots where R field names have underscores, so
                    // dots are replaced before comparing.
                    assertEquals(what, f.getName(), res.getResourceEntryName(f.getInt(null)).replace('.', '_'));
                }
                twins++;
            }
        }
        assertTrue("too few pinned fields: " + twins, twins >= 20);
    }
}
