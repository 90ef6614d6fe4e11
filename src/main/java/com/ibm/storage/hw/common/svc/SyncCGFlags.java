package com.ibm.storage.hw.common.svc;

/** Flags of a sync copy consistency group command. */
public class SyncCGFlags extends SyncFlags {

	public SyncCGFlags(SVCAction action, String auxCluster, boolean global) {
		super(action, auxCluster, global);
	}
}
