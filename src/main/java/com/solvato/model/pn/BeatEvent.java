/*
 * A mutable holder for one detected beat: a keyDown time, a score beat and a salience, all
 * starting at 0.
 */
package com.solvato.model.pn;

public class BeatEvent {
	private double keyDown = 0.0D;
	private double scoreBeat = 0.0D;
	private double salience = 0.0D;
	
	public BeatEvent () {
		
	}

	
	public double getKeyDown() {
		return keyDown;
	}


	public void setKeyDown(double keyDown) {
		this.keyDown = keyDown;
	}


	public double getScoreBeat() {
		return scoreBeat;
	}


	public void setScoreBeat(double scoreBeat) {
		this.scoreBeat = scoreBeat;
	}


	public double getSalience() {
		return salience;
	}


	public void setSalience(double salience) {
		this.salience = salience;
	}

	/**
	 * @return The keyDown in ms
	 */
	public long getKeyDownInMS () {		
		// Multiplies by 1000 and truncates toward zero, so 1.2345 gives 1234 and a negative time
		// is also cut toward zero.
		return (long) (keyDown * 1000D);
	} 

	
	@Override
	public String toString() {
		return "Time:" + getKeyDownInMS() + "ms | score:" + scoreBeat +  " | Salience:" + salience;
	}
}
