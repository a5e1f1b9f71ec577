// Stand-in for the Facebook SDK AsyncFacebookRunner. The app only names it as a field type, so it
// is an empty class.
package com.facebook.android;

public class AsyncFacebookRunner
{
}
