package com.gardador.yonomy.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeFormatterTest {

    /**
     * The learning-ad player shows the position as m:ss (h:mm:ss from an hour on), moves the seek
     * bar by percent and seeks back to the position that a percent stands for.
     */
    @Test
    public void playerLabelAndSeekBarFollowThePosition() {
        TimeFormatter time = new TimeFormatter();
        assertEquals("0:00", time.formatTime(0));
        assertEquals("1:05", time.formatTime(65000));
        assertEquals("1:02:03", time.formatTime(3723000));

        assertEquals(25, time.getProgress(30000, 120000));
        assertEquals(30000, time.scaleByPercent(25, 120000));
        // before the media is prepared its duration is 0
        assertEquals(0, time.getProgress(500, 0));
    }
}
