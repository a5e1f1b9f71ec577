/*
 * Runs a countdown from total seconds using wall-clock time measured from start_time; calculate
 * refreshes the remaining and elapsed fields and sets over once nothing is left.
 */
package com.example.libgdxstuffs;

public class TimeManager 
{
	public double timegone=0.0f;
	public double pauseTime=0;
	public double start_time=System.currentTimeMillis();
	public double current_time;
	public int seconds=0;
	public int mins=0;
	public short m1=0,m2=0,s1=0,s2=0;
	int total=30;
	int rem=0;
	public boolean over=false;
	
	public void calculate()
	{		
		current_time=System.currentTimeMillis();		  
		timegone=current_time-start_time;
		
		// Once over is set the fields stop updating, and addTime cannot restart the count.
		if(!over)
		{
			// Remaining whole seconds, truncated toward zero and never below 0; total 30 with
			// 12500 ms gone gives 17. The m and s fields hold its minute and second digits.
			rem=Math.max(0,(int)(total-timegone/1000));
			m1=(short)((rem/60)/10);
			m2=(short)((rem/60)%10);
			
			s1=(short) ((rem%60)/10);
			s2=(short) ((rem%60)%10);
			
			mins=(int)((timegone/1000)/60);
			seconds=(int)((timegone/1000)%60);
		}
		if(rem<=0)
		{
			over=true;
		}
		
	}
	
	public void pause()
	{
		System.out.println("Time Pause Called");
		calculate();
		pauseTime=current_time;
	}
	
	public void addTime(int sec)
	{
		System.out.println("Time Pause Called");
		total+=sec;
	}
	
	public void LessTime(int sec)
	{
		System.out.println("Time Pause Called");
		total-=sec;
	}

	public void resume()
	{
		current_time=System.currentTimeMillis();
	  System.out.println("Time Resume Called");
	  if(pauseTime!=0)
	  {
			// Moves the start forward by the paused span so that span is not counted: paused at
			// 10000 ms and resumed at 13000 ms, start_time grows by 3000.
			start_time+=(current_time-pauseTime);
			System.out.println(""+pauseTime+" pt" +" st"+start_time);
	  }
	  pauseTime=0;
	}
	TimeManager()
	{
	}
}
