/*
 * Holds just the SVCAction that the client turns into a FlashCopy command verb.
 */
package com.ibm.storage.hw.common.svc;

/** Flags of a FlashCopy command. */
public class FCFlags implements java.io.Serializable {

	private SVCAction action;

	public FCFlags(SVCAction action) {
		this.action = action;
	}

	public SVCAction getAction() {
		return action;
	}
}
