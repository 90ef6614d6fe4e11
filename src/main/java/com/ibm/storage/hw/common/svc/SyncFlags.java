package com.ibm.storage.hw.common.svc;

/** Flags of a sync copy command: Global Mirror when global, else Metro Mirror, to auxCluster. */
public class SyncFlags implements java.io.Serializable {

	private SVCAction action;
	private String auxCluster;
	private boolean global;

	public SyncFlags(SVCAction action, String auxCluster, boolean global) {
		this.action = action;
		this.auxCluster = auxCluster;
		this.global = global;
	}

	public SVCAction getAction() {
		return action;
	}

	public String getAuxCluster() {
		return auxCluster;
	}

	public boolean isGlobal() {
		return global;
	}
}
