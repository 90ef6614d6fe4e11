/*
 * Mirrors IConsistencyGroup method for method, but without Remote or RemoteException, so
 * in-process callers need not handle transport failures. ILSHardwareClient, IFlashCopyLocal and
 * ISyncCopyLocal all extend it.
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

public interface IConsistencyGroupLocal {

	public CommandResult fcCGroupCommand(FCCGFlags fccgFlags, SVCFCConsistencyGroup cg,
			SVCPITRelationship relationship);

	/**
	 * Pairs the sync-copy group with a continuous relationship, where the FlashCopy form takes a
	 * point-in-time one.
	 */
	public CommandResult syncCopyCGroupCommand(SyncCGFlags syncCGFlags, SVCSyncConsistencyGroup cg,
			SVCContinuousRelationship relationship);
	
	public QueryConsistencyGroupResult queryConsistencyGroup(ConsistencyGroup consistencyGroup);
}
