/*
 * Keeps the board of a timed egg-crushing game as a grid of integer codes and turns touches into
 * crushes. Calculate must run first: it creates the random source, lays out the pixel edges in x
 * and y, and fills the bottom three to five rows. handleTouch maps a touch to a cell, then either
 * flood-fills matching eggs through destroy or fires a power through handle_power. Powers call
 * back into handle_power for the cells they hit, so blasts chain. Each crushed egg adds to
 * totalScore and lowers TargetEggs, while add_newraw pushes rows up and adjustscreen slides
 * columns right.
 */
package com.example.libgdxstuffs;

import com.welritia.crusheggs.Music_Manager;

import java.util.Random;

public class TimedArrayManager 
{
	int w,h;
	
	int no_of_rows;
	int no_of_eggs;
	int pre_color;
	int rowIndex,columnIndex;
	int eggSize;
	Random rand;

	/**
	 * pos holds one code per cell: 0..4 egg colours, 5 bomb, 6 destroyer, 7 row discharge, 8
	 * column discharge, 10..14 colour bomb for colour code minus 10, and 15..19 from introduce.
	 * Crushed cells are raised by 100, with 105, 107 and 108 marking a firing bomb or discharge,
	 * and refused touches are raised by 400. x[j] and y[i] are pixel edges, and index C.COLUMNS or
	 * C.RAWS gives the far edge.
	 */
	int pos[][],x[],y[];

	/**
	 * TargetEggs starts at 100 and drops by one for each crushed egg; speed holds the per-cell
	 * step for the thunder sprites of a discharge.
	 */
	int TargetEggs ,Animation_Counter[][],	Animation_delay_Counter[][]
			,Ba_Counter[][],Ele_Counter[][],speed[][];
	
	/**
	 * Set by destroy: true when its last flood fill found fewer than three matching cells.
	 */
	boolean minus_two_flag;

	long totalScore;
	
	boolean coin_introduced[];
	boolean coin_reached[];
	boolean coin_passed[];
	boolean goHome;
	boolean gameOver;
	
	public TimedArrayManager()
	{
		// With three colours, only egg codes 0, 1 and 2 are generated.
		this.no_of_eggs = 3;
		this.pre_color = C.NIL;
		pos = new int[30][30];
		x = new int[30];
		y = new int[30];
		TargetEggs = 100;
		Animation_Counter = new int[30][30];
		Animation_delay_Counter = new int[30][30];
		Ba_Counter = new int[30][30];
		Ele_Counter = new int[30][30];
		speed = new int[30][30];
		minus_two_flag = false;
		totalScore = 0;
		coin_introduced = new boolean[5];
		coin_reached = new boolean[5];
		coin_passed = new boolean[5];
		goHome = false;
		gameOver =false;
	}
	public void Calculate(int width,int height)
	{
		 this.w=width;
		 this.h=height;
	
		 rand = new Random();
		 // nextInt(3) gives 0..2, so 3 to 5 rows start filled.
		 no_of_rows = rand.nextInt(3) + 3;
		 
		// Must come before setRaws: it zeroes x and y and sets every pos cell to C.EMPTY, and
		// setRaws then writes the real edges and grid cells.
		intializeArrays();
		
		setRaws();
	}
	private void setRaws()
	{
		for(int j = 0; j <= C.COLUMNS ; j++)
		{
			x[j] = TextureManager.leftMargin + TextureManager.texWidth*(j);
		}
		
		for(int i = 0; i <= C.RAWS ; i++)
		{
			y[i] = TextureManager.bottomMargin + TextureManager.texHeight*(i)- C.getHeight(6.0f);
		}
		
		for(rowIndex = 0 ; rowIndex < C.RAWS;rowIndex++)
		{	
			for( columnIndex = 0;columnIndex < C.COLUMNS;columnIndex++)
			{
				// Cells inside the grid become C.NIL, while cells beyond it keep C.EMPTY from
				// intializeArrays.
				pos[rowIndex][columnIndex] = C.NIL;
			}
		}
		
		setPositions();
	}
	private void setPositions()
	{
		for(int i = 0 ; i < no_of_rows;i++)
		{
			for( columnIndex = 0 ;columnIndex < C.COLUMNS;columnIndex++)
			{
				int temp = rand.nextInt(no_of_eggs);
				pos[i][columnIndex] = temp;
				
				// occasionally replace the egg with a power-up
				temp = rand.nextInt(C.POWERRATIO);
				switch (temp) 
				{
				case 5:
					Ba_Counter[i][columnIndex] = 0;
					pos[i][columnIndex] = 5;
					break;

				case 6:
					pos[i][columnIndex] = 6;
					break;
					
				case 7:
					pos[i][columnIndex] = 7;
					break;
				case 8:
					pos[i][columnIndex] = 8;
					break;
					
				// The guard admits only colour bombs for colours in play: with three eggs, 10..12
				// pass, and 13 < 13 fails, so the plain egg stays.
				case 10:
					if(temp < (no_of_eggs+10))
						pos[i][columnIndex] = 10;
					break;
				case 11:
					if(temp < (no_of_eggs+10))
					 pos[i][columnIndex] = 11;
					break;
				case 12:
					if(temp < (no_of_eggs+10))
					pos[i][columnIndex] = 12;
					break;
				case 13:
					if(temp < (no_of_eggs+10))
					pos[i][columnIndex] = 13;
					break;
				case 14:
					if(temp < (no_of_eggs+10))
					pos[i][columnIndex]= 14;
					break;
					
				}//switch
			}
		}
	}
	private void intializeArrays()
	{	
		for(int i=0 ; i < 30; i++)
		{
			for( int j=0; j < 30; j++)
			{
				x[i] = 0;
				y[j] = 0;
				Animation_Counter[i][j] = 0;
				Animation_delay_Counter[i][j] = 0;
				Ele_Counter[i][j] = 0;
				Ba_Counter[i][j] = 0;
				speed[i][j] = 0;
				pos[i][j] = C.EMPTY;
			}
		}
		for(int i = 0;i <5 ;i++)
		{
			coin_introduced[i] = false;
			coin_reached[i] = false;
			coin_passed[i] = false;
		}
	}
	
	/**
	 * Both comparisons are strict, so a touch exactly on an edge returns -1 and handleTouch
	 * ignores it.
	 */
	int findTouchedRaw(float Y)
	{
		for(int j=0; j < C.RAWS ;j++)
			if( Y > y[j] && Y < y[j+1] ) 
			{
				return  j;		
			}
		return -1;
	}
	int findTouchedColumn(float X)
	{
		for( int j=0 ;j <= C.COLUMNS; j++)
		{	
			if(X > x[j] && X < x[j+1])		
			{	
				return j;
			}
		}
		return -1;
	}
	
	public void handleTouch(float touchX2,float touchY2)
	{
		int column_touch = -1,raw_touch = -1;
		
		// The bounding-box test keeps touches outside the grid from reaching the edge searches.
		if( touchX2 >= x[0] && touchX2 <= x[C.COLUMNS] && touchY2 >= y[0] && touchY2 <= y[C.RAWS] )
		{
			raw_touch = findTouchedRaw(touchY2);
			column_touch = findTouchedColumn(touchX2);
		}
		
		if(column_touch >= 0 && column_touch < C.COLUMNS && raw_touch >= 0 && raw_touch < C.RAWS)
		{
			// Any other code goes to handle_power, whose default case leaves crushed, empty and
			// item cells untouched.
			if( pos[raw_touch][column_touch] >= 0 && pos[raw_touch][column_touch] <= 4 )
			{
				destroy(raw_touch, column_touch,true);
			}
			else
				handle_power(raw_touch,column_touch);
		}
	}	
	
	
	void introduce(int c)
	{
		// nextInt(C.COLUMNS-1) never picks the last column, and the loop retries until the top-row
		// cell holds a code below 4.
		int tp = rand.nextInt(C.COLUMNS-1);
		while(pos[C.RAWS-1][tp] >= 4)
		{
			tp = rand.nextInt(C.COLUMNS-1);
		}
		
		switch (c)
		{
		case 0:
			pos[C.RAWS-1][tp] = 15;
			break;
		case 1:
			pos[C.RAWS-1][tp] = 16;
			break;
			
		case 2:
			pos[C.RAWS-1][tp] = 17;
			break;
			
		case 3:	
			pos[C.RAWS-1][tp] = 18;
			break;
		
			
		case 4:	
			pos[C.RAWS-1][tp] = 19;
			break;
		}
	}
	
	private void Discharge_COLUMN(int rt,int ct)
	{
			speed[rt][ct] = 0;
			
			System.out.println("Discharge column called");
			TextureManager.down_thunder.setPosition(x[ct],y[rt]);
			TextureManager.up_thunder.setPosition(x[ct],y[rt]);
			// The speed lets the bolt cover the longer side in 20 steps: with y[rt]=300 and a top
			// edge of 800, top_diff is 500, so speed is 25.
			int top_diff  =	y[C.RAWS-1] - y[rt];
			int bottom_diff  = y[rt]; 
			if(top_diff > bottom_diff)
				speed[rt][ct] = top_diff/20;
			else
				speed[rt][ct] = bottom_diff/20;
			
			// The cell is marked 108 before the sweep, so when EleColumn_Generate reaches it,
			// handle_power falls to its default and does not fire it again.
			pos[rt][ct] = 108;
			EleColumn_Generate(rt,ct);
	}
	private void Discharge_RAW(int rt,int ct)
	{	
			System.out.println("Discharge raw called");
		
			speed[rt][ct] = 0;

			TextureManager.left_thunder.setPosition(x[ct],y[rt]);
			TextureManager.right_thunder.setPosition(x[ct],y[rt]);
			int left_diff  = x[ct];
			int right_diff  = x[C.COLUMNS-1]-x[ct];
			if(left_diff > right_diff)
				speed[rt][ct] = left_diff/20;
			else
				speed[rt][ct] = right_diff/20;
			
			
			pos[rt][ct] = 107;
			System.out.println("Discharge raw called 1");
			EleRaw_Generate(rt, ct);
	}
	
	public void EleColumn_Generate(int i,int j)
	{
			// Eggs in the column are crushed directly, and any power met is fired through
			// handle_power, so chains spread from here.
			for(int temp = 0 ; temp < C.RAWS ; temp++ )
			{
				if( pos[temp][j] >= 0 && pos[temp][j] <= 4)
				{
					totalScore+=50;
					--TargetEggs;
					pos[temp][j] += 100;
					
					Animation_Counter[temp][j] = 0;
				}
				else
					handle_power(temp,j); 
			}
	}
	public void EleRaw_Generate(int i,int j)
	{
		for(int temp = 0 ; temp < C.COLUMNS ; temp++ )
		{
			if( pos[i][temp] >= 0 && pos[i][temp] <= 4)
			{
				totalScore+=50;
				--TargetEggs;
				pos[i][temp] += 100;
				
				Animation_Counter[i][temp] = 0;
			}
			else
			{
				System.out.println("Discharge raw called 2"+i+"  "+temp+"power no="+pos[i][temp]);
				handle_power(i,temp); 
			}
			
		}
	}
	
	public void HorizontalDestroyer(int i,int j)
	{	
		// Marking 100 first stops a chained call from firing this destroyer again; it then hits
		// the cells one row before and after, in the same column.
		pos[i][j] = 100;
		System.out.println("Horizontal Destroyer called");
		if( i != 0 )
		{	
			if( pos[i-1][j] >= 0 && pos[i-1][j] <= 4   )
			{
				destroy(i-1, j,false);
				// After a failed flood fill the neighbour is still an egg, so it is counted singly
				// for 25. A successful fill has already raised it into 100..104, which the check
				// below skips.
				if(minus_two_flag == true && pos[i-1][j] >= 0 && pos[i-1][j] <= 4)
				{
					TargetEggs--;
					totalScore+=25;
				}
				if(pos[i-1][j] < 100 || pos[i-1][j] > 104)
				{
					pos[i-1][j] += 100;
				}
			}
			else
			{
				handle_power(i-1,j); 
			}
		}	

		if( i != C.RAWS-1 )
		{	
			if( pos[i+1][j] >= 0 && pos[i+1][j] <= 4  )
			{
				destroy(i+1, j,false);
				if(minus_two_flag == true  && pos[i+1][j] >= 0 && pos[i+1][j] <= 4  )
				{
					TargetEggs--;
					totalScore+=25;
					
				}
				if(pos[i+1][j] < 100 || pos[i+1][j] > 104)
				{
					pos[i+1][j] += 100;
				}
			}
			else
			{
				handle_power(i+1,j);
			}
			
		}
		
	}
	public void VerticalDestroyer(int i,int j)
	{
		System.out.println("Vertical Destroyer called");
		// Same steps as HorizontalDestroyer, applied to the left and right neighbours in row i.
		pos[i][j] = 100;
		if( j != 0 )
		{
			if( pos[i][j-1] >= 0 && pos[i][j-1] <= 4   )
			{
				destroy(i, j-1,false);	
				if(minus_two_flag == true && pos[i][j-1] >= 0 && pos[i][j-1] <= 4)
				{
					TargetEggs--;
					totalScore+=25;
				}
				
				if( pos[i][j-1] < 100 || pos[i][j-1] > 104)
				{
					pos[i][j-1] += 100;
					
				}
			}
			else
			{
				handle_power(i,j-1); 
				
			}
		}
		
		if( j != C.COLUMNS-1 )
		{
			if( pos[i][j+1] >= 0 && pos[i][j+1] <= 4)
			{	
				destroy(i, j+1,false);
				if(minus_two_flag == true && pos[i][j+1] >= 0 && pos[i][j+1] <= 4)
				{
					TargetEggs--;
					totalScore+=25;
				}
				
				if( pos[i][j+1] < 100 || pos[i][j+1] > 104)
				{	
					pos[i][j+1] += 100;
				}
			}
			else
			{
				handle_power(i,j+1);
				
			}
			
		}
		
	}
	private void handle_power(int i,int j)
	{
		System.out.println("Handle Problem:"+pos[i][j]);
		switch (pos[i][j]) 
		{
			case 5:
				Music_Manager.play_bomb_blast();
				
				Ba_Counter[i][j] = 0;
				BombBlast(i,j);
				break;
			case 6:
				Music_Manager.play_connector();
				
				// A coin flip chooses which destroyer runs.
				if(rand.nextInt(2)==1)
					HorizontalDestroyer(i,j);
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
				
			default:
				break;
			}
	}
	
	private void destroyAllOfSameColor(int r,int c)
	{
		// Subtracting 10 gives the colour, so 12 becomes 2. The local x then shadows the edge
		// array inside this method.
		pos[r][c] -= 10;
		int x = pos [r][c];
		TargetEggs++;		// the bomb cell itself matches below and is counted back out
		
		
		for(int i = 0; i < C.RAWS;i++)
			for( columnIndex = 0; columnIndex < C.COLUMNS ; columnIndex++)	
			{
				// Every cell's animation counter is reset, not only the cells that match.
				Animation_Counter[i][columnIndex] = 0;
				
				if(pos[i][columnIndex] == x)
				{	
					TargetEggs--;
					pos[i][columnIndex] += 100;
					totalScore+=50;
				}
			}
			
	}
	private void destroy(int r,int c,boolean istouch)
	{
		// s.top is the index of the last entry, so the fill holds s.top+1 cells. The pushes below
		// repeat the first loop pass for the start cell.
		Stack s = new Stack();
	    int ptr=0;
	    s.push(r, c);
	    
	    if( r>0 && pos[r][c] == pos[r-1][c])
	    	s.push(r-1, c);
	    if( r<C.RAWS-1 && pos[r][c] == pos[r+1][c])
	    	s.push(r+1, c);
	    if( c>0 && pos[r][c] == pos[r][c-1])
	    	s.push(r, c-1);
	    if( c<C.COLUMNS-1  && pos[r][c] == pos[r][c+1])
	    	s.push(r, c+1);
	    
	    // flood fill over same-coloured neighbours
	    while(ptr<=s.top)
	    {
	    	int rw=s.x[ptr];
	    	int cl=s.y[ptr];
	    	if(rw!=0 && pos[rw][cl] == pos[rw-1][cl])
	    		s.push(rw-1, cl);
	    	if(rw!=C.RAWS-1 && pos[rw][cl] == pos[rw+1][cl])
	    		s.push(rw+1, cl);
	    	if(cl!=C.COLUMNS-1 && pos[rw][cl] == pos[rw][cl+1])
	    		s.push(rw, cl+1);
	    	if(cl!=0 && pos[rw][cl] == pos[rw][cl-1])
	    		s.push(rw, cl-1);
	    	ptr++;
	    }
		// Three or more cells crush: two adjacent eggs give top=1 and fail. Eleven or more,
		// top>=10, play the longest-chain sound.
		if(s.top>=2)
		{
			if(s.top>=10)
			Music_Manager.play_longest_chain();
			else
			Music_Manager.play_crash();
	    
			minus_two_flag = false;
			TargetEggs -= (s.top+1);
			for(ptr=0;ptr<=s.top;ptr++)
			{
				Animation_Counter[s.x[ptr]][s.y[ptr]] = 0;
				Animation_delay_Counter[s.x[ptr]][s.y[ptr]] = 0;
				
				if(pos[s.x[ptr]][s.y[ptr]] >= 0 && pos[s.x[ptr]][s.y[ptr]] <= 4)
				{	
					totalScore+=50;
					pos[s.x[ptr]][s.y[ptr]]+=100;
				}
				
			}
		}
		else
		{
			Music_Manager.play_un_match();
			// HorizontalDestroyer and VerticalDestroyer read this flag right after calling
			// destroy.
			minus_two_flag = true;
			if(istouch == true)
			{
				TimedGameView.isdeg = true;
				TimedGameView.deg = 0.2f;
				TimedGameView.isrotate = false;
				for(ptr=0;ptr<=s.top;ptr++)
				{
					if(pos[s.x[ptr]][s.y[ptr]] >= 0 && pos[s.x[ptr]][s.y[ptr]] <= 4)
					{
						// Raising by 400 marks the touched group as refused, which iscolumnempty
						// still counts as occupied.
						pos[s.x[ptr]][s.y[ptr]] += 400;	
					}
				}
			}
		}
	
	}
	
	public void newCube(int i , int j)
	{
		pos[i][j] = C.EMPTY;
	}
	
	private void BombBlast(int rt,int ct)
	{
		pos[rt][ct] = 105 ;
		
		// The 5x5 square is clamped to the grid: rt=1, ct=0 covers rows 0..3 and columns 0..2.
		int temp_r1 = rt-2;
		int temp_c1 = ct-2;
		int temp_r2 = rt+2;
		int temp_c2 = ct+2;
		
		if( temp_r1 < 0)
			temp_r1 = 0;
		if( temp_c1 < 0)
			temp_c1 = 0;
		if( temp_r2 > C.RAWS-1)
			temp_r2 = C.RAWS-1;
		if( temp_c2 > C.COLUMNS-1)
			temp_c2 = C.COLUMNS-1;
		
		for(int  i =temp_r1; i <= temp_r2; i++ )
		{	
			for(int j = temp_c1;j <= temp_c2;j++)
			{	
				// Powers fire first. A colour bomb fired here leaves its cell at 100 or above, so
				// the egg check below skips it.
				if( pos[i][j] > 4)
				{
					handle_power(i, j);
				} 
				if( pos[i][j] >= 0 && pos[i][j] <= 4  )
				{	
					totalScore+=50;
					--TargetEggs;
					pos[i][j] += 100;
					Animation_Counter[i][j] = 0;
				}
			}
		}
	}
	
	public void add_newraw()	
	{
		// Game over is flagged, but the shift still runs and drops the top row.
		if(isRawEmpty(C.RAWS-1)==false)
		{
			gameOver=true;
		}
		// Copying from the top down reads each row before it is overwritten; only pos moves, and
		// the per-cell counters stay put.
		for(int i=C.RAWS-1;i>0;i--)
			for(int j=0;j<C.COLUMNS;j++)
			{
				pos[i][j]=pos[i-1][j];
			}
		for(int j=0;j<C.COLUMNS;j++)
		{
			newnotVoid(0, j);
		}
	}
	
	public void newnotVoid(int i,int j)
	{
			int temp = rand.nextInt(no_of_eggs);
			pos[i][j] = temp;

			// Uses the same egg and power rule as setPositions, for one cell.
			temp = rand.nextInt(C.POWERRATIO);
			switch (temp) 
			{
			case 5:
				Ba_Counter[i][j] = 0;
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
				if(temp < (no_of_eggs+10))
					pos[i][j] = 10;
				break;
			case 11:
				if(temp < (no_of_eggs+10))
					pos[i][j] = 11;
				break;
			case 12:
				if(temp < (no_of_eggs+10))
					pos[i][j] = 12;
				break;
			case 13:
				if(temp < (no_of_eggs+10))
					pos[i][j] = 13;
				break;
			case 14:
				if(temp < (no_of_eggs+10))
					pos[i][j]= 14;
				break;
			}//switch
	}
	
	public void adjustscreen()
	{
		
		// A single right-to-left pass: with only column 3 empty, column 2 moves to 3, then columns
		// 1 and 0 follow, and column 0 ends up empty.
		for(int j=C.COLUMNS-1;j>0;j--)
		{
			
			if( iscolumnempty(j) == true)
			{
				for(int i=0;i<C.RAWS;i++)
				{
					pos[i][j] = pos[i][j-1];
					pos[i][j-1] = C.EMPTY;
				}
			}
		
		}
	}
	public boolean iscolumnempty(int j)
	{
		boolean ans = true;
		for(int i=0;i<C.RAWS;i++)
		{
			// Eggs and powers (0..19), crushed cells (100..107) and pulsing refused eggs (400..404)
			// occupy the column; other codes do not.
			if( (pos[i][j] >= 0  && pos[i][j] <= 19) || (pos[i][j] >= 100 && pos[i][j] <= 107) || (pos[i][j] >= 400 && pos[i][j] <= 404) )
			{
				ans=false;
				break;
			}
		}
		return ans;
	}
	public boolean isRawEmpty(int k)
	{
		boolean ans=true;
		for(int i=0;i<C.COLUMNS;i++)
		{
			// Unlike iscolumnempty, this ignores the 400..404 codes and scans the whole row
			// without stopping early.
			if((pos[k][i] >= 0  && pos[k][i] <= 19)||(pos[k][i] >= 100 && pos[k][i] <= 107))
			{
				ans=false;
			}
		}
		return ans;
	}
	public boolean isOnly1Raw()
	{
		boolean ans = true;
		// The rowIndex field serves as the column counter, and only row 1 is checked, so the
		// result is true when nothing sits above row 0.
		for(rowIndex = 0; rowIndex < C.COLUMNS ; rowIndex++)
		{
			if((pos[1][rowIndex] >= 0  && pos[1][rowIndex] <= 19)||(pos[1][rowIndex] >= 100 && pos[1][rowIndex] <= 107))
			{
				ans=false;
			}
		}
		return ans;
	}
}
