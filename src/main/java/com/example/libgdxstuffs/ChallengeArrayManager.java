/*
 * Holds a challenge-mode egg grid and applies touches to it: pos stores a code per cell, while x
 * and y hold the pixel edges of columns and rows. Calculate must run first, because it creates the
 * random generator, clears the counters, computes the edges and fills the grid. handleTouch maps a
 * touch to a cell and sends plain eggs to destroy, codes 20 to 22 to Three_power and other codes
 * to handle_power. The power effects call one another and add 100 to a cell so it can be animated,
 * or 400 after a failed touch. Points build up in totalScore and total_crushed, and newCube,
 * introduce and HintAnimation are left for other classes to call.
 */
package com.example.libgdxstuffs;

import android.os.Message;

import com.welritia.crusheggs.ChallengeActivity;
import com.welritia.crusheggs.Music_Manager;

import java.util.Random;

public class ChallengeArrayManager
{
	
	
	/**
	 * no_of_eggs bounds the regular egg codes, so with 3 only codes 0 to 2 are dealt.
	 */
	int no_of_eggs=3, pre_color=C.NIL;
	//Dimensions
	int w;
	int h;
	

	//to apply touch
	int[][] pos = new int[30][30];
	/**
	 * x[k] is the left edge of column k and y[k] the bottom edge of row k, so x[C.COLUMNS] and
	 * y[C.RAWS] close the grid.
	 */
	int x[] = new int[30];
	int y[] = new int[30];
	/**
	 * setRaws, setPositions and destroyAllOfSameColor loop with these fields rather than with
	 * locals.
	 */
	int i ,j;
	
	
	/**
	 * total_crushed counts crushed eggs; a failed group in destroy lowers it by 2, floored at
	 * zero.
	 */
	int TargetEggs=900, total_crushed=0;
	int eggSize;
	
	//Animations
	int[][] Animation_Counter = new int[30][30];
	int[][] Animation_delay_Counter = new int[30][30];
	int[][] Ba_Counter = new int[30][30];
	int[][] Ele_Counter = new int[30][30];
	int[][] speed = new int[30][30];
	/**
	 * destroy sets this when its last group had fewer than three cells, and the two destroyers
	 * read it to still credit the neighbour they force out.
	 */
	boolean minus_two_flag=false;
	long totalScore=0;
	
	//for coin
	boolean[] coin_introduced = new boolean[5];
	boolean[] coin_reached = new boolean[5];
	boolean[] coin_passed = new boolean[5];
	
	//random number
	Random rand;
	
	public ChallengeArrayManager()
	{
		
		totalScore=0;
		coin_introduced = new boolean[5];
		coin_reached = new boolean[5];
		coin_passed = new boolean[5];
	}
	
	public void Calculate( int width, int height)
	{
		w=width;
		h=height;
		rand=new Random();
		// intializeArrays zeroes x and y, so it has to run before setRaws fills them.
		intializeArrays();
		setRaws(); 
	}
	
	private void setRaws()
	{
		for(int i=0;i<=C.COLUMNS;i++)
			x[i]=TextureManager.leftMargin+TextureManager.texWidth*i;
		for(int i=0;i<=C.RAWS;i++)
			y[i]=TextureManager.bottomMargin+TextureManager.texHeight*i-C.getHeight(7f);

		// The grid is first blanked with C.NIL, and setPositions then overwrites every cell.
		for(this.i=0;this.i<C.RAWS;this.i++)
			for(j=0;j<C.COLUMNS;j++)
			pos[this.i][j]=C.NIL;
		setPositions();
	}
	
	
	private void setPositions()
	{
		int temp=0;
		for(int i=0;i<=C.RAWS;i++)
			for(j=0;j<=C.COLUMNS;j++)
			{
				 // Each cell first gets a regular egg code in 0..no_of_eggs-1, and the power roll
				 // below may replace it.
				 temp=rand.nextInt(no_of_eggs);
				pos[i][j]=temp;
				
				//setting power
				temp = rand.nextInt(C.POWERRATIO - 20);
				switch (temp) {
				case 5:
					Ba_Counter[i][j] = 00;
					pos[i][j] = 05;
					break;
				case 6:
					pos[i][j] = 06;
					break;
				case 7:
					pos[i][j] = 07;
					break;
				case 8:
					pos[i][j] = 8;
					break;
				case 10:

					// With no_of_eggs at 3 the test is temp < 13, so only 10, 11 and 12 are
					// placed, while rolls of 13 and 14 leave the egg.
					if(temp < no_of_eggs + 10 )
						pos[i][j] = 10;
					break;
				case 11:
					if(temp < no_of_eggs + 10 )
						pos[i][j] = 11;
					
					break;
				case 12:
					if(temp < no_of_eggs + 10 )
						pos[i][j] = 12;
					break;
				case 13:
					if(temp < no_of_eggs + 10 )
						pos[i][j] = 13;
					break;
				case 14:
					if(temp < no_of_eggs + 10 )
						pos[i][j] = 14;
					break;
				case 20:
					pos[i][j] = 20;
					break;
				case 21:
					pos[i][j] = 21;
					break;
				case 22:
					pos[i][j] = 22;
					break;
				default:break;
			
			}

			}
		
	}
	
	private void intializeArrays()
	{
		for(int i=0;i<30;i++)
			for(int j=0;j<30;j++)
				{
				x[i]=0;
				y[j]=0;
				Animation_Counter[i][j]=0;
				Animation_delay_Counter[i][j]= 0;
				Ele_Counter[i][j]= 0;
				Ba_Counter[i][j]= 0;
				speed[i][j] = 0;
				}
		for(int i=0;i<5;i++)
			{
			coin_introduced[i]=false;
			coin_reached[i]=false;
			coin_passed[i]=false;
			}
		total_crushed=0;
				
		
	}
	
	
	
	//Touch
	int findTouchedRaw(float Y)
	{
		int i;
		for(i=0;i<C.RAWS;i++)
		{
			// Both bounds are strict, so a touch exactly on an edge such as y[2] matches no row
			// and gives -1.
			if(Y>y[i] && Y< y[i+1])
				return i;
		}
		return -1;
	}
	int findTouchedColumn(float X)
	{
		int i;
		for(i=0;i<=C.COLUMNS;i++)
		{
			if(X>x[i] && X< x[i+1])
				return i;
		}
		return -1;
	}
	public void handleTouch(float touchX2, float touchY2)
	{
		int colomn_touch=-1;  	//column touch
		int raw_touch=-1;		//raw touch
			// Touches outside the grid's pixel box keep both indices at -1 and fall through the
			// next test.
			if(touchX2 >= x[0] && touchX2 <= x[C.COLUMNS]  && touchY2 >= y[0] && touchY2 <= y[C.RAWS])
			 {
			 raw_touch = findTouchedRaw(touchY2);               
			 colomn_touch = findTouchedColumn(touchX2);
			 }
			// Plain eggs start a group crush as a touch; every other code goes to handle_power,
			// which does nothing for codes it has no case for, such as cells already animating at
			// 100 or more.
			if((colomn_touch >=0 && colomn_touch < C.COLUMNS) && (raw_touch >= 0 && raw_touch < C.RAWS))
			{
				if(pos[raw_touch][colomn_touch] >= 0 && pos[raw_touch][colomn_touch]<=4)
				destroy(raw_touch, colomn_touch,true);
				else 
				if(pos[raw_touch][colomn_touch] >= 20 && pos[raw_touch][colomn_touch]<=22)
					Three_power(raw_touch, colomn_touch);
				else
					handle_power(raw_touch,colomn_touch);
				
			}
	}
	
	/**
	 * Code 20 only posts a message and leaves its cell, while 21 and 22 reset their counters, play
	 * a sound and change the timer through ChallengeGameView.tManager.
	 */
	private void Three_power(int i, int j)
	{
		switch(pos[i][j])
		{
		case 20: 
			Message msg=new Message();
			// The activity's handler receives what = 6 on its own thread.
			msg.what=6;
			ChallengeActivity.gameHandler.sendMessage(msg);
			break;
		case 21:
			Animation_delay_Counter[i][j] = 0;
			Ba_Counter[i][j] = 0;
			Music_Manager.play_bomb_blast();
			ITSELF_Discharge( i, j);
			// Code 21 ends at 32 and takes 5 off the timer; 22 ends at 33 and adds 5.
			pos[i][j]=32;
			ChallengeGameView.tManager.LessTime(5);
			break;
		case 22:
			Animation_delay_Counter[i][j] = 0;
			Ba_Counter[i][j] = 0;
			Music_Manager.play_row();
			ITSELF_Discharge( i, j);
			pos[i][j]=33;
			ChallengeGameView.tManager.addTime(5);
			break;
		}
		
	}

	private void ITSELF_Discharge(int rt, int ct)
	{
		Animation_Counter[rt][ct]= 0;
		pos[rt][ct] += 100;    // for animation
	}

	
	void introduce(int c)
	{
		// The coin goes in the top row, in a column drawn from 0 to C.COLUMNS-2, and the draw is
		// retried until that cell holds a code below 4.
		int tp = rand.nextInt(C.COLUMNS-1);
		while(pos[C.RAWS-1][tp]>=4)
		{
			tp= rand.nextInt(C.COLUMNS-1);					//column no of coin
		}
		// c values 0 to 4 give codes 15 to 19; any other c leaves the cell as it is.
		switch(c)
		{
		case 0:pos[C.RAWS-1][tp]=15;
		break;
		case 1:pos[C.RAWS-1][tp]=16;
		break;
		case 2:pos[C.RAWS-1][tp]=17;
		break;
		case 3:pos[C.RAWS-1][tp]=18;
		break;
		case 4:pos[C.RAWS-1][tp]=19;
		break;
		}
		
	}
	
	private void Discharge_COLUMN(int rt,int ct)
	{
		speed[rt][ct] = 0;
		System.out.println("Discharge column called");
		TextureManager.down_thunder.setPosition(x[ct], y[rt]);
		TextureManager.up_thunder.setPosition(x[ct], y[rt]);
		//diff between top and bottom is need to be more
		int top_diff = (y[C.RAWS-1]-y[rt]);
		int bottom_diff =y[rt];
		if(top_diff >bottom_diff)
			speed[rt][ct] = top_diff/20;
		else
		speed[rt][ct] =bottom_diff/20 ;
		
		// Marking the source as 108 before the sweep means handle_power finds no case for it and
		// does not fire it again.
		pos[rt][ct] = 108;
		
		EleColumn_Generate(rt, ct);
	}
	
	private void Discharge_RAW(int rt,int ct)
	{
		
		System.out.println("Discharge raw called");
		
		speed[rt][ct] = 0;
		TextureManager.left_thunder.setPosition(x[ct], y[rt]);
		TextureManager.right_thunder.setPosition(x[ct], y[rt]);
		//diff between left and right is need to be more
		int left_diff = (x[ct]);
		// The speed is the longer of the distances to the left edge and to the last column,
		// divided by 20.
		int right_diff =x[C.COLUMNS-1]-x[ct];
		if(left_diff >right_diff)
			speed[rt][ct] = left_diff/20;
		else
		speed[rt][ct] =right_diff/20 ;
		// 107 marks the row discharge, for the same reason 108 does for the column.
		pos[rt][ct] = 107;
		System.out.println("Discharge raw called 1");
		EleRaw_Generate(rt,ct);
	}
	
	public void EleColumn_Generate (int i,int j)
	{
			
		int temp;
		
			
			// Only j matters here: every row of the column is crushed for 50 points or has its
			// power fired.
			for(temp=0;temp< C.RAWS;temp++)
			{
				if(pos[temp][j]>=0 && pos[temp][j]<=4)
				{
					totalScore+=50;
					total_crushed++;
					pos[temp][j] += 100;
					Animation_Counter[temp][j]=0;
				}
				else 
					handle_power(temp,j);		
			}
	}
	
	public void EleRaw_Generate(int i, int j)

	{
		
		
		int temp;
		
		
		// Every column of row i is crushed for 50 points or has its power fired.
		for(temp=0;temp<C.COLUMNS;temp++)
		{
			if(pos[i][temp]>=0 && pos[i][temp]<=4)
			{
				totalScore+=50;
				total_crushed++;
				pos[i][temp]+=100;
				Animation_Counter[i][temp]=0;
			}
			else {  System.out.println("Discharge raw called 2"+i+"  "+temp+"power no="+pos[i][temp]);handle_power(i,temp);}
		}	
		
	}
public void HorizontalDestroyer(int i,int j)
{
	// The centre is set to 100 first, so a chain that leads back here meets no power case.
	pos[i][j] = 100;
	System.out.println("Horizontal Destroyer called");
	if(i!=0)
	{
		if(pos[i-1][j]>=0 && pos[i-1][j]<=4)
		{
			destroy(i-1,j,false);
			// Even when the neighbour's group was too small, it still earns one crush and 25
			// points, and the step below marks it.
			if(minus_two_flag == true)
			if(pos[i-1][j]>=0 && pos[i-1][j]<=4)
			{
				total_crushed += 1;		
				totalScore+=25;
			}
			// This skip keeps a neighbour that destroy already marked from being raised past 104.
			if(!(pos[i-1][j] >= 100 && pos[i-1][j] <= 104))
				pos[i-1][j] += 100;             //add 100 for animation

		}
		else
		handle_power(i-1,j);
	}
	if(i!=C.RAWS-1)
	{
		if(pos[i+1][j]>=0 && pos[i+1][j]<=4)
		{
			destroy(i+1,j,false);
			if(minus_two_flag == true)
			if(pos[i+1][j]>=0 && pos[i+1][j]<=4)
			{
				total_crushed += 1;		
				totalScore+=25;
			}
			if(!(pos[i+1][j] >= 100 && pos[i+1][j] <= 104))
				pos[i+1][j] += 100;                //add 100 for animation
		}
		
		else 
			handle_power(i+1,j);
	}
		
}
public void VerticalDestroyer(int i,int j)
{
	System.out.println("Vertical Destroyer called");
	
	pos[i][j]=100;
	if(j!=0)
	{
		if(pos[i][j-1]>=0 && pos[i][j-1]<=4)
		{
			destroy(i,j-1,false);
			if(minus_two_flag == true)
			if(pos[i][j-1]>=0 && pos[i][j-1]<=4)
			{
				total_crushed += 1;		
				totalScore+=25;
			}
			if(!(pos[i][j-1] >= 100 && pos[i][j-1] <= 104))
			pos[i][j-1] += 100;             //added 100 for animation
			
		}
		else
		handle_power(i, j-1);
	}
	if(j!=C.COLUMNS-1)
	{
		if(pos[i][j+1]>=0 && pos[i][j+1]<=4)
		{
			destroy(i,j+1,false);
			if(minus_two_flag == true)
			if(pos[i][j+1]>=0 && pos[i][j+1]<=4)
			{
				total_crushed += 1;		
				totalScore+=25;
			}
			if(!(pos[i][j+1] >= 100 && pos[i][j+1] <= 104))
				pos[i][j+1] += 100;               //added 100 for animation
		}
			
		else 
			handle_power(i, j+1);
	
	}
}

private void handle_power(int i,int j)
{
	// Codes 10 to 14 fall through into default after the colour sweep, and codes with no case do
	// nothing.
	switch(pos[i][j])
	{
	case 5: 	Music_Manager.play_bomb_blast();
				Ba_Counter[i][j] = 0;
				BombBlast(i,j);
				break;
	case 6:   Music_Manager.play_connector();
				if(rand.nextInt(2)==1)
				HorizontalDestroyer(i,j);
				else
				VerticalDestroyer(i,j);
				break;
	case 7:	Music_Manager.play_row();
				speed[i][j] = 0;
				Discharge_RAW(i,j);
				break;
	case 8:	Music_Manager.play_row();
				speed[i][j] = 0;
				Discharge_COLUMN(i,j);
				break;
	case 10: case 11: case 12: case 13: case 14: 
			Music_Manager.play_colorbomb();
			destroyAllOfSameColor(i,j);
				
	default:break;
	}
}
private void destroyAllOfSameColor(int r,int c)
{
	// A colour bomb is its colour plus 10, so 12 becomes 2, and every 2 on the board, the bomb
	// cell included, is then crushed.
	pos[r][c] -= 10;
	int x=pos[r][c];
	// This cancels the count the bomb's own cell gets in the sweep.
	total_crushed--;
	for(int i=0;i<C.RAWS;i++)
		for(j=0;j<C.COLUMNS;j++)
		{
			// The animation counter is reset on every cell, not only on the matched ones.
			Animation_Counter[i][j] = 0;       //added for animation
			if(pos[i][j] == x)
			{
				total_crushed ++ ;
				pos[i][j] += 100;            // for making animation
				totalScore+=50;
			}
		}
			
}
private void destroy(int r,int c,boolean istouch)
{
	
		int current; //indicates which color needs to be crashed
		current=pos[r][c];
		Stack STACK;
		STACK=new Stack(); //stack for saving values
		// Flood fill: the touched cell and its equal neighbours are pushed, then each entry pushes
		// its own equal neighbours.
		STACK.push(r, c);
		int stack_counter,stack_raw,stack_column;
		if(r>0)
		if(current==pos[r-1][c])					//checking with element on the top
			STACK.push( (r-1) , c);
		if(r < C.RAWS-1)											//bottom
			if(current==pos[r+1][c])				//checking with element on the below
				STACK.push((r+1) , c);
		if(c >0)									//left
			if(current==pos[r][c-1])			//checking with element on the left
				STACK.push(r , (c-1));
		if(c< C.COLUMNS-1)											//right
			if(current==pos[r][c+1])			//checking with element on the right
				STACK.push(  r , (c+1));

		// STACK.top is read on each pass, so entries pushed inside the loop are visited too.
		for(stack_counter=0;stack_counter <=STACK.top;stack_counter++)
		{
			stack_raw=STACK.x[stack_counter];
			stack_column=STACK.y[stack_counter];
				
			if(stack_raw!=0)
				if(pos[stack_raw][stack_column]==pos[stack_raw -1][stack_column])
					STACK.push((stack_raw -1) , stack_column);
			if(stack_raw != C.RAWS-1)
				if(pos[stack_raw][stack_column]==pos[stack_raw+1][stack_column])
					STACK.push((stack_raw +1) , stack_column);
			if(stack_column != C.COLUMNS-1)
				if(pos[stack_raw][stack_column]==pos[stack_raw ][stack_column+1])
					STACK.push(stack_raw , (stack_column +1));
			if(stack_column != 0)
				if(pos[stack_raw][stack_column]==pos[stack_raw ][stack_column-1])
					STACK.push(stack_raw ,( stack_column -1));
		}
		//STACK ready with all elements
		
		if(STACK.top >= 2)
		{
			// This branch needs top of at least 2, that is three or more cells; a top of 10, or
			// eleven entries, plays the longer sound.
			if(STACK.top >=10)
			{
				Music_Manager.play_longest_chain();
			}else
			Music_Manager.play_crash();
			minus_two_flag = false;
			// top is the last index, so top + 1 is the number of cells in the group.
			total_crushed += STACK.top + 1 ; 
			for(stack_counter =0 ; stack_counter<= STACK.top ; stack_counter++)  
			{
				Animation_Counter[STACK.x[stack_counter]][STACK.y[stack_counter]]= 0; //for making animation counter 0 for each index to be destroy for animation
				Animation_delay_Counter[STACK.x[stack_counter]][STACK.y[stack_counter]]= 0;    
				// Only plain eggs score and get the 100 offset.
				if((pos[STACK.x[stack_counter]][STACK.y[stack_counter]])<=4 && (pos[STACK.x[stack_counter]][STACK.y[stack_counter]])>=0)
					{
					
					totalScore+=50;  					//score for crashing
					pos[STACK.x[stack_counter]][STACK.y[stack_counter]] += 100;
					}
			}	
			
		}
		else
		{
			Music_Manager.play_un_match();
			// A group of one or two costs 2 crushes and sets the flag the destroyers check.
			total_crushed -= 2;
			if(total_crushed < 0)
				total_crushed = 0;
			minus_two_flag = true;        //-2 score need to be reduced once crashed
			
			if(istouch)
			{
				ChallengeGameView.isdeg=true;
				ChallengeGameView.deg=0.2f;//rotate div
				 ChallengeGameView.isrotate=false;
				// After a direct touch the failed cells get 400 added, and the view flags start
				// the rotation.
				for(stack_counter =0 ; stack_counter<= STACK.top ; stack_counter++)
					if((pos[STACK.x[stack_counter]][STACK.y[stack_counter]])<=4 && (pos[STACK.x[stack_counter]][STACK.y[stack_counter]])>=0)				
						pos[STACK.x[stack_counter]][STACK.y[stack_counter]] += 400; //added 400 for rotation

			}
		}
		
	}
	/**
	 * Gives one cell a fresh code with the same draws setPositions makes.
	 */
	public void newCube(int i, int j)
	{
		//setting regular eggs
		int temp = rand.nextInt(no_of_eggs);
		pos[i][j] = temp;
		
		//setting power
		temp = rand.nextInt(C.POWERRATIO - 20);
		switch (temp) {
		case 5:
			Ba_Counter[i][j] = 00;
			pos[i][j] = 05;
			break;
		case 6:
			pos[i][j] = 06;
			break;
		case 7:
			pos[i][j] = 07;
			break;
		case 8:
			pos[i][j] = 8;
			break;
		case 10:
			if(temp < no_of_eggs + 10 )
				pos[i][j] = 10;
			break;
		case 11:
			if(temp < no_of_eggs + 10 )
				pos[i][j] = 11;
			break;
		case 12:
			if(temp < no_of_eggs + 10 )
				pos[i][j] = 12;
			break;
		case 13:
			if(temp < no_of_eggs + 10 )
				pos[i][j] = 13;
			break;
		case 14:
			if(temp < no_of_eggs + 10 )
				pos[i][j] = 14;
			break;
		case 20:
			pos[i][j] = 20;
			break;
		case 21:
			pos[i][j] = 21;
			break;
		case 22:
			pos[i][j] = 22;
			break;
		}
	}
	
	private void BombBlast(int rt,int ct)
	{
	
		//power no + 100 marks the bomb blast animation
		pos[rt][ct] = 105;
		
		//Finding the area of blasting
		int raw_start = rt -2;
		int column_start = ct -2;
		int raw_end = rt + 2;
		int column_end = ct +2;
		
		// The blast covers up to 5 by 5 cells clipped to the grid; for rt = 0 and ct = 1 it spans
		// rows 0 to 2 and columns 0 to 3.
		if(raw_start < 0 )
			raw_start = 0;
		if(column_start < 0)
			column_start =0;
		
		if(raw_end > C.RAWS-1 )
			raw_end = C.RAWS-1;
		if(column_end > C.COLUMNS-1)
			column_end = C.COLUMNS -1;
		
		//recursive calling to handle power crash
		for(int i= raw_start ; i <= raw_end ; i++)
		{
			for(int j=column_start ; j <= column_end ; j++)
			{
				// Powers fire before the egg test, so a power that turns this cell back into an
				// egg code still has it crushed.
				if(pos[i][j]>4)
					handle_power(i, j);
				if(pos[i][j] >=0 && pos[i][j] <=4)
					{
					totalScore+=50;
					total_crushed++;
					pos[i][j] += 100;            //added 100 for animation
					Animation_Counter[i][j]=0;
					
					}
			}
		}
	}
	
	
	/////////////////////////////////////////////////////////////
	//              FOR HINT
	/////////////////////////////////////////////////////////////


//function returns stack containing all x and y coordinate of elements to be destroyed
	public Stack HintAnimation(int r,int c)
	{
		
		// This flood fill is the same as destroy's but changes nothing, so a caller can show the
		// group a touch would crush.
		int current; //indicates which color needs to be crashed
		current=pos[r][c];
		Stack STACK;
		STACK=new Stack(); //stack for saving values
		STACK.push(r, c);
		int stack_counter,stack_raw,stack_column;
		if(r>0)
		if(current==pos[r-1][c])					//checking with element on the top
			STACK.push( (r-1) , c);
		if(r < C.RAWS-1)											//bottom
			if(current==pos[r+1][c])				//checking with element on the below
				STACK.push((r+1) , c);
		if(c >0)									//left
			if(current==pos[r][c-1])			//checking with element on the left
				STACK.push(r , (c-1));
		if(c< C.COLUMNS-1)											//right
			if(current==pos[r][c+1])			//checking with element on the right
				STACK.push(  r , (c+1));

		for(stack_counter=0;stack_counter <=STACK.top;stack_counter++)
		{
			stack_raw=STACK.x[stack_counter];
			stack_column=STACK.y[stack_counter];
				
			if(stack_raw!=0)
				if(pos[stack_raw][stack_column]==pos[stack_raw -1][stack_column])
					STACK.push((stack_raw -1) , stack_column);
			if(stack_raw != C.RAWS-1)
				if(pos[stack_raw][stack_column]==pos[stack_raw+1][stack_column])
					STACK.push((stack_raw +1) , stack_column);
			if(stack_column != C.COLUMNS-1)
				if(pos[stack_raw][stack_column]==pos[stack_raw ][stack_column+1])
					STACK.push(stack_raw , (stack_column +1));
			if(stack_column != 0)
				if(pos[stack_raw][stack_column]==pos[stack_raw ][stack_column-1])
					STACK.push(stack_raw ,( stack_column -1));
		}
			
			// The caller reads entries 0 to top from the stack's x and y arrays.
			return STACK;
	}
}
