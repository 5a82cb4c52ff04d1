/*
 * Calls the handler with four event and argument pairs and checks, through Robolectric's captured
 * log, that exactly one line reaches tag UT.
 */
package com.ut.mini.g.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The UT handler a_2: an event 65536 carrying a map is passed on to the log sender as type "3"; nothing else is. */
@RunWith(RobolectricTestRunner.class)
public class UtEventHandlerTest {

    @Test
    public void forwardsOnlyEvent65536WithAMap() {
        a_2 handler = new a_2();
        assertArrayEquals(new int[]{65536}, handler.a());

        Map<String, String> log = new LinkedHashMap<>();
        log.put("page", "首页");
        log.put("arg1", "tap banner");
        handler.a(65536, log);
        handler.a(65537, log);
        handler.a(65536, "page=首页");
        handler.a(65536, new HashMap<String, String>());

        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("UT");
        assertEquals(1, sent.size());
        // The map's entries keep insertion order, page then arg1. 首页 is percent-encoded as UTF-8
        // and the space becomes +, all after "3" and a space.
        assertEquals("3 page=%E9%A6%96%E9%A1%B5&arg1=tap+banner", sent.get(0).msg);
    }
}
