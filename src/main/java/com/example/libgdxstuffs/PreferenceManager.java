/*
 * Keeps the game's persistent settings and per-mode records in one private SharedPreferences file,
 * exposed through static getters and setters. onCreate runs when the app process starts and
 * assigns the static preferences and prefEditor that every other method uses, so none of them work
 * before it. The static gamemode chooses which key set putScore, getScore, getLevel and the help
 * methods touch; setGameMode updates it and also stores it. Each setter commits at once, so its
 * value is written when it returns.
 */
package com.example.libgdxstuffs;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

public class PreferenceManager extends Application 

{
	/**
	 * Held only in memory and read by the per-mode methods; getGameMode reads the stored copy
	 * instead, so the two can differ after a restart until setGameMode runs.
	 */
	static int gamemode=0;
	static Boolean FULL=false;
	TextureManager tm;
	DisplayMetrics displaymetrics;
	static SharedPreferences preferences;
	static boolean start= false;
	static boolean completeAnimation=false;
	static int counter;
	static int classicCounter;
	static SharedPreferences.Editor prefEditor;
	
	public void onCreate() {
		    super.onCreate();
		    preferences = getSharedPreferences("myGamePreferences",MODE_PRIVATE);
		    prefEditor=preferences.edit();
		    // Launch count: the first launch finds no key, reads 1 and stores 2; each later launch
		    // adds one to the stored value.
		    counter= preferences.getInt("Counter", 1);
		    counter++;
		    prefEditor.putInt("Counter", counter);
		    prefEditor.commit();
		    classicCounter= preferences.getInt("CLASSICCOUNTER", 1);
	}

	public void onTerminate() {
		 super.onTerminate();
	}
	
	
	/**
	 * Overwrites the current mode's score and level, whatever was stored before; an unknown mode
	 * stores nothing but still commits.
	 */
	public static void putScore(long score,int level){
		if(gamemode==C.CLASSIC){
			prefEditor.putInt("ClassicLevel", level);
			prefEditor.putLong("ClassicScore", score);
		}
		else if(gamemode==C.TIMED){
			prefEditor.putInt("TimedLevel",level);
			prefEditor.putLong("TimedScore",score);
		}
		else if(gamemode==C.CHALLENGE){
			prefEditor.putInt("ChallengeLevel", level);
			prefEditor.putLong("ChallengeScore", score);
		}
		else{
			System.out.println("Invalid Game Mode at PUT SCORE FUNCTION IN PREFERENCE_MANAGER");
		}
		prefEditor.commit();
		
	}
	
	
	
	public static void putHelpStatus(boolean b){
		if(gamemode==C.CLASSIC){
			prefEditor.putBoolean("ClassicHelp", b);
		}
		else if(gamemode==C.TIMED){
			prefEditor.putBoolean("TimedHelp", b);
		}
		else if(gamemode==C.CHALLENGE){
			prefEditor.putBoolean("ChallengeHelp", b);
		}
		else{
			System.out.println("someproblem is in help setting"+b);
		}
		prefEditor.commit();
	}
	
	/**
	 * Help defaults to true for a mode never set, so it shows until putHelpStatus(false) is
	 * called; an unknown mode gives false.
	 */
	public static boolean getHelpStatus(){
	if(gamemode==C.CLASSIC){		
		return preferences.getBoolean("ClassicHelp", true);
	}
	else if(gamemode==C.TIMED){
		return preferences.getBoolean("TimedHelp", true);
	}
	else if(gamemode==C.CHALLENGE){		
		return preferences.getBoolean("ChallengeHelp", true);
	}
	return false;
	}
	
	/**
	 * Returns 0 both when nothing is stored for the mode and when the mode is unknown.
	 */
	public static long getScore(){
		long score=0;
		if(gamemode==C.CLASSIC){
			score=preferences.getLong("ClassicScore", 0);
		}
		else if(gamemode==C.TIMED){
			score=preferences.getLong("TimedScore", 0);
		}
		else if(gamemode==C.CHALLENGE){
			score=preferences.getLong("ChallengeScore", 0);
		}
		else{
			System.out.println("some problem is there");
		}
		return score;
	}
	
	public static int getLevel(){
		int level=0;
		if(gamemode==C.CLASSIC){
			level=preferences.getInt("ClassicLevel", 0);
		}
		else if(gamemode==C.TIMED){
			level=preferences.getInt("TimedLevel", 0);
		}
		else if(gamemode==C.CHALLENGE){
			level=preferences.getInt("ChallengeLevel", 0);
		}
		else{
			System.out.println("someproblem is there");
		}
		return level;
	}
	
	public static void setNo(int i){
		prefEditor.putInt("No", i);
		prefEditor.commit();
	}
	
	public static int getNo(){
	return preferences.getInt("No", 0);
	
	}
	
	/**
	 * Sets the in-memory mode that the per-mode methods branch on and persists it for getGameMode.
	 */
	public static void setGameMode(int mode){
		gamemode=mode;
		prefEditor.putInt("GameMode",mode);
		prefEditor.commit();
		
	}
	
	public static int getGameMode(){
		return preferences.getInt("GameMode", C.CLASSIC);
	}
	
	public static void setFull(){
		prefEditor.putBoolean("FULL",true);
		prefEditor.commit();
	}
	
	public static Boolean isFull(){
		return preferences.getBoolean("FULL", false);
		
	}
	
	public static void disableFull(){
		prefEditor.putBoolean("FULL", false);
		prefEditor.commit();
	}
	
	public static void setMute(boolean t){
		prefEditor.putBoolean("MUTE", t);
		prefEditor.commit();
	}
	
	public static boolean getMute(){
			return preferences.getBoolean("MUTE", false);
	}
	
	public static void setFirst(boolean t){
		prefEditor.putBoolean("First", t);
		prefEditor.commit();
	}
	
	public static boolean getFirst(){
			return preferences.getBoolean("First", true);
	}
	
	public static void setRemove(boolean t){
		prefEditor.putBoolean("REMOVE", t);
		prefEditor.commit();
	}
	
	public static boolean getRemove(){
			return preferences.getBoolean("REMOVE", false);
	}
	
	public static void putad(int adcount){

		prefEditor.putInt("ad", adcount);
		prefEditor.commit();
		
	}
	public static int getad(){
		return preferences.getInt("ad", 0);
	}
	
	
}
