/*
 * Gives local callers operations on one source and one destination volume, or on one path, rather
 * than arrays. It also inherits the consistency-group calls.
 */
package com.ibm.storage.hw.svc.interfaces;

import com.ibm.storage.hw.common.svc.FCFlags;
import com.ibm.storage.hw.common.svc.PathFlags;
import com.ibm.storage.hw.common.svc.SVCPathIdentification;
import com.ibm.storage.hw.common.svc.SVCVolumeIdentification;
import com.ibm.storage.hw.common.svc.SyncFlags;
import com.ibm.storage.hw.results.CommandResult;
import com.ibm.storage.hw.results.RelationshipResult;
import com.ibm.storage.hw.results.svc.SVCPathQueryResult;

/**
 * Client-side single volume copy, relationship and path operations.
 */
public interface ILSHardwareClient  extends IConsistencyGroupLocal {

	/**
	 * Single-volume form of fcCommand; IFlashCopyLocal and ILSHardwareLayer take arrays instead.
	 */
	public CommandResult fcCommand(FCFlags fcFlags, SVCVolumeIdentification sourceVolume,
			SVCVolumeIdentification destinationVolume);

	public CommandResult syncCopyCommand(SyncFlags syncFlags, SVCVolumeIdentification sourceVolume,
			SVCVolumeIdentification destinationVolume);

		/**
		 * Asks about the relationship between exactly one source and one destination volume.
		 */
		public RelationshipResult queryRelationship(
			SVCVolumeIdentification sourceVolume,
			SVCVolumeIdentification destinationVolume);

	/* METRO AND GLOBAL MIRROR SPECIFIC */
		public CommandResult pathCommand(PathFlags pathFlags, SVCPathIdentification path);
		
		/**
		 * Takes a single path, unlike queryPaths in IQuery and IQueryLocal, which take an array.
		 */
		public SVCPathQueryResult queryPath(SVCPathIdentification path);
}
