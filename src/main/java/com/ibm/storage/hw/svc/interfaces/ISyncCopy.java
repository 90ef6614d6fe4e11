package com.ibm.storage.hw.svc.interfaces;

import com.ibm.storage.hw.common.svc.PathFlags;
import com.ibm.storage.hw.common.svc.SVCPathIdentification;
import com.ibm.storage.hw.common.svc.SVCVolumeIdentification;
import com.ibm.storage.hw.common.svc.SyncFlags;
import com.ibm.storage.hw.results.CommandResult;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * 
 * This interface is for sync copy relationship and path commands.
 *
 */
public interface ISyncCopy extends Remote, IConsistencyGroup {
	
	/**
	 * The implementation of the svctask mkrcrelationship CLI 
	 * 
	 * @param syncFlags
	 * @param sources
	 * @param targets
	 * 
	 * @return CommandResult
	 * @throws RemoteException
	 */
	public CommandResult syncCopyCommand(
			SyncFlags syncFlags, 
			SVCVolumeIdentification[] sources,
			SVCVolumeIdentification[] targets) throws RemoteException;

	/* METRO AND GLOBAL MIRROR SPECIFIC */

	/**
	 * Start executing the path command on the SVC
	 * 
	 * @param pathFlags 
	 * @param path 
	 * 
	 * @return CommandResult 
	 * @throws RemoteException
	 */
	public CommandResult pathCommand(PathFlags pathFlags,
			SVCPathIdentification path)throws RemoteException;

}
