package com.ibm.storage.hw.common.svc;

import java.io.Serializable;

/**
 * The flags of a path (partnership) command.
 */
public class PathFlags implements Serializable {

	private final SVCAction action;
	private final int bandwidth;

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
