/*
 * Declares how a game exposes and sets up its Android message Handler.
 */
package com.example.libgdxstuffs;

import android.os.Handler;

public interface IGame
{
	public Handler getHandler();
	public void initHandler();

}
