/*
 * Runs a three-reel fruit-machine game as a state machine that advances once per call to update
 * with the elapsed frame time. Each update advances the timers, repaints the bonus-dot lamps and
 * dispatches on state to a state method, which mostly blinks entries of the shared lights array.
 * The public input methods check the current state and move play between the wait, normal, spin,
 * hold, gamble and guns rounds. A spin rerolls unheld reels until their timers finish, then
 * reelsStopped scores the middle row and the dot counts. Wins are staked on a gamble ladder whose
 * rungs are the wins array and lights 24 to 32.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class World {
	// control variables
	static final int STATE_WAIT = 0;
	static final int STATE_NORMAL = 1;
	static final int STATE_SPIN = 2;
	static final int STATE_GAMBLE = 3;
	static final int STATE_GUNS_OF_WAR = 4;
	static final int STATE_HOLD = 5;
	/**
	 * Chance that a losing spin with credits left enters the hold state, so about 15% of such
	 * spins let the player keep reels.
	 */
	final float holdProb = 0.15f;
	/**
	 * At each spin the dots carry over only when nextFloat() is at most 0.4, so about 60% of spins
	 * clear them.
	 */
	final float dotsHoldProb = 0.4f;
	float delta = 0;
	// game variables
	final int piecesNo = 8;
	/**
	 * Each reel holds three different symbols from 0 to piecesNo-1, and index 1 is the middle row
	 * that checkResult scores.
	 */
	int[] reel1 = new int[3];
	int[] reel2 = new int[3];
	int[] reel3 = new int[3];
	/**
	 * Dots won by each reel on the last spin, from 0 to 3, added into dots when the reels stop.
	 */
	int[] reelNum = new int[3];
	/**
	 * 1 marks a reel the player keeps for the next spin; reelsStopped clears all three.
	 */
	int[] hold =new int[3];
	/**
	 * Length and direction of the lamp bar that waitLights grows and shrinks while waiting.
	 */
	int lightsOn = 0;
	int lightDir = 1;
	boolean waitlights = true;
	/**
	 * 0 while the reel spins and 1 once it has stopped; update calls reelsStopped only when all
	 * three are 1.
	 */
	public int reel1state = 1;
	public int reel2state = 1;
	public int reel3state = 1;
	/**
	 * Lamp flags read by index: 8 to 14 are driven by the blink methods, 15 to 23 show the nine
	 * bonus dots, and 24 to 32 form the prize and gamble ladder.
	 */
	public int[] lights = new int[33];
	/**
	 * Payout ladder: ladder light k from 25 to 32 is worth wins[k-25], so light 26 is worth 4 and
	 * light 32 is worth 100, while light 24 is worth nothing.
	 */
	private int[] wins = { 2,4,8,10,15,25,50,100};
	public int dots = 0;
	/**
	 * The 1, 2 and 3 second spin lengths make the reels stop from left to right.
	 */
	ZTimer r1Spin = new ZTimer(1.0f,ZTimer.NONREPEATING);
	ZTimer r2Spin = new ZTimer(2.0f,ZTimer.NONREPEATING);
	ZTimer r3Spin = new ZTimer(3.0f,ZTimer.NONREPEATING);
	ZTimer secondTimer = new ZTimer(1.0f,ZTimer.REPEATING);
	ZTimer halfSecondTimer = new ZTimer(0.2f,ZTimer.REPEATING);
	ZTimer timer = new ZTimer(1.0f,ZTimer.NONREPEATING);
	public int state = STATE_WAIT;
	public int money = 0;
	public int credits = 0;
	/**
	 * gamble0 and gamble1 are the lower and upper ladder lights that alternate during a gamble,
	 * and each assignment outside these initial values keeps them two apart; collect is the amount
	 * at stake.
	 */
	private int gamble0 = 0;
	private int gamble1 = 1;
	private int collect = 0;
	WorldRenderer renderer;
	Vector3 touchPoint;
	Random rand = new Random();
	List<Integer> piecesList;
	
	// constructor
	public World(){
		renderer = new WorldRenderer2D(this);
		HelperTools.prepareTouch();
		piecesList = new ArrayList<Integer>();
		// The reels are filled here so the middle row already has symbols before the first spin.
		reel1 = getReel();
		reel2 = getReel();
		reel3 = getReel();
	}
	
	public void restartGame(){
	}
	
	// game cycle
	public void update(float deltaTime){
		// Stored so that updateTimers advances every timer by the same frame time.
		delta = deltaTime;
		// receive user input
		HelperTools.updateTouch();
		// clock
		updateTimers();
		// bonus dots lights
		dotsLight();
		// state switch
		switch(state){
		case STATE_WAIT:
			stateWait();
			break;
		case STATE_NORMAL:
			stateNormal();
			break;
		case STATE_SPIN:
			stateSpin();
			// reelsStopped runs only once all three reels report stopped.
			if(reel1state==1 && reel2state==1 && reel3state==1) reelsStopped();
			break;
		case STATE_GAMBLE:
			stateGamble();
			break;
		case STATE_GUNS_OF_WAR:
			stateGuns();
			break;
		case STATE_HOLD:
			stateHold();
			break;
		}
	}
	
	// state methods
	private void stateWait(){
		waitLights();
		blinkInsertCoin();
	}
	
	private void stateNormal(){
		// lights idle
		blinkStart();
		if(credits<=0) state = STATE_WAIT;
		// nine dots won with a gamble start the guns round once that gamble has ended
		if(dots>=9) state = STATE_GUNS_OF_WAR;
	}
	
	private void stateGamble(){
		blinkStart();
		blinkCollect();
		blink(gamble0,gamble1);
	}
	
	private void stateGuns(){
		blinkCollect();
		blinkGuns();
		blinkGunsPrize();
	}
	
	private void stateHold(){
		blinkStart();
		// Unheld reels blink their hold lamp, while a held reel's lamp stays lit.
		if(hold[0]==0)blinkHold1();
		if(hold[1]==0)blinkHold2();
		if(hold[2]==0)blinkHold3();
		if(hold[0]==1)lights[11]=1;
		if(hold[1]==1)lights[12]=1;
		if(hold[2]==1)lights[13]=1;
	}
	
	private void blinkGuns(){
		// Acts only when halfSecondTimer reports finished, and the tick parity then switches the
		// lamp on for even ticks and off for odd ones; the other single-lamp blink methods follow
		// the same pattern.
		if(halfSecondTimer.finished){
			if(halfSecondTimer.ticks%2 == 0) lights[14]=1;
			else lights[14]=0;	
		}
	}
	
	private void blinkGunsPrize(){
		if(halfSecondTimer.finished){
			// Each timer firing lights one of the nine prize lamps 24 to 32 at random, and
			// collectGuns pays for whichever one is lit when pressed.
			Assets.playSound(Assets.sndShoot);
			// get random prize
			int target = rand.nextInt(9);
			// sweep lights
			for(int i=0;i<9;i++){
				lights[i+24]=0;
				if(i==target) lights[i+24]=1;
			}
		}
	}
	
	private void blinkInsertCoin(){
		if(halfSecondTimer.finished){
			if(halfSecondTimer.ticks%2 == 0) lights[8]=1;
			else lights[8]=0;
		}
	}
	
	private void blinkStart(){
		if(halfSecondTimer.finished){
			if(halfSecondTimer.ticks%2 == 0) lights[9]=1;
			else lights[9]=0;
		}
	}
	
	private void blinkCollect(){
		if(halfSecondTimer.finished){
			if(halfSecondTimer.ticks%2 == 0) lights[10]=1;
			else lights[10]=0;
		}
	}
	
	private void blinkHold1(){
		if(halfSecondTimer.finished){
			if(halfSecondTimer.ticks%2 == 0) lights[11]=1;
			else lights[11]=0;
		}
	}
	
	private void blinkHold2(){
		if(halfSecondTimer.finished){
			if(halfSecondTimer.ticks%2 == 0) lights[12]=1;
			else lights[12]=0;
		}
	}
	
	private void blinkHold3(){
		if(halfSecondTimer.finished){
			if(halfSecondTimer.ticks%2 == 0) lights[13]=1;
			else lights[13]=0;
		}
	}
	
	private void stateSpin(){
		// spinning
		if(!r1Spin.finished){
			// Until its timer finishes, a reel is rerolled every frame, so its final symbols and
			// dot count come from the last frame before it stops.
			reel1 = getReel();
			reelNum[0] = getReelNum();
		}
		if(!r2Spin.finished){
			reel2 = getReel();
			reelNum[1] = getReelNum();
		}
		if(!r3Spin.finished){
			reel3 = getReel();
			reelNum[2] = getReelNum();
		}
		// stop
		if(r1Spin.finished){
			// The stop sound plays only on the change from 0 to 1, so it sounds once per reel.
			if(reel1state ==0) Assets.playSound(Assets.sndStop);
			reel1state = 1;
		}
		if(r2Spin.finished){
			if(reel2state ==0) Assets.playSound(Assets.sndStop);
			reel2state = 1;
		}
		if(r3Spin.finished){
			if(reel3state ==0) Assets.playSound(Assets.sndStop);
			reel3state = 1;
		}
	}
	
	private void blink(int light1, int light2){
		if(halfSecondTimer.finished){
			// Swaps the two ladder lights on each timer firing, with the low sound when the lower
			// light comes on and the high sound for the upper one.
			if(lights[light1]==0){
				lights[light1]=1;
				lights[light2]=0;
				Assets.playSound(Assets.sndLo);
			}else{
				lights[light1]=0;
				lights[light2]=1;
				Assets.playSound(Assets.sndHi);
			}
		}
	}
	
	/**
	 * Runs before the state methods in update, so the finished flags they test belong to this
	 * frame.
	 */
	private void updateTimers(){
		r1Spin.update(delta);
		r2Spin.update(delta);
		r3Spin.update(delta);
		secondTimer.update(delta);
		halfSecondTimer.update(delta);
		timer.update(delta);
	}
	
	public void spin(){
		// Only the normal and hold states can spin; startReels charges the credit before calling
		// this.
		if(state == STATE_NORMAL || state == STATE_HOLD){
			state = STATE_SPIN;
			// hold
			if(rand.nextFloat()>dotsHoldProb){
				if(dots>0) Assets.playSound(Assets.sndNotHeld);
				dots = 0;
				lightsOut();
			}
			else {
				if(dots>0) Assets.playSound(Assets.sndHeld);
			}
			// reset numbers of the reels that are not held
			if(hold[0]==0) reelNum[0]=0;
			if(hold[1]==0) reelNum[1]=0;
			if(hold[2]==0) reelNum[2]=0;
			// spin timers
			if(hold[0]==0) r1Spin.reset();
			if(hold[1]==0) r2Spin.reset();
			if(hold[2]==0) r3Spin.reset();
			// set state
			if(hold[0]==0) reel1state = 0;
			if(hold[1]==0) reel2state = 0;
			if(hold[2]==0) reel3state = 0;
		}
	}
	
	private int[] getReel(){
		// Draws three different symbols by removing each pick from a fresh list of 0 to 7, so a
		// reel never shows a symbol twice.
		int[] reel = new int[3];
		piecesList.clear();
		for(int i=0; i<piecesNo; i++){
			piecesList.add(i);
		}
		int index = rand.nextInt(piecesList.size());
		reel[0] = piecesList.get(index);
		piecesList.remove(index);
		index = rand.nextInt(piecesList.size());
		reel[1] = piecesList.get(index);
		piecesList.remove(index);
		index = rand.nextInt(piecesList.size());
		reel[2] = piecesList.get(index);
		piecesList.remove(index);
		return reel;
	}
	
	private int getReelNum(){
		int num = 0;
		// nextFloat is in [0,1), so this gives 0 dots half the time, 1 a quarter of the time, 2
		// for 15% and 3 for 10%.
		float roll = rand.nextFloat();
		if(roll<0.5) num = 0;
		if(roll>=0.5 && roll<0.75) num = 1;
		if(roll>=0.75 && roll<0.9) num = 2;
		if(roll>=0.9 && roll<1) num = 3;
		return num;
	}
	
	// user input methods
	public void insertCoins(){
		// Money at 0 with credits left only wakes the machine from waiting.
		if(money==0 && credits>0)
		{
			if(state==STATE_WAIT){
				state = STATE_NORMAL;
			}
		}
		else if(money == 0 && credits == 0){
			// With both money and credits at 0, a press grants 20 money instead of crediting.
			money = 20;
			Assets.playSound(Assets.sndClick);
		}
		else if(money>=10){
			// Moves up to 10 money into credits per press: from 20 money, two presses give 10 and
			// then 20 credits, and a remainder under 10 moves across whole.
			Assets.playSound(Assets.sndClick);
			money-=10;
			credits+=10;
			if(state==STATE_WAIT){
				state = STATE_NORMAL;
			}
		}
		else if(money>0 && money <10){
			Assets.playSound(Assets.sndClick);
			credits+=money;
			money=0;
			if(state==STATE_WAIT){
				state = STATE_NORMAL;
			}
		}
	}
	
	public void startReels(){
		if(state == STATE_NORMAL || state == STATE_HOLD){
			// Clearing the lamps does not lose the dots, since dotsLight relights them from dots
			// on every update.
			lightsOut();
			// client logic: change credits
			credits -= 1;
			spin();
		}
	}
	
	private void reelsStopped(){
		// reset holds
		hold[0] = 0;
		hold[1] = 0;
		hold[2] = 0;
		
		// client logic
		if(checkNum()>0){
			// dots gains the sum of the three reel dot counts, so reels showing 1, 0 and 3 add 4.
			dots+=checkNum();
		}
		// check win
		if(checkResult()==false){
			// check state
			if(credits > 0) {
				// checkResult has already set the state for a win, so only a loss reaches here.
				if(rand.nextFloat()<holdProb) state = STATE_HOLD;
				else state = STATE_NORMAL;
			}
			if(credits == 0){
				// Out of credits, the machine goes back to the waiting lamp show and the dots are
				// lost.
				state = STATE_WAIT;
				waitlights = true;
				dots = 0;
			}
		}
		// check dots; a win at stake is gambled first, and stateNormal starts the round after it
		if(dots>=9 && state != STATE_GAMBLE){
			state = STATE_GUNS_OF_WAR;
		}
	}
	
	public void lightsOut(){
		for(int i=0;i<lights.length;i++){
			lights[i]=0;
		}
	}
	
	private int checkNum(){
		return reelNum[0]+reelNum[1]+reelNum[2];
	}
	
	private boolean checkResult(){
		// Only reel1 and reel2 have to match: a pair needs reel3 to differ and a triple needs all
		// three equal, so reel1 matching reel3 alone loses.
		boolean result = true;
		// compare the middle row of the reels
		if(reel1[1]== reel2[1] && reel1[1]!=reel3[1]) pair(reel1[1]);
		else if(reel1[1]== reel2[1] && reel1[1]==reel3[1]) triple(reel1[1]);
		else {
			result = false;
		}
		return result;
	}
	
	private void pair(int symbol){
		// Any pair puts 2 at stake on the bottom rung, lights 24 and 26.
		collect = wins[0];
		gamble0 = 24;
		gamble1 = 26;
		state = STATE_GAMBLE;
	}
	
	private void triple(int symbol){
		// Symbols 0 to 5 put wins[s+1] at stake on lights 25+s and 27+s, so three 2s stake 10 on
		// lights 27 and 29; symbol 6 pays 100 straight to money and symbol 7 starts the guns
		// round.
		if(symbol == 0) {
			collect = wins[1];
			gamble0 = 25;
			gamble1 = 27;
			state = STATE_GAMBLE;
		}
		if(symbol == 1) {
			collect = wins[2];
			gamble0 = 26;
			gamble1 = 28;
			state = STATE_GAMBLE;
		}
		if(symbol == 2) {
			collect = wins[3];
			gamble0 = 27;
			gamble1 = 29;
			state = STATE_GAMBLE;
		}
		if(symbol == 3) {
			collect = wins[4];
			gamble0 = 28;
			gamble1 = 30;
			state = STATE_GAMBLE;
		}
		if(symbol == 4) {
			collect = wins[5];
			gamble0 = 29;
			gamble1 = 31;
			state = STATE_GAMBLE;
		}
		if(symbol == 5) {
			collect = wins[6];
			gamble0 = 30;
			gamble1 = 32;
			state = STATE_GAMBLE;
		}
		if(symbol == 6) {
			collect = wins[7];
			money += collect;
			state = STATE_NORMAL;
		}
		if(symbol == 7) {
			state = STATE_GUNS_OF_WAR;
		}
	}
	
	public void collect(){
		// Banks the amount at stake, which may be 0, and ends the gamble.
		if(state == STATE_GAMBLE){
			if(collect>0){
				Assets.playSound(Assets.sndCollect);
			}else Assets.playSound(Assets.sndLost);
			money += collect;
			lightsOut();
			collect = 0;
			state = STATE_NORMAL;
		}
	}
	
	public void gamble(){
		if(state == STATE_GAMBLE){
			// With the lower light lit at the press, money gains that light's value
			// wins[gamble0-25], or nothing at light 24, so lower light 27 pays 8.
			if(lights[gamble0]==1){
				if(gamble0==24){
					money +=0;
					state=STATE_NORMAL;
					Assets.playSound(Assets.sndLost);
				}
				if(gamble0==25){
					money += wins[0];
					state=STATE_NORMAL;
					lightsOut();
					Assets.playSound(Assets.sndLost);
					return;
				}
				if(gamble0==26){
					money += wins[1];
					state=STATE_NORMAL;
					lightsOut();
					Assets.playSound(Assets.sndLost);
					return;
				}
				if(gamble0==27){
					money += wins[2];
					state=STATE_NORMAL;
					lightsOut();
					Assets.playSound(Assets.sndLost);
					return;
				}
				if(gamble0==28){
					money += wins[3];
					state=STATE_NORMAL;
					lightsOut();
					Assets.playSound(Assets.sndLost);
					return;
				}
				if(gamble0==29){
					money += wins[4];
					state=STATE_NORMAL;
					lightsOut();
					Assets.playSound(Assets.sndLost);
					return;
				}
				if(gamble0==30){
					money += wins[5];
					state=STATE_NORMAL;
					lightsOut();
					Assets.playSound(Assets.sndLost);
					return;
				}
			}
			// With the upper light lit, the stake rises to wins[gamble1-25] and both lights move
			// up one rung; reaching light 32 pays 100 and ends the gamble.
			if(lights[gamble1]==1){
				if(gamble1==26){
					collect= wins[1];
					gamble0 = 25;
					gamble1 = 27;
					state = STATE_GAMBLE;
					Assets.playSound(Assets.sndUp);
					lightsOut();
				}
				else if(gamble1==27){
					collect= wins[2];
					gamble0 = 26;
					gamble1 = 28;
					state = STATE_GAMBLE;
					Assets.playSound(Assets.sndUp);
					lightsOut();
				}
				else if(gamble1==28){
					collect= wins[3];
					gamble0 = 27;
					gamble1 = 29;
					state = STATE_GAMBLE;
					Assets.playSound(Assets.sndUp);
					lightsOut();
				}
				else if(gamble1==29){
					collect= wins[4];
					gamble0 = 28;
					gamble1 = 30;
					state = STATE_GAMBLE;
					Assets.playSound(Assets.sndUp);
					lightsOut();
				}
				else if(gamble1==30){
					collect= wins[5];
					gamble0 = 29;
					gamble1 = 31;
					state = STATE_GAMBLE;
					Assets.playSound(Assets.sndUp);
					lightsOut();
				}
				else if(gamble1==31){
					collect= wins[6];
					gamble0 = 30;
					gamble1 = 32;
					state = STATE_GAMBLE;
					Assets.playSound(Assets.sndUp);
					lightsOut();
				}
				else if(gamble1==32){
					collect= wins[7];
					money += collect;
					state = STATE_NORMAL;
					Assets.playSound(Assets.sndMax);
					lightsOut();
				}
			}
		}
	}
	private void dotsLight(){
		// Lights one lamp per dot, up to nine; these lamps are only switched on here and are
		// cleared by lightsOut.
		for(int i=0;i<9;i++){
			if(dots>i) lights[i+15]=1;
		}
	}
	
	public void collectGuns(){
		if(state == STATE_GUNS_OF_WAR){
			// The dots are spent on every press in the guns round, even when no prize lamp is lit
			// yet and the round goes on.
			dots = 0;
			for(int i=0;i<9;i++){
				// Lit lamp 24+i decides the prize: i of 0 pays nothing, 1 to 7 start a gamble with
				// wins[i-1] at stake on lights 23+i and 25+i, and 8 pays 100.
				if(lights[i+24] == 1){
					if(i==0) {
						state = STATE_NORMAL;
						return;
					}
					if(i==1){
						collect= wins[0];
						gamble0 = 24;
						gamble1 = 26;
						state = STATE_GAMBLE;
						lightsOut();
						Assets.playSound(Assets.sndCollect);
						return;
					}
					if(i==2){
						collect= wins[1];
						gamble0 = 25;
						gamble1 = 27;
						state = STATE_GAMBLE;
						lightsOut();
						Assets.playSound(Assets.sndCollect);
						return;
					}
					if(i==3){
						collect= wins[2];
						gamble0 = 26;
						gamble1 = 28;
						state = STATE_GAMBLE;
						lightsOut();
						Assets.playSound(Assets.sndCollect);
						return;
					}
					if(i==4){
						collect= wins[3];
						gamble0 = 27;
						gamble1 = 29;
						state = STATE_GAMBLE;
						lightsOut();
						Assets.playSound(Assets.sndCollect);
						return;
					}
					if(i==5){
						collect= wins[4];
						gamble0 = 28;
						gamble1 = 30;
						state = STATE_GAMBLE;
						lightsOut();
						Assets.playSound(Assets.sndCollect);
						return;
					}
					if(i==6){
						collect= wins[5];
						gamble0 = 29;
						gamble1 = 31;
						state = STATE_GAMBLE;
						lightsOut();
						Assets.playSound(Assets.sndCollect);
						return;
					}
					if(i==7){
						collect= wins[6];
						gamble0 = 30;
						gamble1 = 32;
						state = STATE_GAMBLE;
						lightsOut();
						Assets.playSound(Assets.sndCollect);
						return;
					}
					if(i==8){
						collect= wins[7];
						money += collect;
						state = STATE_NORMAL;
						lightsOut();
						Assets.playSound(Assets.sndMax);
						return;
					}
				}
			}
		}
	}
	
	public void clickHold(int index){
		System.out.print("t");
		Assets.playSound(Assets.sndClick);
		if(state == STATE_HOLD){
			System.out.print("h");
			// index must be 0, 1 or 2, and only the hold state accepts it.
			hold[index] = 1;
		}
	}
	
	public void waitLights(){
		if(waitlights == true)
		if(halfSecondTimer.finished){
			lightsOut();
			for(int i=0;i<lights.length;i++){
				if(i<=lightsOn) lights[i] = 1;
			}
			lightsOn+=lightDir;
			if(lightsOn>lights.length){
				lightDir = -1;
				lightsOn = lights.length-1;
			}
			if(lightsOn<0){
				lightDir = 1;
				lightsOn = 0;
			}
		}
	}
	
}
