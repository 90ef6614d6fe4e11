/*
 * Exposes the SVC jobs as an RMI object: main binds one instance in a new registry, and each call
 * builds a fresh SVCHardwareClient for the mapping it names, so no state lasts between calls.
 * Array calls run pair or path i on mapping i through each and merge the results into one.
 * Consistency group and path commands take a single mapping.
 */
package com.ibm.storage.hw.svc;

import static com.ibm.storage.hw.svc.SVCHardwareClient.each;

import com.ibm.storage.hw.DeviceServerMapping;
import com.ibm.storage.hw.common.ConsistencyGroup;
import com.ibm.storage.hw.common.svc.*;
import com.ibm.storage.hw.results.*;
import com.ibm.storage.hw.results.svc.SVCPathQueryResult;
import com.ibm.storage.hw.svc.interfaces.ILSHardwareLayer;

import java.rmi.RemoteException;
import java.rmi.registry.*;
import java.rmi.server.UnicastRemoteObject;

/** The SVC hardware layer over RMI: each call goes to the SVCHardwareClient of its mapping. */
public class SVCHardwareLayer extends UnicastRemoteObject implements ILSHardwareLayer {

	/**
	 * The superclass constructor exports the object for RMI, which is why it may throw
	 * RemoteException.
	 */
	public SVCHardwareLayer() throws RemoteException {
	}

	/**
	 * The port is the first argument, or else the registry's default 1099. The registry is created
	 * in this JVM and lasts only as long as the process.
	 */
	public static void main(String[] args) throws RemoteException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Registry.REGISTRY_PORT;
		LocateRegistry.createRegistry(port).rebind(SVCHARDWARELAYER, new SVCHardwareLayer());
		System.out.println("SVC hardware layer bound as " + SVCHARDWARELAYER + " on port " + port);
	}

	/**
	 * Each pair runs as a one-pair client job, so a failure on one cluster does not stop the pairs
	 * on the others.
	 */
	public CommandResult fcCommand(DeviceServerMapping[] serverDetails, FCFlags fcFlags,
			SVCVolumeIdentification[] sourceVolumes, SVCVolumeIdentification[] targetVolumes) {
		return each(sourceVolumes.length, new CommandResult(),
				i -> client(serverDetails, i).fcCommand(fcFlags, sourceVolumes[i], targetVolumes[i]));
	}

	public CommandResult fcCGroupCommand(DeviceServerMapping serverDetails, FCCGFlags fccgFlags,
			SVCFCConsistencyGroup cg, SVCPITRelationship relationship) {
		return new SVCHardwareClient(serverDetails).fcCGroupCommand(fccgFlags, cg, relationship);
	}

	public CommandResult syncCopyCommand(DeviceServerMapping[] serverDetails, SyncFlags syncFlags,
			SVCVolumeIdentification[] sources, SVCVolumeIdentification[] targets) {
		return each(sources.length, new CommandResult(),
				i -> client(serverDetails, i).syncCopyCommand(syncFlags, sources[i], targets[i]));
	}

	public CommandResult syncCopyCGroupCommand(DeviceServerMapping server, SyncCGFlags syncCGFlags,
			SVCSyncConsistencyGroup cg, SVCContinuousRelationship syncCopyRelationship) {
		return new SVCHardwareClient(server).syncCopyCGroupCommand(syncCGFlags, cg, syncCopyRelationship);
	}

	public RelationshipResult queryRelationships(DeviceServerMapping[] server,
			SVCVolumeIdentification[] sourceVolumes, SVCVolumeIdentification[] targetVolumes) {
		// Starting from a RelationshipResult lets each's add keep every pair's listed
		// relationships, not just success and message.
		return each(sourceVolumes.length, new RelationshipResult(),
				i -> client(server, i).queryRelationship(sourceVolumes[i], targetVolumes[i]));
	}

	public QueryConsistencyGroupResult queryConsistencyGroup(DeviceServerMapping server,
			ConsistencyGroup consistencyGroup) {
		return new SVCHardwareClient(server).queryConsistencyGroup(consistencyGroup);
	}

	public CommandResult pathCommand(DeviceServerMapping server, PathFlags pathFlags, SVCPathIdentification path) {
		return new SVCHardwareClient(server).pathCommand(pathFlags, path);
	}

	public SVCPathQueryResult queryPaths(DeviceServerMapping[] server, SVCPathIdentification[] paths) {
		// An SVCPathQueryResult start lets add merge every path's state into one map.
		return each(paths.length, new SVCPathQueryResult(), i -> client(server, i).queryPath(paths[i]));
	}

	/** The client of mapping i, the last mapping serving the rest. */
	private static SVCHardwareClient client(DeviceServerMapping[] mappings, int i) {
		// E.g. with two mappings and three pairs, pairs 0, 1 and 2 go to mappings 0, 1 and 1. An
		// empty array gives index -1 and throws.
		return new SVCHardwareClient(mappings[Math.min(i, mappings.length - 1)]);
	}
}
