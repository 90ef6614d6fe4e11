package com.ibm.storage.hw.svc.interfaces;

import com.ibm.storage.hw.common.svc.SVCPathIdentification;
import com.ibm.storage.hw.common.svc.SVCVolumeIdentification;
import com.ibm.storage.hw.results.RelationshipResult;
import com.ibm.storage.hw.results.svc.SVCPathQueryResult;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A convenience interface for separating out the query options.
 */
public interface IQuery extends Remote{

    /**
     * 
     * Start executing the query relationships operation on the SVC
     * 
     * @param sourceVolumes
     * @param targetVolumes
     * @return Relationship result
     * @throws RemoteException
     */
    public RelationshipResult queryRelationships(SVCVolumeIdentification[] sourceVolumes,
                                                 SVCVolumeIdentification[] targetVolumes) throws RemoteException;

    /**
     * Start executing the query paths operation on the SVC
     * 
     * @param paths
     * @return SVCPathQueryResult
     * @throws RemoteException
     */
    public SVCPathQueryResult queryPaths(SVCPathIdentification[] paths) throws RemoteException;
}
