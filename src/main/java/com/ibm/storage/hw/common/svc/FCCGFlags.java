package com.ibm.storage.hw.common.svc;

/** Flags of a FlashCopy consistency group command. */
public class FCCGFlags extends FCFlags {

	public FCCGFlags(SVCAction action) {
		super(action);
	}
}
