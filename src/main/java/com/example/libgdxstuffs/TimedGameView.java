/*
 * Runs one timed level of an egg-grid game on libGDX inside an Android activity. create sets up
 * the camera, font and textures, then reload reads the saved level and score and sizes the board,
 * the target and the timer. Each render frame draws the background and grid cells by their code in
 * manager.pos, checks for a win or a timeout, adds rows on a timer and posts the time and score to
 * TimedActivity.gameHandler. touchUp passes released touches, in world coordinates, to
 * manager.handleTouch unless touch_lock is set.
 */
package com.example.libgdxstuffs;

import android.os.Message;

import com.welritia.crusheggs.TimedActivity;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class TimedGameView extends AndroidApplication implements
		InputProcessor, ApplicationListener {

	/**
	 * Screen size in pixels, set in create; getWidth and getHeight scale against these, so they
	 * return 0 until create has run.
	 */
	static float w;
	static float h;
	/**
	 * Set when time is paused or the level has ended; it stops tManager.calculate in render and
	 * keeps the end-of-level messages from being sent twice.
	 */
	public static boolean over=false;
	/**
	 * When true, touchUp ignores input; set as a level ends and cleared by reload.
	 */
	public static boolean touch_lock=false;
	/**
	 * isdeg turns the scale pulse in drawScreen on, and isrotate tells whether deg is growing
	 * (true) or shrinking.
	 */
	public static Boolean isrotate =false;
	public static Boolean isdeg =false;
	
	/**
	 * Scale applied to cells coded 400 to 404 while the pulse runs.
	 */
	public static float deg=0.2f;
	
	private SpriteBatch batch;
	private OrthographicCamera camera;
	Random rand;
	String time_text;
	TextureManager tm;
	BitmapFont font;
	TextWrapper target_text;
	
	float y;
	int new_time=0;
	int old_time=0;
	int speed_to_move=60;
	
	Vector3 touchPos=new Vector3();
	
	public TimedArrayManager manager;
	boolean first_touch=true;
	float x[]=new float[5];
	
	int counter=0;
	int HintCounter=0;
	public static TimeManager tManager;
	int level=1;
	/**
	 * Seconds between automatically added rows.
	 */
	int no_of_second=3;
	
	public long tmp;
	public long score=0;
	public long tmp_flybird = 0;
	int spareCounter = 0;
	boolean show_help= true;
	/**
	 * Frames counted after a win or timeout; the activity is messaged once it passes 30.
	 */
	int animation=0;

	/**
	 * One-shot: on the third render frame this sends message 10 and, when the saved level is 0,
	 * pauses the timer.
	 */
	int tempCnt=0;
	boolean tempBool = true;
	@Override
	public void create() {
		rand=new Random();
		w = Gdx.graphics.getWidth();
		h = Gdx.graphics.getHeight();
		// Needs w, set just above; for w = 1196 each entry is 1196 - 470 = 726.
		x[0]=x[1]=x[2]=x[3]=x[4]=w-getWidth(470);
		y=h-getHeight(60);
		System.out.println("Width="+w+"Height="+h);
		// create the camera and the SpriteBatch
		camera = new OrthographicCamera(w, h);
		camera.setToOrtho(false, w, h);
        font=new BitmapFont(Gdx.files.internal("data/font1.fnt"),Gdx.files.internal("data/font1_0.png"), false);
		
		tm = new TextureManager(w, h);
		tm.create_sprite();
		
		// Must follow the reads of w and h, since manager.Calculate uses them.
		reload();
		batch = new SpriteBatch();
		Gdx.input.setInputProcessor(this);
	
	}
	
	/**
	 * tManager is static and only set in reload, hence the null check.
	 */
	public void pause_time()
	{
		if(tManager!=null){
			tManager.pause();
			over=true;		
		}
	}
	public void resume_time()
	{
		if(tManager!=null)
		{
			over=false;
			tManager.resume();
		
		}
	}
	public void reload()
	{
		// The level played is one past the saved one. For saved level 4, level is 5, TargetEggs
		// grows by 40 and tManager.total is 34. Levels up to 50 use 3 egg kinds, up to 100 use 4,
		// and above that 5.
		level=PreferenceManager.getLevel()+1;
		score = PreferenceManager.getScore();
		over=false;
		tManager=new TimeManager();
		manager=new TimedArrayManager();
		touch_lock = false;
		if(level<=50)
		{
			manager.no_of_eggs=3;
			manager.TargetEggs=manager.TargetEggs+(level-1)*10;
			tManager.total=(level-1)+30;
		}else if(level<=100)
		{
			manager.no_of_eggs=4;
			manager.TargetEggs=manager.TargetEggs+(level-1)*10;
			tManager.total=(level-1)+30;
		}else{
			manager.no_of_eggs=5;
			manager.TargetEggs=manager.TargetEggs+(level-1)*10;
			tManager.total=(level-1)+30;
		}
		// Restarting the row clock means the first added row comes no_of_second seconds into the
		// level.
		new_time=0;
		old_time=0;
		
		manager.Calculate((int)w, (int)h);
		// tell the activity the current level number
		Message msg=new Message();
		msg.what=4;
		msg.obj=level;
		TimedActivity.gameHandler.sendMessage(msg);
		// Seeding totalScore with the saved score carries the score across levels.
		manager.totalScore = score;
		System.out.println("Level no:"+level);
	}
	
	
	@Override
	public void dispose() {
		batch.dispose();
		tm.texture.dispose();
		font.dispose();
	}
	
	@Override
	public void render() {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// activate the SpriteBach's coordinate system
		batch.begin();
		tm.sprite.draw(batch);
		
		drawScreen();
		
		// Win: the level is held for more than 30 frames, then time is paused and messages 1, 2
		// and 3 are sent once, since over is set in the same step.
		if(gameup())
		{
			animation++;
			touch_lock=true;
			if(!over&&animation>30){
				animation=0;
				over=true;	
				tManager.pause();	
				Message msg=new Message();
				msg.what=1;
				msg.obj=time_text;
				TimedActivity.gameHandler.sendMessage(msg);
				Message msg1=new Message();
				msg1.what=2;
				msg1.obj=manager.totalScore;
				TimedActivity.gameHandler.sendMessage(msg1);
				Message msg2=new Message();
				msg2.what=3;
				TimedActivity.gameHandler.sendMessage(msg2);
			}
		}else{
			// Loss: the timer or the manager has ended the game; after more than 30 frames message
			// 6 is sent and pause_time sets over, which stops this branch.
			if(!over&&(tManager.over||manager.gameOver)){
				touch_lock=true;
				animation++;
				if(animation>30){
					animation=0;
					Message msg=new Message();
					msg.what=6;
					TimedActivity.gameHandler.sendMessage(msg);	
					pause_time();
				}
			}
		}

		if(!over)
		tManager.calculate();
		// Whole seconds elapsed. With old_time 6 and pauseTime 0 a row is added at second 9, or at
		// once when the manager reports only one row.
		new_time=(int) (tManager.timegone/1000.0);
		if(new_time>=old_time+no_of_second+tManager.pauseTime||manager.isOnly1Raw()){
			manager.add_newraw();
			old_time=new_time;	
		}
		// Keeps the seconds digit from showing a negative value.
		if(tManager.s2<=0){
			tManager.s2=0;
		}
		 // Built as m1 m2 : s1 s2 from the timer's digit fields.
		 time_text = ""+tManager.m1+tManager.m2+":"+tManager.s1+tManager.s2;

		// push time, remaining eggs and score to the activity every 20 frames
		if(++counter==20){
			counter=0;
			Message msg=new Message();
			msg.what=1;
			msg.obj=time_text;
			msg.arg1=manager.TargetEggs;
			TimedActivity.gameHandler.sendMessage(msg);	
			Message msg1=new Message();
			msg1.what=2;
			msg1.obj=manager.totalScore;
			TimedActivity.gameHandler.sendMessage(msg1);
		}
		
		
		manager.adjustscreen();
		
		if(tempCnt==2 && tempBool){
			if(PreferenceManager.getLevel()==0)
			{
				pause_time();
			}
			tempBool = false;
			Message msg=new Message();
			msg.what=10;
			TimedActivity.gameHandler.sendMessage(msg);
		}
		 if(tempBool){
			tempCnt++;
		}
		// Pairs with batch.begin at the top of the frame; every draw call above must come before
		// it.
		batch.end();

	}
	
	/**
	 * True once TargetEggs drops to zero or below.
	 */
	private boolean gameup() {
		boolean up=true;
		if(manager.TargetEggs>0)
			up=false;
		return up;	
	}

	
	
	
	
	private void drawScreen() {
		// pulse the scale of freshly placed eggs
		if(isdeg)
		{
			if(isrotate)
			{
				deg+=0.1;
				if(deg>=0.8){
					isrotate=false;
					isdeg=false;
					deg=1.0f;}
			}else{
				deg-=0.1;
				if(deg<=0.5)
				{
					isrotate=true;
				}
			}	
		}
		
		// Rows are drawn from the last index down to 0. Cell codes: 0–4 egg, 400–404 pulsing egg,
		// 5, 6, 7 and 8 single sprites, 10–14 power egg, 100–104 crush animation, 105 bomb
		// animation, 107 row discharge, 108 column discharge.
		for(int i=(C.RAWS-1);i>=0;i--)
		{
			for(int j=(C.COLUMNS-1);j>=0;j--)
			{
				if(manager.pos[i][j]>=0 && manager.pos[i][j]<=4)
				{
					TextureManager.egg_sprite[manager.pos[i][j]].setPosition(manager.x[j], manager.y[i]);
					TextureManager.egg_sprite[manager.pos[i][j]].setSize(C.EGGWIDTH, C.EGGHEIGHT);
					TextureManager.egg_sprite[manager.pos[i][j]].setScale(1.0f);
					TextureManager.egg_sprite[manager.pos[i][j]].draw(batch);
				}
				else if(manager.pos[i][j]>=400&& manager.pos[i][j]<=404)
				{
					TextureManager.egg_sprite[manager.pos[i][j]-400].setPosition(manager.x[j], manager.y[i]);
					TextureManager.egg_sprite[manager.pos[i][j]-400].setScale(deg);
					TextureManager.egg_sprite[manager.pos[i][j]-400].draw(batch);
					if(!isdeg)
					{
						// Once the pulse is over, the cell goes back to its plain egg code.
						manager.pos[i][j]=manager.pos[i][j]-400;
					}
				}
				else if(manager.pos[i][j]==5)
				{
					// Clearing the delay counter here gives drawBombAnimation a fresh start when
					// the cell changes to 105.
					manager.Animation_delay_Counter[i][j]=0;
					TextureManager.bomb_sprite.setPosition(manager.x[j], manager.y[i]);
					TextureManager.bomb_sprite.draw(batch);
				}
				else if(manager.pos[i][j]==6)
				{
					TextureManager.HVConnector_sprite.setPosition(manager.x[j], manager.y[i]);
					TextureManager.HVConnector_sprite.draw(batch);
				}
				else if(manager.pos[i][j]==7)
				{
					TextureManager.HCrusher_sprite.setPosition(manager.x[j], manager.y[i]);
					TextureManager.HCrusher_sprite.draw(batch);
				}
				else if(manager.pos[i][j]==107)
				{
					drawRawDischargeAnimation(i, j);			
				}
				else if(manager.pos[i][j]==8)
				{
					TextureManager.VCrusher_sprite.setPosition(manager.x[j], manager.y[i]);
					TextureManager.VCrusher_sprite.draw(batch);
				}
				else if(manager.pos[i][j]==108)
				{
					drawColumnDischargeAnimation(i,j);			
				}
				else if(manager.pos[i][j]>=10 && manager.pos[i][j]<=14)
				{
					// Resets the frame counter so a later crush animation starts at frame 0.
					manager.Animation_Counter[i][j]=0;
					TextureManager.egg_power_sprite[manager.pos[i][j]-10].setPosition(manager.x[j], manager.y[i]);
					TextureManager.egg_power_sprite[manager.pos[i][j]-10].draw(batch);
				}
				else if(manager.pos[i][j]>=100 && manager.pos[i][j]<=104)
				{
					drawAnimation(i,j);
				}
				else if(manager.pos[i][j]==105)
				{
					drawBombAnimation(i, j);
				}
				
				
			}
			
		}	
	}
	
	/**
	 * Each call counts a frame; the animation frame advances every third call, so frames 0 to 9
	 * take about 30 render frames.
	 */
	private void drawAnimation(int i,int j)
	{
		manager.Animation_delay_Counter[i][j]++;
		if(manager.pos[i][j]==100)
		{
			TextureManager.animation_pink[manager.Animation_Counter[i][j]].setPosition(manager.x[j]-TextureManager.texWidth/2, manager.y[i]-TextureManager.texHeight/2);
			TextureManager.animation_pink[manager.Animation_Counter[i][j]].draw(batch);
		}
		else if(manager.pos[i][j]==101)
		{
			TextureManager.animation_green[manager.Animation_Counter[i][j]].setPosition(manager.x[j]-TextureManager.texWidth/2, manager.y[i]-TextureManager.texHeight/2);
			TextureManager.animation_green[manager.Animation_Counter[i][j]].draw(batch);
		}
		else if(manager.pos[i][j]==102)
		{
			TextureManager.animation_blue[manager.Animation_Counter[i][j]].setPosition(manager.x[j]-TextureManager.texWidth/2, manager.y[i]-TextureManager.texHeight/2);
			TextureManager.animation_blue[manager.Animation_Counter[i][j]].draw(batch);
		}
		else if(manager.pos[i][j]==103)
		{
			TextureManager.animation_yellow[manager.Animation_Counter[i][j]].setPosition(manager.x[j]-TextureManager.texWidth/2, manager.y[i]-TextureManager.texHeight/2);
			TextureManager.animation_yellow[manager.Animation_Counter[i][j]].draw(batch);
		}
		else if(manager.pos[i][j]==104)
		{
			TextureManager.animation_rani[manager.Animation_Counter[i][j]].setPosition(manager.x[j]-TextureManager.texWidth/2, manager.y[i]-TextureManager.texHeight/2);
			TextureManager.animation_rani[manager.Animation_Counter[i][j]].draw(batch);
		}
			if(manager.Animation_delay_Counter[i][j] > 2){
			manager.Animation_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j]=0;
		}
		
		if(manager.Animation_Counter[i][j]<10)
		{
			return;
		}
		// animation finished: shift the column down and fill the top cell
		for(int temp=i;temp<(C.RAWS-1);temp++)
		{
			if(manager.pos[temp+1][j] >= 100 && manager.pos[temp+1][j] <= 105)
			{
				System.out.println("else call");
				if(temp<=(C.RAWS-3)){
					manager.pos[temp][j]=manager.pos[temp+2][j];
					manager.Animation_Counter[temp+2][j]=11;
				}
				continue;
			}
			manager.pos[temp][j]=manager.pos[temp+1][j];
		}


		manager.newCube(C.RAWS-1, j);
		if(manager.Animation_Counter[i][j]>=11)
		{
			manager.Animation_Counter[i][j]=0;
		}
	}
	/**
	 * Bomb frames advance every fourth call; at frame 18 the cell becomes code 100 with counter
	 * 10, so the next drawAnimation call goes straight to the column shift.
	 */
	void drawBombAnimation(int i,int j)
	{
		TextureManager.bomb_animation_sprite[manager.Ba_Counter[i][j]].setPosition(manager.x[j]-TextureManager.bomb_animation_sprite[manager.Ba_Counter[i][j]].getWidth()/2, manager.y[i]-TextureManager.bomb_animation_sprite[manager.Ba_Counter[i][j]].getHeight()/2);
		TextureManager.bomb_animation_sprite[manager.Ba_Counter[i][j]].draw(batch);
		manager.Animation_delay_Counter[i][j]++;
		if(manager.Animation_delay_Counter[i][j] > 3){
			manager.Ba_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j]=0;
		}
		if(manager.Ba_Counter[i][j] == 18)
		{
			manager.Ba_Counter[i][j]=0;
			manager.pos[i][j]=100;
			manager.Animation_Counter[i][j]=10;
		}
	}
	
	/**
	 * A speed of 0 or less defaults to 50 pixels per frame. The two sprites move apart, and either
	 * one reaching the grid edge ends it; manager.y[C.RAWS] is the top bound.
	 */
	private void drawColumnDischargeAnimation(int i,int j)
	{
		if(manager.speed[i][j]<=0){
			manager.speed[i][j]=50;
		}
		TextureManager.down_thunder.translateY(-manager.speed[i][j]);
		TextureManager.up_thunder.translateY(manager.speed[i][j]);
		TextureManager.down_thunder.draw(batch);
		TextureManager.up_thunder.draw(batch);
		if(TextureManager.down_thunder.getY()<=0 || TextureManager.up_thunder.getY()>manager.y[C.RAWS])
		{
			manager.pos[i][j]=100;
			manager.Animation_Counter[i][j]=10;
		}
	}
	/**
	 * Like the column case, with a default of 70, but both sprites must pass the edges (x of 0 or
	 * less and manager.x[C.COLUMNS]).
	 */
	private void drawRawDischargeAnimation(int i,int j)
	{
		if(manager.speed[i][j]<=0){
			manager.speed[i][j]=70;	
		}
		TextureManager.left_thunder.translateX(-manager.speed[i][j]);
		TextureManager.right_thunder.translateX(manager.speed[i][j]);
		TextureManager.left_thunder.draw(batch);
		TextureManager.right_thunder.draw(batch);
		if(TextureManager.left_thunder.getX()<=0 && TextureManager.right_thunder.getX()>=manager.x[C.COLUMNS])
		{
			manager.pos[i][j]=100;
			manager.Animation_Counter[i][j]=10;
		}
		
	}
	@Override
	public void resize(int width, int height) {
	}
	
	@Override
	public void pause() {
	}
	
	/**
	 * Redraws only the background once on resume.
	 */
	@Override
	public void resume() {
		batch.begin();
		tm.sprite.draw(batch);
		batch.end();
	}
	
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}
	
	@Override
	public boolean keyUp(int keycode) {
		return false;
	}
	
	@Override
	public boolean keyTyped(char character) {
		return false;
	}
	
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}
	
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// Reads the pointer from Gdx.input instead of the parameters. unproject turns screen
		// pixels (y down) into camera coordinates (y up, from setToOrtho(false, ...)), which is
		// what handleTouch gets.
		if(!touch_lock){
		HintCounter=0;
		
		touchPos.set(Gdx.input.getX(), Gdx.input.getY(),0);
		camera.unproject(touchPos);
		manager.handleTouch(touchPos.x, touchPos.y);
		}
		return false;
	}
	
	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}
	
	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}
	
	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
	// scales a height given for a 720 pixel high layout to the screen
	public static int getHeight(float height)
	{
		return (int) ((h * height) / 720);
	}
	
	// scales a width given for a 1196 pixel wide layout to the screen
	public static int getWidth(float size) {
	return (int) ((w * size) / 1196);
	}
	

}
