/*
 * Plays the game's audio from shared static state: a looping menu track, a looping gameplay track
 * and a one-shot game-over track as MediaPlayers, plus short effects in a SoundPool, each effect
 * played by its own static method. The constructor must run once before any static call, because
 * it creates the players and the pool and loads every effect ID; until then spool is null. A
 * single static Mute flag, first read from PreferenceManager, gates the start and play calls, and
 * Mute_Task and sound_Task flip it while pausing or resuming the menu track. release frees the
 * players and the pool.
 */
package com.welritia.crusheggs;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.example.libgdxstuffs.PreferenceManager;

public class Music_Manager {
	
	
	private static int soundID[] = new int[12];
    Context mcontext;
    private static SoundPool spool;
    /**
     * Shared mute state read by every play and start method; the constructor overwrites it with
     * the stored preference.
     */
    static Boolean Mute = false;
    public static MediaPlayer Player;
    public static MediaPlayer game_Player;
    public static MediaPlayer game_OverPlayer;
    
    /**
     * Sound IDs returned by SoundPool.load in the constructor; each is passed to spool.play by the
     * matching play_ method.
     */
    static int add_coin;
	static int add_raw;
	static int bomb_blast;
	static int button;
	static int connector;
	static int crash;
	static int game_over;
	static int level_change;
	static int color_bomb;
	static int row;
	static int set_coin;
	static int time_up;
	static int un_match;
	static int flipcolumn;
    
    
    
    Music_Manager(Context context)
    {
    	Mute = PreferenceManager.getMute();
    	Player = new MediaPlayer();
    	// MediaPlayer.create returns an already prepared player, so start can be called directly;
    	// the menu track loops until paused.
    	Player=MediaPlayer.create(context, R.raw.bgstart);
    	Player.setLooping(true);
    	
    	game_Player = new MediaPlayer();
    	game_Player=MediaPlayer.create(context, R.raw.bgplay);
    	game_Player.setLooping(true);
    	
    	game_OverPlayer = new MediaPlayer();
    	game_OverPlayer=MediaPlayer.create(context, R.raw.gameover);
    	// The game-over track plays once instead of looping.
    	game_OverPlayer.setLooping(false);
    	
    	// Up to 10 effects can sound at once; loading is asynchronous, so an effect played before
    	// its load finishes may stay silent.
    	spool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        add_coin = spool.load(context, R.raw.addcoin, 1);
        add_raw = spool.load(context, R.raw.addrow, 1);
        bomb_blast = spool.load(context, R.raw.bombblast, 1);
        button = spool.load(context, R.raw.button, 1);
        connector = spool.load(context, R.raw.connector, 1);
        crash = spool.load(context, R.raw.crash, 1);
        game_over = spool.load(context, R.raw.gameover, 1);
        level_change = spool.load(context, R.raw.levelchange, 1);
        color_bomb = spool.load(context, R.raw.slice9, 1);
        // Loads the same addrow sample as add_raw under a second ID, so play_row and play_addraw
        // sound alike.
        row = spool.load(context, R.raw.addrow, 1);
        set_coin = spool.load(context, R.raw.selfcoin, 1);
        time_up = spool.load(context, R.raw.timeup, 1);
        un_match = spool.load(context, R.raw.unmatch, 1);
        flipcolumn = spool.load(context, R.raw.flipcolumn, 1);
    }
 
	public static void startMediaPlayer() {
		if(!Mute)
		{
			if (Player != null) {
				Player.start();
			}
		}
	}

	public static void stopMediaPlayer() {
		if (Player != null) {
			Player.pause();
		}
	}
	
	/**
	 * index must lie within 0 to 11, the size of soundID, or the array access throws.
	 */
	public static void play_object(int index)
	{
		if(!Mute)
		{
			// Priority 1, loop 0 plays the effect once and rate 1 keeps normal speed; every effect
			// method below uses the same arguments.
			spool.play(soundID[index], 100, 100, 1, 0, 1);
		}
	}
    
	
	public static void play_addcoin()
	{
		if(!Mute)
		{
			spool.play(add_coin, 100, 100, 1, 0, 1);
		}
	}
	
	public static void play_colorbomb()
	{
		if(!Mute)
		{
			spool.play(color_bomb, 100, 100, 1, 0, 1);
		}
	}
	
	public static void play_flipcolumn()
	{
		if(!Mute)
		{
			spool.play(flipcolumn, 100, 100, 1, 0, 1);
		}
	}
	
	public static void play_addraw()
	{
		if(!Mute)
		{
			spool.play(add_raw, 100, 100, 1, 0, 1);
		}
	}
	
	public static void play_bomb_blast()
	{
		if(!Mute)
		{
			spool.play(bomb_blast, 100, 100, 1, 0, 1);
		}
	}
	
	public static void play_button()
	{
		if(!Mute)
		{
			spool.play(button, 100, 100, 1, 0, 1);
		}
	}
	
	public static void play_connector()
	{
		if(!Mute)
		{
			spool.play(connector, 100, 100, 1, 0, 1);
		}
	}
	
	public static void play_crash()
	{
		if(!Mute)
		{
			spool.play(crash, 100, 100, 1, 0, 1);
		}
	}
	
	public static void play_gameover()
	{
		if(!Mute)
		{
			spool.play(game_over, 100, 100, 1, 0, 1);
		}
	}
	
	public static void play_level_change()
	{
		if(!Mute)
		{
			spool.play(level_change, 100, 100, 1, 0, 1);
		}
	}
	
	public static void play_longest_chain()
	{
		if(!Mute)
		{
			// Reuses the color bomb sample, so the longest-chain and color-bomb effects sound the
			// same.
			spool.play(color_bomb, 100, 100, 1, 0, 1);
		}
	}
	
	public static void play_row()
	{
		if(!Mute)
		{
			spool.play(row, 100, 100, 1, 0, 1);
		}
	}
	
	public static void play_set_coin()
	{
		if(!Mute)
		{
			spool.play(set_coin, 100, 100, 1, 0, 1);
		}
	}
	
	public static void play_time_up()
	{
		if(!Mute)
		{
			spool.play(time_up, 100, 100, 1, 0, 1);
		}
	}
	
	public static void play_un_match()
	{
		if(!Mute)
		{
			spool.play(un_match, 100, 100, 1, 0, 1);
		}
	}
    
    
	/**
	 * Pauses only the menu track; game_Player and game_OverPlayer keep playing if they were
	 * started.
	 */
	public static void Mute_Task() {
		Mute = true;
		stopMediaPlayer();
	}

	/**
	 * Clears Mute and then resumes only the menu track through startMediaPlayer.
	 */
	public static void sound_Task() {
		Mute = false;
		startMediaPlayer();
	}
	
	
	/**
	 * Needs the constructor to have run, since game_Player is used here without a null check.
	 */
	public static void game_Start() {
		if(!Mute)
		game_Player.start();
	}
	
	public static void game_stop()
	{
		if(game_Player != null)
		{
			game_Player.pause();
		}
	}
	
	public static void game_OverStart() {
		if(!Mute)
		game_OverPlayer.start();
	}
	
	/**
	 * Pauses only while unmuted; when Mute is true the game-over track is left as it is.
	 */
	public static void game_Overstop()
	{
		if(!Mute)
		game_OverPlayer.pause();
	}
	
	/**
	 * game_Player and game_OverPlayer are set to null after release, so game_stop skips them
	 * afterwards.
	 */
	public static void release()
	{
		System.out.println("Release called");
		if(Player !=null)
		{
			System.out.println("Media player not null");
			Player.release();
		}
			
		if (game_Player != null)
		{
			game_Player.release();
			game_Player = null;
		}
			
		if (game_OverPlayer != null)
		{
			game_OverPlayer.release();
			game_OverPlayer = null;
		}
		
		spool.release(); 	
	}

	
	
	
}
