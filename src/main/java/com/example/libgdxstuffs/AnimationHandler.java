/*
 * Precomputes straight-line paths as point tables in x and y, stepping evenly from a start point
 * toward an end point in 100, 25 or 15 steps.
 */
package com.example.libgdxstuffs;

public class AnimationHandler {
	float x[] = new float[100];
	float y[] = new float[100];
	int index = 0;
	int steps = 0;
	float sx, sy;
	float error2;

	// x,y increment values
	AnimationHandler(float xa, float ya, float xb, float yb) {
		sx = xb - xa;
		sy = yb - ya;
		sx /= 100;
		sy /= 100;
		x[0] = xa;
		y[0] = ya;
		// With xa=0 and xb=100, sx is 1, so x holds 0 through 99 and the end point itself is never
		// stored.
		for (int i = 1; i < 100; i++) {
			x[i] = x[i - 1] + sx;
			y[i] = y[i - 1] + sy;
		}
	}

	public void reverb(float xa, float ya, float xb, float yb) {
		sx = xb - xa;
		sy = yb - ya;
		sx /= 25;
		sy /= 25;
		x[0] = xa;
		y[0] = ya;
		// Only the first 25 slots are rewritten, so later slots keep values from an earlier fill.
		for (int i = 1; i < 25; i++) {
			x[i] = x[i - 1] + sx;
			y[i] = y[i - 1] + sy;
		}
	}
	public void reverbforUp(float xa, float ya, float xb, float yb) {
		sx = xb - xa;
		sy = yb - ya;
		sx /= 15;
		sy /= 15;
		x[0] = xa;
		y[0] = ya;
		for (int i = 1; i < 15; i++) {
			x[i] = x[i - 1] + sx;
			y[i] = y[i - 1] + sy;
		}
	}
}
