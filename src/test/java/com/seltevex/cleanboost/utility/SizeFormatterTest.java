/*
 * SizeFormatter.format is checked on kilobyte counts, where true steps units by 1000 and false by
 * 1024.
 */
package com.seltevex.cleanboost.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SizeFormatterTest {

    @Test
    public void formatsKilobytesInStepsOf1000Or1024() {
        assertEquals("512 KB", SizeFormatter.format(512, true));
        assertEquals("1.5 MB", SizeFormatter.format(1500, true));
        // 1000 is below 1024, so it stays in KB.
        assertEquals("1000 KB", SizeFormatter.format(1000, false));
        assertEquals("1.5 MB", SizeFormatter.format(1536, false));
        assertEquals("2.5 GB", SizeFormatter.format(2_500_000, true));
    }
}
