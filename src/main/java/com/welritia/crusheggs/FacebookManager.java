/*
 * Posts a plain status or a link to the user's Facebook feed, logging in first when needed. The
 * constructor loads a stored access token and expiry from the activity's private preferences. Each
 * FBPost overload records its text and post kind in fields, then calls loginToFacebook, which
 * either reuses the stored token and posts at once or opens the authorize dialog, whose onComplete
 * saves the new token and posts. The host activity must pass its onActivityResult data to
 * ActivityResult so the SDK can finish that login. postOnFacebook reads the shared fields on a
 * background thread, so each post sends the values from the most recent FBPost call.
 */
package com.welritia.crusheggs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.Session;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.Util;

public class FacebookManager
{
	/**
	 * 0 until the first FBPost, 1 for a plain message, 2 for a link post that also sends name,
	 * link and picture.
	 */
	int PostType=0;
	String UrlTitle,Url,ImageUrl,AppID;
	/**
	 * type is the Graph parameter key the text is sent under: "message" or "description".
	 */
	String message,type;
	Context context;
	Facebook facebook;
	String access_token;
	long expires;
	SharedPreferences mPrefs;
	public static final String[] FB_PERMISSIONS = {
        "email","publish_stream","read_friendlists"};
	Activity activity;
	AsyncFacebookRunner mAsyncRunner;
	/**
	 * When SessionEvents reports a successful login, saves the current Facebook object through
	 * SessionStore; failures are ignored.
	 */
	public class FbAPIsAuthListener implements SessionEvents.AuthListener {

        @Override
        public void onAuthSucceed() {
            SessionStore.save(facebook, context);

        }

        @Override
        public void onAuthFail(String error) {
        }

    }
	public FacebookManager(String AppID,Context context,Activity activity)
	{
		this.AppID=AppID;
		this.context=context;
		this.activity=activity;
		facebook=new Facebook(AppID);
		// A new listener is registered on every construction of this manager.
		SessionEvents.addAuthListener(new FbAPIsAuthListener());
		// These preferences belong to the passed activity, so each activity class keeps its own
		// stored token.
		mPrefs = activity.getPreferences(activity.MODE_PRIVATE);
	    // A null token means no login has been saved; an expiry of 0 means no expiry was saved.
	    access_token = mPrefs.getString("access_token", null);
	    expires = mPrefs.getLong("access_expires", 0);
	}
	public void FBPost(String message)// PostType==1
	{
		 this.message=message;
		 this.type="message";
		 PostType=1;
		 loginToFacebook();
	}
	/**
	 * Here the text goes under "description", beside the link title, URL and picture URL.
	 */
	public void FBPost(String message,String Url,String UrlTitle,String ImageUrl)// PostType==2
	{
		this.message=message;
		this.type="description";
		this.Url=Url;
		this.UrlTitle=UrlTitle;
		this.ImageUrl=ImageUrl;
		PostType=2;
		loginToFacebook();
		
	
		
	}
	/**
	 * Forwards the login activity's result to the SDK; without it the authorize callback never
	 * fires and nothing is posted.
	 */
	public void ActivityResult(int requextCode,int resultCode,Intent data)
	{
		facebook.authorizeCallback(requextCode, resultCode, data); 
	}
	public void loginToFacebook() 
	
    {

		System.out.println("Step 1: Clicked");
		 // With a stored token, posting starts here, and the expiry and validity checks below
		 // still run afterwards.
		 if (access_token != null) {
			 
			 System.out.println("Step 2: access_token != null");
			 
		            facebook.setAccessToken(access_token);
		      try {
		            if(facebook.getSession().toString()==null)
		            {
		            	System.out.println("Step 3: facebook.getSession().toString() == null");
		            	System.out.println("FACEBOOKKKKK SESSSIONNNNN "+facebook.getSession());
		            	
		            }
		            else
		            {
		            	System.out.println("Step 3: facebook.getSession().toString() != null");
		                Session.setActiveSession(facebook.getSession());
		                postOnFacebook();
		                Log.d("FB Sessions", "" + facebook.isSessionValid());  
		                Log.d("FB Sessions", "" + facebook.isSessionValid());           
		            }
		      } catch (Exception e) {

		    	  Log.d("FB Sessions", "" + facebook.isSessionValid());              
		          Session.setActiveSession(facebook.getSession());
		          postOnFacebook();
		    	  System.out.println(e);

		      }
		}
		 
		   
		// Applied only when an expiry was saved; 0 leaves the SDK's own expiry unchanged.
		if (expires != 0) {
			System.out.println("Step 2: expires != 0");
			facebook.setAccessExpires(expires);
			
		} 
		// Only this path asks for permissions, requesting email and publish_stream.
		if (!facebook.isSessionValid()) {
			System.out.println("Step 2: facebook.isSessionValid() == false");
		    facebook.authorize(activity, new String[] {"email","publish_stream"}, new Facebook.DialogListener() {
		    	@Override
		        public void onComplete(Bundle values) {

		          // Saved under the same keys the constructor reads, so the next manager reuses
		          // this login.
		          SharedPreferences.Editor editor = mPrefs.edit();
		          editor.putString("access_token",facebook.getAccessToken());
		          editor.putLong("access_expires",facebook.getAccessExpires());
		          editor.commit();
		          // Updating the in-memory token sends a later loginToFacebook on this instance
		          // down the stored-token path.
		          access_token=facebook.getAccessToken();
		          Session.setActiveSession(facebook.getSession());
		          SessionEvents.onLoginSuccess();
		          System.out.println("facebooklogin success.");
		          postOnFacebook();

		        }

		        @Override
		        public void onFacebookError(FacebookError error) {
		        
		        }

		        @Override
		        public void onError(DialogError e) {
		        
		        }

		        @Override
		        public void onCancel() {
		        
		        }
		    });


		}
       
    }

	/**
	 * Reports each failure to SessionEvents with its message, and a cancel as "Action Canceled";
	 * on success it posts like the inline listener.
	 */
	private class LoginDialogListener implements Facebook.DialogListener {
		@Override
		public void onComplete(Bundle values) {
			SessionEvents.onLoginSuccess();
			System.out.println("facebooklogin success.");
			postOnFacebook();

		}

		@Override
		public void onFacebookError(FacebookError error) {
			SessionEvents.onLoginError(error.getMessage());
		}

		@Override
		public void onError(DialogError error) {
			SessionEvents.onLoginError(error.getMessage());
		}

		@Override
		public void onCancel() {
			SessionEvents.onLoginError("Action Canceled");
		}
	}

	private void postOnFacebook() 
	{
		// The Graph requests block, and Android refuses network calls on the main thread, so they
		// run on a new thread.
		new Thread(new Runnable() {
			String response = null;
			
			@Override
			public void run() 
			{
				
				Bundle params = new Bundle();
				params.putString("access_token",facebook.getAccessToken());
				
					
		    	 // For example, after FBPost("Hi") this puts message=Hi; after the link overload
		    	 // it puts description with the text instead.
		    	 params.putString(type,message);
		    			
		    	if(PostType==2)
		    	{
		    		params.putString("name",UrlTitle);
		    		params.putString("link",Url);
		    		params.putString("picture",ImageUrl);
		    	}
		    	try 
		    	{
					// The "me" result is replaced by the feed response, so only the feed post's
					// outcome is checked.
					response = facebook.request("me");
					response= facebook.request("me/feed", params, "POST");
					// The parsed value is not kept; an error body makes parseJson throw, which
					// lands in the catch below.
					Util.parseJson(response);
				} 
		    	catch (Exception e) 
				{
					response = null;
					e.printStackTrace();
				}
		    	// response is null when a request or the parse threw, and "false" is the failure
		    	// body the Graph API returns. Both cases show the failure toast.
		    	if ("false".equals(response) || response == null) 
		    	{
					// Toasts must be shown from the UI thread, so the result is handed to the
					// activity.
					activity.runOnUiThread(new Runnable() {
						public void run() 
						{
							Toast.makeText(context, 
								"Sorry ,Status Not Updated!", Toast.LENGTH_LONG) .show();
						}
					});
					System.out.println("some problem is there");
				}	
		    	else
		    	{
		    		activity.runOnUiThread(new Runnable() {

		    			public void run() {
		    		
		    				Toast.makeText(context,
		    				"Message was successfully posted on your wall", Toast.LENGTH_LONG) .show();
		    			}
		    		});
		    		
		    		System.out.println("ok Message Posted");
		    		System.out.println("adsfa" + response);
		    	}
		    	
			}
		}).start();
	}
}
