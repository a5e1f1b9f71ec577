// Stand-in for the Facebook SDK DialogError: an exception with a message. The stand-in dialog
// never fails, so nothing here throws it.
package com.facebook.android;

public class DialogError extends Exception
{
	private static final long serialVersionUID = 1L;

	public DialogError(String message)
	{
		super(message);
	}
}
