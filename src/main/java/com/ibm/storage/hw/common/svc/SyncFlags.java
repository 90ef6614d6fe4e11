package com.ibm.storage.hw.common.svc;

import java.io.Serializable;

/**
 * The flags of a sync copy command: Global Mirror when global, else Metro Mirror, to auxCluster.
 */
public class SyncFlags implements Serializable {

	private final SVCAction action;
	private final String auxCluster;
	private final boolean global;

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
