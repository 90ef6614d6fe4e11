package com.ibm.storage.hw.svc.interfaces;

import com.ibm.storage.hw.common.svc.FCFlags;
import com.ibm.storage.hw.common.svc.SVCVolumeIdentification;
import com.ibm.storage.hw.results.CommandResult;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * IFlashCopy defines the core FlashCopy operations which are to be supported.
 */
public interface IFlashCopy extends Remote, IConsistencyGroup {
	
	/**
	 * Start executing a FlashCopy relationship
	 * 
	 * @param fcFlags - the flags to execute this relationship
	 * @param sources - the source volumes
	 * @param targets - the target volumes
	 * 
	 * @return the result of the command
	 * @throws RemoteException
	 */
	public CommandResult fcCommand(FCFlags fcFlags, SVCVolumeIdentification[] sources,
			SVCVolumeIdentification[] targets) throws RemoteException;

}
