// Stand-in for the Facebook SDK FacebookError: an unchecked error with a message, thrown by
// Util.parseJson for a refused request.
package com.facebook.android;

public class FacebookError extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public FacebookError(String message)
	{
		super(message);
	}
}
