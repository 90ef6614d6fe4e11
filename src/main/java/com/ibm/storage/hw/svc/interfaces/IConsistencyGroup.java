/*
 * Declares the remote consistency-group operations: one command for a FlashCopy group, one for a
 * synchronous-copy group, and a group query. IFlashCopy and ISyncCopy extend it, so both inherit
 * these three calls.
 */
package com.ibm.storage.hw.svc.interfaces;

import com.ibm.storage.hw.common.ConsistencyGroup;
import com.ibm.storage.hw.common.svc.FCCGFlags;
import com.ibm.storage.hw.common.svc.SVCContinuousRelationship;
import com.ibm.storage.hw.common.svc.SVCFCConsistencyGroup;
import com.ibm.storage.hw.common.svc.SVCPITRelationship;
import com.ibm.storage.hw.common.svc.SVCSyncConsistencyGroup;
import com.ibm.storage.hw.common.svc.SyncCGFlags;
import com.ibm.storage.hw.results.CommandResult;
import com.ibm.storage.hw.results.QueryConsistencyGroupResult;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IConsistencyGroup extends Remote {

	/**
	 * One call carries the flags, the FlashCopy group and one point-in-time relationship for that
	 * group.
	 */
	public CommandResult fcCGroupCommand(FCCGFlags fccgFlags,
			SVCFCConsistencyGroup cg, SVCPITRelationship relationship) throws RemoteException;

	public CommandResult syncCopyCGroupCommand(SyncCGFlags syncCGFlags, SVCSyncConsistencyGroup cg,
			SVCContinuousRelationship relationship) throws RemoteException;
	
	/**
	 * Takes the general ConsistencyGroup type, so one query method serves both kinds of group.
	 */
	public QueryConsistencyGroupResult queryConsistencyGroup(ConsistencyGroup consistencyGroup) throws RemoteException;
}
