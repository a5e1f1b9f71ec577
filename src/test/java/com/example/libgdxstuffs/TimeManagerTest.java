/*
 * Checks TimeManager's countdown digits. A 95-second total with 10.2 s elapsed shows 01:24, and a
 * pause of any length costs no time. addTime and LessTime move the time left, and running it down
 * to zero sets over.
 */
package com.example.libgdxstuffs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimeManagerTest {

	/**
	 * calculate must run before the m1, m2, s1 and s2 digits are read; it refreshes them and the
	 * over flag.
	 */
	private static String digits(TimeManager t) {
		t.calculate();
		return "" + t.m1 + t.m2 + ":" + t.s1 + t.s2;
	}

	@Test
	public void clockShowsTimeLeftSkipsPausesAndTakesAddedOrRemovedSeconds() {
		TimeManager t = new TimeManager();
		t.total = 95;
		t.start_time -= 10_200;
		assertEquals("01:24", digits(t));

		t.pause();
		// Moving pauseTime and start_time back by the same 200 s is the same as a 200-second
		// pause.
		t.pauseTime -= 200_000;
		t.start_time -= 200_000;
		t.resume();
		assertEquals("01:24", digits(t));
		assertFalse(t.over);

		t.addTime(5);
		assertEquals("01:29", digits(t));
		t.LessTime(60);
		assertEquals("00:29", digits(t));
		t.LessTime(29);
		digits(t);
		assertTrue(t.over);
	}
}
