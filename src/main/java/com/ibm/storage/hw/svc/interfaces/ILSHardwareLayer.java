package com.ibm.storage.hw.svc.interfaces;

import com.ibm.storage.hw.DeviceServerMapping;
import com.ibm.storage.hw.IHardwareLayer;
import com.ibm.storage.hw.common.ConsistencyGroup;
import com.ibm.storage.hw.common.svc.FCCGFlags;
import com.ibm.storage.hw.common.svc.FCFlags;
import com.ibm.storage.hw.common.svc.PathFlags;
import com.ibm.storage.hw.common.svc.SVCContinuousRelationship;
import com.ibm.storage.hw.common.svc.SVCFCConsistencyGroup;
import com.ibm.storage.hw.common.svc.SVCPITRelationship;
import com.ibm.storage.hw.common.svc.SVCPathIdentification;
import com.ibm.storage.hw.common.svc.SVCSyncConsistencyGroup;
import com.ibm.storage.hw.common.svc.SVCVolumeIdentification;
import com.ibm.storage.hw.common.svc.SyncCGFlags;
import com.ibm.storage.hw.common.svc.SyncFlags;
import com.ibm.storage.hw.results.CommandResult;
import com.ibm.storage.hw.results.QueryConsistencyGroupResult;
import com.ibm.storage.hw.results.RelationshipResult;
import com.ibm.storage.hw.results.svc.SVCPathQueryResult;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote hardware layer that names the target device on every call through DeviceServerMapping,
 * which IFlashCopy, ISyncCopy and IQuery leave out. Volume copy, relationship query and path query
 * operations take an array of mappings. Consistency group operations and pathCommand take a single
 * mapping, so callers must pick the matching form. Implementations are bound and looked up under
 * SVCHARDWARELAYER, so the binding side and the calling side must agree on that value.
 * NUMBER_MAPPING_API_PARAMETERS (3) and NUMBER_MAPPING_INTERNAL_PARAMETERS (5) count different
 * things, and using one in place of the other would give wrong validation or error reports.
 */
public interface ILSHardwareLayer extends Remote, IHardwareLayer{

	/*
	 * The port to start the notification servers on.
	 */
	public final static int STARTING_NOTIFICATION_PORT = 6120;
	
	/*
	 * The number of parameters for the mapping api, this is to assist with 
	 * error reporting      
	 */
	public final static int NUMBER_MAPPING_API_PARAMETERS = 3;
	
	/*
	 * The number of parameters on the mappings being sent to devices
	 */
	public final static int NUMBER_MAPPING_INTERNAL_PARAMETERS = 5;
	
	/*
	 * Supported mapping's parameter indexes 
	 */
	public final static int MAPPING_PARAM_USERNAME = 1;
	/**
	 * Each index is an offset from MAPPING_PARAM_USERNAME, so changing that base moves all four
	 * together: username 1, password 2, unique name 3, notification port 4.
	 */
	public final static int MAPPING_PARAM_PASSWORD = MAPPING_PARAM_USERNAME + 1;
	/**
	 * Unique name sits two after username, at index 3. Inserting a parameter between them means
	 * shifting this offset and the one below.
	 */
	public final static int MAPPING_PARAM_UNIQUE_NAME = MAPPING_PARAM_USERNAME + 2;
	/**
	 * Notification port is index 4, the highest named index and one less than
	 * NUMBER_MAPPING_INTERNAL_PARAMETERS. Adding a parameter after it needs that count raised as
	 * well.
	 */
	public final static int MAPPING_PARAM_NOTIFICATION_PORT = MAPPING_PARAM_USERNAME + 3;
	
	/*
	 * The lookup string to bind to the svc hardware layer
	 */
	public final static String SVCHARDWARELAYER = "SVCHardwareLayerBIND";
	
	/**
	 * Start executing a FlashCopy relationship on the SVC.
	 * 
	 * @param serverDetails  - the details for the devices to run the command
	 * @param fcFlags        - the flags to execute this relationship
	 * @param sourceVolumes  - the source volumes
	 * @param targetVolumes  - the target volumes
	 * 
	 * @return CommandResult - indicating the command was successful or otherwise
	 * @throws RemoteException 
	 */
	public CommandResult fcCommand(
    		DeviceServerMapping[] serverDetails,
			FCFlags fcFlags, 
			SVCVolumeIdentification[] sourceVolumes, 
			SVCVolumeIdentification[] targetVolumes) throws RemoteException;
	
	/**
	 * Start executing a FlashCopy consistency group command
	 * 
	 * @param serverDetails - the details for the device to run the command
	 * @param fccgFlags - the creation flags to execute the flash copy consistency group
	 * @param cg - the flash copy consistency group
	 * @param relationship - the relationship for the flash copy consistency group
	 * 
	 * @return the result of the command
	 * @throws RemoteException
	 */
	public CommandResult fcCGroupCommand(DeviceServerMapping serverDetails,
			FCCGFlags fccgFlags, SVCFCConsistencyGroup cg,
			SVCPITRelationship relationship) throws RemoteException;

    /**
	 * The implementation of the svctask mkrcrelationship CLI 
	 * 
	 * @param serverDetails - the details for the devices to run the command
	 * @param syncFlags - the flags to execute this relationship
	 * @param sources - the source volumes
	 * @param targets - the target volumes
	 * 
	 * @return the result of the command
	 * @throws RemoteException
	 */
	public CommandResult syncCopyCommand(
    		DeviceServerMapping[] serverDetails,
			SyncFlags syncFlags, 
			SVCVolumeIdentification[] sources,
			SVCVolumeIdentification[] targets) throws RemoteException;

	/**
	 * Start executing a sync copy consistency group command
	 * 
	 * @param server - the details for the device to run the command
	 * @param syncCGFlags - the creation flags to execute the sync copy consistency group
	 * @param cg - the sync copy consistency group
	 * @param syncCopyRelationship - the relationship for the sync copy consistency group
	 * 
	 * @return the result of the command
	 * @throws RemoteException
	 */
    public CommandResult syncCopyCGroupCommand(
    		DeviceServerMapping server,
    		SyncCGFlags syncCGFlags, SVCSyncConsistencyGroup cg,
    		SVCContinuousRelationship syncCopyRelationship) throws RemoteException;
    
    /**
     * Start executing the query relationships operation on the SVC
     * 
     * @return RelationshipResult - details of the relationships on the device
     * @throws RemoteException 
     */
	public RelationshipResult queryRelationships(
    		DeviceServerMapping[] server,
			SVCVolumeIdentification[] sourceVolumes,
			SVCVolumeIdentification[] targetVolumes) throws RemoteException;

	/**
	 * Start executing the query consistency group operation
	 * 
	 * @param server - the details for the device to run the command
	 * @param consistencyGroup - the consistency group to query
	 * 
	 * @return detailed results for the consistency groups on the device
	 * @throws RemoteException
	 */
	public QueryConsistencyGroupResult queryConsistencyGroup(
    		DeviceServerMapping server,
			ConsistencyGroup consistencyGroup) throws RemoteException;
	
	/* METRO AND GLOBAL MIRROR SPECIFIC */
	/**
	 * Start executing the path command on the SVC
	 * 
	 * @param server - the details for the device to run the operation
	 * @param pathFlags - the command flags 
	 * @param path - the details of the path
	 * 
	 * @return Command result - the executed command
	 * @throws RemoteException
	 */
	public CommandResult pathCommand(DeviceServerMapping server, PathFlags pathFlags,
			SVCPathIdentification path)throws RemoteException;

	/**
	 * Start executing the query path command on the SVC
	 * 
	 * @param server - the details for the SVCs to run the operation
	 * @param paths - the paths to query
	 * 
	 * @return SVCPathQueryResult
	 * @throws RemoteException
	 */
	public SVCPathQueryResult queryPaths(DeviceServerMapping[] server,
			SVCPathIdentification[] paths) throws RemoteException;
}
