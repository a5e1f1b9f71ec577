// Stand-in for the in-app billing helper's IabResult: a response code (0 is success) and a message.
package com.inapp.util;

public class IabResult
{
	private final int response;
	private final String message;

	public IabResult(int response, String message)
	{
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess()
	{
		return response == 0;
	}

	public boolean isFailure()
	{
		return !isSuccess();
	}

	public String getMessage()
	{
		return message;
	}

	@Override
	public String toString()
	{
		return "IabResult: " + message;
	}
}
