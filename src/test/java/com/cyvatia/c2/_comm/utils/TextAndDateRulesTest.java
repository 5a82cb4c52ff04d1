/*
 * Plain calls to StringUtils and DateUtils with fixed inputs and expected outputs; no server or
 * screen is involved. The ticket list is parsed with ClientApi's own Gson instance, so join sees
 * TicketBean objects built the same way the app builds them from JSON.
 */
package com.cyvatia.c2._comm.utils;

import static org.junit.Assert.assertEquals;

import com.cyvatia.c2._comm.entity.bean.TicketBean;
import com.cyvatia.c2._comm.http.ClientApi;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The text and date rules behind what screens show: scanned codes, post previews, joined ids, activity dates and countdowns. */
@RunWith(RobolectricTestRunner.class)
public class TextAndDateRulesTest {

    @Test
    public void aScannedAppCodeGivesItsTargetAndId() {
        // The codes ContactActivity routes: the part before "?id=" picks the screen, the part after is the id.
        assertEquals("searchPerson", StringUtils.extractIdPrefix("appscheme://app.example/searchPerson?id=u42"));
        assertEquals("u42", StringUtils.extractId("appscheme://app.example/searchPerson?id=u42"));
        assertEquals("searchTribe", StringUtils.extractIdPrefix("appscheme://app.example/searchTribe?id=7"));
        assertEquals("7", StringUtils.extractId("appscheme://app.example/searchTribe?id=7"));
        // Without "?id=" both the prefix and the id come back as empty strings, not null.
        assertEquals("", StringUtils.extractIdPrefix("appscheme://app.example/searchPerson"));
        assertEquals("", StringUtils.extractId("appscheme://app.example/searchPerson"));
    }

    @Test
    public void aPostPreviewShowsItsTextWithoutMarkupScriptsOrStyles() {
        // Tags in either case, the contents of style and script elements, and the space and
        // newline between the words are all removed; only the text between tags is left.
        String html = "<style>p{color:red}</style><p>宝宝 <b>第一次</b>\n走路</p><SCRIPT type=\"x\">alert(1)</SCRIPT><br/>";
        assertEquals("宝宝第一次走路", StringUtils.stripHtml(html));
    }

    @Test
    public void chosenTicketsAreSentAsTheirIdsJoinedByCommas() {
        List<TicketBean> tickets = ClientApi.gson.fromJson("[{\"id\":\"v1\"},{\"id\":\"v2\"},{\"id\":\"v3\"}]",
                new TypeToken<List<TicketBean>>() {
                }.getType());
        // Each ticket contributes its id, with the separator only between items: one item gives no
        // comma, and an empty list gives an empty string.
        assertEquals("v1,v2,v3", StringUtils.join(tickets, ","));
        assertEquals("v1", StringUtils.join(tickets.subList(0, 1), ","));
        assertEquals("", StringUtils.join(new ArrayList<TicketBean>(), ","));
    }

    @Test
    public void datesAreReadInEachFormTheAppAndServerUse() {
        String full = "yyyy-MM-dd HH:mm:ss";
        // A date on its own is read as midnight of that day.
        assertEquals("2026-08-01 00:00:00", DateUtils.formatDate(DateUtils.parseDate("2026-08-01"), full));
        assertEquals("2026-08-01 10:30:05", DateUtils.formatDate(DateUtils.parseDate("2026-08-01 10:30:05"), full));
        // The compact form without separators and the slash form give the same instant as the
        // dashed form.
        assertEquals("2026-08-01 10:30:05", DateUtils.formatDate(DateUtils.parseDate("20260801103005"), full));
        assertEquals("2026-08-01 10:30:05", DateUtils.formatDate(DateUtils.parseDate("2026/08/01 10:30:05"), full));
    }

    @Test
    public void aCountdownIsSplitIntoDaysHoursMinutesAndSeconds() {
        long start = DateUtils.parseDate("2026-08-01 10:00:00").getTime();
        long end = DateUtils.parseDate("2026-08-03 13:04:05").getTime();
        // From 10:00:00 on the 1st to 13:04:05 on the 3rd is 2 days, 3 hours, 4 minutes and 5
        // seconds, and each unit is shown even when its count is 0.
        assertEquals("2天3小时4分5秒", DateUtils.formatDuration(start, end));
        // 59999 ms shows as 59 seconds, so the leftover 999 ms are cut off, not rounded up.
        assertEquals("0天0小时0分59秒", DateUtils.formatDuration(start, start + 59999));
    }
}
