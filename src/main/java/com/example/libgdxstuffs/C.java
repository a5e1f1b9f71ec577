/*
 * Holds shared game constants: integer codes for colours, special eggs, animation and coming
 * states, grid sizes, game mode ids and sentinel values. It also holds the screen size in w and h,
 * which the two helpers use to scale fixed reference coordinates to the real screen.
 */
package com.example.libgdxstuffs;

public class C {
	/*
	 * COLORS
	 */
	static final int COLOR1 = 0;
	static final int COLOR2 = 1;
	static final int COLOR3 = 2;
	static final int COLOR4 = 3;
	static final int COLOR5 = 4;
	/*
	 * SPECIAL EGGS AND SPECIAL EGGS
	 */
	static final int BOMB = 5;
	static final int HVCONNECTOR = 6;
	static final int DISCHARGE_RAW = 7;
	static final int DISCHARGE_COLUMN = 8;
	/**
	 * POWER shares 10 with POWER1, so POWER + k for k from 0 to 4 gives POWER1 to POWER5; COIN and
	 * COIN1 pair up the same way at 15.
	 */
	static final int POWER = 10;
	static final int POWER1 = 10;
	static final int POWER2 = 11;
	static final int POWER3 = 12;
	static final int POWER4 = 13;
	static final int POWER5 = 14;
	static final int COIN = 15;
	static final int COIN1 = 15;
	static final int COIN2 = 16;
	static final int COIN3 = 17;
	static final int COIN4 = 18;
	static final int COIN5 = 19;
	static final int DANGERBOMB = 20;
	static final int LESS5BOMB = 21;
	static final int PLUS5BOMB = 22;
	/*
	 * COMPLEX ANIMATIONS ....NAMED AS ORDER
	 */
	static final int ANIMATION1 = 100;
	static final int ANIMATION2 = 101;
	static final int ANIMATION3 = 102;
	static final int ANIMATION4 = 103;
	static final int ANIMATION5 = 104;
	static final int BOMB_BLAST_ANIMATION = 105;
	static final int DISCHARGE_RAW_ANIMATION = 107;
	static final int DISCHARGE_COLUMN_ANIMATION = 108;
	static final int LESS_5_ANIMATION = 32;
	static final int PLUS_5_ANIMATION = 33;
	static final int DANGER_ANIMATION = 31;
	/**
	 * ANIMATION equals ANIMATION1, so it can serve as the base of the 100-series codes.
	 */
	static final int ANIMATION = 100;
	static final int UNMATCH = 400;
	/*
	 * ITS ME, COMING
	 */
	static final int COMING1 = 300;
	static final int COMING2 = 301;
	static final int COMING3 = 302;
	static final int COMING4 = 303;
	static final int COMING5 = 304;
	public static int EGGHEIGHT;
	public static int EGGWIDTH;
	public static float top = 11;
	public static float bottom = 11;
	static int RAWS = 7;
	static int COLUMNS = 17;
	public static final int CLASSIC = 1;
	public static final int CHALLENGE = 2;
	public static final int TIMED = 3;
	/**
	 * While w and h are 0, both helpers return 0.
	 */
	public static int w, h;

	public static int getWidth(float num) {
		// Scales num by w/1196. With w=598, getWidth(100) gives (100*598)/1196 = 50, and the int
		// cast truncates toward zero.
		return (int) ((num * w) / 1196);
	}

	public static int getHeight(float num) {
		// Same with h/720: with h=360, getHeight(72) gives 36.
		return (int) ((num * h) / 720);
	}

	/**
	 * EMPTY and NIL are negative, so they cannot clash with any of the non-negative codes above.
	 */
	static int EMPTY = -2;
	static int EGGS = 5;
	static int NIL = -1;
	static int POWERRATIO = 200;
	public static boolean isLarge = false;

	public static void dis(String str) {
		System.out.println(str);
	}
}
