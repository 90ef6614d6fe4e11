package com.ibm.storage.hw.common.svc;

/** What a command does to an SVC object, with the verb that starts its CLI command. */
public enum SVCAction {
	CREATE("mk"), START("start"), STOP("stop"), DELETE("rm");

	private String verb;

	SVCAction(String verb) {
		this.verb = verb;
	}

	public String getVerb() {
		return verb;
	}
}
