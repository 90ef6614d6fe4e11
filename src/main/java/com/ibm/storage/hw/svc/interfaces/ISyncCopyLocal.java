/*
 * Local counterpart of ISyncCopy: the array-based synchronous-copy command and the path command,
 * added to the inherited consistency-group calls, none declaring RemoteException.
 */
package com.ibm.storage.hw.svc.interfaces;

import com.ibm.storage.hw.common.svc.PathFlags;
import com.ibm.storage.hw.common.svc.SVCPathIdentification;
import com.ibm.storage.hw.common.svc.SVCVolumeIdentification;
import com.ibm.storage.hw.common.svc.SyncFlags;
import com.ibm.storage.hw.results.CommandResult;

public interface ISyncCopyLocal extends IConsistencyGroupLocal {

	/**
	 * Takes arrays of source and target volumes.
	 */
	public CommandResult syncCopyCommand(SyncFlags syncFlags, SVCVolumeIdentification[] sources,
			SVCVolumeIdentification[] targets);
	
	/* METRO AND GLOBAL MIRROR SPECIFIC */

	public CommandResult pathCommand(PathFlags pathFlags, SVCPathIdentification path);
	
}
