/*
 * Builds every sprite the board draws, sized to the screen, and publishes them through static
 * fields that other code reads. The constructor takes the screen size, derives the margins, the
 * grid cell size and the egg size from it, and stores them in statics; create_sprite must run
 * afterwards, since it sizes sprites from those values and copies the egg size into C. Each sheet
 * is loaded into the shared texture field and cut into fixed-pixel regions, and
 * AnimationSpritesFromTextures reads that same field, so it must follow the load of its sheet.
 */
package com.example.libgdxstuffs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureManager {
	
/**
 * Sprite arrays of five hold one frame per row of a five-row sheet; the same index picks the same
 * row in each sheet.
 */
public static Sprite [] egg_sprite = new Sprite [5];
	public static  Sprite [] animation_blue = new Sprite [12];
	public static  Sprite [] animation_pink = new Sprite [12];
	public static  Sprite [] animation_yellow = new Sprite [12];
	public static  Sprite [] animation_rani = new Sprite [12];
	public static  Sprite [] animation_green = new Sprite [12];
	public static Sprite[] egg_power_sprite= new Sprite [5];
	public static Sprite[] nest_egg_sprite= new Sprite [5];
	public static Sprite[] bird_sprite= new Sprite [5];
	public static   Sprite[] nest_sprite= new Sprite [5];
	public static Sprite sprite;
	public static Sprite bomb_sprite;
	public static Sprite VCrusher_sprite;
	public static Sprite HCrusher_sprite;
	public static Sprite HVConnector_sprite;
	public static Sprite left_thunder;
	public static Sprite right_thunder;
	public static Sprite up_thunder;
	public static Sprite plus5_sprite,danger_sprite,less5_sprite;
	public static Sprite down_thunder;
	public static int texWidth,texHeight;
	public static TextureRegion region ;
	/**
	 * Reassigned for every sheet, so after create_sprite it refers to the last sheet loaded;
	 * earlier textures stay reachable through the regions and sprites made from them.
	 */
	public static Texture texture,texture2;	
	public static int rightMargin,leftMargin,topMargin,bottomMargin;
	public static int eggWidth,eggHeight;
	public static  Sprite[] TimePlus_sprite=new Sprite[26];
	public static  Sprite[] TimeMinus_sprite=new Sprite[26];
	public float w,h;
	public static Sprite[] bomb_animation_sprite = new Sprite[18];
	/**
	 * Next free index in TimePlus_sprite and TimeMinus_sprite while they are being filled.
	 */
	public static int timeFrame=0;
	
	public TextureManager(float WW, float HH) {	
		w=WW;
		h=HH;
		// Top and bottom margins are C.top and C.bottom percent of the height; left and right are
		// 5 and 4 percent of the width, so w=1000 gives 50 and 40.
		topMargin = (int)(C.top*h/100);
		bottomMargin = (int)(C.bottom*h/100);
		leftMargin = (int)(5*w/100);
		rightMargin = (int)(4*w/100);
		
		// Cell size of the grid. The height difference is cast to int before the integer division
		// by C.RAWS, while the width is divided as a float and then cast; both round down.
		texHeight = (int)(h-bottomMargin-topMargin)/C.RAWS;
		texWidth = (int)((w-leftMargin-rightMargin)/C.COLUMNS);
		
		// Eggs fill 90% of a cell's width and 94% of its height: a 130x100 cell gives 117x94.
		eggWidth=(int)(texWidth - (texWidth * 0.1));
		eggHeight=(int) (texHeight - (texHeight * 0.06));
		
	}
	
	public void create_sprite() {
		
		
		// The egg size is set on C as well as here; the two match only after this call.
		C.EGGWIDTH=eggWidth;
		C.EGGHEIGHT=eggHeight;
		
		System.out.println("WIDTH="+w+" HEIGHT="+h);
		//background texture	-----------------------------------
		texture = new Texture(Gdx.files.internal("data/play_board.png")); 
	 	texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// The background uses the whole image, stretched to the full screen at the origin.
		region = new TextureRegion(texture,0 ,0 ,texture.getWidth(),texture.getHeight());
	 	sprite = new Sprite(region);
	 	sprite.setSize(w, h);
	 	sprite.setPosition(0, 0);
	 	
	 	//reading Bird texture,s, from bird_texture file and making sprites
	 	texture = new Texture(Gdx.files.internal("data/bird_texture.png")); 
	 	texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	 	for(int i=0;i<5;i++)
	 	{
	 		// Rows are 70 pixels apart on a 59x70 grid: row i starts at y=70*i, so the five rows
	 		// cover y 0 to 349.
	 		region = new TextureRegion(texture,0 ,i*70 ,59,70);
	 		bird_sprite[i] = new Sprite(region);
	 		bird_sprite[i].setSize(eggWidth,eggHeight);
	 		
	 	}
	 	
	 	texture = new Texture(Gdx.files.internal("data/egg_texture.png")); 
		 texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		 for(int i=0;i<5;i++)
		 {
		 region = new TextureRegion(texture,0 ,i*70 ,59,70);
		 egg_sprite[i] = new Sprite(region);
		 egg_sprite[i].setSize(eggWidth,eggHeight);
		 sprite.setOrigin(egg_sprite[i].getWidth()/2, egg_sprite[i].getHeight()/2);
		 
		 }
		 
		 //nests sprites
		 	 
		 
		 
		 texture = new Texture(Gdx.files.internal("data/nest_texture.png"));
		 texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		 for(int i=0;i<5;i++)
		 {
		 // Nests keep their 82x60 proportions through getWidth and getHeight instead of taking the
		 // cell size, so they scale with the screen, not the grid.
		 region = new TextureRegion(texture,0 ,i*60 ,82,60);
		 nest_sprite[i] = new Sprite(region);
		 nest_sprite[i].setSize(getWidth(82),getHeight(60));
		 
		 }
		 
		 texture = new Texture(Gdx.files.internal("data/egg_power.png")); 
	 	texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	 	for(int i=0;i<5;i++)
	 	{
	 	region = new TextureRegion(texture,0 ,i*70 ,59,70);
	 	egg_power_sprite[i] = new Sprite(region);
	 	egg_power_sprite[i].setSize(eggWidth,eggHeight);
	 	}
//	 	 animation crush texture
	 	texture = new Texture(Gdx.files.internal("data/blue_animation.png")); 
		 texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		 // AnimationSpritesFromTextures cuts from the texture field just assigned above; moving
		 // one of these calls away from its load would cut the wrong sheet.
		 AnimationSpritesFromTextures(animation_blue,region);
		 
		 texture = new Texture(Gdx.files.internal("data/pink_animation.png")); 
		 texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		 AnimationSpritesFromTextures(animation_pink,region);
		 
		 texture = new Texture(Gdx.files.internal("data/rani_animation.png")); 
		 texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		 AnimationSpritesFromTextures(animation_rani,region);
		 
		 texture = new Texture(Gdx.files.internal("data/green_animation.png")); 
		 texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		 AnimationSpritesFromTextures(animation_green,region);
		 
		 texture = new Texture(Gdx.files.internal("data/yellow_animation.png")); 
		 texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		AnimationSpritesFromTextures(animation_yellow,region);
		
		
		//------------- other power texture
		 texture = new Texture(Gdx.files.internal("data/other_power_texture.png")); 
		 texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		 // Four power-ups are stacked at 70-pixel steps in one sheet, each scaled to the egg size.
		 region = new TextureRegion(texture, 0,0,59,70);
		 bomb_sprite = new Sprite(region);
		 bomb_sprite.setSize(eggWidth, eggHeight);
		 
		 region = new TextureRegion(texture, 0,70,59,70);
		 VCrusher_sprite = new Sprite(region);
		 VCrusher_sprite.setSize(eggWidth, eggHeight);
		 
		 region = new TextureRegion(texture, 0,140,59,70);
		 HVConnector_sprite = new Sprite(region);
		 HVConnector_sprite.setSize(eggWidth, eggHeight);
		 
		 region = new TextureRegion(texture, 0,210,59,70);
		 HCrusher_sprite = new Sprite(region);
		 HCrusher_sprite.setSize(eggWidth, eggHeight);
		 
//		 ------left right thunder-----------------
		 
		 texture = new Texture(Gdx.files.internal("data/left_right_texture.png")); 
		 texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		 // The horizontal strips are 144x56 and stacked vertically; the vertical ones below are
		 // 56x144 and side by side. All four are squeezed into one cell.
		 region = new TextureRegion(texture, 0,0,144,56);
		 left_thunder = new Sprite(region);
		 left_thunder.setSize(texWidth, texHeight);
		 
		 region = new TextureRegion(texture, 0,56,144,56);
		 right_thunder = new Sprite(region);
		 right_thunder.setSize(texWidth, texHeight);
		 
		 
		 //----------------up down thunder-------
		 
		 texture = new Texture(Gdx.files.internal("data/up_down_texture.png")); 
		 texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		 region = new TextureRegion(texture, 0,0,56,144);
		 up_thunder = new Sprite(region);
		 up_thunder.setSize(texWidth, texHeight);
		 
		 region = new TextureRegion(texture, 56,0,56,144);
		 down_thunder = new Sprite(region);
		 down_thunder.setSize(texWidth, texHeight);

		texture = new Texture(Gdx.files.internal("data/nest_egg_texture.png")); 
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		 for(int i=0;i<5;i++)
		 {
		 region = new TextureRegion(texture,0 ,i*66 ,82,66);
		 nest_egg_sprite[i] = new Sprite(region);
		 nest_egg_sprite[i].setSize(getWidth(82),getHeight(66));
		 
		 }
		 
		//---------------- Plus 5/5 sec time power sprite------------
		 
		 texture = new Texture(Gdx.files.internal("data/newpower.png"));
		 texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		 // Three 59x70 frames side by side at x 0, 59 and 118.
		 region = new TextureRegion(texture, 0,0,59,70);
		 plus5_sprite = new Sprite(region);
		 plus5_sprite.setSize(eggWidth, eggHeight);
		 region = new TextureRegion(texture, 59,0,59,70);
		 danger_sprite = new Sprite(region);
		 danger_sprite.setSize(eggWidth, eggHeight);
		 region = new TextureRegion(texture, 118,0,59,70);
		 less5_sprite= new Sprite(region);
		 less5_sprite.setSize(eggWidth, eggHeight);

		 
			//---------------- Time Blast plus minus sprite------------
			 
			 texture = new Texture(Gdx.files.internal("data/timeplus.png"));
			 texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			  
			 texture2= new Texture(Gdx.files.internal("data/timeminus.png"));
			 texture2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				
				// Three passes of seven frames and one of five give 26 frames, indices 0 to 25,
				// matching the array length; each frame is a 130x130 cell stepping down its sheet
				// and is drawn at that size scaled by getWidth and getHeight.
				for(int i=0;i<4;i++)
				{
					if(i<3)
					{
						for(int j=0;j<7;j++)
						{
							
							 region = new TextureRegion(texture, 0,timeFrame*130,130,130);
							 TimePlus_sprite[timeFrame] = new Sprite(region);
							 TimePlus_sprite[timeFrame].setSize(getWidth(130), getHeight(130));
							 
							 region = new TextureRegion(texture2, 0,timeFrame*130,130,130);
							 TimeMinus_sprite[timeFrame] = new Sprite(region);
							 TimeMinus_sprite[timeFrame].setSize(getWidth(130), getHeight(130));
							 
							 
							 timeFrame++;
						}
					}	
					else
					{
						for(int k=0;k<5;k++)
						{
							
							 region = new TextureRegion(texture, 0,timeFrame*130,130,130);
							 TimePlus_sprite[timeFrame] = new Sprite(region);
							 TimePlus_sprite[timeFrame].setSize(getWidth(130), getHeight(130));
							 
							 region = new TextureRegion(texture2, 0,timeFrame*130,130,130);
							 TimeMinus_sprite[timeFrame] = new Sprite(region);
							 TimeMinus_sprite[timeFrame].setSize(getWidth(130), getHeight(130));
							 
							 timeFrame++;
						}
					}
					// timeFrame is static. Resetting it at 26 lets a later call fill the arrays again
					// from index 0 instead of running past the end.
					if(timeFrame>=26)
						timeFrame=0;
				}
				
				
				texture = new Texture(Gdx.files.internal("data/bomb_animation1.png"));
				 texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				 for(int i=0;i<6;i++)
				 {
				 region = new TextureRegion(texture,0 ,i*156 ,156,156);
				 bomb_animation_sprite[i] = new Sprite(region);
				 // Bomb frames cover four cells by four, for example 520x400 with a 130x100 cell.
				 bomb_animation_sprite[i].setSize(texWidth*4,texHeight*4);
				 }
				 
				 texture = new Texture(Gdx.files.internal("data/bomb_animation2.png"));
				 texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				 // The second and third sheets fill indices 6 to 11 and 12 to 17, so the array
				 // holds all 18 frames.
				 for(int i=6;i<12;i++)
				 {
				 region = new TextureRegion(texture,0 ,i*156 ,156,156);
				 bomb_animation_sprite[i] = new Sprite(region);
				 bomb_animation_sprite[i].setSize(texWidth*4,texHeight*4);
				 }
				 texture = new Texture(Gdx.files.internal("data/bomb_animation3.png"));
				 texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				 for(int i=12;i<18;i++)
				 {
				 region = new TextureRegion(texture,0 ,i*156 ,156,156);
				 bomb_animation_sprite[i] = new Sprite(region);
				 bomb_animation_sprite[i].setSize(texWidth*4,texHeight*4);
				 }

	}
	
		
		/**
		 * Fills all 12 frames from the current texture field, each an 87x78 region at y=78*i, and
		 * sizes each to one and a half cells; texWidth 130 gives 195, since texWidth/2 is integer
		 * division.
		 */
		public void AnimationSpritesFromTextures(Sprite[] frames,TextureRegion region)
		{
			for(int i=0;i<12;i++)
			{
			 region = new TextureRegion(texture,0 ,i*78 ,87,78);
			 frames[i] = new Sprite(region);
			 frames[i].setSize(texWidth + (texWidth/2),texHeight + (texHeight/2));
			 }
			
		}
		
		public int getHeight(float a)
		{	
			// Scales a pixel height in proportion to the screen height: with h=360, getHeight(60)
			// gives 30. The result is truncated.
			return (int)(h*a/720f);
		}
		
		
		public int getWidth(float b)
		{
			// Same scaling for widths: with w=598, getWidth(82) gives 41.
			return (int)(w*b/1196f);
		}
}
