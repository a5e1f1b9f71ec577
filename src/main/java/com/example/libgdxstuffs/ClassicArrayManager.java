/*
 * Holds the game board as a grid of integer codes and applies touch-driven destruction to it.
 * Calculate must run first: it records the screen size, creates the random source, clears the
 * counters and fills the cell edges and random cells. handleTouch maps a screen point to a cell
 * and dispatches by code: plain eggs (0–4) go to a connected-group flood fill, 20–22 go to
 * Three_power, and the rest go to handle_power, whose powers can trigger each other in chains.
 * Destroyed cells are shifted up by 100 or more so later checks skip them, while score, per-color
 * remaining counts and coin flags build up in fields.
 */
package com.example.libgdxstuffs;

import android.os.Message;

import com.welritia.crusheggs.ClassicActivity;
import com.welritia.crusheggs.Music_Manager;

import java.util.Random;

public class ClassicArrayManager
{
	int w,h;
	/**
	 * Loop indices kept as fields and reused by setRaws, setPositions and destroyAllOfSameColor.
	 */
	int i,j;
	/**
	 * Number of egg colors in play: random eggs are drawn from 0..no_of_eggs-1, and coins are
	 * checked for that many colors.
	 */
	int no_of_eggs = 3;//for color_manager egg
	int pre_color = C.NIL;
	Random rand;
	/**
	 * Board codes indexed [row][column]: 0–4 plain eggs, 5 bomb, 6 picks a destroyer, 7 row and 8
	 * column discharge, 10–14 color bomb (color + 10), 15–19 coins placed by introduce, 20–22
	 * timed powers; adding 100 or 400 marks a cell as destroyed or as a failed touch.
	 */
	int[][] pos = new int[30][30];
	/**
	 * Cell edges: x[k] is the left edge of column k and y[k] the bottom edge of row k, so column k
	 * spans x[k] to x[k+1].
	 */
	int x[] = new int[30];
	int y[] = new int[30];
	
	
	//EGGS PROPERTIES 
	int TargetEggs = 50,eggSize;
	
	/**
	 * Remaining eggs per color, starting at TargetEggs; a counter at or below zero makes
	 * handleTouch introduce that color's coin.
	 */
	int eggsCounter[] = new int[5];
	

	//ANIMATION CONTROLLERS 
	int Animation_Counter[][] = new int[30][30];
	/**
	 * Per-cell animation state, reset to 0 whenever a cell is destroyed or discharged.
	 */
	int Animation_delay_Counter[][] = new int[30][30];
	int Ba_Counter[][] = new int[30][30]; // BOMB ANIMATION COUNTER 
	int Ele_Counter[][]= new int[30][30]; // ELECTRICITY ANIMATION COUNTER
	/**
	 * Set by the discharges to the longer distance from the cell to a board edge, divided by 20.
	 */
	int speed[][] = new int[30][30]; //electricity speed 
	
	
	//set when the last destroy found no matching neighbours
	boolean minus_two_flag = false;
	
	//Saving State Containers 
	long totalScore = 0;
	
	
	
	//COINS 
	boolean coin_introduced[] = new boolean[5];
	boolean coin_reached[] = new boolean[5];
	boolean coin_passed[] = new boolean[5];
	
	/**
	 * Allocates fresh arrays over the field initializers; the board stays empty until Calculate
	 * runs.
	 */
	public ClassicArrayManager()
	{
		
		x = new int[30];
		y = new int[30];
		pos = new int[30][30];
		eggsCounter= new int[5];
		
		
		//animation stuff 
		Animation_Counter = new int[30][30];
		Animation_delay_Counter = new int[30][30];
		
		Ba_Counter = new int[30][30];
		Ele_Counter= new int[30][30];
		speed = new int[30][30];
		
		
		
		//saving state stuff 
		minus_two_flag = false;
		totalScore = 0;
		
		//coin stuff 
		coin_introduced = new boolean[5];
		coin_reached = new boolean[5];
		coin_passed = new boolean[5];

	}							
	
	/**
	 * Must run before handleTouch or newCube because it creates rand; it clears the counters first
	 * and only then builds the edges and the random board.
	 */
	public void Calculate(int width,int height)
	{
		w  = width;
		h  = height;
		
		rand = new Random();
		intializeArrays();
		setRaws();
	}
	private void setRaws()
	{
		// Fills COLUMNS+1 left edges so the last column also has a right edge; with leftMargin 10
		// and texWidth 60, x[2] is 130.
		for (i = 0; i <=C.COLUMNS; i++)
			{
				x[i] = TextureManager.leftMargin+TextureManager.texWidth*i;
			}
		for (i = 0; i <=C.RAWS ; i++)
		{
			y[i] = TextureManager.bottomMargin+TextureManager.texHeight*i-C.getHeight(6);
		}
		
		
		// Marks every cell empty before setPositions fills it again.
		for (i = 0; i < C.RAWS; i++)
		{
			for (j=0; j < C.COLUMNS; j++)
			{
				pos[i][j] =  C.NIL;
			}
		}
			
		setPositions();
	}
	
	private void setPositions()
	{
		
		// Fills each cell with a random egg color, then replaces it with a power when the second
		// draw lands on a listed code; a draw matching no case keeps the egg.
		for (int i = 0; i <=C.RAWS; i++)
		{
			for (j = 0; j <=C.COLUMNS; j++)
			{
				int temp = rand.nextInt(no_of_eggs);
				pos[i][j] = temp;
				
				// occasionally replace the egg with a power
				temp = rand.nextInt(C.POWERRATIO);
				switch(temp)
				{
				case 5:
					Ba_Counter[i][j]=0;
					pos[i][j] = 5;
					break;
				case 6:
					pos[i][j] = 6;
					break;
					
				case 7:
					pos[i][j] = 7;
					break;
				case 20:
					pos[i][j] = temp;
					break;
				case 8:
					pos[i][j] = temp;
					break;
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
					// Color bombs exist only for colors in play: with 3 colors, 10–12 are kept
					// while 13 and 14 leave the egg.
					if(temp<no_of_eggs+10)
						pos[i][j] = temp;
					break;
					
				case 21:
					pos[i][j] = 21;
					break;
					
				case 22:
					pos[i][j] = 22;
					break;
				}
			}
		}
	}
	
	private void intializeArrays()
	{
		//Arrays at beggining
		for (int i = 0; i < 30; i++)
		{
			for (int j = 0; j < 30; j++)
			{
				// x and y are both cleared here; setRaws refills them afterwards.
				x[i] = 0;
				y[j] = 0;
				Animation_Counter[i][j] = 0;
				Animation_delay_Counter[i][j] = 0;
				Ele_Counter[i][j] = 0;
				Ba_Counter[i][j]=0;
				speed[i][j] = 0;
			}
		}
		
		//coin aggs
		for (int i = 0; i < 5; i++)
		{
			coin_introduced[i] = false;
			coin_reached[i] = false;
			coin_passed[i] = false;
			// All five colors restart at TargetEggs, even those beyond no_of_eggs.
			eggsCounter[i] = TargetEggs;
		}
		
		
	}
	
	 
	  int findTouchedRaw(float Y)
	  {
		int j;
    	for(j=0;j<C.RAWS;j++)
    	{				
    		// Strict comparisons leave a touch exactly on an edge unmatched, which gives -1.
    		if( Y > y[j] && Y < y[j+1] )
    		{
    			return j;
    		}
    	}
    	
    	return -1; 
	  }
	  
	  int findTouchedColumn(float X)
	  {
		int i;
    	for(i=0;i<=C.COLUMNS;i++)
    	{
    		if( X > x[i] && X < x[i+1])
    		{
    			return i;
    		}
    	}
    	
    	
        	return -1;
	  }
	   
	  
	  public void handleTouch(float touchX, float touchY)
	  {
		
		int column_touch = -1;
		int raw_touch = -1;
		// Rejects touches outside the board box before searching the edges.
		if (touchX >= x[0] &&
			touchX <= x[C.COLUMNS] && 
			touchY >= y[0] && 
			touchY <= y[C.RAWS])
		{
				
				raw_touch = findTouchedRaw(touchY);
				column_touch = findTouchedColumn(touchX);
				
				
				
		}
		if ((column_touch >= 0)&&(column_touch < C.COLUMNS)&&(raw_touch>=0)&&(raw_touch < C.RAWS))
		{// legal dimensions given to this function			
				// Plain eggs start a group match marked as a touch, so a lone egg is penalised;
				// codes 20–22 go to Three_power; anything else goes to handle_power, which leaves
				// codes it does not list, such as coins or destroyed cells, unchanged.
				if((pos[raw_touch][column_touch] >= 0)&&(pos[raw_touch][column_touch] <= 4))
				{
					Music_Manager.play_crash();
					destroy(raw_touch,column_touch,true);
				}
				
				else if ((pos[raw_touch][column_touch] >= 20)&&(pos[raw_touch][column_touch] <= 22))
					Three_power(raw_touch,column_touch);
				else
					handle_power(raw_touch,column_touch);
		}
		
	// Runs after every touch, even one off the board, so a coin that introduce could not place is
	// retried later.
	for (int c = 0; c < no_of_eggs; c++)
		{
			if ( (eggsCounter[c] <= 0)  && coin_introduced[c] == false)
			{
				coin_introduced[c] = true;
				introduce(c);
				Music_Manager.play_addcoin();
			}
		}
	
	}
	
	private void Three_power(int i,int j)
	{
		switch(pos[i][j])
		{
		case 20:
		{
			// Code 20 only notifies the activity's handler with what 6; the cell is left as it is.
			Message msg = new Message();
			msg.what = 6;
			ClassicActivity.gameHandler.sendMessage(msg);
		}
		break;
		case 21:
			Animation_delay_Counter[i][j] = 0;
			Ba_Counter[i][j]=0;
			Music_Manager.play_bomb_blast();
			ITSELF_Discharge(i,j);
			// The +100 from ITSELF_Discharge makes 121 or 122. Overwriting with 32 or 33 makes the
			// view play the -5 or +5 animation instead.
			pos[i][j] = 32;
			ClassicGameView.tManager.LessTime(5);
		break;
		
		case 22:
			Animation_delay_Counter[i][j] = 0;
			Ba_Counter[i][j]=0;
			Music_Manager.play_row();
			ITSELF_Discharge(i,j);
			pos[i][j] = 33;
			ClassicGameView.tManager.addTime(5);
			break;
		}
	}
	
	
	private void ITSELF_Discharge(int raw,int column)
	{
		Animation_Counter[raw][column] = 0;
		// Moves the code past 100 so the egg and power checks no longer match it.
		pos[raw][column]+= 100; 
	}
	
	void introduce(int c)
	{
				int tp; 
			    
				// pick a column whose top cell holds a plain egg; with none there yet, the coin
				// waits for a later touch
				for (tp = 0; tp < C.COLUMNS && pos[C.RAWS-1][tp] > 4; tp++);
				if (tp == C.COLUMNS)
				{
					coin_introduced[c] = false;
					return;
				}
			    // The first loop proved that a column qualifies, so this random retry ends.
			    tp = rand.nextInt(C.COLUMNS);
				while ((pos[C.RAWS-1][tp] > 4))
					tp = rand.nextInt(C.COLUMNS);
				
				// The coin code is 15 plus the color index.
				switch (c)
				{
				case 0: pos[C.RAWS - 1][tp] = 15; break;
				case 1: pos[C.RAWS - 1][tp] = 16; break;
				case 2: pos[C.RAWS - 1][tp] = 17; break;	
				case 3: pos[C.RAWS - 1][tp] = 18; break;
				case 4: pos[C.RAWS - 1][tp] = 19; break;
				}
				
				System.out.println("Introduce called at pos="+ (C.RAWS-1)+":"+tp+"  color:"+c);
			
			
	}
	
	
	
	private void Discharge_COLUMN(int rt,int ct)
	{
		speed[rt][ct] = 0;
		TextureManager.down_thunder.setPosition(x[ct],y[rt]);
		TextureManager.up_thunder.setPosition(x[ct],y[rt]);
		// Speed comes from the longer reach from the cell: with y[rt] 300 and the top row at 1100,
		// top_diff is 800 and speed 40.
		int top_diff = y[C.RAWS - 1] - y[rt];
		int bottom_diff = y[rt] ;
		if (top_diff > bottom_diff)
			speed[rt][ct] = top_diff/20;
		else
			speed[rt][ct] = bottom_diff/20;
		// 108 marks the source as discharged before the column is swept, so handle_power ignores
		// it when the sweep reaches this cell.
		pos[rt][ct] = 108;
		
		EleColumn_Generate(rt,ct);
	}

	
	private void Discharge_RAW(int rt,int ct)
	{
		
		
		speed[rt][ct] = 0;
		TextureManager.left_thunder.setPosition(x[ct],y[rt]);
		TextureManager.right_thunder.setPosition(x[ct],y[rt]);
		int left_diff = x[ct];
		int right_diff = x[C.COLUMNS - 1] - x[ct] ;
		if (left_diff > right_diff)
			speed[rt][ct] = left_diff/20;
		else
			speed[rt][ct] = right_diff/20;
		// 107 likewise keeps the row sweep from triggering this cell again.
		pos[rt][ct] = 107;
		
		EleRaw_Generate(rt,ct);
	}
	
	
	public void EleColumn_Generate(int i,int j)
	{
		int temp;
		// Sweeps every row in column j: eggs score 50, lower their color count and are marked
		// destroyed; other codes are passed to handle_power, so powers in the line set off chains.
		for (temp = 0; temp < C.RAWS; temp++)
		{
			if ((pos[temp][j] <= 4)&&(pos[temp][j] >= 0))
			{
				totalScore+=50;
				eggsCounter[pos[temp][j]]--;
				pos[temp][j]+=100;
				Animation_Counter[temp][j] = 0;
			}
			else
				handle_power(temp,j);
				
		}
	}
	
	public void EleRaw_Generate(int i,int j)
	{		
		int temp;
		// Same sweep along row i.
		for (temp = 0; temp < C.COLUMNS; temp++)
		{
			if ((pos[i][temp] <= 4)&&(pos[i][temp] >= 0))
			{
				totalScore+=50;
				eggsCounter[pos[i][temp]]--;
				pos[i][temp]+=100;	
				Animation_Counter[i][temp] = 0;
								
			}
			else
				handle_power(i,temp);
		}
	}
	
	public void HorizontalDestroyer(int i,int j)
	{
				
		// Works on rows i-1 and i+1 of column j; the triggering cell itself becomes 100.
		pos[i][j] = 100;
		if (i!=0)
		{
			if ((pos[i-1][j]>=0)&&(pos[i-1][j]<=4))
			{
				// destroy first tries a group match from the neighbour; if it found none
				// (minus_two_flag), the neighbour is still an egg and is counted here for 25, then
				// the +100 below marks it unless destroy already did.
				destroy(i-1,j,false);
				if ((minus_two_flag)&&(pos[i-1][j]>=0)&&(pos[i-1][j]<=4))
				{
					eggsCounter[pos[i-1][j]]--;
					totalScore +=25;
				}
				if (!((pos[i-1][j] >=100)&&(pos[i-1][j]<=104)))
					pos[i-1][j]+=100;
			}
			else
				handle_power(i-1,j);
		}	
		
		if (i!=C.RAWS-1)
		{
			if ((pos[i+1][j]>=0)&&(pos[i+1][j]<=4))
			{
				destroy(i+1,j,false);
				if ((minus_two_flag)&&(pos[i+1][j]>=0)&&(pos[i+1][j]<=4))
				{
					eggsCounter[pos[i+1][j]]--;
					totalScore +=25;
				}
				if (!((pos[i+1][j] >=100)&&(pos[i+1][j]<=104)))
					pos[i+1][j]+=100;
			}
			else
				handle_power(i+1,j);
		}
			
	}
	
	public void VerticalDestroyer(int i,int j)
	{
		// Mirror of HorizontalDestroyer over columns j-1 and j+1 of row i.
		pos[i][j] = 100;
		if (j!=0)
		{
			if ((pos[i][j-1]>=0)&&(pos[i][j-1]<=4))
			{
				destroy(i,j-1,false);
				if ((minus_two_flag)&&(pos[i][j-1]>=0)&&(pos[i][j-1]<=4))
				{
					eggsCounter[pos[i][j-1]]--;
					totalScore +=25;
				}
				if (!((pos[i][j-1] >=100)&&(pos[i][j-1]<=104)))
					pos[i][j-1]+=100;
			}
			else
				handle_power(i,j-1);
		}
		if (j!=C.COLUMNS-1)
		{
			if ((pos[i][j+1]>=0)&&(pos[i][j+1]<=4))
			{
				destroy(i,j+1,false);
				if ((minus_two_flag)&&(pos[i][j+1]>=0)&&(pos[i][j+1]<=4))
				{
					eggsCounter[pos[i][j+1]]--;
					totalScore +=25;
				}
				if (!((pos[i][j+1] >=100)&&(pos[i][j+1]<=104)))
					pos[i][j+1]+=100;
			}
			else
				handle_power(i,j+1);
		}	
	}
	
	
	// POWER HANDLER *******************************
	private void handle_power(int i,int j)
	{
		switch (pos[i][j])
		{
		case 5:
			Music_Manager.play_bomb_blast();
			Ba_Counter[i][j] = 0; //zero the animation of bomb
			BombBlast(i,j);
		break;
		
		case 6:
			Music_Manager.play_connector();
			// Picks HorizontalDestroyer or VerticalDestroyer with equal chance.
			if (rand.nextInt(2) ==1)
			{			
				HorizontalDestroyer(i,j);
			}		
			else
				VerticalDestroyer(i,j);
		break;
		
		case 7:
			Music_Manager.play_row();
			speed[i][j] = 0;
			Discharge_RAW(i,j);
		 break;
		 
		case 8:
				Music_Manager.play_row();
				speed[i][j] = 0;
				Discharge_COLUMN(i,j);
			break;
			
			case 10:
				case 11:
				case 12:
				case 13:
				case 14:
							Music_Manager.play_colorbomb();
							destroyAllOfSameColor(i,j);
					break;
		}
		
	}
	
	private void destroyAllOfSameColor(int r,int c)
	{
		// a color bomb is its egg color + 10
		pos[r][c]-= 10;
		int x = pos[r][c];
		// The bomb cell now equals x and is counted in the loop below, so this increment cancels
		// that decrement and only real eggs lower the count.
		eggsCounter[x]++;
		for (int i = 0; i < C.RAWS; i++)
		{
			for(j=0;j<C.COLUMNS;j++)
			{
				// Every cell's animation counter is reset, not only the matched ones.
				Animation_Counter[i][j]=0;
				if (pos[i][j] ==x)
				{
					eggsCounter[x]--;
					pos[i][j] += 100;
					totalScore +=50;
				}
			}
		}
		
	}
	private void destroy(int r,int c,boolean istouch)
	{
		int stack_counter;
		// Flood fill: each stacked cell pushes its equal neighbours, and the loop bound reads
		// STACK.top on each pass, so cells pushed during the loop are visited too.
		Stack STACK = new Stack();
		//STACK MANIPULATION 
		
		
		//FROM CUBE MANIPULATION 
		STACK.push(r, c);
		if ( ( r > 0 ) && (pos[r][c] == pos[r-1][c]))
		{
			STACK.push(r-1, c);
		}
		
		if ( ( r < C.RAWS-1) && (pos[r][c] == pos[r+1][c]))
		{
			STACK.push(r+1, c);
		}
		
		if ( ( c > 0 ) && (pos[r][c] == pos[r][c-1]))
		{
			STACK.push(r, c-1);
		}
		if ( ( c < C.COLUMNS-1)  && (pos[r][c] == pos[r][c+1]))
		{
			STACK.push(r, c+1);
		}
		
		

		//FROM STACK MANIPULATION 
		for ( stack_counter = 0; stack_counter <= STACK.top; stack_counter++)
		{
			int stack_raw = STACK.x[stack_counter];
			int stack_column = STACK.y[stack_counter];
			
			if ( ( stack_raw != 0 ) 
				&& (pos[stack_raw][stack_column] == pos[stack_raw-1][stack_column]))
			{
				STACK.push(stack_raw-1, stack_column);
			}
			if ( ( stack_raw != C.RAWS-1) 
					&& (pos[stack_raw][stack_column] == pos[stack_raw+1][stack_column]))
			{
				STACK.push(stack_raw+1, stack_column);
			}
			if( (	stack_column != C.COLUMNS-1 ) 
					&& (pos[stack_raw][stack_column] == pos[stack_raw][stack_column+1]))
			{
				STACK.push(stack_raw, stack_column+1);
			}if( (	stack_column != 0 ) 
					&& (pos[stack_raw][stack_column] == pos[stack_raw][stack_column-1]))
			{
				STACK.push(stack_raw, stack_column-1);
			}
		}
		
		
		if(STACK.top >=2)// at least three connected eggs
		{
			
			if (STACK.top >= 10)
			{
				Music_Manager.play_longest_chain();
			}
			else
			{
				Music_Manager.play_crash();
			}
			minus_two_flag = false;
			
			
			// The group size is top + 1, charged to the color of the starting cell.
			eggsCounter[pos[STACK.x[0]][STACK.y[0]]]-=(STACK.top + 1);
			for ( stack_counter = 0; stack_counter <= STACK.top; stack_counter++)
					{
						Animation_Counter[STACK.x[stack_counter]][STACK.y[stack_counter]] = 0;
						Animation_delay_Counter[STACK.x[stack_counter]][STACK.y[stack_counter]] = 0;
						if (( pos[STACK.x[stack_counter]][STACK.y[stack_counter]] >=0) && 
							( pos[STACK.x[stack_counter]][STACK.y[stack_counter]] <=4))
							{
								totalScore +=50;
								pos[STACK.x[stack_counter]][STACK.y[stack_counter]]+= 100;
							}
					}
		}
		else
		{
			// Fewer than three: the flag tells the destroyers to count this egg themselves.
			minus_two_flag = true;
			Music_Manager.play_un_match();
			
			if (istouch == true )
			{
				ClassicGameView.isdeg  = true;// minus two time activate
				ClassicGameView.deg = 0.20f;
				ClassicGameView.isrotate = false;
				// Only a direct touch marks the small group with +400 and sets the view's rotation
				// state; destroyer calls leave the eggs as eggs.
				for ( stack_counter = 0; stack_counter <= STACK.top; stack_counter++)
				{
					if (( pos[STACK.x[stack_counter]][STACK.y[stack_counter]] >=0) && 
					( pos[STACK.x[stack_counter]][STACK.y[stack_counter]] <=4))
					pos[STACK.x[stack_counter]][STACK.y[stack_counter]]+= 400;
				}
			}
		}
		
	}
	
	
	/**
	 * Same random draw as setPositions for one cell; needs the rand that Calculate creates.
	 */
	public void newCube(int i,int j)
	{
		int temp = rand.nextInt(no_of_eggs);
		pos[i][j] = temp;
		
		temp = rand.nextInt(C.POWERRATIO);
		switch(temp)
		{
		case 5:
			Ba_Counter[i][j]=0;
			pos[i][j] = 5;
			break;
			
		case 6:
			pos[i][j] = 6;
			break;
			
		case 7:
			pos[i][j] = 7;
			break;
			
		case 8:
			pos[i][j] = 8;
			break;
		case 10:
			if(temp<no_of_eggs+10)
				pos[i][j] = 10;
			break;
		case 11:
			if(temp<no_of_eggs+10)
				pos[i][j] = 11;
			break;
		case 12:
			if(temp<no_of_eggs+10)
				pos[i][j] = 12;
			break;
		case 13:
			if(temp<no_of_eggs+10)
				pos[i][j] = 13;
			break;
		case 14:
			if(temp<no_of_eggs+10)
				pos[i][j] = 14;
			break;
			
		case 20:
			pos[i][j]= 20;
			break;
		case 21:
			pos[i][j]=21;
			break;
		case 22: 
			pos[i][j] = 22;
			break;
		}
	}
	
	
	private void BombBlast(int rt,int ct)
	{
		// 105 keeps the bomb from being triggered again when the loop reaches its own cell.
		pos[rt][ct] = 105;
		
		// Covers a 5 by 5 square clipped to the board: rt 0 and ct 1 give rows 0–2 and columns
		// 0–3.
		int raw_start = rt-2;
		int column_start = ct-2;
		int raw_end = rt+2;
		int column_end = ct+2;
		
		if(raw_start<0)
			raw_start = 0;
		if(column_start<0)
			column_start = 0;
		if(raw_end>C.RAWS-1)
			raw_end = C.RAWS-1;
		if(column_end>C.COLUMNS-1)
			column_end = C.COLUMNS -1;
		
		for (int i=raw_start;i<=raw_end;i++)
			for (int j=column_start;j<=column_end;j++)
			{
				
				// Powers inside the square fire first; the egg check then runs on whatever code
				// they left behind.
				if(pos[i][j]>4)
					handle_power(i,j);
				if ((pos[i][j] <= 4)&&(pos[i][j] >= 0))
				{
					totalScore+=50;
					eggsCounter[pos[i][j]]--;
					pos[i][j]+=100;
					Animation_Counter[i][j] = 0;
				}
			}
	}

/**
 * Same flood fill as destroy, but it changes no board cell, score or sound.
 */
public Stack HintAnimation(int r,int c) // returns the cells connected to pos[r][c]
{
	int stack_counter;
	Stack STACK = new Stack();
	
	
	//FROM CUBE MANIPULATION 
	STACK.push(r, c);
	
	if ( ( r > 0 ) && (pos[r][c] == pos[r-1][c]))
	{
		STACK.push(r-1, c);
	}
	
	if ( ( r < C.RAWS-1) && (pos[r][c] == pos[r+1][c]))
	{
		STACK.push(r+1, c);
	}
	
	if ( ( c > 0 ) && (pos[r][c] == pos[r][c-1]))
	{
		STACK.push(r, c-1);
	}
	if ( ( c < C.COLUMNS-1)  && (pos[r][c] == pos[r][c+1]))
	{
		STACK.push(r, c+1);
	}
	
	
	

	//FROM STACK MANIPULATION 
	for ( stack_counter = 0; stack_counter <= STACK.top; stack_counter++)
	{
		int stack_raw = STACK.x[stack_counter];
		int stack_column = STACK.y[stack_counter];
		
		if ( ( stack_raw != 0 ) 
				&& (pos[stack_raw][stack_column] == pos[stack_raw-1][stack_column]))
		{
			STACK.push(stack_raw-1, stack_column);
		}
		if ( ( stack_raw != C.RAWS-1) 
				&& (pos[stack_raw][stack_column] == pos[stack_raw+1][stack_column]))
		{
			STACK.push(stack_raw+1, stack_column);
		}
		if( (	stack_column != C.COLUMNS-1 ) 
				&& (pos[stack_raw][stack_column] == pos[stack_raw][stack_column+1]))
		{
			STACK.push(stack_raw, stack_column+1);
		}if( (	stack_column != 0 ) 
				&& (pos[stack_raw][stack_column] == pos[stack_raw][stack_column-1]))
		{
			STACK.push(stack_raw, stack_column-1);
		}
	}
	
	
return STACK;		
}
	
}
