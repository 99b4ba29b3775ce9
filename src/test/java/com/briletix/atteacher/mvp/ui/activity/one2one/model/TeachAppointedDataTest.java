/*
 * Tests feed JSON through Gson into a TeachAppointedData and call generateTeachTimeData with a
 * Monday's midnight and the viewer's id, then check the seven day columns it returns. Each column
 * carries a weekday label, an MM/dd date and lists of time ranges, among them open slots
 * (enableData), the viewer's own bookings (mineData) and other students' bookings (lockData).
 * ranges() flattens a list to text so that whole lists can be compared at once.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briletix.atteacher.mvp.ui.activity.one2one.sheet.TeachSheetData;
import com.briletix.atteacher.mvp.ui.activity.one2one.sheet.TeachSheetTime;
import com.google.gson.Gson;

import android.app.Application;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A tutor's week sheet from app3/one/getTime: open slots and bookings placed in the weekday
 * columns (Monday first), back-to-back ranges joined, the viewer's own bookings kept apart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TeachAppointedDataTest {
    /**
     * The viewer's student id; bookings with this stuId go to mineData, all others to lockData.
     */
    private static final int ME = 7;

    /**
     * SimpleDateFormat parses in the default time zone, so the Monday passed on is local midnight.
     */
    private static List<TeachSheetData> sheet(String json) throws ParseException {
        // Monday 2026-03-02
        long monday = new SimpleDateFormat("yyyy-MM-dd").parse("2026-03-02").getTime();
        return new Gson().fromJson(json, TeachAppointedData.class).generateTeachTimeData(monday, ME);
    }

    private static String ranges(List<TeachSheetTime> times) {
        StringBuilder b = new StringBuilder();
        for (TeachSheetTime t : times) b.append(t.startTime).append('-').append(t.stopTime).append(' ');
        // Each range adds a trailing space, which is trimmed here; an empty list gives an empty
        // string.
        return b.toString().trim();
    }

    @Test
    public void aWeekHasSevenDatedColumnsFromMonday() throws ParseException {
        // An empty object has no lists at all, yet still yields seven columns.
        List<TeachSheetData> days = sheet("{}");
        assertEquals(7, days.size());
        assertEquals("周一", days.get(0).sheetWeek);
        assertEquals("03/02", days.get(0).sheetDate);
        assertEquals("周日", days.get(6).sheetWeek);
        assertEquals("03/08", days.get(6).sheetDate);
        assertTrue(days.get(3).enableData.isEmpty());
    }

    @Test
    public void openSlotsGoToTheirWeekdayAndBackToBackSlotsJoin() throws ParseException {
        List<TeachSheetData> days = sheet("{\"listCanAppoint\":["
                + "{\"startTime\":\"2026-03-02 09:00\",\"endTime\":\"2026-03-02 10:00\"},"
                + "{\"startTime\":\"2026-03-02 10:00\",\"endTime\":\"2026-03-02 11:30\"},"
                + "{\"startTime\":\"2026-03-02 14:00\",\"endTime\":\"2026-03-02 15:00\"},"
                + "{\"startTime\":\"2026-03-08 19:00\",\"endTime\":\"2026-03-08 21:00\"}]}");
        // The two Monday morning slots meet at 10:00 and become one range, while the 14:00 slot
        // stays apart after a gap; the Sunday slot lands in column 6.
        assertEquals("09:00-11:00 14:00-15:00", ranges(days.get(0).enableData));
        assertEquals("19:00-21:00", ranges(days.get(6).enableData));
    }

    @Test
    public void myBookingsStayApartAndOthersBlockTheSlot() throws ParseException {
        List<TeachSheetData> days = sheet("{\"listAppointed\":["
                + "{\"stuId\":7,\"preStartTime\":\"2026-03-04 09:00\",\"preEndTime\":\"2026-03-04 10:00\"},"
                + "{\"stuId\":7,\"preStartTime\":\"2026-03-04 10:00\",\"preEndTime\":\"2026-03-04 11:00\"},"
                + "{\"stuId\":8,\"preStartTime\":\"2026-03-04 13:00\",\"preEndTime\":\"2026-03-04 14:00\"},"
                + "{\"stuId\":9,\"preStartTime\":\"2026-03-04 14:00\",\"preEndTime\":\"2026-03-04 15:00\"}]}");
        // The viewer's two back-to-back Wednesday bookings (column 2) are kept as two ranges.
        assertEquals("09:00-10:00 10:00-11:00", ranges(days.get(2).mineData));
        // The bookings of students 8 and 9 meet at 14:00 and join into one blocked range.
        assertEquals("13:00-15:00", ranges(days.get(2).lockData));
    }

    @Test(expected = ParseException.class)
    public void aSlotInAnotherFormatIsRejected() throws ParseException {
        // A time without its date cannot be parsed, and the ParseException reaches the caller.
        sheet("{\"listCanAppoint\":[{\"startTime\":\"09:00\",\"endTime\":\"10:00\"}]}");
    }
}
