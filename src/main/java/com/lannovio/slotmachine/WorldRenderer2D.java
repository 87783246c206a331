/*
 * Draws the slot machine screen each frame through one SpriteBatch and a fixed orthographic camera
 * the size of Settings. The reels are drawn first, then the background, the pay-table texts, the
 * light elements, the money and credits counters and the buttons. Every lamp or button picks its
 * unlit or lit texture from one World.lights entry. Spinning reels scroll by the frame delta that
 * render stores before calling drawReel. Stopped reels show the three symbols held in the world's
 * reel arrays.
 */
package com.lannovio.slotmachine;

import static com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment.CENTER;
import static com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment.RIGHT;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class WorldRenderer2D implements WorldRenderer{

	private SpriteBatch batcher;
	World world;
	float delta=0;
	/**
	 * Scroll offset of each spinning reel, indexed by drawReel's num argument from 0 to 2; it
	 * starts at -600, the same origy that render passes.
	 */
	float[] reelY={-600,-600,-600};

	private OrthographicCamera worldCam;

	public WorldRenderer2D(World world) {
		this.world=world;
		worldCam=new OrthographicCamera(Settings.width,Settings.height);
		// Centering the camera on half the screen size puts world (0,0) at the lower-left corner,
		// so all coordinates below are pixels up and right from there.
		worldCam.position.set(Settings.width/2, Settings.height/2, 0);
		batcher = new SpriteBatch();
	}

	@Override
	public void render() {
		delta=Gdx.graphics.getDeltaTime();
		worldCam.update();
		batcher.setProjectionMatrix(worldCam.combined);
		batcher.begin();


		// The reels go first because everything drawn afterwards, the background included, is
		// painted over them.
		drawReel(33,-600,1000,100,100,world.piecesNo,world.reel1state,world.reel1,0);
		drawReel(153,-600,1000,100,100,world.piecesNo,world.reel2state,world.reel2,1);
		drawReel(273,-600,1000,100,100,world.piecesNo,world.reel3state,world.reel3,2);

		batcher.draw(Assets.background_game, 0, 0);

		int ys=60;
		int xs=100;
		int y;
		int x=320;

		y=40;drawText("any pair",215,40,120,Assets.font2,CENTER,world.lights[0]);
		y=40;drawText("$2",x,y,xs,Assets.font2,CENTER,world.lights[0]);
		y+=ys;drawText("$4",x,y,xs,Assets.font2,CENTER,world.lights[1]);
		y+=ys;drawText("$8",x,y,xs,Assets.font2,CENTER,world.lights[2]);
		y+=ys;drawText("$10",x,y,xs,Assets.font2,CENTER,world.lights[3]);

		ys=60;xs=100;x=120;y=40;	
		y=40;drawText("$15",x,y,xs,Assets.font2,CENTER,world.lights[4]);
		y+=ys;drawText("$25",x,y,xs,Assets.font2,CENTER,world.lights[5]);
		y+=ys;drawText("$50",x,y,xs,Assets.font2,CENTER,world.lights[6]);
		y+=ys;drawText("$100",x,y,xs,Assets.font2,CENTER,world.lights[7]);

		ys=60;xs=100;x=200;y=80;
		y=80;drawElement(19,20,x,y,world.lights[1]);
		y+=ys;drawElement(21,22,x,y,world.lights[2]);
		y+=ys;drawElement(23,24,x,y,world.lights[3]);

		ys=60;xs=100;x=0;y=20;
		y=20;drawElement(25,26,x,y,world.lights[4]);
		y+=ys;drawElement(27,28,x,y,world.lights[5]);
		y+=ys;drawElement(29,30,x,y,world.lights[6]);
		y+=ys;drawElement(31,32,x,y,world.lights[7]);

		ys=60;xs=100;x=400;y=550;
		drawElement(1,2,x,y,world.lights[8]);y-=ys;drawElement(0,0,x,y,0);
		Assets.font1.setColor(Color.RED);
		// The value is right-aligned in a 75-pixel box; credits use 520-ys-40, which is 420, the
		// row the y steps have reached by then.
		Assets.font1.drawWrapped(batcher, String.valueOf(world.money), x, 520, 75, RIGHT);
		y-=40;drawElement(6,6,x,y,0);y-=ys;drawElement(0,0,x,y,0);
		Assets.font1.setColor(Color.RED);
		Assets.font1.drawWrapped(batcher, String.valueOf(world.credits), x, 520-ys-40, 75, RIGHT);
		y-=40;drawElement(5,5,x,y,0);y-=ys;
		// The gamble and guns states swap the textures of these two buttons; the light value still
		// chooses between the pair.
		if(world.state==World.STATE_GAMBLE)	drawElement(7,8,x,y,world.lights[9]);
		else drawElement(9,10,x,y,world.lights[9]);y-=40+50;
		if(world.state==World.STATE_GUNS_OF_WAR)drawElement(13,14,x,y,world.lights[10]);
		else drawElement(11,12,x,y,world.lights[10]);

		drawElement(3,4,33,240,world.lights[11]);
		drawElement(3,4,153,240,world.lights[12]);
		drawElement(3,4,273,240,world.lights[13]);


		drawElement(17,18,0,610,world.lights[14]);
		y=580;
		drawElement(15,16,70,y,world.lights[15]);
		drawElement(15,16,100,y,world.lights[16]);
		drawElement(15,16,130,y,world.lights[17]);
		drawElement(15,16,160,y,world.lights[18]);
		drawElement(15,16,220,y,world.lights[19]);
		drawElement(15,16,250,y,world.lights[20]);
		drawElement(15,16,320,y,world.lights[21]);
		drawElement(15,16,350,y,world.lights[22]);
		drawElement(15,16,380,y,world.lights[23]);



		// The top-row labels sit 50 pixels apart (50, 100, 150 and so on) but each box is 80 wide,
		// so neighbouring boxes overlap while their centered texts stay 50 apart.
		xs=50;x=0;y=720;
		drawText("loose",x,y,xs+30,Assets.font2,CENTER,world.lights[24]);
		drawText("$2",x+xs,y,xs+30,Assets.font2,CENTER,world.lights[25]);
		drawText("$4",xs+40+10,y,xs+30,Assets.font2,CENTER,world.lights[26]);
		drawText("$8",xs+80+20,y,xs+30,Assets.font2,CENTER,world.lights[27]);
		drawText("$10",xs+120+30,y,xs+30,Assets.font2,CENTER,world.lights[28]);
		drawText("$15",xs+160+40,y,xs+30,Assets.font2,CENTER,world.lights[29]);
		drawText("$25",xs+200+50,y,xs+30,Assets.font2,CENTER,world.lights[30]);
		drawText("$50",xs+240+60,y,xs+30,Assets.font2,CENTER,world.lights[31]);
		drawText("$100",xs+280+70,y,xs+30,Assets.font2,CENTER,world.lights[32]);






		batcher.end();
	}

	/**
	 * In state 0 the symbols are stacked twice upward from reelY[num], one height apart, giving a
	 * column 2*pieces tall; the offset grows by delta*speed and wraps back to origy. In state 1
	 * only reel[0..2] are drawn upward from y 300. Any other state draws nothing. Example: at
	 * speed 1000 and a delta of 0.016 the reel moves 16 pixels per frame.
	 */
	private void drawReel (float x,float origy,float speed,float width,float height, int pieces, int state, int[] reel, int num){
		float y;
		if(state==0)
		{
			y=reelY[num];
			for(int i=0;i<pieces;i++)
			{
				batcher.draw(Assets.pieces.get(i),x,y);
				y+=height;
			}
			for(int i=0;i<pieces;i++)
			{
				batcher.draw(Assets.pieces.get(i),x,y);
				y+=height;
			}
			// With 8 pieces of height 100 the wrap point is -600+800=200; there the second copy
			// stands where the first began, so the jump back to origy is not visible.
			if(reelY[num]<(origy+pieces*height))
			reelY[num]+=delta*speed;
			else reelY[num]=origy;
		}
		if(state==1)
		{
			y=300;
			for(int i=0;i<3;i++)
			{
				batcher.draw(Assets.pieces.get(reel[i]),x,y);
				// The middle symbol gets an overlay at index reelNum plus piecesNo, past the plain
				// pieces.
				if(i==1) batcher.draw(Assets.pieces.get(world.reelNum[num]+world.piecesNo), x, y);
				y+=height;
			}	
		}
	}

	/**
	 * Light 0 draws in yellow, light 1 in red, and any other value draws nothing. The font is left
	 * gray afterwards, so later users of it start from gray.
	 */
	private void drawText (String text,float x,float y,float width,BitmapFont font,HAlignment alignment, int light){
		if(light==0)
		{
			font.setColor(Color.YELLOW);
			font.drawWrapped(batcher, text, x, y, width, alignment);
		}
		if(light==1)
		{
			font.setColor(Color.RED);
			font.drawWrapped(batcher, text, x, y, width, alignment);

		}
		font.setColor(Color.GRAY);
	}

	/**
	 * Light 0 draws the unlit element and light 1 the lit one; any other value leaves the spot
	 * empty.
	 */
	private void drawElement (int unlitIndex,int litIndex,float x,float y,int light){
		if(light==0)
		{
			batcher.draw(Assets.elements.get(unlitIndex), x, y);
		}
		if(light==1)
		{
			batcher.draw(Assets.elements.get(litIndex), x, y);

		}
	}
}
