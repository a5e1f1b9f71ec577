// Stand-in for the Facebook SDK Session: a plain object with a static "active session" slot.
// It holds no token and opens nothing over the network.
package com.facebook;

public class Session
{
	private static Session activeSession;

	public Session()
	{
	}

	public static synchronized void setActiveSession(Session session)
	{
		activeSession = session;
	}
}
