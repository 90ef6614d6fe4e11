/*
 * Holds a partnership command's action and bandwidth; the client reads the bandwidth only when the
 * action is CREATE.
 */
package com.ibm.storage.hw.common.svc;

/** Flags of a path (partnership) command. */
public class PathFlags implements java.io.Serializable {

	private SVCAction action;
	private int bandwidth;

	public PathFlags(SVCAction action, int bandwidth) {
		this.action = action;
		this.bandwidth = bandwidth;
	}

	public SVCAction getAction() {
		return action;
	}

	public int getBandwidth() {
		return bandwidth;
	}
}
