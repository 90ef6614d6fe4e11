package com.ibm.storage.hw.common.svc;

import java.io.Serializable;

/**
 * The flags of a FlashCopy command.
 */
public class FCFlags implements Serializable {

	private final SVCAction action;

	public FCFlags(SVCAction action) {
		this.action = action;
	}

	public SVCAction getAction() {
		return action;
	}
}
