/*
 * Local counterpart of IFlashCopy: adds the array-based FlashCopy command to the inherited local
 * consistency-group calls.
 */
package com.ibm.storage.hw.svc.interfaces;

import com.ibm.storage.hw.common.svc.FCFlags;
import com.ibm.storage.hw.common.svc.SVCVolumeIdentification;
import com.ibm.storage.hw.results.CommandResult;

public interface IFlashCopyLocal extends IConsistencyGroupLocal {

	public CommandResult fcCommand(FCFlags fcFlags, SVCVolumeIdentification[] sources,
			SVCVolumeIdentification[] targets);

}
